/*
 * Wires ClubMainActivity's four tab buttons, its pager and the TextView the venue popup is
 * anchored to into their fields, and returns an unbinder that nulls them. bind resolves each id
 * from source and casts it to the field's type; vp_viewGroup becomes a NoScrollViewPager.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.noscrollviewpager.NoScrollViewPager;

public class ClubMainActivity$$ViewBinder<T extends ClubMainActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built through createUnbinder so a subclass can supply an InnerUnbinder that clears more
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must exist in source or findRequiredView fails, naming the field given in the quoted
    // text.
    view = finder.findRequiredView(source, R.id.rb_venue, "field 'mRbVenue'");
    target.mRbVenue = finder.castView(view, R.id.rb_venue, "field 'mRbVenue'");
    view = finder.findRequiredView(source, R.id.rb_course, "field 'mRbCourse'");
    target.mRbCourse = finder.castView(view, R.id.rb_course, "field 'mRbCourse'");
    view = finder.findRequiredView(source, R.id.rb_myCourse, "field 'mRbMyCourse'");
    target.mRbMyCourse = finder.castView(view, R.id.rb_myCourse, "field 'mRbMyCourse'");
    view = finder.findRequiredView(source, R.id.rb_menmber, "field 'mRbMenmber'");
    target.mRbMenmber = finder.castView(view, R.id.rb_menmber, "field 'mRbMenmber'");
    view = finder.findRequiredView(source, R.id.vp_viewGroup, "field 'vp_viewGroup'");
    target.vp_viewGroup = finder.castView(view, R.id.vp_viewGroup, "field 'vp_viewGroup'");
    view = finder.findRequiredView(source, R.id.space_line, "field 'mSpaceLine'");
    target.mSpaceLine = finder.castView(view, R.id.space_line, "field 'mSpaceLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mRbVenue = null;
      target.mRbCourse = null;
      target.mRbMyCourse = null;
      target.mRbMenmber = null;
      target.vp_viewGroup = null;
      target.mSpaceLine = null;
    }
  }
}
