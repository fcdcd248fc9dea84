/*
 * Binds each annotated view field of the order activity to the view with the matching resource id
 * inside the given source, and clears those fields again on unbind. bind looks up every id as a
 * required view, casts it to the field's declared type and assigns it, then returns an unbinder
 * that holds the target. That unbinder nulls the same twelve fields and then drops its reference
 * to the target, so it works only once.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class DingDanDetailVoucherActivity$$ViewBinder<T extends DingDanDetailVoucherActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through an overridable factory before any lookup, so a subclass
    // binder can return its own InnerUnbinder subtype that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field and is used only in the error that findRequiredView
    // raises when the id is absent from the source; castView uses it the same way when the view's
    // type does not fit the field.
    view = finder.findRequiredView(source, R.id.btn_submitOrder, "field 'btn_submitOrder'");
    target.btn_submitOrder = finder.castView(view, R.id.btn_submitOrder, "field 'btn_submitOrder'");
    view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixinPayState'");
    target.cbWeixinPayState = finder.castView(view, R.id.cb_weixin, "field 'cbWeixinPayState'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixinPay'");
    target.rlWeixinPay = finder.castView(view, R.id.rl_weixin, "field 'rlWeixinPay'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipayPayState'");
    target.cbAlipayPayState = finder.castView(view, R.id.cb_alipay, "field 'cbAlipayPayState'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipayPay'");
    target.rlAlipayPay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipayPay'");
    view = finder.findRequiredView(source, R.id.mGv, "field 'mGv'");
    target.mGv = finder.castView(view, R.id.mGv, "field 'mGv'");
    view = finder.findRequiredView(source, R.id.rl_use_voucher_container, "field 'rl_use_voucher_container'");
    target.rl_use_voucher_container = finder.castView(view, R.id.rl_use_voucher_container, "field 'rl_use_voucher_container'");
    view = finder.findRequiredView(source, R.id.tv_counpon_num, "field 'tv_counpon_num'");
    target.tv_counpon_num = finder.castView(view, R.id.tv_counpon_num, "field 'tv_counpon_num'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.ll_order_num, "field 'll_order_num'");
    target.ll_order_num = finder.castView(view, R.id.ll_order_num, "field 'll_order_num'");
    view = finder.findRequiredView(source, R.id.tv_discount_code, "field 'tv_discount_code'");
    target.tv_discount_code = finder.castView(view, R.id.tv_discount_code, "field 'tv_discount_code'");
    view = finder.findRequiredView(source, R.id.tv_courseName, "field 'tv_courseName'");
    target.tv_courseName = finder.castView(view, R.id.tv_courseName, "field 'tv_courseName'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the default returns an unbinder that clears exactly the fields set in
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DingDanDetailVoucherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing makes this unbinder single-use and stops it from
      // holding on to the activity.
      target = null;
    }

    /**
     * Must null the same fields bind assigns; a field added to bind but not here keeps its view
     * reference after unbind.
     */
    protected void unbind(T target) {
      target.btn_submitOrder = null;
      target.cbWeixinPayState = null;
      target.rlWeixinPay = null;
      target.cbAlipayPayState = null;
      target.rlAlipayPay = null;
      target.mGv = null;
      target.rl_use_voucher_container = null;
      target.tv_counpon_num = null;
      target.tv_total_price = null;
      target.ll_order_num = null;
      target.tv_discount_code = null;
      target.tv_courseName = null;
    }
  }
}
