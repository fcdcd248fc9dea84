/*
 * Holds a selected IDevice that can be set, read and cleared, registers AVTransport and
 * RenderingControl with a Context, and offers destroy.
 */
package elvalix.cc.cling.manager;

import android.content.Context;

import elvalix.cc.cling.entity.IDevice;

public interface IDeviceManager {

    void setSelectedDevice(IDevice device);

    IDevice getSelectedDevice();

    void cleanSelectedDevice();

    void registerAVTransport(Context context);

    void registerRenderingControl(Context context);

    void destroy();
}
