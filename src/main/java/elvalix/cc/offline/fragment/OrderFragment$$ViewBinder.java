/*
 * Binds OrderFragment's tab bar, view pager and two status panels to their fields by id, casting
 * each view to the field's type, and returns an unbinder that later nulls all four fields.
 */
package elvalix.cc.offline.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: if an id is absent from the source the finder throws, and the
    // message names the field, such as clubTitleBar for tb_titleBar.
    view = finder.findRequiredView(source, R.id.tb_titleBar, "field 'clubTitleBar'");
    target.clubTitleBar = finder.castView(view, R.id.tb_titleBar, "field 'clubTitleBar'");
    view = finder.findRequiredView(source, R.id.club_viewPager, "field 'clubViewPager'");
    target.clubViewPager = finder.castView(view, R.id.club_viewPager, "field 'clubViewPager'");
    view = finder.findRequiredView(source, R.id.rl_noBindCard, "field 'rl_noBindCard'");
    target.rl_noBindCard = finder.castView(view, R.id.rl_noBindCard, "field 'rl_noBindCard'");
    view = finder.findRequiredView(source, R.id.rl_beData, "field 'rl_beData'");
    target.rl_beData = finder.castView(view, R.id.rl_beData, "field 'rl_beData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a double unbind: the first call clears target after nulling the fields, so
      // a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.clubTitleBar = null;
      target.clubViewPager = null;
      target.rl_noBindCard = null;
      target.rl_beData = null;
    }
  }
}
