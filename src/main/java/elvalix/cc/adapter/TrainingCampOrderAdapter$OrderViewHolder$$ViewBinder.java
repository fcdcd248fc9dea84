/*
 * Binds the four views of an order row holder by id and returns an unbinder that clears them
 * again.
 */
package elvalix.cc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class TrainingCampOrderAdapter$OrderViewHolder$$ViewBinder<T extends TrainingCampOrderAdapter.OrderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so it holds the same target whose fields are set
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with an exception naming the field if the id is not in the row.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainingCampOrderAdapter.OrderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected because the target reference was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference is what makes a repeated unbind detectable.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvSelectState = null;
      target.mTvOrderTime = null;
      target.mTvOrderState = null;
      target.rl_item = null;
    }
  }
}
