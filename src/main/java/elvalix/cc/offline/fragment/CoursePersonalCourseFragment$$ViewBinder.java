/*
 * Looks up five required views in the source by resource id, casts each one and stores it in the
 * matching field of the fragment. The returned unbinder later sets those same fields back to null.
 * bind has to run before the fragment touches those fields, and unbind may be called only once.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class CoursePersonalCourseFragment$$ViewBinder<T extends CoursePersonalCourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built through an overridable factory method before any lookup, so a subclass
    // can supply its own, and the same object is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the target field, so a view missing from the layout, or one of
    // the wrong type, can be reported against it.
    view = finder.findRequiredView(source, R.id.rb_screenCoach, "field 'rbScreenCoach'");
    target.rbScreenCoach = finder.castView(view, R.id.rb_screenCoach, "field 'rbScreenCoach'");
    view = finder.findRequiredView(source, R.id.rb_screenStar, "field 'rbScreenStar'");
    target.rbScreenStar = finder.castView(view, R.id.rb_screenStar, "field 'rbScreenStar'");
    view = finder.findRequiredView(source, R.id.rlv_personalCourse, "field 'rlv_personalCourse'");
    target.rlv_personalCourse = finder.castView(view, R.id.rlv_personalCourse, "field 'rlv_personalCourse'");
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    target.layout_swipe_refresh = finder.castView(view, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment only until unbind. Setting the reference to null afterwards is what
   * makes a second unbind detectable.
   */
  protected static class InnerUnbinder<T extends CoursePersonalCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here instead of silently nulling the fields of a target that was
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind filled, so the fragment stops holding views once they
     * are released.
     */
    protected void unbind(T target) {
      target.rbScreenCoach = null;
      target.rbScreenStar = null;
      target.rlv_personalCourse = null;
      target.layout_swipe_refresh = null;
      target.ll_noData = null;
    }
  }
}
