/*
 * Binds the one list view of DingDanVipFragment from the given source into its pullLv field and
 * returns an unbinder that clears that field exactly once.
 */
package elvalix.cc.offline.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class DingDanVipFragment$$ViewBinder<T extends elvalix.cc.offline.fragment.DingDanVipFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes ButterKnife throw with the field name when the layout has no view
    // with this id, so a renamed id fails at bind time.
    view = finder.findRequiredView(source, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    target.pullLv = finder.castView(view, R.id.ptrlv_order_sijiao, "field 'pullLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.fragment.DingDanVipFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call ends here with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pullLv = null;
    }
  }
}
