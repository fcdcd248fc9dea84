/*
 * Looks up each view that the fragment's layout must contain and stores it in the matching field
 * of MainCircleFragment, casting it wherever the field type is narrower than View. The returned
 * unbinder later sets those same eight fields back to null. bind must run before the fragment uses
 * any of these fields, and each unbinder can unbind only once.
 */
package elvalix.cc.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.lazyViewPager.LazyViewPager;

public class MainCircleFragment$$ViewBinder<T extends MainCircleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so that it keeps a reference to the target. createUnbinder is
    // protected, so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found under source. The quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rg_tab'");
    target.rg_tab = (RadioGroup) finder.castView(view, R.id.rg_tab, "field 'rg_tab'");
    view = finder.findRequiredView(source, R.id.rb_dong_tai, "field 'rb_dong_tai'");
    target.rb_dong_tai = (RadioButton) finder.castView(view, R.id.rb_dong_tai, "field 'rb_dong_tai'");
    view = finder.findRequiredView(source, R.id.rb_guan_zhu, "field 'rb_guan_zhu'");
    target.rb_guan_zhu = (RadioButton) finder.castView(view, R.id.rb_guan_zhu, "field 'rb_guan_zhu'");
    view = finder.findRequiredView(source, R.id.rb_small_video, "field 'rb_small_video'");
    target.rb_small_video = (RadioButton) finder.castView(view, R.id.rb_small_video, "field 'rb_small_video'");
    view = finder.findRequiredView(source, R.id.slid_dong_tai, "field 'slid_dong_tai'");
    // The three underline views are stored as plain View fields, so no cast is needed.
    target.slid_dong_tai = view;
    view = finder.findRequiredView(source, R.id.slid_guan_zhu, "field 'slid_guan_zhu'");
    target.slid_guan_zhu = view;
    view = finder.findRequiredView(source, R.id.slid_small_video, "field 'slid_small_video'");
    target.slid_small_video = view;
    view = finder.findRequiredView(source, R.id.vp_main_circle, "field 'vp_main_circle'");
    target.vp_main_circle = (LazyViewPager) finder.castView(view, R.id.vp_main_circle, "field 'vp_main_circle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainCircleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rg_tab = null;
      target.rb_dong_tai = null;
      target.rb_guan_zhu = null;
      target.rb_small_video = null;
      target.slid_dong_tai = null;
      target.slid_guan_zhu = null;
      target.slid_small_video = null;
      target.vp_main_circle = null;
    }
  }
}
