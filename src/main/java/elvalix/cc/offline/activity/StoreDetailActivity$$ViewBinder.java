/*
 * Binds the seven views of the gym detail screen onto the activity's fields: one grid and six text
 * views. bind finds each id in the source through the Finder, casts it to the field's type and
 * returns the unbinder created by createUnbinder. The unbinder's unbind nulls all seven fields,
 * then drops its reference to the activity, so it works only once per bind. A field added to bind
 * has to be cleared in unbind(T) as well.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    StoreDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the quoted name labels the error.
    view = finder.findRequiredView(source, R.id.infrastructure_content, "field 'mInfrastructureView'");
    target.mInfrastructureView = finder.castView(view, R.id.infrastructure_content, "field 'mInfrastructureView'");
    view = finder.findRequiredView(source, R.id.time_content, "field 'mTimeView'");
    target.mTimeView = finder.castView(view, R.id.time_content, "field 'mTimeView'");
    view = finder.findRequiredView(source, R.id.aera_content, "field 'mAeraView'");
    target.mAeraView = finder.castView(view, R.id.aera_content, "field 'mAeraView'");
    view = finder.findRequiredView(source, R.id.exercise_content, "field 'mExerciseView'");
    target.mExerciseView = finder.castView(view, R.id.exercise_content, "field 'mExerciseView'");
    view = finder.findRequiredView(source, R.id.aerobic_content, "field 'mAerobicView'");
    target.mAerobicView = finder.castView(view, R.id.aerobic_content, "field 'mAerobicView'");
    view = finder.findRequiredView(source, R.id.anaerobic_content, "field 'mAnaerobicView'");
    target.mAnaerobicView = finder.castView(view, R.id.anaerobic_content, "field 'mAnaerobicView'");
    view = finder.findRequiredView(source, R.id.other_content, "field 'mOtherView'");
    target.mOtherView = finder.castView(view, R.id.other_content, "field 'mOtherView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return a different InnerUnbinder.
   */
  protected StoreDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new StoreDetailActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StoreDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because target is nulled after the first call, calling unbind again throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mInfrastructureView = null;
      target.mTimeView = null;
      target.mAeraView = null;
      target.mExerciseView = null;
      target.mAerobicView = null;
      target.mAnaerobicView = null;
      target.mOtherView = null;
    }
  }
}
