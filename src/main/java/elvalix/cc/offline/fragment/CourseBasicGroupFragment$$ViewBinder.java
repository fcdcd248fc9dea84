/*
 * Connects the nine widgets of the course-group fragment's layout to its fields, and later
 * releases them. bind finds each required view by id in the source, casts it to the field's
 * declared type and stores it on the target. It then returns an InnerUnbinder that holds the
 * target. Calling unbind on that object nulls the same nine fields and drops its reference, so a
 * second call throws.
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

public class CourseBasicGroupFragment$$ViewBinder<T extends CourseBasicGroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookups, through an overridable hook, so a subclass can
    // supply its own. The quoted field name passed to each lookup labels the error raised when
    // that view is absent from the layout.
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
    view = finder.findRequiredView(source, R.id.vpBaseGroupCourse, "field 'vpBaseGroupCourse'");
    target.vpBaseGroupCourse = finder.castView(view, R.id.vpBaseGroupCourse, "field 'vpBaseGroupCourse'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears fields it binds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseBasicGroupFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been set to null by a first unbind, every later call ends here, which
      // makes unbinding one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned, so the fragment stops referencing those
     * views.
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
      target.vpBaseGroupCourse = null;
    }
  }
}
