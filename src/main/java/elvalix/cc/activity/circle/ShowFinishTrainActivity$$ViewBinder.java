/*
 * Fills the view fields of a ShowFinishTrainActivity from a layout source and later clears them
 * again. bind looks up each of eight views by resource id through the Finder, casts it to the
 * field's type and assigns it to the target. The returned unbinder keeps the target so that unbind
 * can null those same eight fields. bind must run before the activity reads the fields, and each
 * unbinder can be unbound only once.
 */
package elvalix.cc.activity.circle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class ShowFinishTrainActivity$$ViewBinder<T extends ShowFinishTrainActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is absent from source, so a
   * layout that lacks one of these views stops binding at that view, and fields assigned before it
   * stay set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlBt_back, "field 'rlBt_back'");
    target.rlBt_back = finder.castView(view, R.id.rlBt_back, "field 'rlBt_back'");
    view = finder.findRequiredView(source, R.id.tv_show_finish_name, "field 'tv_show_finish_name'");
    target.tv_show_finish_name = finder.castView(view, R.id.tv_show_finish_name, "field 'tv_show_finish_name'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_during, "field 'tv_train_detail_during'");
    target.tv_train_detail_during = finder.castView(view, R.id.tv_train_detail_during, "field 'tv_train_detail_during'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_dz, "field 'tv_train_detail_dz'");
    target.tv_train_detail_dz = finder.castView(view, R.id.tv_train_detail_dz, "field 'tv_train_detail_dz'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_xiaohao, "field 'tv_train_detail_xiaohao'");
    target.tv_train_detail_xiaohao = finder.castView(view, R.id.tv_train_detail_xiaohao, "field 'tv_train_detail_xiaohao'");
    view = finder.findRequiredView(source, R.id.tv_show_finish_time, "field 'tv_show_finish_time'");
    target.tv_show_finish_time = finder.castView(view, R.id.tv_show_finish_time, "field 'tv_show_finish_time'");
    view = finder.findRequiredView(source, R.id.tv_show_finish_nameB, "field 'tv_show_finish_nameB'");
    target.tv_show_finish_nameB = finder.castView(view, R.id.tv_show_finish_nameB, "field 'tv_show_finish_nameB'");
    view = finder.findRequiredView(source, R.id.mlv_show_finish, "field 'mlv_show_finish'");
    target.mlv_show_finish = finder.castView(view, R.id.mlv_show_finish, "field 'mlv_show_finish'");
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder return an InnerUnbinder subclass that also clears
   * its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShowFinishTrainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check and the clearing of target together make a second unbind call throw
     * IllegalStateException instead of touching the activity again; final keeps subclasses from
     * skipping this guard.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind assigns; a field added to bind but not here would
     * keep its view reference after unbind.
     */
    protected void unbind(T target) {
      target.rlBt_back = null;
      target.tv_show_finish_name = null;
      target.tv_train_detail_during = null;
      target.tv_train_detail_dz = null;
      target.tv_train_detail_xiaohao = null;
      target.tv_show_finish_time = null;
      target.tv_show_finish_nameB = null;
      target.mlv_show_finish = null;
    }
  }
}
