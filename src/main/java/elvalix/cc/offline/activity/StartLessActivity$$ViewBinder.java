/*
 * Binds the four views of the class-start QR screen onto the activity's fields: the QR image and
 * the three text views. bind looks up each id in the source through the Finder, casts it to the
 * field's type and returns the unbinder from createUnbinder. The unbinder nulls those four fields
 * once and then forgets the activity, so a second unbind throws. The field lists in bind and
 * unbind(T) must stay in step.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class StartLessActivity$$ViewBinder<T extends StartLessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    StartLessActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name labels that error.
    view = finder.findRequiredView(source, R.id.iv_qrCode, "field 'iv_qrCode'");
    target.iv_qrCode = finder.castView(view, R.id.iv_qrCode, "field 'iv_qrCode'");
    view = finder.findRequiredView(source, R.id.tv_courseName, "field 'tv_courseName'");
    target.tv_courseName = finder.castView(view, R.id.tv_courseName, "field 'tv_courseName'");
    view = finder.findRequiredView(source, R.id.tv_coachName, "field 'tv_coachName'");
    target.tv_coachName = finder.castView(view, R.id.tv_coachName, "field 'tv_coachName'");
    view = finder.findRequiredView(source, R.id.tv_courseTime, "field 'tv_courseTime'");
    target.tv_courseTime = finder.castView(view, R.id.tv_courseTime, "field 'tv_courseTime'");
    return unbinder;
  }

  protected StartLessActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new StartLessActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StartLessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared after the first call, so a repeat call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_qrCode = null;
      target.tv_courseName = null;
      target.tv_coachName = null;
      target.tv_courseTime = null;
    }
  }
}
