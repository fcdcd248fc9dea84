/*
 * Copies the views MyVoucherFragment shows into its fields and later clears them: bind looks up
 * each required view by id in the source, casts it to the field's type and assigns it, then
 * returns an unbinder that holds the fragment until unbind nulls those same three fields.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MyVoucherFragment$$ViewBinder<T extends MyVoucherFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so if a required view is missing the lookup throws
    // and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mlv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mlv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.msr, "field 'layout_swipe_refresh'");
    target.layout_swipe_refresh = finder.castView(view, R.id.msr, "field 'layout_swipe_refresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyVoucherFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.ll_noData = null;
      target.layout_swipe_refresh = null;
    }
  }
}
