// Stand-in for the RTMP push SDK's native AAC encoder: it hands out a handle and encodes nothing
// (FdkAacEncode returns null, which the app skips).
package com.alex.livertmppushsdk;

public class FdkAacEncode {
    public int FdkAacInit(int sampleRate, int channels) { return 1; }
    public byte[] FdkAacEncode(int handle, byte[] pcm) { return null; }
}
