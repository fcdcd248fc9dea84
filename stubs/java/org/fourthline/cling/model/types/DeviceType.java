// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.model.types;

public class DeviceType {
    private final String namespace;
    private final String type;
    private final int version;

    /**
     * Namespace and type are not checked here, unlike Cling, which throws IllegalArgumentException
     * on illegal characters.
     */
    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    public DeviceType(String namespace, String type) { this(namespace, type, 1); }

    public String getNamespace() { return namespace; }
    public String getType() { return type; }
    public int getVersion() { return version; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceType)) return false;
        DeviceType t = (DeviceType) o;
        return version == t.version && namespace.equals(t.namespace) && type.equals(t.type);
    }

    @Override
    public int hashCode() { return (namespace.hashCode() * 31 + type.hashCode()) * 31 + version; }

    @Override
    public String toString() { return "urn:" + namespace + ":device:" + type + ":" + version; }
}
