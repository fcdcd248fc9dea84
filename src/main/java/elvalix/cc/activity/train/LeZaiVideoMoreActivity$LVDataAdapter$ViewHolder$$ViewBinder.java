/*
 * Fills the four row views of a video list item holder (picture, name, description, play count)
 * from the row view passed as source. It returns an unbinder that sets all four back to null. Each
 * lookup is required, so a row layout lacking any of the four ids makes bind fail rather than
 * leave a field null.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LeZaiVideoMoreActivity$LVDataAdapter$ViewHolder$$ViewBinder<T extends LeZaiVideoMoreActivity.LVDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_video_pic, "field 'iv_video_pic'");
    target.iv_video_pic = finder.castView(view, R.id.iv_video_pic, "field 'iv_video_pic'");
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'tv_video_name'");
    target.tv_video_name = finder.castView(view, R.id.tv_video_name, "field 'tv_video_name'");
    view = finder.findRequiredView(source, R.id.tv_video_desc, "field 'tv_video_desc'");
    target.tv_video_desc = finder.castView(view, R.id.tv_video_desc, "field 'tv_video_desc'");
    view = finder.findRequiredView(source, R.id.tv_video_play, "field 'tv_video_play'");
    target.tv_video_play = finder.castView(view, R.id.tv_video_play, "field 'tv_video_play'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only until unbind runs once; the null check turns a repeated unbind into an
   * IllegalStateException instead of a silent no-op.
   */
  protected static class InnerUnbinder<T extends LeZaiVideoMoreActivity.LVDataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step, so a subclass binder can clear extra fields before the final unbind drops
     * the target.
     */
    protected void unbind(T target) {
      target.iv_video_pic = null;
      target.tv_video_name = null;
      target.tv_video_desc = null;
      target.tv_video_play = null;
    }
  }
}
