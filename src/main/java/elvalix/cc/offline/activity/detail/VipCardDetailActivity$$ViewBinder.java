/*
 * Connects the fields of VipCardDetailActivity to views in its layout through ButterKnife, and
 * returns an object that undoes the link. bind looks up each view by its resource id in the given
 * source, casts it to the field's declared type and stores it on the target. The returned
 * InnerUnbinder keeps the target until unbind sets each of those fields to null. bind must run
 * before the activity touches its views, and unbind may be called only once.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class VipCardDetailActivity$$ViewBinder<T extends VipCardDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, and the string argument names the field, so a missing or mistyped
   * view can be reported under that name. The eleven fields are set in the same order that unbind
   * clears them.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cardImg, "field 'cardImg'");
    target.cardImg = finder.castView(view, R.id.cardImg, "field 'cardImg'");
    view = finder.findRequiredView(source, R.id.tv_cardName, "field 'tv_cardName'");
    target.tv_cardName = finder.castView(view, R.id.tv_cardName, "field 'tv_cardName'");
    view = finder.findRequiredView(source, R.id.tv_elvalixSoft, "field 'tv_elvalixSoft'");
    target.tv_elvalixSoft = finder.castView(view, R.id.tv_elvalixSoft, "field 'tv_elvalixSoft'");
    view = finder.findRequiredView(source, R.id.cb_agreeState, "field 'cb_agreeState'");
    target.cb_agreeState = finder.castView(view, R.id.cb_agreeState, "field 'cb_agreeState'");
    view = finder.findRequiredView(source, R.id.cb_suitStore, "field 'cb_suitStore'");
    target.cb_suitStore = finder.castView(view, R.id.cb_suitStore, "field 'cb_suitStore'");
    view = finder.findRequiredView(source, R.id.mlv_suitStore, "field 'mlv_suitStore'");
    target.mlv_suitStore = finder.castView(view, R.id.mlv_suitStore, "field 'mlv_suitStore'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view = finder.findRequiredView(source, R.id.scrollow, "field 'scrollow'");
    target.scrollow = finder.castView(view, R.id.scrollow, "field 'scrollow'");
    view = finder.findRequiredView(source, R.id.tv_quanyi, "field 'tv_quanyi'");
    target.tv_quanyi = finder.castView(view, R.id.tv_quanyi, "field 'tv_quanyi'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    return unbinder;
  }

  /**
   * This is kept separate from bind so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VipCardDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference also serves as the "still bound" flag: a second call finds it null and
     * throws instead of clearing the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity no longer holds references to its
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.cardImg = null;
      target.tv_cardName = null;
      target.tv_elvalixSoft = null;
      target.cb_agreeState = null;
      target.cb_suitStore = null;
      target.mlv_suitStore = null;
      target.tv_price = null;
      target.btn_buy = null;
      target.scrollow = null;
      target.tv_quanyi = null;
      target.rl_bottom = null;
    }
  }
}
