package elvalix.cc.http;

/**
 * Told on the main thread how much of a download has arrived.
 */
public abstract class UIProgressResponseListener {
    /**
     * contentLength is -1 when unknown. done is true only on the call made at end of stream.
     */
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
