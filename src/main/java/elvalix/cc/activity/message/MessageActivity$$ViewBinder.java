/*
 * Looks up seven views by resource id in the given source and assigns each to the matching field
 * of the target MessageActivity, then returns an unbinder that clears those same fields. bind gets
 * the unbinder through createUnbinder before any lookup, so a subclass can supply its own. The
 * unbinder keeps the target only until its first unbind call and throws on any later call.
 */
package elvalix.cc.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through the protected createUnbinder hook rather than directly, so an overriding
    // subclass can return a subclass of InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted field description
    // is what the Finder puts in its error message, for this lookup and for castView's type check.
    view = finder.findRequiredView(source, R.id.ptrsv_message, "field 'ptrsv_message'");
    target.ptrsv_message = (PullToRefreshScrollView) finder.castView(view, R.id.ptrsv_message, "field 'ptrsv_message'");
    view = finder.findRequiredView(source, R.id.rl_message_like, "field 'rl_message_like'");
    target.rl_message_like = (RelativeLayout) finder.castView(view, R.id.rl_message_like, "field 'rl_message_like'");
    view = finder.findRequiredView(source, R.id.rl_message_comment, "field 'rl_message_comment'");
    target.rl_message_comment = (RelativeLayout) finder.castView(view, R.id.rl_message_comment, "field 'rl_message_comment'");
    view = finder.findRequiredView(source, R.id.rl_message_attn, "field 'rl_message_attn'");
    target.rl_message_attn = (RelativeLayout) finder.castView(view, R.id.rl_message_attn, "field 'rl_message_attn'");
    view = finder.findRequiredView(source, R.id.mlv_message, "field 'mlv_message'");
    target.mlv_message = (MyListView) finder.castView(view, R.id.mlv_message, "field 'mlv_message'");
    view = finder.findRequiredView(source, R.id.ll_message_top, "field 'll_message_top'");
    target.ll_message_top = (LinearLayout) finder.castView(view, R.id.ll_message_top, "field 'll_message_top'");
    // The field is named rlAppZhushou although the id is rl_app_zhushou, so the description string
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.rl_app_zhushou, "field 'rlAppZhushou'");
    target.rlAppZhushou = (RelativeLayout) finder.castView(view, R.id.rl_app_zhushou, "field 'rlAppZhushou'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it holds no reference to the binder, only to the target whose fields it clears.
   */
  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing makes unbind single-use: a second call finds null and throws
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the seven fields bind assigns. A view added to bind needs a matching line
     * here, or the activity keeps that view after unbinding.
     */
    protected void unbind(T target) {
      target.ptrsv_message = null;
      target.rl_message_like = null;
      target.rl_message_comment = null;
      target.rl_message_attn = null;
      target.mlv_message = null;
      target.ll_message_top = null;
      target.rlAppZhushou = null;
    }
  }
}
