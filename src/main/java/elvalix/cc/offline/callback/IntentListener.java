/*
 * Callback that delivers a single integer status value to its implementer.
 */
package elvalix.cc.offline.callback;

public interface IntentListener {
    void onReceivedIntent(int outPutStatus);
}
