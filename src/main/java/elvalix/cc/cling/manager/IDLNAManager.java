package elvalix.cc.cling.manager;

import android.content.Context;

import elvalix.cc.cling.entity.ClingDevice;
import elvalix.cc.cling.entity.IControlPoint;
import elvalix.cc.cling.entity.IDevice;

import java.util.Collection;

/**
 * Finding renderers, choosing one and following its playback state.
 */
public interface IDLNAManager {
    /**
     * Results come in later through the registry.
     */
    void searchDevices();

    /**
     * The media renderers known now, or null when there are none or no service is connected.
     */
    Collection<ClingDevice> getDmrDevices();

    /**
     * Null while no UPnP service is connected.
     */
    IControlPoint getControlPoint();

    IDevice getSelectedDevice();

    void setSelectedDevice(IDevice device);

    void cleanSelectedDevice();

    void registerAVTransport(Context context);

    void registerRenderingControl(Context context);

    void destroy();
}
