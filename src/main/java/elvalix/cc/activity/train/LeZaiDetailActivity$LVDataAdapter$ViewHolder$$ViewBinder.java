/*
 * Binds the four row views of a related-video list item onto a LVDataAdapter.ViewHolder and clears
 * them on unbind. bind finds each required view by id in source, casts it and stores it on the
 * holder. The InnerUnbinder keeps the holder until unbind nulls those fields, and a second unbind
 * throws IllegalStateException.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LeZaiDetailActivity$LVDataAdapter$ViewHolder$$ViewBinder<T extends LeZaiDetailActivity.LVDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_video_pic, "field 'iv_video_pic'");
    target.iv_video_pic = (ImageView) finder.castView(view, R.id.iv_video_pic, "field 'iv_video_pic'");
    // The lookup happens inside the row view passed as source, so this tv_video_name is the row's
    // own view and not the activity view that shares the same id.
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'tv_video_name'");
    target.tv_video_name = (TextView) finder.castView(view, R.id.tv_video_name, "field 'tv_video_name'");
    view = finder.findRequiredView(source, R.id.tv_video_desc, "field 'tv_video_desc'");
    target.tv_video_desc = (TextView) finder.castView(view, R.id.tv_video_desc, "field 'tv_video_desc'");
    view = finder.findRequiredView(source, R.id.tv_video_play, "field 'tv_video_play'");
    target.tv_video_play = (TextView) finder.castView(view, R.id.tv_video_play, "field 'tv_video_play'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeZaiDetailActivity.LVDataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The held target is cleared after the first unbind, so only one call succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_video_pic = null;
      target.tv_video_name = null;
      target.tv_video_desc = null;
      target.tv_video_play = null;
    }
  }
}
