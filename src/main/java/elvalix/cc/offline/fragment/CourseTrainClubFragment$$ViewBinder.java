/*
 * Binds nine views of the CourseTrainClubFragment layout to its fields and clears them again. bind
 * looks up each id in source, casts the view to the field's type and assigns it. It then returns
 * an InnerUnbinder that holds the target until unbind nulls the same nine fields.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class CourseTrainClubFragment$$ViewBinder<T extends CourseTrainClubFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is absent from source, so
   * every one of these ids must exist in the inflated layout. The unbinder is created first but is
   * returned only after all nine fields are set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_screenOne, "field 'rb_screenOne'");
    target.rb_screenOne = finder.castView(view, R.id.rb_screenOne, "field 'rb_screenOne'");
    view = finder.findRequiredView(source, R.id.rb_screenTwo, "field 'rb_screenTwo'");
    target.rb_screenTwo = finder.castView(view, R.id.rb_screenTwo, "field 'rb_screenTwo'");
    view = finder.findRequiredView(source, R.id.rb_screenThree, "field 'rb_screenThree'");
    target.rb_screenThree = finder.castView(view, R.id.rb_screenThree, "field 'rb_screenThree'");
    view = finder.findRequiredView(source, R.id.rb_screenFour, "field 'rb_screenFour'");
    target.rb_screenFour = finder.castView(view, R.id.rb_screenFour, "field 'rb_screenFour'");
    view = finder.findRequiredView(source, R.id.rb_screenFive, "field 'rb_screenFive'");
    target.rb_screenFive = finder.castView(view, R.id.rb_screenFive, "field 'rb_screenFive'");
    view = finder.findRequiredView(source, R.id.rb_screenSix, "field 'rb_screenSix'");
    target.rb_screenSix = finder.castView(view, R.id.rb_screenSix, "field 'rb_screenSix'");
    view = finder.findRequiredView(source, R.id.rb_screenSeven, "field 'rb_screenSeven'");
    target.rb_screenSeven = finder.castView(view, R.id.rb_screenSeven, "field 'rb_screenSeven'");
    view = finder.findRequiredView(source, R.id.tv_screenType, "field 'tv_screenType'");
    target.tv_screenType = finder.castView(view, R.id.tv_screenType, "field 'tv_screenType'");
    view = finder.findRequiredView(source, R.id.vpTrainCamp, "field 'vpTrainCamp'");
    target.vpTrainCamp = finder.castView(view, R.id.vpTrainCamp, "field 'vpTrainCamp'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CourseTrainClubFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the fields and drops the target reference, and any later
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment keeps no references to its
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.rb_screenOne = null;
      target.rb_screenTwo = null;
      target.rb_screenThree = null;
      target.rb_screenFour = null;
      target.rb_screenFive = null;
      target.rb_screenSix = null;
      target.rb_screenSeven = null;
      target.tv_screenType = null;
      target.vpTrainCamp = null;
    }
  }
}
