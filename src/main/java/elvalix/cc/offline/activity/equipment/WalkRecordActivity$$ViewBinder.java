/*
 * Binds WalkRecordActivity's four total labels and its MyListView from a layout source into the
 * activity's fields, and returns a single-use unbinder that nulls them again.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class WalkRecordActivity$$ViewBinder<T extends WalkRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view of the wrong type, makes the lookup throw with the field name in the
    // message; fields bound before that stay set.
    view = (View) finder.findRequiredView(source, R.id.tv_walknum, "field 'tv_walknum'");
    target.tv_walknum = (TextView) finder.castView(view, R.id.tv_walknum, "field 'tv_walknum'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_m, "field 'tv_total_m'");
    target.tv_total_m = (TextView) finder.castView(view, R.id.tv_total_m, "field 'tv_total_m'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_step, "field 'tv_total_step'");
    target.tv_total_step = (TextView) finder.castView(view, R.id.tv_total_step, "field 'tv_total_step'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_cal, "field 'tv_total_cal'");
    target.tv_total_cal = (TextView) finder.castView(view, R.id.tv_total_cal, "field 'tv_total_cal'");
    view = (View) finder.findRequiredView(source, R.id.mlv_list, "field 'mlv_list'");
    target.mlv_list = (MyListView) finder.castView(view, R.id.mlv_list, "field 'mlv_list'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WalkRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one nulls target after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tv_walknum = null;
      target.tv_total_m = null;
      target.tv_total_step = null;
      target.tv_total_cal = null;
      target.mlv_list = null;
    }
  }
}
