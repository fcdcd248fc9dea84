/*
 * Binds the seven views of the pay-type screen onto the activity's fields and returns an unbinder
 * that clears those same fields. bind looks up each id in the source through the Finder and casts
 * the view to the field's type. createUnbinder supplies the InnerUnbinder that bind returns. That
 * unbinder nulls every bound field once and then drops its own reference to the activity. Any
 * field added to bind must also be nulled in unbind(T), or it keeps its view after unbinding.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SelectPayTypeActivity$$ViewBinder<T extends SelectPayTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SelectPayTypeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted field name is
    // only used to label that error.
    view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixinPayState'");
    target.cbWeixinPayState = finder.castView(view, R.id.cb_weixin, "field 'cbWeixinPayState'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixinPay'");
    target.rlWeixinPay = finder.castView(view, R.id.rl_weixin, "field 'rlWeixinPay'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipayPayState'");
    target.cbAlipayPayState = finder.castView(view, R.id.cb_alipay, "field 'cbAlipayPayState'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipayPay'");
    target.rlAlipayPay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipayPay'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnConfirmPay'");
    target.btnConfirmPay = finder.castView(view, R.id.btn_buy, "field 'btnConfirmPay'");
    view = finder.findRequiredView(source, R.id.orderName, "field 'tv_orderName'");
    target.tv_orderName = finder.castView(view, R.id.orderName, "field 'tv_orderName'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'tv_orderPrice'");
    target.tv_orderPrice = finder.castView(view, R.id.orderPrice, "field 'tv_orderPrice'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder subclass, which can clear extra
   * fields by overriding unbind(T).
   */
  protected SelectPayTypeActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new SelectPayTypeActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectPayTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-shot guard cannot be overridden. Nulling target after the first call makes
     * any second call throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields that bind assigns.
     */
    protected void unbind(T target) {
      target.cbWeixinPayState = null;
      target.rlWeixinPay = null;
      target.cbAlipayPayState = null;
      target.rlAlipayPay = null;
      target.btnConfirmPay = null;
      target.tv_orderName = null;
      target.tv_orderPrice = null;
    }
  }
}
