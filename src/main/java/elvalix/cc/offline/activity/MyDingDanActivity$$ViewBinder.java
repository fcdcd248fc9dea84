/*
 * Binds the six views that MyDingDanActivity uses to its fields: the pager, the tab group and four
 * radio buttons. bind looks up each required view by id in the source, casts it to the field's
 * type, stores it on the target, and returns an InnerUnbinder that keeps the target. That unbinder
 * nulls the same six fields when unbind is called. A second unbind throws, because the target has
 * already been set to null.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.lazyViewPager.LazyViewPager;

public class MyDingDanActivity$$ViewBinder<T extends MyDingDanActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing or wrongly typed view is reported
    // against that field.
    view = finder.findRequiredView(source, R.id.vp_club_dingdan, "field 'vp_club_dingdan'");
    target.vp_club_dingdan = finder.castView(view, R.id.vp_club_dingdan, "field 'vp_club_dingdan'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rg_tab'");
    target.rg_tab = finder.castView(view, R.id.rg_tab, "field 'rg_tab'");
    view = finder.findRequiredView(source, R.id.rb_personal, "field 'rb_personal'");
    target.rb_personal = finder.castView(view, R.id.rb_personal, "field 'rb_personal'");
    view = finder.findRequiredView(source, R.id.rb_group, "field 'rb_group'");
    target.rb_group = finder.castView(view, R.id.rb_group, "field 'rb_group'");
    view = finder.findRequiredView(source, R.id.rb_other, "field 'rb_other'");
    target.rb_other = finder.castView(view, R.id.rb_other, "field 'rb_other'");
    view = finder.findRequiredView(source, R.id.rb_mcard_order, "field 'rb_mcard_order'");
    target.rb_mcard_order = finder.castView(view, R.id.rb_mcard_order, "field 'rb_mcard_order'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own InnerUnbinder. bind always obtains its
   * unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyDingDanActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.vp_club_dingdan = null;
      target.rg_tab = null;
      target.rb_personal = null;
      target.rb_group = null;
      target.rb_other = null;
      target.rb_mcard_order = null;
    }
  }
}
