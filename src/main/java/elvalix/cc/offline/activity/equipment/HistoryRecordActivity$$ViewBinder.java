/*
 * Binds the history screen's list and sync row to views found by resource id, and returns an
 * unbinder that nulls both fields. The unbinder holds the target until its first unbind, and a
 * second call throws.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

// Generated code from Butter Knife. Do not modify!
public class HistoryRecordActivity$$ViewBinder<T extends elvalix.cc.offline.activity.equipment.HistoryRecordActivity> implements ViewBinder<T> {
  /**
   * Each view is found by id, then cast to the field's type. The quoted text names the field if
   * either step fails.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lv_history'");
    target.lv_history = finder.castView(view, R.id.lv_history, "field 'lv_history'");
    view = finder.findRequiredView(source, R.id.rl_tongbu, "field 'rl_tongbu'");
    target.rl_tongbu = finder.castView(view, R.id.rl_tongbu, "field 'rl_tongbu'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.equipment.HistoryRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both fields that bind set; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.lv_history = null;
      target.rl_tongbu = null;
    }
  }
}
