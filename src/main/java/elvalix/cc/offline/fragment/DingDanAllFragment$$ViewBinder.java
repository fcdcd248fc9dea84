/*
 * Binds the pull-to-refresh list with id ptrlv_order_sijiao to DingDanAllFragment's pullLv field
 * and returns an unbinder that clears it.
 */
package elvalix.cc.offline.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class DingDanAllFragment$$ViewBinder<T extends DingDanAllFragment> implements ViewBinder<T> {
  /**
   * Throws if ptrlv_order_sijiao is missing from source, naming pullLv in the message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    target.pullLv = finder.castView(view, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DingDanAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException, because the first call drops the target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pullLv = null;
    }
  }
}
