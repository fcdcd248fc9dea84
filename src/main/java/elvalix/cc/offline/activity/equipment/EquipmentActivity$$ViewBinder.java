/*
 * Wires the six view fields of EquipmentActivity to views looked up by id in a given source, and
 * returns an Unbinder that resets them to null. The two halves mirror each other: every field
 * assigned in bind is cleared in unbind, so adding a bound view means editing both.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class EquipmentActivity$$ViewBinder<T extends EquipmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id as an error naming the field, and castView converts
    // the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_remind, "field 'll_remind'");
    target.ll_remind = finder.castView(view, R.id.ll_remind, "field 'll_remind'");
    view = finder.findRequiredView(source, R.id.ll_clock, "field 'll_clock'");
    target.ll_clock = finder.castView(view, R.id.ll_clock, "field 'll_clock'");
    view = finder.findRequiredView(source, R.id.rl_equipment, "field 'rl_equipment'");
    target.rl_equipment = finder.castView(view, R.id.rl_equipment, "field 'rl_equipment'");
    view = finder.findRequiredView(source, R.id.tv_equipment_code, "field 'tv_equipment_code'");
    target.tv_equipment_code = finder.castView(view, R.id.tv_equipment_code, "field 'tv_equipment_code'");
    view = finder.findRequiredView(source, R.id.tv_tongbu_time, "field 'tv_tongbu_time'");
    target.tv_tongbu_time = finder.castView(view, R.id.tv_tongbu_time, "field 'tv_tongbu_time'");
    view = finder.findRequiredView(source, R.id.tv_equipment_electricity, "field 'tv_equipment_electricity'");
    target.tv_equipment_electricity = finder.castView(view, R.id.tv_equipment_electricity, "field 'tv_equipment_electricity'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EquipmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a repeated unbind throw IllegalStateException
      // rather than clear twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_remind = null;
      target.ll_clock = null;
      target.rl_equipment = null;
      target.tv_equipment_code = null;
      target.tv_tongbu_time = null;
      target.tv_equipment_electricity = null;
    }
  }
}
