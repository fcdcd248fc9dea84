/*
 * Stores the isRaw flag, a nullable Integer raw value and a path exactly as passed to the
 * constructor.
 */
package elvalix.cc.entity;

public class PlaySoundEntity {
    public boolean isRaw;
    public Integer raw;
    public String path;

    public PlaySoundEntity(boolean isRaw,Integer raw, String path) {
        this.isRaw = isRaw;
        this.raw = raw;
        this.path = path;
    }
}
