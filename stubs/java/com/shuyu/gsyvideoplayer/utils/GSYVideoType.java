// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain stand-in written from the app's calls; there is no decoding.
package com.shuyu.gsyvideoplayer.utils;

/** Decoder choice. No video is decoded here, so the choice is only recorded. */
public class GSYVideoType {

    private static boolean mediaCodec;

    public static void enableMediaCodec() {
        mediaCodec = true;
    }
}
