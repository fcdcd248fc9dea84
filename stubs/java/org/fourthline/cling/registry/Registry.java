// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;

/**
 * Cling declares Registry as an interface implemented by RegistryImpl; this stub is one concrete
 * class.
 */
public class Registry {
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Device> devices = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) { listeners.remove(listener); }

    public Collection<RegistryListener> getListeners() { return new ArrayList<>(listeners); }

    public Collection<Device> getDevices() { return new ArrayList<>(devices); }

    public Collection<Device> getDevices(DeviceType type) {
        List<Device> found = new ArrayList<>();
        for (Device d : devices) if (d.getType().equals(type)) found.add(d);
        return found;
    }

    public void addDevice(Device device) {
        if (devices.contains(device)) return;
        devices.add(device);
        // Listeners run here on the caller's thread, while Cling hands these notifications to its
        // registry listener executor.
        for (RegistryListener l : listeners) {
            if (device instanceof LocalDevice) l.localDeviceAdded(this, (LocalDevice) device);
            else l.remoteDeviceAdded(this, (RemoteDevice) device);
        }
    }

    public boolean removeDevice(Device device) {
        if (!devices.remove(device)) return false;
        for (RegistryListener l : listeners) {
            if (device instanceof LocalDevice) l.localDeviceRemoved(this, (LocalDevice) device);
            else l.remoteDeviceRemoved(this, (RemoteDevice) device);
        }
        return true;
    }

    public void removeAllRemoteDevices() {
        for (Device d : devices) if (d instanceof RemoteDevice) removeDevice(d);
    }

    public void shutdown() {
        for (RegistryListener l : listeners) l.beforeShutdown(this);
        for (Device d : devices) removeDevice(d);
        for (RegistryListener l : listeners) l.afterShutdown();
        listeners.clear();
    }
}
