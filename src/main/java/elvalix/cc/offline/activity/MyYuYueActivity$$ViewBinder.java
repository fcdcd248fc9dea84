/*
 * Connects MyYuYueActivity's six view fields to views found by id in the given source, and returns
 * an unbinder that clears them again. All six lookups happen in bind, in one pass, before any of
 * the activity's own setup code uses the fields.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MyYuYueActivity$$ViewBinder<T extends MyYuYueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a required view by id and casts it to the field's declared type. A missing
    // id, or a view of the wrong class, stops binding with an error that names the field.
    view = finder.findRequiredView(source, R.id.rb_select, "field 'rbSelect'");
    target.rbSelect = finder.castView(view, R.id.rb_select, "field 'rbSelect'");
    view = finder.findRequiredView(source, R.id.fl_my_yuyue, "field 'flMyYuyue'");
    target.flMyYuyue = finder.castView(view, R.id.fl_my_yuyue, "field 'flMyYuyue'");
    view = finder.findRequiredView(source, R.id.rl_headItem, "field 'rlHeadItem'");
    target.rlHeadItem = finder.castView(view, R.id.rl_headItem, "field 'rlHeadItem'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.iv_backImg, "field 'iv_backImg'");
    target.iv_backImg = finder.castView(view, R.id.iv_backImg, "field 'iv_backImg'");
    view = finder.findRequiredView(source, R.id.ll_pop, "field 'll_pop'");
    target.ll_pop = finder.castView(view, R.id.ll_pop, "field 'll_pop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the activity only until unbind runs. Subclasses may override unbind(T) to clear extra
   * fields, while the public unbind rejects a second call.
   */
  protected static class InnerUnbinder<T extends MyYuYueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rbSelect = null;
      target.flMyYuyue = null;
      target.rlHeadItem = null;
      target.ivArrow = null;
      target.iv_backImg = null;
      target.ll_pop = null;
    }
  }
}
