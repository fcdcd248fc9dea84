/*
 * Binds a topic fragment's swipe-refresh layout and recycler view from an inflated view into its
 * fields, and returns an unbinder that clears them. Each view is looked up as a required view by
 * id, using its field description for the error message, and is then cast to the field's type. The
 * unbinder holds the target until it is unbound once.
 */
package elvalix.cc.fragment.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class CircleTopicAllFragment$$ViewBinder<T extends CircleTopicAllFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned after both fields are set, so one unbind clears
    // everything this call bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    target.layout_swipe_refresh = finder.<SwipeRefreshLayout>castView(view, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    // The two lookups are independent; a missing recyclerView id fails after layout_swipe_refresh
    // has already been set.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleTopicAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling the target afterwards makes a second unbind throw instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigns.
     */
    protected void unbind(T target) {
      target.layout_swipe_refresh = null;
      target.recyclerView = null;
    }
  }
}
