/*
 * Binds the fragment's single ListView field from the inflated view tree by id and returns an
 * InnerUnbinder that holds the fragment. unbind sets the field back to null and drops the
 * reference. A second unbind call finds the reference gone and throws IllegalStateException.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BgcOrderJxzFragment$$ViewBinder<T extends BgcOrderJxzFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_underway, "field 'lvUnderWay'");
    target.lvUnderWay = finder.castView(view, R.id.lv_underway, "field 'lvUnderWay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BgcOrderJxzFragment> implements Unbinder {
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
      target.lvUnderWay = null;
    }
  }
}
