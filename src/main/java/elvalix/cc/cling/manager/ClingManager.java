/*
 * Holds one connection to the UPnP service and one device manager, and passes calls through to
 * them; while either is missing, getters answer null and the other calls do nothing. The service
 * comes from setUpnpService and the manager from setDeviceManager, each called from outside. When
 * a manager is replaced, the device the old one had chosen is handed to the new one, and polling
 * restarts there with the context saved by registerAVTransport. getDmrDevices wraps the registry's
 * renderers as ClingDevice, getControlPoint fills a shared holder with the service's current
 * control point, and destroy drops all of this state.
 */
package elvalix.cc.cling.manager;

import android.content.Context;

import elvalix.cc.cling.entity.ClingDevice;
import elvalix.cc.cling.entity.IControlPoint;
import elvalix.cc.cling.entity.IDevice;
import elvalix.cc.cling.service.ClingUpnpService;
import elvalix.cc.cling.util.ListUtils;
import elvalix.cc.cling.util.Utils;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

/**
 * Singleton front of the casting code: it holds the connected ClingUpnpService and the device
 * manager that tracks the chosen renderer.
 */
public class ClingManager implements IClingManager {

    /**
     * UDA types used to find the transport and volume services on a renderer; getDmrDevices
     * filters the registry by the device type below.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL_SERVICE = new UDAServiceType("RenderingControl");
    public static final DeviceType DMR_DEVICE_TYPE = new UDADeviceType("MediaRenderer");

    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * calls still get one instance.
     */
    private static ClingManager INSTANCE;

    private ClingUpnpService mUpnpService;
    private IDeviceManager mDeviceManager;
    /**
     * Application context of the last registerAVTransport, so a new device manager can go on
     * following the chosen device.
     */
    private Context mContext;

    /**
     * One holder is reused for every getControlPoint call, so every caller shares it; a later call
     * or destroy changes what an earlier caller's reference returns.
     */
    private final IControlPoint<ControlPoint> mControlPoint = new IControlPoint<ControlPoint>() {
        private ControlPoint controlPoint;

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }

        @Override
        public void setControlPoint(ControlPoint controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public void destroy() {
            controlPoint = null;
        }
    };

    private ClingManager() {
    }

    public static synchronized ClingManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingManager();
        }
        return INSTANCE;
    }

    @Override
    public void searchDevices() {
        // With no connected service, the search is skipped without any signal to the caller.
        if (!Utils.isNull(mUpnpService)) {
            mUpnpService.getControlPoint().search();
        }
    }

    @Override
    public Collection<ClingDevice> getDmrDevices() {
        if (Utils.isNull(mUpnpService)) {
            return null;
        }
        Collection<Device> devices = mUpnpService.getRegistry().getDevices(DMR_DEVICE_TYPE);
        // An empty registry gives null, not an empty collection, so callers must check for null
        // before looping.
        if (ListUtils.isEmpty(devices)) {
            return null;
        }
        // New wrappers are built on every call: with two renderers in the registry, each call
        // returns two fresh ClingDevice objects, not the entries kept in ClingDeviceList.
        Collection<ClingDevice> clingDevices = new ArrayList<>();
        for (Device device : devices) {
            clingDevices.add(new ClingDevice(device));
        }
        return clingDevices;
    }

    /**
     * Null while no service is connected.
     */
    @Override
    public IControlPoint getControlPoint() {
        if (Utils.isNull(mUpnpService)) {
            return null;
        }
        // Refreshed on each call so that after a reconnect the holder points at the new service's
        // control point, not a stale one.
        mControlPoint.setControlPoint(mUpnpService.getControlPoint());
        return mControlPoint;
    }

    @Override
    public IDevice getSelectedDevice() {
        return Utils.isNull(mDeviceManager) ? null : mDeviceManager.getSelectedDevice();
    }

    @Override
    public void setSelectedDevice(IDevice device) {
        if (!Utils.isNull(mDeviceManager)) {
            mDeviceManager.setSelectedDevice(device);
        }
    }

    @Override
    public void cleanSelectedDevice() {
        if (!Utils.isNull(mDeviceManager)) {
            mDeviceManager.cleanSelectedDevice();
        }
    }

    @Override
    public void registerAVTransport(Context context) {
        // Saved even when there is no manager yet, so a manager set later can resume following the
        // chosen device.
        mContext = context.getApplicationContext();
        if (!Utils.isNull(mDeviceManager)) {
            mDeviceManager.registerAVTransport(mContext);
        }
    }

    @Override
    public void registerRenderingControl(Context context) {
        if (!Utils.isNull(mDeviceManager)) {
            // The context is not saved here, unlike registerAVTransport, so a replacement manager
            // gets no rendering-control registration.
            mDeviceManager.registerRenderingControl(context.getApplicationContext());
        }
    }

    /**
     * A service reconnect brings a new manager: the old one stops, and the device it had chosen
     * stays chosen and followed.
     */
    @Override
    public void setDeviceManager(IDeviceManager deviceManager) {
        // Identity check: passing the current manager again leaves it running; passing null
        // destroys the old manager and its choice is dropped.
        if (!Utils.isNull(mDeviceManager) && mDeviceManager != deviceManager) {
            IDevice selected = mDeviceManager.getSelectedDevice();
            mDeviceManager.destroy();
            // The choice moves over only when the old manager had one and the new manager exists;
            // without a saved context it is chosen but not polled until registerAVTransport is
            // called.
            if (!Utils.isNull(selected) && !Utils.isNull(deviceManager)) {
                deviceManager.setSelectedDevice(selected);
                if (!Utils.isNull(mContext)) {
                    deviceManager.registerAVTransport(mContext);
                }
            }
        }
        mDeviceManager = deviceManager;
    }

    @Override
    public void setUpnpService(ClingUpnpService upnpService) {
        // May be null, which puts every call back into its no-service behaviour.
        mUpnpService = upnpService;
    }

    /**
     * Null while no service is connected.
     */
    @Override
    public Registry getRegistry() {
        return Utils.isNull(mUpnpService) ? null : mUpnpService.getRegistry();
    }

    /**
     * Forgets the service, the chosen device and its polling. The service itself ends when its
     * clients unbind.
     */
    @Override
    public void destroy() {
        if (!Utils.isNull(mDeviceManager)) {
            mDeviceManager.destroy();
        }
        mDeviceManager = null;
        mUpnpService = null;
        mContext = null;
        // Empties the shared holder, so a holder a caller kept now returns a null control point.
        mControlPoint.destroy();
    }
}
