/*
 * Connects LeZaiDetailActivity's view fields to the views in its layout and clears them again.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * the target. The returned InnerUnbinder holds the target until unbind sets those same thirteen
 * fields to null. A second unbind call throws IllegalStateException, because the held target is
 * already null by then.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.ninegridview.ExpandTextView;

public class LeZaiDetailActivity$$ViewBinder<T extends LeZaiDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target that it will clear later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife puts the quoted field description in its error when the id is missing or the
    // view has another type. A missing view therefore fails here rather than showing up later as a
    // null field.
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'pull_sv_parent'");
    target.pull_sv_parent = (PullToRefreshScrollView) finder.castView(view, R.id.sv_parent, "field 'pull_sv_parent'");
    view = finder.findRequiredView(source, R.id.ll_parent_video, "field 'll_parent_video'");
    target.ll_parent_video = (LinearLayout) finder.castView(view, R.id.ll_parent_video, "field 'll_parent_video'");
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'playVideo'");
    // The id videoPlayer fills the field playVideo. Ids and field names do not always match, and
    // the description string names the field, not the id.
    target.playVideo = (StandardGSYVideoPlayer) finder.castView(view, R.id.videoPlayer, "field 'playVideo'");
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'tv_video_name'");
    target.tv_video_name = (TextView) finder.castView(view, R.id.tv_video_name, "field 'tv_video_name'");
    view = finder.findRequiredView(source, R.id.tv_video_des, "field 'tv_video_des'");
    target.tv_video_des = (ExpandTextView) finder.castView(view, R.id.tv_video_des, "field 'tv_video_des'");
    view = finder.findRequiredView(source, R.id.ll_video_list, "field 'll_video_list'");
    target.ll_video_list = (LinearLayout) finder.castView(view, R.id.ll_video_list, "field 'll_video_list'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.lv_video_data, "field 'lv_video_data'");
    target.lv_video_data = (MyListView) finder.castView(view, R.id.lv_video_data, "field 'lv_video_data'");
    view = finder.findRequiredView(source, R.id.ll_coment_parent, "field 'll_coment_parent'");
    target.ll_coment_parent = (LinearLayout) finder.castView(view, R.id.ll_coment_parent, "field 'll_coment_parent'");
    view = finder.findRequiredView(source, R.id.lv_common_list, "field 'lv_common_list'");
    target.lv_common_list = (MyListView) finder.castView(view, R.id.lv_common_list, "field 'lv_common_list'");
    view = finder.findRequiredView(source, R.id.editTextComment, "field 'editTextComment'");
    target.editTextComment = (EditText) finder.castView(view, R.id.editTextComment, "field 'editTextComment'");
    view = finder.findRequiredView(source, R.id.textViewSend, "field 'textViewSend'");
    target.textViewSend = (TextView) finder.castView(view, R.id.textViewSend, "field 'textViewSend'");
    view = finder.findRequiredView(source, R.id.iv_loop, "field 'iv_loop'");
    target.iv_loop = (ImageView) finder.castView(view, R.id.iv_loop, "field 'iv_loop'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeZaiDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice. The target reference is dropped after the first call, so
      // the unbinder no longer holds the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets to null exactly the thirteen fields that bind assigned. sv_parent and the activity's
     * other fields are left alone.
     */
    protected void unbind(T target) {
      target.pull_sv_parent = null;
      target.ll_parent_video = null;
      target.playVideo = null;
      target.tv_video_name = null;
      target.tv_video_des = null;
      target.ll_video_list = null;
      target.tv_more = null;
      target.lv_video_data = null;
      target.ll_coment_parent = null;
      target.lv_common_list = null;
      target.editTextComment = null;
      target.textViewSend = null;
      target.iv_loop = null;
    }
  }
}
