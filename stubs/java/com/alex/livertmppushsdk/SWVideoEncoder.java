// Stand-in for the RTMP push SDK's native H.264 encoder: frame helpers hand the bytes back
// unchanged and EncoderH264 encodes nothing (returns null, which the app skips).
package com.alex.livertmppushsdk;

public class SWVideoEncoder {
    public SWVideoEncoder(int width, int height, int fps, int bitrate) { }

    public boolean start(int format) { return true; }
    public void stop() { }
    public byte[] EncoderH264(byte[] yuv) { return null; }
    public byte[] YUV420pRotate90(byte[] yuv, int width, int height) { return yuv; }
    public byte[] YUV420pRotate270(byte[] yuv, int width, int height) { return yuv; }
    public byte[] swapNV21toI420(byte[] yuv, int width, int height) { return yuv; }
    /**
     * Copies the bytes as they are, so the V plane stays ahead of U.
     */
    public void swapYV12toI420_Ex(byte[] yv12, byte[] i420, int width, int height) {
        System.arraycopy(yv12, 0, i420, 0, Math.min(yv12.length, i420.length));
    }
}
