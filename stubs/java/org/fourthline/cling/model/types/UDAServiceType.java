// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {
    public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

    public UDAServiceType(String type) { super(DEFAULT_NAMESPACE, type, 1); }

    public UDAServiceType(String type, int version) { super(DEFAULT_NAMESPACE, type, version); }
}
