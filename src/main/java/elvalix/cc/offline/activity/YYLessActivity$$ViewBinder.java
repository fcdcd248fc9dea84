/*
 * Butter Knife view binder for YYLessActivity. bind looks up three required views by id in the
 * given source, casts each to its field's type and assigns it to the activity. It returns an
 * InnerUnbinder that holds the activity until unbind nulls those same fields. A second unbind call
 * throws IllegalStateException, so the bindings can be cleared only once.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyGridView;
import elvalix.cc.widget.signcalendar.views.ADCircleCalendarView;

public class YYLessActivity$$ViewBinder<T extends YYLessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so bind must run
    // after the activity's content view is set.
    view = finder.findRequiredView(source, R.id.sign_calendar, "field 'sign_calendar'");
    target.sign_calendar = finder.castView(view, R.id.sign_calendar, "field 'sign_calendar'");
    view = finder.findRequiredView(source, R.id.gv_lesstime_info, "field 'gv_lesstime_info'");
    target.gv_lesstime_info = finder.castView(view, R.id.gv_lesstime_info, "field 'gv_lesstime_info'");
    view = finder.findRequiredView(source, R.id.bt_yy, "field 'bt_yy'");
    target.bt_yy = finder.castView(view, R.id.bt_yy, "field 'bt_yy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends YYLessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an earlier unbind, so repeat calls fail instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sign_calendar = null;
      target.gv_lesstime_info = null;
      target.bt_yy = null;
    }
  }
}
