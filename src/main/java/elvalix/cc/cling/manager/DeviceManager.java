/*
 * Keeps the chosen device and, once registerAVTransport names a device, runs a self-reposting
 * Runnable on the main thread that asks that device's AVTransport service once per interval for
 * transport info and, while playing or paused, for the position. Answers arrive in callbacks that
 * compare the state with the last one seen and pass changes and positions to send. Choosing
 * another device, cleanSelectedDevice and destroy stop the loop; choosing a device alone never
 * starts it.
 */
package elvalix.cc.cling.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import elvalix.cc.cling.control.ISubscriptionControl;
import elvalix.cc.cling.entity.IDevice;
import elvalix.cc.cling.util.ClingUtils;
import elvalix.cc.cling.util.Utils;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

/**
 * Holds the chosen renderer and follows its transport. Renderers are asked every second (no event
 * subscriptions): a change of transport state is broadcast as
 * com.zane.androidupnpdemo.action.playing / paused_playback / stopped / transitioning, and while
 * playing or paused the position goes out as action.position_callback with the int extra
 * action.extra_position in seconds. Broadcasts are limited to this app's package.
 */
public class DeviceManager implements IDeviceManager, ISubscriptionControl<Device> {

    /**
     * Prefix of both the broadcast actions and the position extra key, so a playing answer goes
     * out as the prefix followed by "playing".
     */
    private static final String ACTION = "com.zane.androidupnpdemo.action.";
    /**
     * Delay in milliseconds between the end of one poll and the next.
     */
    private static final long POLL_MS = 1000;

    /**
     * Bound to the main looper, so the poll loop and its reposts run on the main thread whatever
     * thread starts or stops it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IDevice mSelectedDevice;
    /** The device being followed, null when nothing is. */
    private Device mFollowed;
    private Context mContext;
    /**
     * Last transport state received; null means none yet, so the next answer always counts as a
     * change.
     */
    private TransportState mLastState;

    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            poll();
            // Reposted even when poll returned early, so the loop keeps waiting for a control
            // point or service instead of ending.
            mHandler.postDelayed(this, POLL_MS);
        }
    };

    @Override
    public void setSelectedDevice(IDevice device) {
        // Reference comparison: choosing the same device again keeps polling; another device stops
        // it, and registerAVTransport must be called to follow the new one.
        if (device != mSelectedDevice) {
            stopFollowing();
        }
        mSelectedDevice = device;
    }

    @Override
    public IDevice getSelectedDevice() {
        return mSelectedDevice;
    }

    @Override
    public void cleanSelectedDevice() {
        stopFollowing();
        mSelectedDevice = null;
    }

    @Override
    public void registerAVTransport(Context context) {
        // Does nothing while no device is chosen.
        if (!Utils.isNull(mSelectedDevice)) {
            registerAVTransport(mSelectedDevice, context);
        }
    }

    @Override
    public void registerRenderingControl(Context context) {
        if (!Utils.isNull(mSelectedDevice)) {
            registerRenderingControl(mSelectedDevice, context);
        }
    }

    /**
     * Starts (or restarts) following the device; the first answer is always broadcast.
     */
    @Override
    public void registerAVTransport(IDevice<Device> device, Context context) {
        // Removing first keeps only one loop running when called again; posting rather than
        // calling means the first poll runs on a later turn of the main loop.
        mHandler.removeCallbacks(mPoll);
        // Follows the device passed in, which need not be the chosen one.
        mFollowed = device.getDevice();
        mContext = context.getApplicationContext();
        mLastState = null;
        mHandler.post(mPoll);
    }

    /**
     * Nothing to follow: the app shows no volume or mute state.
     */
    @Override
    public void registerRenderingControl(IDevice<Device> device, Context context) {
    }

    @Override
    public void destroy() {
        // The context is cleared after stopping, so answers to requests still in flight reach send
        // and are dropped.
        cleanSelectedDevice();
        mContext = null;
    }

    private void stopFollowing() {
        mHandler.removeCallbacks(mPoll);
        mFollowed = null;
        mLastState = null;
    }

    private void poll() {
        ControlPoint controlPoint = ClingUtils.getControlPoint();
        // A tick with no followed device, no control point or no AVTransport service found sends
        // nothing.
        Service avt = Utils.isNull(mFollowed) ? null : ClingUtils.findAVTServiceByDevice(mFollowed);
        if (Utils.isNull(controlPoint) || Utils.isNull(avt)) {
            return;
        }
        controlPoint.execute(new GetTransportInfo(avt) {
            @Override
            public void received(ActionInvocation invocation, TransportInfo transportInfo) {
                TransportState state = transportInfo.getCurrentTransportState();
                // Only changes go out: answers PLAYING, PLAYING, PAUSED_PLAYBACK broadcast
                // "playing" and then "paused_playback".
                if (state != mLastState) {
                    mLastState = state;
                    String action = stateAction(state);
                    // States without an action still become mLastState but send nothing.
                    if (action != null) {
                        send(new Intent(ACTION + action));
                    }
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
            }
        });
        // Reads the state from the latest answer already received, which can be a previous tick's,
        // because the transport callback runs after execute returns; position may start one tick
        // after playback does.
        if (mLastState == TransportState.PLAYING || mLastState == TransportState.PAUSED_PLAYBACK) {
            controlPoint.execute(new GetPositionInfo(avt) {
                @Override
                public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                    // Elapsed seconds are cast to int, so 125 seconds into the track sends 125.
                    send(new Intent(ACTION + "position_callback")
                            .putExtra(ACTION + "extra_position", (int) positionInfo.getTrackElapsedSeconds()));
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                }
            });
        }
    }

    /**
     * Maps the four states the app reacts to onto action suffixes; every other state gives null.
     */
    private static String stateAction(TransportState state) {
        switch (state) {
            case PLAYING:
                return "playing";
            case PAUSED_PLAYBACK:
                return "paused_playback";
            case STOPPED:
                return "stopped";
            case TRANSITIONING:
                return "transitioning";
            default:
                return null;
        }
    }

    private void send(Intent intent) {
        // Read once into a local so a destroy on another thread between the check and the send
        // cannot null it.
        Context context = mContext;
        if (!Utils.isNull(context)) {
            // setPackage keeps the broadcast inside this app.
            context.sendBroadcast(intent.setPackage(context.getPackageName()));
        }
    }
}
