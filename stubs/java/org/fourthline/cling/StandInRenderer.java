// Stand-in for a DLNA TV on the network (not a Cling class): one in-process MediaRenderer device,
// "Living-room TV (stand-in)", with AVTransport and RenderingControl services whose actions change
// the state kept here. It decodes nothing; the position advances with the clock while playing.
package org.fourthline.cling;

import android.os.SystemClock;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.model.TransportState;

/**
 * Keeps one shared device whose state lasts across calls until reset(); because nothing is
 * decoded, the clock-driven position never reaches an end, so PLAYING lasts until Pause or Stop,
 * unlike a real TV, which stops when the clip ends.
 */
public class StandInRenderer {
    public static final String FRIENDLY_NAME = "Living-room TV (stand-in)";
    private static final StandInRenderer INSTANCE = new StandInRenderer();

    private final RemoteDevice device;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private String uri;
    private String metadata;
    private long positionMs;
    private long playingSince;
    private int volume = 50;
    private boolean mute;

    private StandInRenderer() {
        device = new RemoteDevice(new UDADeviceType("MediaRenderer"), new DeviceDetails(FRIENDLY_NAME),
                new RendererService("AVTransport"), new RendererService("RenderingControl"));
    }

    public static StandInRenderer get() { return INSTANCE; }

    public RemoteDevice getDevice() { return device; }

    public synchronized TransportState getState() { return state; }

    public synchronized String getUri() { return uri; }

    public synchronized long getPositionSeconds() {
        long ms = positionMs + (state == TransportState.PLAYING ? SystemClock.elapsedRealtime() - playingSince : 0);
        return ms / 1000;
    }

    public synchronized int getVolume() { return volume; }

    public synchronized boolean isMute() { return mute; }

    /** Back to a switched-on TV with nothing loaded. */
    public synchronized void reset() {
        state = TransportState.NO_MEDIA_PRESENT;
        uri = metadata = null;
        positionMs = 0;
        volume = 50;
        mute = false;
    }

    private synchronized String invoke(ActionInvocation a) {
        switch (a.getActionName()) {
            case "SetAVTransportURI": {
                String u = (String) a.getInput("CurrentURI");
                if (u == null || u.trim().isEmpty()) return "Invalid CurrentURI";
                uri = u;
                metadata = (String) a.getInput("CurrentURIMetaData");
                positionMs = 0;
                state = TransportState.STOPPED;
                return null;
            }
            case "Play":
                if (uri == null) return "No media present";
                if (state != TransportState.PLAYING) playingSince = SystemClock.elapsedRealtime();
                state = TransportState.PLAYING;
                return null;
            case "Pause":
                if (state != TransportState.PLAYING) return "Transition not available";
                positionMs = getPositionSeconds() * 1000;
                state = TransportState.PAUSED_PLAYBACK;
                return null;
            case "Stop":
                positionMs = 0;
                state = uri == null ? TransportState.NO_MEDIA_PRESENT : TransportState.STOPPED;
                return null;
            case "Seek":
                if (uri == null) return "No media present";
                try {
                    positionMs = ModelUtil.fromTimeString((String) a.getInput("Target")) * 1000;
                } catch (RuntimeException e) {
                    return "Illegal seek target";
                }
                playingSince = SystemClock.elapsedRealtime();
                return null;
            case "GetPositionInfo":
                a.setOutput("Track", uri == null ? 0L : 1L);
                // The duration is always reported as 00:00:00, where a real renderer gives the
                // loaded media's length, so a progress bar built on it has no end.
                a.setOutput("TrackDuration", "00:00:00");
                a.setOutput("TrackMetaData", metadata);
                a.setOutput("TrackURI", uri);
                a.setOutput("RelTime", ModelUtil.toTimeString(getPositionSeconds()));
                return null;
            case "GetTransportInfo":
                a.setOutput("CurrentTransportState", state.name());
                a.setOutput("CurrentSpeed", "1");
                return null;
            case "SetVolume":
                long v = ((Number) a.getInput("DesiredVolume")).longValue();
                if (v < 0 || v > 100) return "Invalid volume";
                volume = (int) v;
                return null;
            case "GetVolume":
                a.setOutput("CurrentVolume", volume);
                return null;
            case "SetMute":
                mute = (Boolean) a.getInput("DesiredMute");
                return null;
            default:
                return "Action " + a.getActionName() + " not supported";
        }
    }

    private class RendererService extends Service {
        RendererService(String type) { super(new UDAServiceType(type)); }

        @Override
        public String invoke(ActionInvocation invocation) {
            String action = invocation.getActionName();
            boolean avt = getServiceType().getType().equals("AVTransport");
            boolean rendering = action.equals("SetVolume") || action.equals("GetVolume") || action.equals("SetMute");
            if (avt == rendering) return "Action " + action + " not supported by " + getServiceType().getType();
            return StandInRenderer.this.invoke(invocation);
        }
    }
}
