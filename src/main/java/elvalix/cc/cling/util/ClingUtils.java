/*
 * Static helpers over the ClingManager singleton that find a Cling Service, either on the selected
 * device or on a given one, and unwrap the manager's control point. Each returns null when nothing
 * exists.
 */
package elvalix.cc.cling.util;

import android.support.annotation.Nullable;

import elvalix.cc.cling.entity.IControlPoint;
import elvalix.cc.cling.entity.IDevice;
import elvalix.cc.cling.manager.ClingManager;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

public class ClingUtils {

    @Nullable
    public static Service findServiceFromSelectedDevice(ServiceType serviceType) {
        IDevice selectedDevice = ClingManager.getInstance().getSelectedDevice();
        // With no selected device this returns null rather than throwing.
        if (Utils.isNull(selectedDevice)) {
            return null;
        }
        // The cast assumes the wrapper holds a Cling Device, as ClingDevice does.
        Device device = (Device) selectedDevice.getDevice();
        return device.findService(serviceType);
    }

    @Nullable
    public static Service findAVTServiceByDevice(Device device) {
        // Looks up the service type ClingManager.AV_TRANSPORT_SERVICE directly on the device
        // passed in, ignoring the selected device.
        return device.findService(ClingManager.AV_TRANSPORT_SERVICE);
    }

    @Nullable
    public static ControlPoint getControlPoint() {
        IControlPoint controlPoint = ClingManager.getInstance().getControlPoint();
        // Checks the wrapper for null before unwrapping it and casting to a Cling ControlPoint.
        return Utils.isNull(controlPoint) ? null : (ControlPoint) controlPoint.getControlPoint();
    }
}
