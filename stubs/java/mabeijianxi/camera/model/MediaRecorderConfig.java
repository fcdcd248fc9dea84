// Stand-in for the small-video recorder (mabeijianxi.camera): a plain stand-in written from the app's calls; the recorder is a device.
package mabeijianxi.camera.model;

import java.io.Serializable;

/**
 * The recording's size and time limits, built with {@link Buidler} (the library's spelling). The
 * encoder settings (compression, bitrate, frame rates, thumbnail time) have no encoder here to go to:
 * they are accepted and not kept.
 */
public class MediaRecorderConfig implements Serializable {

    private final int width;
    private final int height;
    private final int recordTimeMax;
    private final int recordTimeMin;

    private MediaRecorderConfig(Buidler builder) {
        width = builder.width;
        height = builder.height;
        recordTimeMax = builder.recordTimeMax;
        recordTimeMin = builder.recordTimeMin;
    }

    public int getSmallVideoWidth() {
        return width;
    }

    public int getSmallVideoHeight() {
        return height;
    }

    /** In milliseconds. */
    public int getRecordTimeMax() {
        return recordTimeMax;
    }

    /** In milliseconds. */
    public int getRecordTimeMin() {
        return recordTimeMin;
    }

    public static class Buidler {
        private int width = 480;
        private int height = 360;
        private int recordTimeMax = 10000;
        private int recordTimeMin = 1500;

        public Buidler doH264Compress(BaseMediaBitrateConfig config) {
            return this;
        }

        public Buidler setMediaBitrateConfig(BaseMediaBitrateConfig config) {
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            this.width = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            this.height = height;
            return this;
        }

        public Buidler recordTimeMax(int millis) {
            recordTimeMax = millis;
            return this;
        }

        public Buidler recordTimeMin(int millis) {
            recordTimeMin = millis;
            return this;
        }

        public Buidler maxFrameRate(int rate) {
            return this;
        }

        public Buidler minFrameRate(int rate) {
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
