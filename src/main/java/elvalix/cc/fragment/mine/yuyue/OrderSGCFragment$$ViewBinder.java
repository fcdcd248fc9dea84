/*
 * Binds the fragment's exLv field to the view with id exlv and returns an unbinder that clears
 * that field again. The unbinder holds the target only until its first unbind call.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import elvalix.cc.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class OrderSGCFragment$$ViewBinder<T extends OrderSGCFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an error rather than returning null when source has no
    // view with id exlv, so a successful bind always leaves exLv set.
    view = finder.findRequiredView(source, R.id.exlv, "field 'exLv'");
    target.exLv = finder.castView(view, R.id.exlv, "field 'exLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderSGCFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after the first call, any later unbind call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.exLv = null;
    }
  }
}
