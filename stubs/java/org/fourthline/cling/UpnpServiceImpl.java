// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Unlike Cling, which starts a network router here, this only wires an in-process registry and
 * control point.
 */
public class UpnpServiceImpl implements UpnpService {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry);

    public UpnpServiceImpl(RegistryListener... listeners) {
        for (RegistryListener l : listeners) registry.addListener(l);
    }

    @Override public Registry getRegistry() { return registry; }
    @Override public ControlPoint getControlPoint() { return controlPoint; }
    @Override public void shutdown() { registry.shutdown(); }
}
