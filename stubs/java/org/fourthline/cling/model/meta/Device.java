// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Device {
    private final DeviceType type;
    private final DeviceDetails details;
    private final Service[] services;

    protected Device(DeviceType type, DeviceDetails details, Service... services) {
        this.type = type;
        this.details = details;
        this.services = services;
        for (Service s : services) s.device = this;
    }

    public DeviceType getType() { return type; }

    public DeviceDetails getDetails() { return details; }

    public Service[] getServices() { return services.clone(); }

    public Service findService(ServiceType serviceType) {
        for (Service s : services) if (s.getServiceType().equals(serviceType)) return s;
        return null;
    }

    /**
     * Cling builds this text from manufacturer and model details; this stub returns only the
     * friendly name.
     */
    public String getDisplayString() { return details.getFriendlyName(); }

    @Override
    public String toString() { return "(" + getClass().getSimpleName() + ") " + type + " " + details.getFriendlyName(); }
}
