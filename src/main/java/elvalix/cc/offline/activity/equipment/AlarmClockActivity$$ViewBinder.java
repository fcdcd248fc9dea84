/*
 * Binds the three views that AlarmClockActivity uses, and clears them again. bind() looks up each
 * id in the source, casts the view to the field's type and stores it on the target. It returns an
 * unbinder that nulls those same fields.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyAlarmView;

public class AlarmClockActivity$$ViewBinder<T extends AlarmClockActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The quoted description names the field in the error Butter Knife raises when the id is
    // absent from the layout or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.mav_one, "field 'mav_one'");
    target.mav_one = (MyAlarmView) finder.castView(view, R.id.mav_one, "field 'mav_one'");
    view = (View) finder.findRequiredView(source, R.id.mav_two, "field 'mav_two'");
    target.mav_two = (MyAlarmView) finder.castView(view, R.id.mav_two, "field 'mav_two'");
    view = (View) finder.findRequiredView(source, R.id.btn_clock_ok, "field 'btn_clock_ok'");
    target.btn_clock_ok = (Button) finder.castView(view, R.id.btn_clock_ok, "field 'btn_clock_ok'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AlarmClockActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind() nulls its target after the first call, so a second call on the same unbinder
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list every field that bind() assigns, so that no view reference outlives the unbinding.
     */
    protected void unbind(T target) {
      target.mav_one = null;
      target.mav_two = null;
      target.btn_clock_ok = null;
    }
  }
}
