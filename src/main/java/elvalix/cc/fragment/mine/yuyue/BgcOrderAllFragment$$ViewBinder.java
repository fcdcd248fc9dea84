/*
 * Binds the fragment's two view fields from the inflated view tree and returns an unbinder that
 * clears them later. bind looks up each id with findRequiredView, casts the view into the matching
 * field, and hands back an InnerUnbinder that holds the fragment. Calling unbind on it sets both
 * fields back to null and drops the fragment reference.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BgcOrderAllFragment$$ViewBinder<T extends BgcOrderAllFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_all, "field 'lvAll'");
    target.lvAll = finder.castView(view, R.id.lv_all, "field 'lvAll'");
    view = finder.findRequiredView(source, R.id.ll_tuancao, "field 'llTuancao'");
    target.llTuancao = finder.castView(view, R.id.ll_tuancao, "field 'llTuancao'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment only until unbind runs; a second unbind call finds target null and
   * throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends BgcOrderAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvAll = null;
      target.llTuancao = null;
    }
  }
}
