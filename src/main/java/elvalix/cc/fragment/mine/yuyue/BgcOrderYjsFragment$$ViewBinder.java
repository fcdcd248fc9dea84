/*
 * Binds the fragment's list and its container from the inflated layout into the fragment's fields,
 * and returns an unbinder that clears those same two fields. Each view is found as required and
 * then cast to the field's declared type. Unbinding works only once.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BgcOrderYjsFragment$$ViewBinder<T extends BgcOrderYjsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field's description, so a layout without the id fails at bind time
    // and names the field.
    view = finder.findRequiredView(source, R.id.lv_over, "field 'lvOver'");
    target.lvOver = finder.castView(view, R.id.lv_over, "field 'lvOver'");
    view = finder.findRequiredView(source, R.id.ll_over, "field 'll_over'");
    target.ll_over = finder.castView(view, R.id.ll_over, "field 'll_over'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BgcOrderYjsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first run makes a second unbind call throw instead of touching a
      // released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvOver = null;
      target.ll_over = null;
    }
  }
}
