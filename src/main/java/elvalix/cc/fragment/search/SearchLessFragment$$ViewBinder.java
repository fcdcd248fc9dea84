/*
 * Finds the pull-to-refresh list with id mlv_search_lessdetail in the given source and stores it
 * in the fragment's field. It then returns an unbinder that later clears that field. The unbinder
 * keeps the fragment until unbind() runs.
 */
package elvalix.cc.fragment.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class SearchLessFragment$$ViewBinder<T extends SearchLessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the failure raised when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.mlv_search_lessdetail, "field 'mlv_search_lessdetail'");
    target.mlv_search_lessdetail = finder.castView(view, R.id.mlv_search_lessdetail, "field 'mlv_search_lessdetail'");
    return unbinder;
  }

  /**
   * A subclass can override this, together with unbind(T), to clear further fields from the same
   * unbind() call.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchLessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is null, so a second unbind() throws; each bind allows one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mlv_search_lessdetail = null;
    }
  }
}
