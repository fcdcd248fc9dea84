/*
 * Binds every view MyAlarmView needs from its inflated layout into the matching field, and returns
 * an Unbinder that sets all eighteen fields back to null. bind looks up each view by resource id
 * in source, casts it to the field's type and assigns it. The Unbinder holds the target until
 * unbind is called, and it can be called only once. The layout must already be inflated into
 * source, and all eighteen ids must be in it.
 */
package elvalix.cc.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

/**
 * The type bound lets the binder serve subclasses of MyAlarmView. It can write the fields directly
 * because they are package-private and the binder is in the same package.
 */
public class MyAlarmView$$ViewBinder<T extends MyAlarmView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, the unbinder is never
    // returned and the target is left partly filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and castView fails
    // when the view is not of the field's type. The quoted text names the field in that failure.
    // One local, view, is reused for each of the lookups.
    view = finder.findRequiredView(source, R.id.tv_one_alarmtime, "field 'tv_one_alarmtime'");
    target.tv_one_alarmtime = finder.castView(view, R.id.tv_one_alarmtime, "field 'tv_one_alarmtime'");
    view = finder.findRequiredView(source, R.id.tv_one_alarmdate, "field 'tv_one_alarmdate'");
    target.tv_one_alarmdate = finder.castView(view, R.id.tv_one_alarmdate, "field 'tv_one_alarmdate'");
    view = finder.findRequiredView(source, R.id.cb_one_seleter, "field 'cb_one_seleter'");
    target.cb_one_seleter = finder.castView(view, R.id.cb_one_seleter, "field 'cb_one_seleter'");
    view = finder.findRequiredView(source, R.id.iv_one_open, "field 'iv_one_open'");
    target.iv_one_open = finder.castView(view, R.id.iv_one_open, "field 'iv_one_open'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.pc_one_hour, "field 'pc_one_hour'");
    target.pc_one_hour = finder.castView(view, R.id.pc_one_hour, "field 'pc_one_hour'");
    view = finder.findRequiredView(source, R.id.pc_one_min, "field 'pc_one_min'");
    target.pc_one_min = finder.castView(view, R.id.pc_one_min, "field 'pc_one_min'");
    view = finder.findRequiredView(source, R.id.ll_one_dateseleter, "field 'll_one_dateseleter'");
    target.ll_one_dateseleter = finder.castView(view, R.id.ll_one_dateseleter, "field 'll_one_dateseleter'");
    view = finder.findRequiredView(source, R.id.cb_one_seven, "field 'cb_one_seven'");
    target.cb_one_seven = finder.castView(view, R.id.cb_one_seven, "field 'cb_one_seven'");
    view = finder.findRequiredView(source, R.id.cb_one_one, "field 'cb_one_one'");
    target.cb_one_one = finder.castView(view, R.id.cb_one_one, "field 'cb_one_one'");
    view = finder.findRequiredView(source, R.id.cb_one_two, "field 'cb_one_two'");
    target.cb_one_two = finder.castView(view, R.id.cb_one_two, "field 'cb_one_two'");
    view = finder.findRequiredView(source, R.id.cb_one_there, "field 'cb_one_there'");
    target.cb_one_there = finder.castView(view, R.id.cb_one_there, "field 'cb_one_there'");
    view = finder.findRequiredView(source, R.id.cb_one_four, "field 'cb_one_four'");
    target.cb_one_four = finder.castView(view, R.id.cb_one_four, "field 'cb_one_four'");
    view = finder.findRequiredView(source, R.id.cb_one_five, "field 'cb_one_five'");
    target.cb_one_five = finder.castView(view, R.id.cb_one_five, "field 'cb_one_five'");
    view = finder.findRequiredView(source, R.id.cb_one_six, "field 'cb_one_six'");
    target.cb_one_six = finder.castView(view, R.id.cb_one_six, "field 'cb_one_six'");
    view = finder.findRequiredView(source, R.id.ll_bt_date, "field 'll_bt_date'");
    target.ll_bt_date = finder.castView(view, R.id.ll_bt_date, "field 'll_bt_date'");
    view = finder.findRequiredView(source, R.id.iv_one_retract, "field 'iv_one_retract'");
    target.iv_one_retract = finder.castView(view, R.id.iv_one_retract, "field 'iv_one_retract'");
    view = finder.findRequiredView(source, R.id.rl_one_seletertime, "field 'rl_one_seletertime'");
    target.rl_one_seletertime = finder.castView(view, R.id.rl_one_seletertime, "field 'rl_one_seletertime'");
    // The caller must keep this unbinder in order to release the views later.
    return unbinder;
  }

  /**
   * A protected hook: a subclass binder can return its own InnerUnbinder subclass to clear extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyAlarmView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * It is final so the once-only check cannot be skipped. A second call finds target already
     * null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared, and the unbinder no longer keeps the
      // view reachable.
      target = null;
    }

    /**
     * An override that does not call this method leaves these eighteen fields still pointing at
     * their views.
     */
    protected void unbind(T target) {
      target.tv_one_alarmtime = null;
      target.tv_one_alarmdate = null;
      target.cb_one_seleter = null;
      target.iv_one_open = null;
      target.rl1 = null;
      target.pc_one_hour = null;
      target.pc_one_min = null;
      target.ll_one_dateseleter = null;
      target.cb_one_seven = null;
      target.cb_one_one = null;
      target.cb_one_two = null;
      target.cb_one_there = null;
      target.cb_one_four = null;
      target.cb_one_five = null;
      target.cb_one_six = null;
      target.ll_bt_date = null;
      target.iv_one_retract = null;
      target.rl_one_seletertime = null;
    }
  }
}
