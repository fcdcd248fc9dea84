// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.support.model;

public class TransportInfo {
    private final TransportState currentTransportState;
    private final String currentSpeed;

    public TransportInfo(TransportState currentTransportState, String currentSpeed) {
        this.currentTransportState = currentTransportState;
        this.currentSpeed = currentSpeed;
    }

    public TransportState getCurrentTransportState() { return currentTransportState; }
    public String getCurrentSpeed() { return currentSpeed; }
}
