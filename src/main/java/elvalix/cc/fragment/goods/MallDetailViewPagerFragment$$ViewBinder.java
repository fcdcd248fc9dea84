/*
 * Binds the two views of MallDetailViewPagerFragment's layout, the tab strip and the pager, into
 * its fields and returns an Unbinder that clears them again. Each id is looked up with
 * findRequiredView, which fails at bind time if the layout lacks it, and castView then converts
 * the view to the field's type.
 */
package elvalix.cc.fragment.goods;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.PagerSlidingTabStrip;

public class MallDetailViewPagerFragment$$ViewBinder<T extends MallDetailViewPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tab'");
    target.tab = finder.castView(view, R.id.tabLayout, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MallDetailViewPagerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind nulls its own target after clearing the fields, so a second call throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tab = null;
      target.viewPager = null;
    }
  }
}
