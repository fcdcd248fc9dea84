// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
// invoke(..) runs an action against the service's state (the stand-in renderer overrides it).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.ServiceType;

public class Service {
    private final ServiceType serviceType;
    Device device;

    public Service(ServiceType serviceType) { this.serviceType = serviceType; }

    public ServiceType getServiceType() { return serviceType; }

    public Device getDevice() { return device; }

    /** Runs the action, filling its output; answers null on success, else the error text. */
    public String invoke(ActionInvocation invocation) { return "Action " + invocation.getActionName() + " not supported"; }

    @Override
    public String toString() { return "(Service) " + serviceType; }
}
