/*
 * Fills the four @BindView fields of OrderAdapter.OrderViewHolder from a row view and returns an
 * Unbinder that clears them again. Each lookup is required, so a layout missing one of the ids
 * fails at bind time instead of leaving a null field.
 */
package elvalix.cc.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class OrderAdapter$OrderViewHolder$$ViewBinder<T extends OrderAdapter.OrderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is absent, and
    // castView checks the view's type the same way.
    view = finder.findRequiredView(source, R.id.iv_selectState, "field 'mIvSelectState'");
    target.mIvSelectState = finder.castView(view, R.id.iv_selectState, "field 'mIvSelectState'");
    view = finder.findRequiredView(source, R.id.tv_orderTime, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_orderTime, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_orderState, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_orderState, "field 'mTvOrderState'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderAdapter.OrderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target reference is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields set in bind, so the holder no longer keeps those views
     * reachable.
     */
    protected void unbind(T target) {
      target.mIvSelectState = null;
      target.mTvOrderTime = null;
      target.mTvOrderState = null;
      target.rl_item = null;
    }
  }
}
