/*
 * Wires the views of WatchVideoActivity's layout into its fields and clears them again. bind looks
 * up each of the twelve ids in source through the Finder, casts the view to the field's type and
 * stores it on the target. It then returns an InnerUnbinder holding that target. A later unbind
 * call sets the same twelve fields back to null, and each unbinder can be used once.
 */
package elvalix.cc.activity.mine.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;

import tyrantgit.widget.HeartLayout;

/**
 * The type bound lets a subclass of WatchVideoActivity use this binder, which writes the
 * activity's package-visible fields directly.
 */
public class WatchVideoActivity$$ViewBinder<T extends WatchVideoActivity> implements ViewBinder<T> {
  /**
   * One local view is reused for every lookup. findRequiredView fails with the quoted field
   * description when an id is missing from source, so a layout lacking one of these views stops
   * binding at that step and the later fields stay unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.svWatchVideo, "field 'svWatchVideo'");
    target.svWatchVideo = finder.castView(view, R.id.svWatchVideo, "field 'svWatchVideo'");
    view = finder.findRequiredView(source, R.id.ivWatchVideoHead, "field 'ivWatchVideoHead'");
    target.ivWatchVideoHead = finder.castView(view, R.id.ivWatchVideoHead, "field 'ivWatchVideoHead'");
    view = finder.findRequiredView(source, R.id.tvWatchVideoUserName, "field 'tvWatchVideoUserName'");
    target.tvWatchVideoUserName = finder.castView(view, R.id.tvWatchVideoUserName, "field 'tvWatchVideoUserName'");
    view = finder.findRequiredView(source, R.id.tvWatchVideoMan, "field 'tvWatchVideoMan'");
    target.tvWatchVideoMan = finder.castView(view, R.id.tvWatchVideoMan, "field 'tvWatchVideoMan'");
    view = finder.findRequiredView(source, R.id.ivWatchVideoClose, "field 'ivWatchVideoClose'");
    target.ivWatchVideoClose = finder.castView(view, R.id.ivWatchVideoClose, "field 'ivWatchVideoClose'");
    view = finder.findRequiredView(source, R.id.ivWatchVideoState, "field 'ivWatchVideoState'");
    target.ivWatchVideoState = finder.castView(view, R.id.ivWatchVideoState, "field 'ivWatchVideoState'");
    view = finder.findRequiredView(source, R.id.ivWatchVideoShare, "field 'ivWatchVideoShare'");
    target.ivWatchVideoShare = finder.castView(view, R.id.ivWatchVideoShare, "field 'ivWatchVideoShare'");
    view = finder.findRequiredView(source, R.id.tvWatchVideoTotalTime, "field 'tvWatchVideoTotalTime'");
    target.tvWatchVideoTotalTime = finder.castView(view, R.id.tvWatchVideoTotalTime, "field 'tvWatchVideoTotalTime'");
    view = finder.findRequiredView(source, R.id.tvWatchVideoNowTime, "field 'tvWatchVideoNowTime'");
    target.tvWatchVideoNowTime = finder.castView(view, R.id.tvWatchVideoNowTime, "field 'tvWatchVideoNowTime'");
    view = finder.findRequiredView(source, R.id.sbWatchVideo, "field 'sbWatchVideo'");
    target.sbWatchVideo = finder.castView(view, R.id.sbWatchVideo, "field 'sbWatchVideo'");
    view = finder.findRequiredView(source, R.id.iv_watchLiveZan, "field 'iv_watchLiveZan'");
    target.iv_watchLiveZan = finder.castView(view, R.id.iv_watchLiveZan, "field 'iv_watchLiveZan'");
    view = finder.findRequiredView(source, R.id.heart_layout, "field 'heart_layout'");
    target.heart_layout = finder.castView(view, R.id.heart_layout, "field 'heart_layout'");
    return unbinder;
  }

  /**
   * A separate protected step, so a subclass binder can return its own InnerUnbinder that also
   * clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends WatchVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check and the target reset always wrap the field clearing; a second
     * call throws instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the activity no longer holds its views; a subclass
     * overrides this to clear its own fields as well.
     */
    protected void unbind(T target) {
      target.svWatchVideo = null;
      target.ivWatchVideoHead = null;
      target.tvWatchVideoUserName = null;
      target.tvWatchVideoMan = null;
      target.ivWatchVideoClose = null;
      target.ivWatchVideoState = null;
      target.ivWatchVideoShare = null;
      target.tvWatchVideoTotalTime = null;
      target.tvWatchVideoNowTime = null;
      target.sbWatchVideo = null;
      target.iv_watchLiveZan = null;
      target.heart_layout = null;
    }
  }
}
