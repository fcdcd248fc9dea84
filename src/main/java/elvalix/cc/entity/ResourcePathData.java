/*
 * Records one resource as an isRaw flag plus raw, local and URL forms, all four set by the
 * constructor.
 */
package elvalix.cc.entity;

public class ResourcePathData {
    public boolean isRaw;
    public Integer rawPath;
    public String localPath;
    public String urlPath;
    /**
     * timeSign is not a constructor argument, so it stays -1 until it is assigned directly.
     */
    public int timeSign = -1;

    public ResourcePathData(boolean isRaw, Integer rawPath, String localPath, String urlPath) {
        this.isRaw = isRaw;
        this.rawPath = rawPath;
        this.localPath = localPath;
        this.urlPath = urlPath;
    }
}
