// Stand-in for the RTMP push SDK's session: the calls succeed and nothing is pushed or sent.
package com.alex.livertmppushsdk;

public class RtmpSessionManager {
    private volatile String url;

    public void Start(String url) { this.url = url; }
    public void Stop() { url = null; }
    public void InsertVideoData(byte[] data) { }
    public void InsertAudioData(byte[] data) { }
}
