package elvalix.cc.cling;

import elvalix.cc.cling.entity.IDevice;

/**
 * Told when a renderer joins or leaves the registry. Calls may come from the UPnP thread.
 */
public interface DeviceListChangedListener {
    /**
     * device is the ClingDevice stored in ClingDeviceList.
     */
    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);
}
