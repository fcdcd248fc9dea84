/*
 * Connects MyVoucherActivity's tab bar and pager fields to views found by id, and returns an
 * unbinder that later clears them. bind fills both fields in one pass. The unbinder holds the
 * activity until unbind nulls the fields and drops it, so unbinding works at most once.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MyVoucherActivity$$ViewBinder<T extends MyVoucherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup: when the id is absent, the finder raises an error that names the
    // field instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tb_titleBar, "field 'clubTitleBar'");
    target.clubTitleBar = finder.castView(view, R.id.tb_titleBar, "field 'clubTitleBar'");
    view = finder.findRequiredView(source, R.id.club_viewPager, "field 'clubViewPager'");
    target.clubViewPager = finder.castView(view, R.id.club_viewPager, "field 'clubViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyVoucherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.clubTitleBar = null;
      target.clubViewPager = null;
    }
  }
}
