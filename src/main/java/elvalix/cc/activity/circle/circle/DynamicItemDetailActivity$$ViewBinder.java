/*
 * Connects the detail screen's view fields to the views in its layout, and later clears them. bind
 * looks up each id in the source with findRequiredView, casts the view to the field's type with
 * castView and assigns it to the target. The InnerUnbinder it returns holds the target so that one
 * unbind call can set those same fields back to null. Every lookup is required, so a layout that
 * lacks any of these ids makes bind fail rather than leave a field null.
 */
package elvalix.cc.activity.circle.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.ninegridview.MultiImageView;

public class DynamicItemDetailActivity$$ViewBinder<T extends elvalix.cc.activity.circle.circle.DynamicItemDetailActivity> implements ViewBinder<T> {
  /**
   * Binding has no separate state beyond the returned unbinder, so each call to bind fills all
   * thirty fields again from the given source.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through the protected createUnbinder, so a subclass can return its own
    // InnerUnbinder whose unbind(T) also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted string only feeds the failure message when the id is missing or the view has
    // another type; it names the Java field, not the id.
    view = finder.findRequiredView(source, R.id.ll_outerParent, "field 'll_outerParent'");
    target.ll_outerParent = finder.castView(view, R.id.ll_outerParent, "field 'll_outerParent'");
    // Here the id sv_detail_parent fills the field pull_detail_parent, so the message string
    // follows the field name while the lookup uses the layout id.
    view = finder.findRequiredView(source, R.id.sv_detail_parent, "field 'pull_detail_parent'");
    target.pull_detail_parent = finder.castView(view, R.id.sv_detail_parent, "field 'pull_detail_parent'");
    view = finder.findRequiredView(source, R.id.ll_addCommentItem, "field 'll_addCommentItem'");
    target.ll_addCommentItem = finder.castView(view, R.id.ll_addCommentItem, "field 'll_addCommentItem'");
    view = finder.findRequiredView(source, R.id.editTextComment, "field 'editTextComment'");
    target.editTextComment = finder.castView(view, R.id.editTextComment, "field 'editTextComment'");
    view = finder.findRequiredView(source, R.id.textViewSend, "field 'textViewSend'");
    target.textViewSend = finder.castView(view, R.id.textViewSend, "field 'textViewSend'");
    view = finder.findRequiredView(source, R.id.linearLayoutCenter, "field 'linearLayoutCenter'");
    target.linearLayoutCenter = finder.castView(view, R.id.linearLayoutCenter, "field 'linearLayoutCenter'");
    view = finder.findRequiredView(source, R.id.ll_bottom_item, "field 'll_bottom_item'");
    target.ll_bottom_item = finder.castView(view, R.id.ll_bottom_item, "field 'll_bottom_item'");
    view = finder.findRequiredView(source, R.id.imageViewPhoto, "field 'imageViewPhoto'");
    target.imageViewPhoto = finder.castView(view, R.id.imageViewPhoto, "field 'imageViewPhoto'");
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.textViewAppraise, "field 'textViewAppraise'");
    target.textViewAppraise = finder.castView(view, R.id.textViewAppraise, "field 'textViewAppraise'");
    view = finder.findRequiredView(source, R.id.tv_finishTrain, "field 'tv_finishTrain'");
    target.tv_finishTrain = finder.castView(view, R.id.tv_finishTrain, "field 'tv_finishTrain'");
    view = finder.findRequiredView(source, R.id.attentionOrShareImg, "field 'attentionOrShareImg'");
    target.attentionOrShareImg = finder.castView(view, R.id.attentionOrShareImg, "field 'attentionOrShareImg'");
    view = finder.findRequiredView(source, R.id.ll_zanAndCommentItem, "field 'll_zanAndCommentItem'");
    target.ll_zanAndCommentItem = finder.castView(view, R.id.ll_zanAndCommentItem, "field 'll_zanAndCommentItem'");
    view = finder.findRequiredView(source, R.id.tv_textViewZan, "field 'textViewZan'");
    target.textViewZan = finder.castView(view, R.id.tv_textViewZan, "field 'textViewZan'");
    // The id tv_textViewCommet fills textViewComment; a layout rename must change the R.id here,
    // not the string.
    view = finder.findRequiredView(source, R.id.tv_textViewCommet, "field 'textViewComment'");
    target.textViewComment = finder.castView(view, R.id.tv_textViewCommet, "field 'textViewComment'");
    view = finder.findRequiredView(source, R.id.textViewShare, "field 'textViewShare'");
    target.textViewShare = finder.castView(view, R.id.textViewShare, "field 'textViewShare'");
    // No castView is needed for this one because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = finder.castView(view, R.id.bottom_line, "field 'bottom_line'");
    // The layout id multiImagView is spelled differently from the field multiImageView; both
    // spellings must stay as they are to match the layout and the activity.
    view = finder.findRequiredView(source, R.id.multiImagView, "field 'multiImageView'");
    target.multiImageView = finder.castView(view, R.id.multiImagView, "field 'multiImageView'");
    view = finder.findRequiredView(source, R.id.iv_small_video, "field 'iv_small_video'");
    target.iv_small_video = finder.castView(view, R.id.iv_small_video, "field 'iv_small_video'");
    view = finder.findRequiredView(source, R.id.iv_small_video_play, "field 'iv_small_video_play'");
    target.iv_small_video_play = finder.castView(view, R.id.iv_small_video_play, "field 'iv_small_video_play'");
    view = finder.findRequiredView(source, R.id.rl_smallvideo, "field 'rl_smallvideo'");
    target.rl_smallvideo = finder.castView(view, R.id.rl_smallvideo, "field 'rl_smallvideo'");
    view = finder.findRequiredView(source, R.id.ll_zan_parent, "field 'll_zan_parent'");
    target.ll_zan_parent = finder.castView(view, R.id.ll_zan_parent, "field 'll_zan_parent'");
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num'");
    target.tv_zan_num = finder.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'");
    view = finder.findRequiredView(source, R.id.ll_zan_item, "field 'll_zan_item'");
    target.ll_zan_item = finder.castView(view, R.id.ll_zan_item, "field 'll_zan_item'");
    view = finder.findRequiredView(source, R.id.iv_zan_next, "field 'iv_zan_next'");
    target.iv_zan_next = finder.castView(view, R.id.iv_zan_next, "field 'iv_zan_next'");
    view = finder.findRequiredView(source, R.id.ll_coment_parent, "field 'll_coment_parent'");
    target.ll_coment_parent = finder.castView(view, R.id.ll_coment_parent, "field 'll_coment_parent'");
    view = finder.findRequiredView(source, R.id.tv_coment_num, "field 'tv_coment_num'");
    target.tv_coment_num = finder.castView(view, R.id.tv_coment_num, "field 'tv_coment_num'");
    // A new bound field in the activity needs a lookup pair here and a matching null assignment in
    // unbind(T); otherwise it stays null or keeps a view after unbinding.
    view = finder.findRequiredView(source, R.id.gv_detail_list, "field 'gv_detail_list'");
    target.gv_detail_list = finder.castView(view, R.id.gv_detail_list, "field 'gv_detail_list'");
    return unbinder;
  }

  /**
   * Default factory for the unbinder; bind calls it before any lookup, so the target is recorded
   * even though fields are filled afterwards.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends elvalix.cc.activity.circle.circle.DynamicItemDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing, which exposes double
      // teardown.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while the reference is still held, so an overriding unbind(T) still
      // gets the live target; only then is the reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, so the activity stops holding its views
     * after teardown; the list must match the lookups in bind one for one.
     */
    protected void unbind(T target) {
      target.ll_outerParent = null;
      target.pull_detail_parent = null;
      target.ll_addCommentItem = null;
      target.editTextComment = null;
      target.textViewSend = null;
      target.linearLayoutCenter = null;
      target.ll_bottom_item = null;
      target.imageViewPhoto = null;
      target.textViewName = null;
      target.tvCreateTime = null;
      target.textViewAppraise = null;
      target.tv_finishTrain = null;
      target.attentionOrShareImg = null;
      target.ll_zanAndCommentItem = null;
      target.textViewZan = null;
      target.textViewComment = null;
      target.textViewShare = null;
      target.line = null;
      target.bottom_line = null;
      target.multiImageView = null;
      target.iv_small_video = null;
      target.iv_small_video_play = null;
      target.rl_smallvideo = null;
      target.ll_zan_parent = null;
      target.tv_zan_num = null;
      target.ll_zan_item = null;
      target.iv_zan_next = null;
      target.ll_coment_parent = null;
      target.tv_coment_num = null;
      target.gv_detail_list = null;
    }
  }
}
