/*
 * Binds PrivateInnerFragment's list view and swipe-refresh layout by resource id and returns an
 * unbinder that nulls both fields again. Each binding can be released only once.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class PrivateInnerFragment$$ViewBinder<T extends PrivateInnerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The error message names the field mLvRefreshOrder, not the id lv_refreshOrder, so a failure
    // here points at the Java field.
    view = finder.findRequiredView(source, R.id.lv_refreshOrder, "field 'mLvRefreshOrder'");
    target.mLvRefreshOrder = finder.castView(view, R.id.lv_refreshOrder, "field 'mLvRefreshOrder'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateInnerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because the first call already nulled target.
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
