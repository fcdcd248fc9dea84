/*
 * Binds the booking screen's order button, seven date radio buttons and view pager through
 * ButterKnife's Finder, and returns an Unbinder that clears the same fields again. bind looks each
 * view up by id in the source, casts it to the field's declared type and stores it on the target,
 * so the layout must already be set. The unbinder keeps the target until unbind runs, and it
 * allows exactly one unbind.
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

public class PrivateCourseOrderActivity$$ViewBinder<T extends PrivateCourseOrderActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id, failing if it is absent, and then casts it to
   * the field's type; the quoted field name only labels any error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any field is set and only holds the target; the fields are
    // cleared later by its unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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

  /**
   * Protected so a binder for a subclass can return its own unbinder that clears extra fields
   * after these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateCourseOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a second unbind throw rather than clear the fields
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same nine fields that bind assigns, or the activity keeps references to its
     * old views.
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
