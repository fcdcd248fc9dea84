/*
 * Binds the four radio buttons, their radio group and the view pager of the bookings screen to the
 * fragment's fields. bind returns an unbinder that later nulls all six fields. Each view is found
 * as required, so a missing id fails during binding and the message names the field. Calls to bind
 * must finish before the fragment's listeners use these fields. A second unbind call throws.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class OrderGroupLessFragment$$ViewBinder<T extends OrderGroupLessFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The four buttons are bound in page order: all, not started, in progress, over. This matches
    // the page indexes the fragment switches between.
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.rb_nostart, "field 'rbNostart'");
    target.rbNostart = finder.castView(view, R.id.rb_nostart, "field 'rbNostart'");
    view = finder.findRequiredView(source, R.id.rb_ing, "field 'rbIng'");
    target.rbIng = finder.castView(view, R.id.rb_ing, "field 'rbIng'");
    view = finder.findRequiredView(source, R.id.rb_over, "field 'rbOver'");
    target.rbOver = finder.castView(view, R.id.rb_over, "field 'rbOver'");
    view = finder.findRequiredView(source, R.id.rg_tuancao, "field 'rgTuancao'");
    target.rgTuancao = finder.castView(view, R.id.rg_tuancao, "field 'rgTuancao'");
    view = finder.findRequiredView(source, R.id.vp_tuancao, "field 'vpTuancao'");
    target.vpTuancao = finder.castView(view, R.id.vp_tuancao, "field 'vpTuancao'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderGroupLessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared only after the fields are nulled, so a second call throws instead of
      // nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rbAll = null;
      target.rbNostart = null;
      target.rbIng = null;
      target.rbOver = null;
      target.rgTuancao = null;
      target.vpTuancao = null;
    }
  }
}
