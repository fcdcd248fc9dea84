/*
 * Binds TrainingCampOrderFragment's list and swipe-refresh fields to views found by id under a
 * root, and returns an unbinder that later nulls those same two fields. bind must run before the
 * fragment touches either field, and unbind may be called only once.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class TrainingCampOrderFragment$$ViewBinder<T extends TrainingCampOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent and puts the quoted field description in that
    // error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_refreshOrder, "field 'mLvRefreshOrder'");
    target.mLvRefreshOrder = finder.castView(view, R.id.lv_refreshOrder, "field 'mLvRefreshOrder'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can override which unbinder bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TrainingCampOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLvRefreshOrder = null;
      target.refreshLayout = null;
    }
  }
}
