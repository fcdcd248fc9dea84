/*
 * Fills the view fields of a RecorderVideoActivity from its layout and clears them again. bind
 * looks up each of the ten views by resource id with findRequiredView, casts it to the field's
 * declared type and assigns it to the target. It then returns an unbinder holding the same target;
 * calling unbind on that object sets every one of those fields back to null, once. The quoted
 * field names are passed only so that a failed lookup or cast can name the field it was filling.
 */
package elvalix.cc.activity.circle.contrast;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import elvalix.cc.R;

public class RecorderVideoActivity$$ViewBinder<T extends RecorderVideoActivity> implements ViewBinder<T> {
  /**
   * Lookups run in field order. A missing or wrongly typed view makes the Finder fail at that
   * field, so the fields after it are never assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gsy_playVideo, "field 'gsy_playVideo'");
    target.gsy_playVideo = (StandardGSYVideoPlayer) finder.castView(view, R.id.gsy_playVideo, "field 'gsy_playVideo'");
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'");
    target.surfaceView = (SurfaceView) finder.castView(view, R.id.surfaceView, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.iv_change, "field 'iv_change'");
    target.iv_change = (ImageView) finder.castView(view, R.id.iv_change, "field 'iv_change'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.rl_record_finish, "field 'rl_record_finish'");
    target.rl_record_finish = (RelativeLayout) finder.castView(view, R.id.rl_record_finish, "field 'rl_record_finish'");
    view = finder.findRequiredView(source, R.id.iv_x, "field 'iv_x'");
    target.iv_x = (ImageView) finder.castView(view, R.id.iv_x, "field 'iv_x'");
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'iv_ok'");
    target.iv_ok = (ImageView) finder.castView(view, R.id.iv_ok, "field 'iv_ok'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'count_text'");
    target.count_text = (TextView) finder.castView(view, R.id.count_text, "field 'count_text'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = (TextView) finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass binder can return its own InnerUnbinder
   * subclass, one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecorderVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: target is set to null after the fields are cleared, so a second call finds
     * null and throws instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind assigns. A field added to bind must also be set to null
     * here, or the activity keeps a reference to that view.
     */
    protected void unbind(T target) {
      target.gsy_playVideo = null;
      target.surfaceView = null;
      target.imageView = null;
      target.iv_change = null;
      target.iv_back = null;
      target.rl_record_finish = null;
      target.iv_x = null;
      target.iv_ok = null;
      target.count_text = null;
      target.tv_timer = null;
    }
  }
}
