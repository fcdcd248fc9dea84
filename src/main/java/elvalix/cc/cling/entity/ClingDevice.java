/*
 * Wraps a Cling Device as an IDevice, returning the very instance given to the constructor.
 */
package elvalix.cc.cling.entity;

import org.fourthline.cling.model.meta.Device;

public class ClingDevice implements IDevice<Device> {
    private Device mDevice;

    public ClingDevice(Device device) {
        this.mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }
}
