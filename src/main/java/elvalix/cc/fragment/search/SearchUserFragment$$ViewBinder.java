/*
 * Binds the pull-to-refresh list with id mlv_search_userdetail into the user-search fragment. It
 * returns an unbinder that sets that field back to null when unbind() is called.
 */
package elvalix.cc.fragment.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class SearchUserFragment$$ViewBinder<T extends SearchUserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the view is absent, the lookup fails, and the description string identifies the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.mlv_search_userdetail, "field 'mlv_search_userdetail'");
    target.mlv_search_userdetail = finder.castView(view, R.id.mlv_search_userdetail, "field 'mlv_search_userdetail'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchUserFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a repeated unbind() throw instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mlv_search_userdetail = null;
    }
  }
}
