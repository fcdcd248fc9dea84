/*
 * Looks up the five views of the shopping cart screen by their ids, stores each in the matching
 * field of the activity, and returns an unbinder that later sets those same fields back to null.
 * Each view is resolved with findRequiredView, which fails with the quoted field description if
 * the id is absent, and is then cast to the field's type. The unbinder holds the target until
 * unbind is first called.
 */
package elvalix.cc.activity.good;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class ShoppingCarActivity$$ViewBinder<T extends ShoppingCarActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is obtained through the protected createUnbinder, so a subclass can supply its
    // own by overriding it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lvShopCar, "field 'lvShopCar'");
    target.lvShopCar = finder.castView(view, R.id.lvShopCar, "field 'lvShopCar'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.tv_checkState, "field 'tv_checkState'");
    target.tv_checkState = finder.castView(view, R.id.tv_checkState, "field 'tv_checkState'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    return unbinder;
  }

  /** Simple unbinding */
  protected static class InnerUnbinder<T extends ShoppingCarActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because the target is set to null after the first unbind, this check makes any repeated
      // call throw instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvShopCar = null;
      target.tv_balance = null;
      target.rl_empty = null;
      target.tv_checkState = null;
      target.tv_price = null;
    }
  }

  /** creates simple Unbinder */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
