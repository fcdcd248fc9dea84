/*
 * Finds the pull-to-refresh list and the no-data image of the assistant message screen by id,
 * stores them in the activity's fields, and returns an unbinder that nulls both fields again. Each
 * lookup fails with the quoted field description when its view is missing, and a second unbind
 * call throws.
 */
package elvalix.cc.activity.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class FeiHaAppZSActivity$$ViewBinder<T extends FeiHaAppZSActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field ptrsvMessage is bound from R.id.ptrlv and iv_noData from R.id.iv_noDate, so the
    // ids and field names differ.
    view = finder.findRequiredView(source, R.id.ptrlv, "field 'ptrsvMessage'");
    target.ptrsvMessage = finder.castView(view, R.id.ptrlv, "field 'ptrsvMessage'");
    view = finder.findRequiredView(source, R.id.iv_noDate, "field 'iv_noData'");
    target.iv_noData = finder.castView(view, R.id.iv_noDate, "field 'iv_noData'");
    return unbinder;
  }

  /** Simple unbinding */
  protected static class InnerUnbinder<T extends FeiHaAppZSActivity> implements Unbinder {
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
      target.ptrsvMessage = null;
      target.iv_noData = null;
    }
  }

  /** creates simple Unbinder */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
