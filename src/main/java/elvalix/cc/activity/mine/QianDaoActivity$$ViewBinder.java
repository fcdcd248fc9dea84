/*
 * Connects QianDaoActivity's view fields to the inflated layout and later clears them. bind looks
 * up each view by its resource id through the Finder, casts it to the field's type and stores it
 * on the target. It then returns an InnerUnbinder holding that target. Calling unbind on that
 * object sets the same fields back to null once, and a second call fails. bind must have run
 * before the activity reads any of these fields.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.signcalendar.views.ADCircleCalendarView;

/**
 * T is bounded by QianDaoActivity, so the same binder serves that activity or a subclass. Every
 * field it writes must be visible to this class, because they are assigned directly.
 */
public class QianDaoActivity$$ViewBinder<T extends QianDaoActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes bind fail at
   * that view rather than leave a null field. The quoted strings only name the field in that
   * error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and is returned unchanged at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sign_calendar, "field 'sign_calendar'");
    target.sign_calendar = finder.castView(view, R.id.sign_calendar, "field 'sign_calendar'");
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'iv_touxiang'");
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_geiha_number, "field 'tv_geiha_number'");
    target.tv_geiha_number = finder.castView(view, R.id.tv_geiha_number, "field 'tv_geiha_number'");
    view = finder.findRequiredView(source, R.id.ll_sign_day_7, "field 'll_sign_day_7'");
    target.ll_sign_day_7 = finder.castView(view, R.id.ll_sign_day_7, "field 'll_sign_day_7'");
    view = finder.findRequiredView(source, R.id.image_sign_day_7, "field 'image_sign_day_7'");
    target.image_sign_day_7 = finder.castView(view, R.id.image_sign_day_7, "field 'image_sign_day_7'");
    view = finder.findRequiredView(source, R.id.tv_sign_day_7, "field 'tv_sign_day_7'");
    target.tv_sign_day_7 = finder.castView(view, R.id.tv_sign_day_7, "field 'tv_sign_day_7'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1, line2 and line3 are declared as plain View, so the found view is stored without a
    // castView step.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.ll_sign_day_15, "field 'll_sign_day_15'");
    target.ll_sign_day_15 = finder.castView(view, R.id.ll_sign_day_15, "field 'll_sign_day_15'");
    view = finder.findRequiredView(source, R.id.image_sign_day_15, "field 'image_sign_day_15'");
    target.image_sign_day_15 = finder.castView(view, R.id.image_sign_day_15, "field 'image_sign_day_15'");
    view = finder.findRequiredView(source, R.id.tv_sign_day_15, "field 'tv_sign_day_15'");
    target.tv_sign_day_15 = finder.castView(view, R.id.tv_sign_day_15, "field 'tv_sign_day_15'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.ll_sign_day_23, "field 'll_sign_day_23'");
    target.ll_sign_day_23 = finder.castView(view, R.id.ll_sign_day_23, "field 'll_sign_day_23'");
    view = finder.findRequiredView(source, R.id.image_sign_day_23, "field 'image_sign_day_23'");
    target.image_sign_day_23 = finder.castView(view, R.id.image_sign_day_23, "field 'image_sign_day_23'");
    view = finder.findRequiredView(source, R.id.tv_sign_day_23, "field 'tv_sign_day_23'");
    target.tv_sign_day_23 = finder.castView(view, R.id.tv_sign_day_23, "field 'tv_sign_day_23'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.ll_sign_day_30, "field 'll_sign_day_30'");
    target.ll_sign_day_30 = finder.castView(view, R.id.ll_sign_day_30, "field 'll_sign_day_30'");
    view = finder.findRequiredView(source, R.id.image_sign_day_30, "field 'image_sign_day_30'");
    target.image_sign_day_30 = finder.castView(view, R.id.image_sign_day_30, "field 'image_sign_day_30'");
    view = finder.findRequiredView(source, R.id.tv_sign_day_30, "field 'tv_sign_day_30'");
    target.tv_sign_day_30 = finder.castView(view, R.id.tv_sign_day_30, "field 'tv_sign_day_30'");
    // The layout id is btn_sign_in but the field is cb_sign_in. The description names the field,
    // and the view is cast to TextView, the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'cb_sign_in'");
    target.cb_sign_in = finder.castView(view, R.id.btn_sign_in, "field 'cb_sign_in'");
    view = finder.findRequiredView(source, R.id.tv_sign_success, "field 'tv_sign_success'");
    target.tv_sign_success = finder.castView(view, R.id.tv_sign_success, "field 'tv_sign_success'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder supply its own InnerUnbinder subclass, for example
   * one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QianDaoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped. unbind(target) clears the fields first, then
     * target is set to null, which makes any later call throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each field that bind assigns back to null, in the same order, so the activity no longer
     * holds its views. A field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.sign_calendar = null;
      target.iv_touxiang = null;
      target.tv_nick_name = null;
      target.tv_geiha_number = null;
      target.ll_sign_day_7 = null;
      target.image_sign_day_7 = null;
      target.tv_sign_day_7 = null;
      target.line1 = null;
      target.ll_sign_day_15 = null;
      target.image_sign_day_15 = null;
      target.tv_sign_day_15 = null;
      target.line2 = null;
      target.ll_sign_day_23 = null;
      target.image_sign_day_23 = null;
      target.tv_sign_day_23 = null;
      target.line3 = null;
      target.ll_sign_day_30 = null;
      target.image_sign_day_30 = null;
      target.tv_sign_day_30 = null;
      target.cb_sign_in = null;
      target.tv_sign_success = null;
    }
  }
}
