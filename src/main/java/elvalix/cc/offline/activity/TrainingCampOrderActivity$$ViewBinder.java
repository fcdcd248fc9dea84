/*
 * Binds the order button, the seven date radio buttons and the ViewPager of
 * TrainingCampOrderActivity to their fields by resource id, and returns an unbinder that nulls
 * them again. bind looks up each view with findRequiredView and then casts it with castView, one
 * field after another. The InnerUnbinder keeps the activity reference until unbind clears every
 * bound field and drops it. After that, a second unbind throws IllegalStateException.
 */
package elvalix.cc.offline.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class TrainingCampOrderActivity$$ViewBinder<T extends elvalix.cc.offline.activity.TrainingCampOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder subclass
    // that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field and goes to the Finder together with the id,
    // for use in its error message when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder'");
    target.mBtnOrder = finder.castView(view, R.id.btn_order, "field 'mBtnOrder'");
    view = finder.findRequiredView(source, R.id.rb_screenOne, "field 'mRbScreenOne'");
    target.mRbScreenOne = finder.castView(view, R.id.rb_screenOne, "field 'mRbScreenOne'");
    view = finder.findRequiredView(source, R.id.rb_screenTwo, "field 'mRbScreenTwo'");
    target.mRbScreenTwo = finder.castView(view, R.id.rb_screenTwo, "field 'mRbScreenTwo'");
    view = finder.findRequiredView(source, R.id.rb_screenThree, "field 'mRbScreenThree'");
    target.mRbScreenThree = finder.castView(view, R.id.rb_screenThree, "field 'mRbScreenThree'");
    view = finder.findRequiredView(source, R.id.rb_screenFour, "field 'mRbScreenFour'");
    target.mRbScreenFour = finder.castView(view, R.id.rb_screenFour, "field 'mRbScreenFour'");
    view = finder.findRequiredView(source, R.id.rb_screenFive, "field 'mRbScreenFive'");
    target.mRbScreenFive = finder.castView(view, R.id.rb_screenFive, "field 'mRbScreenFive'");
    view = finder.findRequiredView(source, R.id.rb_screenSix, "field 'mRbScreenSix'");
    target.mRbScreenSix = finder.castView(view, R.id.rb_screenSix, "field 'mRbScreenSix'");
    view = finder.findRequiredView(source, R.id.rb_screenSeven, "field 'mRbScreenSeven'");
    target.mRbScreenSeven = finder.castView(view, R.id.rb_screenSeven, "field 'mRbScreenSeven'");
    view = finder.findRequiredView(source, R.id.mvp, "field 'mvp'");
    target.mvp = finder.castView(view, R.id.mvp, "field 'mvp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.TrainingCampOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; failing here stops a second call from writing to
      // an activity that has been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same nine fields that bind sets, so any field added to bind also needs a line
     * here.
     */
    protected void unbind(T target) {
      target.mBtnOrder = null;
      target.mRbScreenOne = null;
      target.mRbScreenTwo = null;
      target.mRbScreenThree = null;
      target.mRbScreenFour = null;
      target.mRbScreenFive = null;
      target.mRbScreenSix = null;
      target.mRbScreenSeven = null;
      target.mvp = null;
    }
  }
}
