/*
 * Connects CourseFragment's seven view fields to views in an inflated layout and returns an
 * Unbinder that later clears them. bind looks up each view by resource id, casts it to the field's
 * declared type and stores it on the target. The returned Unbinder holds the target until unbind
 * is called, and unbind nulls the same seven fields.
 */
package elvalix.cc.offline.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class CourseFragment$$ViewBinder<T extends CourseFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required, and its description string names the field, so a missing view fails
   * with that field named. The unbinder is created first, so it already holds the target before
   * any field is assigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_titleBar, "field 'clubTitleBar'");
    target.clubTitleBar = finder.castView(view, R.id.tb_titleBar, "field 'clubTitleBar'");
    view = finder.findRequiredView(source, R.id.club_viewPager, "field 'clubViewPager'");
    target.clubViewPager = finder.castView(view, R.id.club_viewPager, "field 'clubViewPager'");
    view = finder.findRequiredView(source, R.id.id_screen, "field 'mScreen'");
    target.mScreen = finder.castView(view, R.id.id_screen, "field 'mScreen'");
    view = finder.findRequiredView(source, R.id.rb_screenVenue, "field 'mScreenVenue'");
    target.mScreenVenue = finder.castView(view, R.id.rb_screenVenue, "field 'mScreenVenue'");
    view = finder.findRequiredView(source, R.id.re_title_left, "field 'mTitleLeft'");
    target.mTitleLeft = finder.castView(view, R.id.re_title_left, "field 'mTitleLeft'");
    view = finder.findRequiredView(source, R.id.id_textview_shai_xuan, "field 'textview_shai_xuan'");
    target.textview_shai_xuan = finder.castView(view, R.id.id_textview_shai_xuan, "field 'textview_shai_xuan'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.coordinator_layout, "field 'mRootLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the one-shot guard cannot be bypassed: a second call finds target null and
     * throws. The reference is dropped only after the fields are cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, the same set of seven.
     */
    protected void unbind(T target) {
      target.clubTitleBar = null;
      target.clubViewPager = null;
      target.mScreen = null;
      target.mScreenVenue = null;
      target.mTitleLeft = null;
      target.textview_shai_xuan = null;
      target.mRootLayout = null;
    }
  }
}
