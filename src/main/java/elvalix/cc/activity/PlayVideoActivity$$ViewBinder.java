/*
 * Connects the activity's view fields to views in its inflated layout, and later clears them. bind
 * looks up each id through the Finder, casts the view to the field's type and stores it on the
 * target. It then returns an unbinder that holds the same target. Calling unbind nulls the eight
 * fields and drops the target, so a second unbind call throws.
 */
package elvalix.cc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import elvalix.cc.R;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every id, so the layout must contain all eight views; the
    // quoted field name is used in the error raised when one is absent.
    view = finder.findRequiredView(source, R.id.tv_talk, "field 'tv_talk'");
    target.tv_talk = finder.castView(view, R.id.tv_talk, "field 'tv_talk'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'");
    target.image_layout = finder.castView(view, R.id.image_layout, "field 'image_layout'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'iv_good'");
    target.iv_good = finder.castView(view, R.id.iv_good, "field 'iv_good'");
    view = finder.findRequiredView(source, R.id.iv_kiss, "field 'iv_kiss'");
    target.iv_kiss = finder.castView(view, R.id.iv_kiss, "field 'iv_kiss'");
    view = finder.findRequiredView(source, R.id.iv_flower, "field 'iv_flower'");
    target.iv_flower = finder.castView(view, R.id.iv_flower, "field 'iv_flower'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
    target.iv_zan = finder.castView(view, R.id.iv_zan, "field 'iv_zan'");
    view = finder.findRequiredView(source, R.id.iv_per, "field 'iv_per'");
    target.iv_per = finder.castView(view, R.id.iv_per, "field 'iv_per'");
    view = finder.findRequiredView(source, R.id.playvideo, "field 'playvideo'");
    target.playvideo = finder.castView(view, R.id.playvideo, "field 'playvideo'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlayVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so this check makes a repeated call fail
      // instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from the final unbind() so an override can clear more fields; the order of these
     * assignments does not matter.
     */
    protected void unbind(T target) {
      target.tv_talk = null;
      target.image_layout = null;
      target.iv_good = null;
      target.iv_kiss = null;
      target.iv_flower = null;
      target.iv_zan = null;
      target.iv_per = null;
      target.playvideo = null;
    }
  }
}
