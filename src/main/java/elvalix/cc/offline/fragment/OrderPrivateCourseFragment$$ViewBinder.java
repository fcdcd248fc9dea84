/*
 * Binds the fragment's six layout views into its fields and returns an unbinder that sets those
 * same six fields back to null. Each view is looked up by id in the source and cast to its field's
 * declared type. The unbinder keeps the fragment until unbind runs, then drops it, so a second
 * unbind throws.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.CoachApplyView;
import elvalix.cc.widget.MyExpandabeListView;

/**
 * Generic over subclasses of the fragment, so one binder serves any of them.
 */
public class OrderPrivateCourseFragment$$ViewBinder<T extends OrderPrivateCourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only holds the target here; the fields are set on the target by the lookups
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, then casts it to the field's type; the quoted text names the
    // field in a failure message.
    view = finder.findRequiredView(source, R.id.cav_coachApply, "field 'cav_coachApply'");
    target.cav_coachApply = finder.castView(view, R.id.cav_coachApply, "field 'cav_coachApply'");
    view = finder.findRequiredView(source, R.id.elv_myOrder, "field 'elv_myOrder'");
    target.elv_myOrder = finder.castView(view, R.id.elv_myOrder, "field 'elv_myOrder'");
    view = finder.findRequiredView(source, R.id.sr_personalClass, "field 'sr_personalClass'");
    target.sr_personalClass = finder.castView(view, R.id.sr_personalClass, "field 'sr_personalClass'");
    view = finder.findRequiredView(source, R.id.tv_myOrder, "field 'tv_myOrder'");
    target.tv_myOrder = finder.castView(view, R.id.tv_myOrder, "field 'tv_myOrder'");
    view = finder.findRequiredView(source, R.id.ll_beData, "field 'll_beData'");
    target.ll_beData = finder.castView(view, R.id.ll_beData, "field 'll_beData'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderPrivateCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cav_coachApply = null;
      target.elv_myOrder = null;
      target.sr_personalClass = null;
      target.tv_myOrder = null;
      target.ll_beData = null;
      target.emptyView = null;
    }
  }
}
