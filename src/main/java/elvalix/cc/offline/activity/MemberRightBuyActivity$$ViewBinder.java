/*
 * Fills the activity's fourteen view fields from the layout and returns an object that clears them
 * again. bind looks up each resource id in the given source, casts the view to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the target until its
 * first unbind call. That call nulls the same fields, and any later call throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class MemberRightBuyActivity$$ViewBinder<T extends MemberRightBuyActivity> implements ViewBinder<T> {
  /**
   * Each pair of lines looks up one view and then casts it. If an id is missing from the layout,
   * findRequiredView fails and names the quoted field in the error. Binding stops at the first
   * missing view, so the fields after it stay unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.iv_look_more, "field 'iv_look_more'");
    target.iv_look_more = finder.castView(view, R.id.iv_look_more, "field 'iv_look_more'");
    view = finder.findRequiredView(source, R.id.tvRightsContent, "field 'tvRightsContent'");
    target.tvRightsContent = finder.castView(view, R.id.tvRightsContent, "field 'tvRightsContent'");
    view = finder.findRequiredView(source, R.id.tvKnowContent, "field 'tvKnowContent'");
    target.tvKnowContent = finder.castView(view, R.id.tvKnowContent, "field 'tvKnowContent'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_btn_buy, "field 'tv_btn_buy'");
    target.tv_btn_buy = finder.castView(view, R.id.tv_btn_buy, "field 'tv_btn_buy'");
    view = finder.findRequiredView(source, R.id.tv_use_venue, "field 'tv_use_venue'");
    target.tv_use_venue = finder.castView(view, R.id.tv_use_venue, "field 'tv_use_venue'");
    // Here the id and the field name differ. The view with id mGroupList is stored in mGroupView,
    // and the quoted description uses the field name.
    view = finder.findRequiredView(source, R.id.mGroupList, "field 'mGroupView'");
    target.mGroupView = finder.castView(view, R.id.mGroupList, "field 'mGroupView'");
    view = finder.findRequiredView(source, R.id.tv_select_cell, "field 'tv_select_cell'");
    target.tv_select_cell = finder.castView(view, R.id.tv_select_cell, "field 'tv_select_cell'");
    view = finder.findRequiredView(source, R.id.rl_buy_container, "field 'rl_buy_container'");
    target.rl_buy_container = finder.castView(view, R.id.rl_buy_container, "field 'rl_buy_container'");
    view = finder.findRequiredView(source, R.id.iv_img_bg, "field 'iv_img_bg'");
    target.iv_img_bg = finder.castView(view, R.id.iv_img_bg, "field 'iv_img_bg'");
    return unbinder;
  }

  /**
   * This method is protected and overridable, so a subclass can return a different InnerUnbinder.
   * bind returns whatever this method creates.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MemberRightBuyActivity> implements Unbinder {
    /**
     * This is the unbinder's only state. A null value means the bindings have already been
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbind usable once. The first call clears the fields and drops the
     * target, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding references to its
     * views. This method does not check for null and relies on unbind having checked first.
     */
    protected void unbind(T target) {
      target.iv_icon = null;
      target.tv_name = null;
      target.tv_rule = null;
      target.cb = null;
      target.iv_look_more = null;
      target.tvRightsContent = null;
      target.tvKnowContent = null;
      target.tv_price = null;
      target.tv_btn_buy = null;
      target.tv_use_venue = null;
      target.mGroupView = null;
      target.tv_select_cell = null;
      target.rl_buy_container = null;
      target.iv_img_bg = null;
    }
  }
}
