/*
 * Binds the views of the slimming playback screen into the fields of a SlimmingActivity, and later
 * clears them. bind looks up each required view by resource id in the given source through the
 * Finder, casts it to the field's declared type and assigns it. It then returns an unbinder that
 * holds the activity. Calling unbind on that object nulls all thirty fields and drops its
 * reference, so bind must run first and unbind may be called only once for each bind.
 */
package elvalix.cc.activity.slimming;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

/**
 * The type parameter lets one binder serve SlimmingActivity or any subclass, since it writes only
 * the fields declared there.
 */
public class SlimmingActivity$$ViewBinder<T extends elvalix.cc.activity.slimming.SlimmingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup but returned only after every lookup succeeds; a
    // failed required lookup throws, and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch holder, reused for each looked-up view before it is cast into its field.
    View view;
    // The quoted description names the target field, so a missing or wrongly typed view can be
    // reported against it; id and field name match here but not for every pair below.
    view = finder.findRequiredView(source, R.id.rlHTitle, "field 'rlHTitle'");
    target.rlHTitle = finder.castView(view, R.id.rlHTitle, "field 'rlHTitle'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvHName, "field 'tvHName'");
    target.tvHName = finder.castView(view, R.id.tvHName, "field 'tvHName'");
    view = finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.ivBg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.ivCenterPlay, "field 'ivCenterPlay'");
    target.ivCenterPlay = finder.castView(view, R.id.ivCenterPlay, "field 'ivCenterPlay'");
    // The field surfaceView is filled from the playVideo id, not from an id of the same name;
    // renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.playVideo, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.playVideo, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.ivStart, "field 'ivStart'");
    target.ivStart = finder.castView(view, R.id.ivStart, "field 'ivStart'");
    view = finder.findRequiredView(source, R.id.ivChange, "field 'ivChange'");
    target.ivChange = finder.castView(view, R.id.ivChange, "field 'ivChange'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.sbDuration, "field 'sbDuration'");
    target.sbDuration = finder.castView(view, R.id.sbDuration, "field 'sbDuration'");
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // Likewise mDefinition reads id_definition, and mControlBack below reads id_control_back.
    view = finder.findRequiredView(source, R.id.id_definition, "field 'mDefinition'");
    target.mDefinition = finder.castView(view, R.id.id_definition, "field 'mDefinition'");
    view = finder.findRequiredView(source, R.id.rlSlimmingControl, "field 'rlSlimmingControl'");
    target.rlSlimmingControl = finder.castView(view, R.id.rlSlimmingControl, "field 'rlSlimmingControl'");
    view = finder.findRequiredView(source, R.id.rlPlayVideo, "field 'rlPlayVideo'");
    target.rlPlayVideo = finder.castView(view, R.id.rlPlayVideo, "field 'rlPlayVideo'");
    view = finder.findRequiredView(source, R.id.tvControlState, "field 'tvControlState'");
    target.tvControlState = finder.castView(view, R.id.tvControlState, "field 'tvControlState'");
    view = finder.findRequiredView(source, R.id.id_control_back, "field 'mControlBack'");
    target.mControlBack = finder.castView(view, R.id.id_control_back, "field 'mControlBack'");
    view = finder.findRequiredView(source, R.id.ivControlChange, "field 'ivControlChange'");
    target.ivControlChange = finder.castView(view, R.id.ivControlChange, "field 'ivControlChange'");
    view = finder.findRequiredView(source, R.id.tvControlTime, "field 'tvControlTime'");
    target.tvControlTime = finder.castView(view, R.id.tvControlTime, "field 'tvControlTime'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailShare, "field 'ivSlimmingDetailShare'");
    target.ivSlimmingDetailShare = finder.castView(view, R.id.iv_slimmingDetailShare, "field 'ivSlimmingDetailShare'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailPC, "field 'iv_slimmingDetailPC'");
    target.iv_slimmingDetailPC = finder.castView(view, R.id.iv_slimmingDetailPC, "field 'iv_slimmingDetailPC'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailTV, "field 'iv_slimmingDetailTV'");
    target.iv_slimmingDetailTV = finder.castView(view, R.id.iv_slimmingDetailTV, "field 'iv_slimmingDetailTV'");
    view = finder.findRequiredView(source, R.id.tvControlOut, "field 'tvControlOut'");
    target.tvControlOut = finder.castView(view, R.id.tvControlOut, "field 'tvControlOut'");
    view = finder.findRequiredView(source, R.id.tvControlChangeTV, "field 'tvControlChangeTV'");
    target.tvControlChangeTV = finder.castView(view, R.id.tvControlChangeTV, "field 'tvControlChangeTV'");
    view = finder.findRequiredView(source, R.id.tvControlTVName, "field 'tvControlTVName'");
    target.tvControlTVName = finder.castView(view, R.id.tvControlTVName, "field 'tvControlTVName'");
    view = finder.findRequiredView(source, R.id.tvControlSlimmingName, "field 'tvControlSlimmingName'");
    target.tvControlSlimmingName = finder.castView(view, R.id.tvControlSlimmingName, "field 'tvControlSlimmingName'");
    view = finder.findRequiredView(source, R.id.ivControlStart, "field 'ivControlStart'");
    target.ivControlStart = finder.castView(view, R.id.ivControlStart, "field 'ivControlStart'");
    view = finder.findRequiredView(source, R.id.sbControlDuration, "field 'sbControlDuration'");
    target.sbControlDuration = finder.castView(view, R.id.sbControlDuration, "field 'sbControlDuration'");
    view = finder.findRequiredView(source, R.id.tvControlDefinition, "field 'tvControlDefinition'");
    target.tvControlDefinition = finder.castView(view, R.id.tvControlDefinition, "field 'tvControlDefinition'");
    // All thirty fields are set by now, so the activity can use them as soon as bind returns.
    return unbinder;
  }

  /**
   * Overridable hook, so a binder for a subclass can return its own InnerUnbinder that also clears
   * the subclass fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs; a null target doubles as the already-unbound
   * marker.
   */
  protected static class InnerUnbinder<T extends elvalix.cc.activity.slimming.SlimmingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and fails at once instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because unbind(T) still needs the
      // activity.
      unbind(target);
      target = null;
    }

    /**
     * Sets every field written in bind back to null, in the same order; an override that skips
     * this call leaves these thirty fields holding their views.
     */
    protected void unbind(T target) {
      target.rlHTitle = null;
      target.ivBack = null;
      target.tvHName = null;
      target.ivBg = null;
      target.ivCenterPlay = null;
      target.surfaceView = null;
      target.ivStart = null;
      target.ivChange = null;
      target.tvTime = null;
      target.sbDuration = null;
      target.rlParent = null;
      target.tvName = null;
      target.ivClose = null;
      target.mDefinition = null;
      target.rlSlimmingControl = null;
      target.rlPlayVideo = null;
      target.tvControlState = null;
      target.mControlBack = null;
      target.ivControlChange = null;
      target.tvControlTime = null;
      target.ivSlimmingDetailShare = null;
      target.iv_slimmingDetailPC = null;
      target.iv_slimmingDetailTV = null;
      target.tvControlOut = null;
      target.tvControlChangeTV = null;
      target.tvControlTVName = null;
      target.tvControlSlimmingName = null;
      target.ivControlStart = null;
      target.sbControlDuration = null;
      target.tvControlDefinition = null;
    }
  }
}
