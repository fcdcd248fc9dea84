/*
 * Binds the live-broadcast screen's views into the activity's fields and clears them again. bind
 * looks up each view by its resource id in the source, casts it to the field's type and stores it,
 * then returns the unbinder made by createUnbinder. The unbinder holds the target until its first
 * unbind call, which nulls every field that bind set and then drops the target, so any later call
 * throws IllegalStateException.
 */
package elvalix.cc.activity.mine.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;

import tyrantgit.widget.HeartLayout;

/**
 * T is bounded by ShowLiveActivity so the binder can write that activity's package-visible view
 * fields directly.
 */
public class ShowLiveActivity$$ViewBinder<T extends ShowLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only handed back once every field below
    // has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted field description
    // is what its error message names, so a renamed field or layout id shows up there.
    view = finder.findRequiredView(source, R.id.sv_showLive, "field 'svShowLive'");
    // castView converts the found view to the field's declared type, here SurfaceView, and also
    // reports the field description if the view is of another type.
    target.svShowLive = finder.castView(view, R.id.sv_showLive, "field 'svShowLive'");
    view = finder.findRequiredView(source, R.id.iv_showLiveHead, "field 'ivShowLiveHead'");
    target.ivShowLiveHead = finder.castView(view, R.id.iv_showLiveHead, "field 'ivShowLiveHead'");
    view = finder.findRequiredView(source, R.id.tv_showLiveTime, "field 'tvShowLiveTime'");
    target.tvShowLiveTime = finder.castView(view, R.id.tv_showLiveTime, "field 'tvShowLiveTime'");
    view = finder.findRequiredView(source, R.id.tv_showLiveMan, "field 'tvShowLiveMan'");
    target.tvShowLiveMan = finder.castView(view, R.id.tv_showLiveMan, "field 'tvShowLiveMan'");
    view = finder.findRequiredView(source, R.id.iv_showLiveClose, "field 'ivShowLiveClose'");
    target.ivShowLiveClose = finder.castView(view, R.id.iv_showLiveClose, "field 'ivShowLiveClose'");
    view = finder.findRequiredView(source, R.id.iv_showLiveSwitch, "field 'ivShowLiveSwitch'");
    target.ivShowLiveSwitch = finder.castView(view, R.id.iv_showLiveSwitch, "field 'ivShowLiveSwitch'");
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rlBottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.iv_LiveShowMessage, "field 'iv_LiveShowMessage'");
    target.iv_LiveShowMessage = finder.castView(view, R.id.iv_LiveShowMessage, "field 'iv_LiveShowMessage'");
    view = finder.findRequiredView(source, R.id.iv_LiveShowZan, "field 'iv_LiveShowZan'");
    target.iv_LiveShowZan = finder.castView(view, R.id.iv_LiveShowZan, "field 'iv_LiveShowZan'");
    view = finder.findRequiredView(source, R.id.iv_LiveShowShare, "field 'iv_LiveShowShare'");
    target.iv_LiveShowShare = finder.castView(view, R.id.iv_LiveShowShare, "field 'iv_LiveShowShare'");
    view = finder.findRequiredView(source, R.id.heart_layout, "field 'heart_layout'");
    target.heart_layout = finder.castView(view, R.id.heart_layout, "field 'heart_layout'");
    view = finder.findRequiredView(source, R.id.lvChat, "field 'lvChat'");
    target.lvChat = finder.castView(view, R.id.lvChat, "field 'lvChat'");
    view = finder.findRequiredView(source, R.id.rlAddMessage, "field 'rlAddMessage'");
    target.rlAddMessage = finder.castView(view, R.id.rlAddMessage, "field 'rlAddMessage'");
    view = finder.findRequiredView(source, R.id.etMessage, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.etMessage, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder that also clears fields it
   * adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity so the views can be released later without the caller keeping the
   * binder.
   */
  protected static class InnerUnbinder<T extends ShowLiveActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; unbinding is allowed exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing makes the guard above trip on a second call and
      // stops the unbinder from keeping the activity alive.
      target = null;
    }

    /**
     * Nulls the same fifteen fields that bind assigns; a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.svShowLive = null;
      target.ivShowLiveHead = null;
      target.tvShowLiveTime = null;
      target.tvShowLiveMan = null;
      target.ivShowLiveClose = null;
      target.ivShowLiveSwitch = null;
      target.rlBottom = null;
      target.iv_LiveShowMessage = null;
      target.iv_LiveShowZan = null;
      target.iv_LiveShowShare = null;
      target.heart_layout = null;
      target.lvChat = null;
      target.rlAddMessage = null;
      target.etMessage = null;
      target.tvSend = null;
    }
  }
}
