// Stand-in for the small-video recorder (mabeijianxi.camera): a plain stand-in written from the app's calls; the recorder is a device.
package mabeijianxi.camera.model;

/** Variable bitrate chosen by the encoder. */
public class AutoVBRMode extends BaseMediaBitrateConfig {

    public BaseMediaBitrateConfig setVelocity(String velocity) {
        this.velocity = velocity;
        return this;
    }
}
