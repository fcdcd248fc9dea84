/*
 * Connects the fragment's pull-to-refresh list, looked up by the ptrlv_order_sijiao id, to its
 * pullLv field, and returns an unbinder that sets that field back to null. The unbinder holds the
 * fragment only until its first unbind, and a second call throws.
 */
package elvalix.cc.offline.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class DingDanPrivateCourseFragment$$ViewBinder<T extends elvalix.cc.offline.fragment.DingDanPrivateCourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    final View view;
    // A required lookup: ButterKnife raises an error naming the field if the source has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    target.pullLv = finder.castView(view, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.fragment.DingDanPrivateCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once unbind has run, target is null, so calling unbind again fails here instead of
      // touching the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pullLv = null;
    }
  }
}
