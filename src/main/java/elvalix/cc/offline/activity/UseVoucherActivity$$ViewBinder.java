/*
 * Binds UseVoucherActivity's list, empty-data panel, "use none" checkbox and its container to the
 * activity's fields by resource id, and returns an unbinder that nulls them again. Each lookup is
 * fetched with findRequiredView and cast with castView to the field's type. The unbinder can be
 * used once; a second unbind call throws.
 */
package elvalix.cc.offline.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class UseVoucherActivity$$ViewBinder<T extends UseVoucherActivity> implements ViewBinder<T> {
  /**
   * Fills the four fields in order; the "field '...'" text only labels the Finder's error if a
   * view is missing or of the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mrc, "field 'mRecylerView'");
    target.mRecylerView = (RecyclerView) finder.castView(view, R.id.mrc, "field 'mRecylerView'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cb_all'");
    target.cb_all = (CheckBox) finder.castView(view, R.id.cb_all, "field 'cb_all'");
    view = finder.findRequiredView(source, R.id.rl_cb_container, "field 'rl_cb_container'");
    target.rl_cb_container = (RelativeLayout) finder.castView(view, R.id.rl_cb_container, "field 'rl_cb_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UseVoucherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first clear, so calling unbind twice throws rather than
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the fields set in bind, or a field keeps its view reference after unbinding.
     */
    protected void unbind(T target) {
      target.mRecylerView = null;
      target.ll_noData = null;
      target.cb_all = null;
      target.rl_cb_container = null;
    }
  }
}
