package elvalix.cc.cling;

import elvalix.cc.cling.entity.ClingDevice;
import elvalix.cc.cling.entity.ClingDeviceList;
import elvalix.cc.cling.manager.ClingManager;
import elvalix.cc.cling.util.Utils;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Registry listener that keeps ClingDeviceList in step with the media renderers found and passes
 * each change on as a ClingDevice. A removal hands out the same instance the list holds, so
 * lists that compare by identity can drop it.
 */
public class BrowseRegistryListener extends DefaultRegistryListener {

    /**
     * This is optional; without it, only ClingDeviceList is kept up to date.
     */
    private DeviceListChangedListener mOnDeviceListChangedListener;

    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        mOnDeviceListChangedListener = listener;
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
        // A device whose discovery failed is treated as removed, so a half-known renderer leaves
        // the list and listeners.
        deviceRemoved(registry, device);
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        // Only renderers can play what the app casts; other UPnP devices are ignored.
        if (!ClingManager.DMR_DEVICE_TYPE.equals(device.getType())
                || ClingDeviceList.getInstance().getClingDevice(device) != null) {
            return;
        }
        // Only a renderer not yet listed gets here, so each device produces exactly one
        // onDeviceAdded.
        ClingDevice clingDevice = new ClingDevice(device);
        ClingDeviceList.getInstance().addDevice(clingDevice);
        if (!Utils.isNull(mOnDeviceListChangedListener)) {
            mOnDeviceListChangedListener.onDeviceAdded(clingDevice);
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        // This finds the wrapper the list holds; an unknown device removes nothing and tells no
        // one.
        ClingDevice clingDevice = ClingDeviceList.getInstance().getClingDevice(device);
        if (clingDevice == null) {
            return;
        }
        // The list changes before the listener is told, so a listener reading the list already
        // sees the removal.
        ClingDeviceList.getInstance().removeDevice(clingDevice);
        if (!Utils.isNull(mOnDeviceListChangedListener)) {
            mOnDeviceListChangedListener.onDeviceRemoved(clingDevice);
        }
    }
}
