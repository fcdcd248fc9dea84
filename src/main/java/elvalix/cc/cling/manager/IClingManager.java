/*
 * Extends IDLNAManager with setters for a device manager and a ClingUpnpService, plus access to
 * the Cling Registry.
 */
package elvalix.cc.cling.manager;

import elvalix.cc.cling.service.ClingUpnpService;

import org.fourthline.cling.registry.Registry;

public interface IClingManager extends IDLNAManager {
    void setDeviceManager(IDeviceManager deviceManager);

    void setUpnpService(ClingUpnpService upnpService);

    Registry getRegistry();
}
