/*
 * Sends AVTransport and RenderingControl actions to the renderer selected in ClingUtils and
 * reports each outcome through the given callback. Every command first resolves its service via
 * service(), which fails the callback with "No device selected" when the service or control point
 * is missing. Otherwise the action runs on the control point, and its success or failure arrives
 * later through the action's callback. Successful play, pause and stop store the new state in
 * mCurrentState, which pause() reads to toggle. Callbacks may be null, and ok and fail then skip
 * them.
 */
package elvalix.cc.cling.control;

import android.support.annotation.Nullable;

import elvalix.cc.cling.callback.ControlCallback;
import elvalix.cc.cling.callback.ControlReceiveCallback;
import elvalix.cc.cling.entity.IResponse;
import elvalix.cc.cling.manager.ClingManager;
import elvalix.cc.cling.util.ClingUtils;
import elvalix.cc.cling.util.Utils;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;
import org.fourthline.cling.support.renderingcontrol.callback.SetMute;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

/**
 * Playback commands sent to the selected renderer. Without a selected device or connected service
 * the callback gets fail at once. A success response holds the ActionInvocation, a failure the
 * error text, and receive the value read (Integer volume or PositionInfo).
 */
public class ClingPlayControl implements IPlayControl {

    /**
     * Codes held in mCurrentState; pause() compares against PAUSE, and callers read them back
     * through getCurrentState.
     */
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;

    /** The renderer's state as last reported: PLAY, PAUSE or STOP. */
    private int mCurrentState = STOP;

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Lets callers set the state from outside these commands; pause() uses whatever was stored
     * last to choose between pausing and resuming.
     */
    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    @Override
    public void playNew(String uri, @Nullable final ControlCallback callback) {
        // playNew chains two actions: the URI is set first, and only on its success does play()
        // run, reporting PLAY or its own failure to the same callback; a failed URI set never
        // reaches play.
        Service avt = service(ClingManager.AV_TRANSPORT_SERVICE, callback);
        if (avt != null) {
            // The metadata string goes along with the URI, so the renderer receives a DIDL-Lite
            // description of the item.
            ClingUtils.getControlPoint().execute(new SetAVTransportURI(avt, uri, metadata(uri)) {
                @Override
                public void success(ActionInvocation invocation) {
                    play(callback);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    @Override
    public void play(@Nullable final ControlCallback callback) {
        Service avt = service(ClingManager.AV_TRANSPORT_SERVICE, callback);
        if (avt != null) {
            ClingUtils.getControlPoint().execute(new Play(avt) {
                @Override
                public void success(ActionInvocation invocation) {
                    // Only a successful action moves the state; a failed Play leaves mCurrentState
                    // as it was.
                    ok(callback, invocation, PLAY);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    /**
     * Pauses, or resumes when the renderer was last reported paused, so one control serves both.
     */
    @Override
    public void pause(@Nullable final ControlCallback callback) {
        // The toggle relies on the stored state alone; no request is sent to read the renderer's
        // actual state first.
        if (mCurrentState == PAUSE) {
            play(callback);
            return;
        }
        Service avt = service(ClingManager.AV_TRANSPORT_SERVICE, callback);
        if (avt != null) {
            ClingUtils.getControlPoint().execute(new Pause(avt) {
                @Override
                public void success(ActionInvocation invocation) {
                    ok(callback, invocation, PAUSE);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    @Override
    public void stop(@Nullable final ControlCallback callback) {
        Service avt = service(ClingManager.AV_TRANSPORT_SERVICE, callback);
        if (avt != null) {
            ClingUtils.getControlPoint().execute(new Stop(avt) {
                @Override
                public void success(ActionInvocation invocation) {
                    ok(callback, invocation, STOP);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    /**
     * @param position target in milliseconds
     */
    @Override
    public void seek(int position, @Nullable final ControlCallback callback) {
        Service avt = service(ClingManager.AV_TRANSPORT_SERVICE, callback);
        if (avt != null) {
            // position is in milliseconds while the time string takes whole seconds: 90500 becomes
            // 90, and integer division drops the half second.
            ClingUtils.getControlPoint().execute(new Seek(avt, ModelUtil.toTimeString(position / 1000)) {
                @Override
                public void success(ActionInvocation invocation) {
                    // Seek, like the volume and mute calls below, passes the current state back
                    // into ok, so only play, pause and stop change it.
                    ok(callback, invocation, mCurrentState);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    @Override
    public void setVolume(int volume, @Nullable final ControlCallback callback) {
        // Volume and mute go to RenderingControl and transport commands to AVTransport; a renderer
        // without the needed service fails here the same way as having no device selected.
        Service rc = service(ClingManager.RENDERING_CONTROL_SERVICE, callback);
        if (rc != null) {
            ClingUtils.getControlPoint().execute(new SetVolume(rc, volume) {
                @Override
                public void success(ActionInvocation invocation) {
                    ok(callback, invocation, mCurrentState);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    @Override
    public void setMute(boolean desiredMute, @Nullable final ControlCallback callback) {
        Service rc = service(ClingManager.RENDERING_CONTROL_SERVICE, callback);
        if (rc != null) {
            ClingUtils.getControlPoint().execute(new SetMute(rc, desiredMute) {
                @Override
                public void success(ActionInvocation invocation) {
                    ok(callback, invocation, mCurrentState);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    @Override
    public void getVolume(@Nullable final ControlReceiveCallback callback) {
        Service rc = service(ClingManager.RENDERING_CONTROL_SERVICE, callback);
        if (rc != null) {
            ClingUtils.getControlPoint().execute(new GetVolume(rc) {
                @Override
                public void received(ActionInvocation invocation, int currentVolume) {
                    if (callback != null) {
                        callback.receive(new Response(currentVolume));
                    }
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    @Override
    public void getPositionInfo(@Nullable final ControlReceiveCallback callback) {
        Service avt = service(ClingManager.AV_TRANSPORT_SERVICE, callback);
        if (avt != null) {
            ClingUtils.getControlPoint().execute(new GetPositionInfo(avt) {
                @Override
                public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                    if (callback != null) {
                        callback.receive(new Response(positionInfo));
                    }
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    fail(callback, defaultMsg);
                }
            });
        }
    }

    /**
     * The selected device's service of this type, or null after failing the callback when there
     * is no such service or no control point.
     */
    private Service service(ServiceType type, ControlCallback callback) {
        // Both lookups run on every command, so selecting another device takes effect on the next
        // call without rebuilding this object.
        Service service = ClingUtils.findServiceFromSelectedDevice(type);
        ControlPoint controlPoint = ClingUtils.getControlPoint();
        if (Utils.isNull(service) || Utils.isNull(controlPoint)) {
            fail(callback, "No device selected");
            return null;
        }
        return service;
    }

    private void ok(ControlCallback callback, ActionInvocation invocation, int state) {
        // The state is stored before the callback runs, so a callback that reads getCurrentState
        // already sees the new value.
        mCurrentState = state;
        if (callback != null) {
            callback.success(new Response(invocation));
        }
    }

    /**
     * Static because it touches no instance state; service() and every action's failure branch end
     * here.
     */
    private static void fail(ControlCallback callback, String message) {
        if (callback != null) {
            callback.fail(new Response(message));
        }
    }

    /**
     * DIDL-Lite description of the video at uri, as renderers expect with SetAVTransportURI.
     */
    private static String metadata(String uri) {
        // The ampersand is escaped first, because doing it after < and > would turn &lt; into
        // &amp;lt;; for example a?x=1&y=2 becomes a?x=1&amp;y=2 inside res, and a null uri gives
        // an empty res element.
        String res = uri == null ? "" : uri.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>video</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\">" + res + "</res></item></DIDL-Lite>";
    }

    /**
     * Mutable holder built by ok, fail and the received callbacks; the caller must cast
     * getResponse() to the type that command yields.
     */
    private static class Response implements IResponse<Object> {
        private Object response;

        Response(Object response) {
            this.response = response;
        }

        @Override
        public Object getResponse() {
            return response;
        }

        @Override
        public void setResponse(Object response) {
            this.response = response;
        }
    }
}
