/*
 * Binds the fragment's pullLv field to the required list view with id ptrlv_order_sijiao. It
 * returns an unbinder that clears that field again.
 */
package elvalix.cc.offline.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class DingDanCourseFragment$$ViewBinder<T extends DingDanCourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target whose field is assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    target.pullLv = finder.castView(view, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DingDanCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pullLv = null;
    }
  }
}
