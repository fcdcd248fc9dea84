/*
 * Callback with three methods, each delivering one string selection value separately.
 */
package elvalix.cc.offline.callback;

public interface VenueScreenCallback {
    void onVenueScreenCallBack(String bType);
    void onAreaCallBack(String storeId);
    void onDistanceCallBack(String distance);
}
