/*
 * Binds LeaveRecordActivity's single list field to the lvLeaveRecord view in its layout, failing
 * if that view is missing. The returned unbinder nulls the field once and then drops the activity,
 * so a second unbind throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LeaveRecordActivity$$ViewBinder<T extends LeaveRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lvLeaveRecord, "field 'lvLeaveRecord'");
    target.lvLeaveRecord = finder.castView(view, R.id.lvLeaveRecord, "field 'lvLeaveRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaveRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvLeaveRecord = null;
    }
  }
}
