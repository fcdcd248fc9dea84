/*
 * Wires OrderTrainClubFragment to its layout by looking up five views by resource id, casting each
 * to its field's type and storing it on the fragment. It returns an unbinder that later clears the
 * same five fields. The fragment must be bound before any code reads those fields, and each
 * binding can be released only once.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.CoachApplyView;
import elvalix.cc.widget.MyExpandabeListView;

public class OrderTrainClubFragment$$ViewBinder<T extends OrderTrainClubFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and keeps the target, so the fields set below can be cleared
    // later through it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup throws, naming the field, when the id is absent from the layout, so a
    // missing view fails here instead of as a later null dereference.
    view = finder.findRequiredView(source, R.id.cav_coachApply, "field 'cav_coachApply'");
    target.cav_coachApply = finder.castView(view, R.id.cav_coachApply, "field 'cav_coachApply'");
    view = finder.findRequiredView(source, R.id.elv_myOrder, "field 'elv_myOrder'");
    target.elv_myOrder = finder.castView(view, R.id.elv_myOrder, "field 'elv_myOrder'");
    view = finder.findRequiredView(source, R.id.sr_personalClass, "field 'sr_personalClass'");
    target.sr_personalClass = finder.castView(view, R.id.sr_personalClass, "field 'sr_personalClass'");
    view = finder.findRequiredView(source, R.id.ll_beData, "field 'll_beData'");
    target.ll_beData = finder.castView(view, R.id.ll_beData, "field 'll_beData'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that also clears their own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderTrainClubFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first call, so a second unbind throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the fragment no longer holds views from a discarded
     * layout.
     */
    protected void unbind(T target) {
      target.cav_coachApply = null;
      target.elv_myOrder = null;
      target.sr_personalClass = null;
      target.ll_beData = null;
      target.emptyView = null;
    }
  }
}
