/*
 * Binds MainSlimmingFragment's banner, viewPager and tbTitleBar fields to views looked up by id in
 * the inflated layout. It returns an unbinder that sets those three fields back to null when the
 * view is torn down.
 */
package elvalix.cc.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.banner.BannerView;

public class MainSlimmingFragment$$ViewBinder<T extends elvalix.cc.fragment.MainSlimmingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder hook, so a subclass can return an
    // InnerUnbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and castView converts the view to the field's
    // declared type; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tb_titleBar, "field 'tbTitleBar'");
    target.tbTitleBar = finder.castView(view, R.id.tb_titleBar, "field 'tbTitleBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.fragment.MainSlimmingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so any second call throws instead of nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.banner = null;
      target.viewPager = null;
      target.tbTitleBar = null;
    }
  }
}
