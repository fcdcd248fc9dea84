/*
 * Binds the single pull-to-refresh list of an OrderRecordActivity. bind finds the required view by
 * id and casts it into lv_orderRecord. It returns an InnerUnbinder whose first unbind nulls that
 * field and whose later calls throw IllegalStateException.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class OrderRecordActivity$$ViewBinder<T extends OrderRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_orderRecord, "field 'lv_orderRecord'");
    target.lv_orderRecord = finder.castView(view, R.id.lv_orderRecord, "field 'lv_orderRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderRecordActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, which is how repeat calls are detected.
     */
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
      target.lv_orderRecord = null;
    }
  }
}
