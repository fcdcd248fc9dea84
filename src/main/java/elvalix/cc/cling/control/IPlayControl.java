/*
 * Playback commands for a device, each taking a callback that may be null. The getVolume and
 * getPositionInfo queries take a ControlReceiveCallback instead, which adds receive to the success
 * and fail pair.
 */
package elvalix.cc.cling.control;

import android.support.annotation.Nullable;

import elvalix.cc.cling.callback.ControlCallback;
import elvalix.cc.cling.callback.ControlReceiveCallback;

public interface IPlayControl {
    void play(@Nullable ControlCallback callback);

    /**
     * Unlike play, this takes a uri to start.
     */
    void playNew(String uri, @Nullable ControlCallback callback);

    void pause(@Nullable ControlCallback callback);

    void stop(@Nullable ControlCallback callback);

    void seek(int position, @Nullable ControlCallback callback);

    void setVolume(int volume, @Nullable ControlCallback callback);

    void setMute(boolean desiredMute, @Nullable ControlCallback callback);

    void getVolume(@Nullable ControlReceiveCallback callback);

    void getPositionInfo(@Nullable ControlReceiveCallback callback);
}
