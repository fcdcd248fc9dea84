/*
 * Copies the fragment's layout views into its annotated fields and later clears them. bind looks
 * up each of twenty view ids in the source with findRequiredView, casts each result to the field's
 * declared type with castView, and stores it on the target. The Unbinder it returns holds the
 * target until unbind nulls the same twenty fields. The fragment's ButterKnife.bind call in
 * onCreateView leads here, so the fields can be used only between that call and unbind.
 */
package elvalix.cc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;

/**
 * The type parameter is bounded by MainMyInfoFragment, so subclasses of the fragment are bound
 * with the same field assignments.
 */
public class MainMyInfoFragment$$ViewBinder<T extends MainMyInfoFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent from the inflated layout, findRequiredView fails
   * with an exception whose message carries the quoted field description. castView does the same
   * when the view's class doesn't match the field type. The single view local is reused for every
   * lookup.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned once all twenty fields are set.
    // createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_land_head, "field 'rl_land_head'");
    target.rl_land_head = finder.castView(view, R.id.rl_land_head, "field 'rl_land_head'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
    target.iv_head_img = finder.castView(view, R.id.iv_head_img, "field 'iv_head_img'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_autograph, "field 'tv_autograph'");
    target.tv_autograph = finder.castView(view, R.id.tv_autograph, "field 'tv_autograph'");
    view = finder.findRequiredView(source, R.id.iv_icon_more, "field 'iv_icon_more'");
    target.iv_icon_more = finder.castView(view, R.id.iv_icon_more, "field 'iv_icon_more'");
    view = finder.findRequiredView(source, R.id.ll_dynamic, "field 'll_dynamic'");
    target.ll_dynamic = finder.castView(view, R.id.ll_dynamic, "field 'll_dynamic'");
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu'");
    target.ll_guanzhu = finder.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'll_fans'");
    target.ll_fans = finder.castView(view, R.id.ll_fans, "field 'll_fans'");
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic'");
    target.tv_dynamic = finder.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow'");
    target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
    view = finder.findRequiredView(source, R.id.tv_followers, "field 'tv_followers'");
    target.tv_followers = finder.castView(view, R.id.tv_followers, "field 'tv_followers'");
    view = finder.findRequiredView(source, R.id.rl_item_live, "field 'rl_item_live'");
    target.rl_item_live = finder.castView(view, R.id.rl_item_live, "field 'rl_item_live'");
    view = finder.findRequiredView(source, R.id.rl_item_club, "field 'rl_item_club'");
    target.rl_item_club = finder.castView(view, R.id.rl_item_club, "field 'rl_item_club'");
    view = finder.findRequiredView(source, R.id.rl_item_feedback, "field 'rl_item_feedback'");
    target.rl_item_feedback = finder.castView(view, R.id.rl_item_feedback, "field 'rl_item_feedback'");
    view = finder.findRequiredView(source, R.id.rl_item_aboutus, "field 'rl_item_aboutus'");
    target.rl_item_aboutus = finder.castView(view, R.id.rl_item_aboutus, "field 'rl_item_aboutus'");
    view = finder.findRequiredView(source, R.id.rl_item_setting, "field 'rl_item_setting'");
    target.rl_item_setting = finder.castView(view, R.id.rl_item_setting, "field 'rl_item_setting'");
    view = finder.findRequiredView(source, R.id.tv_clubInfo, "field 'tv_clubInfo'");
    target.tv_clubInfo = finder.castView(view, R.id.tv_clubInfo, "field 'tv_clubInfo'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view = finder.findRequiredView(source, R.id.icon_vipcard, "field 'icon_vipcard'");
    target.icon_vipcard = finder.castView(view, R.id.icon_vipcard, "field 'icon_vipcard'");
    return unbinder;
  }

  /**
   * Overridable factory; the default wraps the target so that unbind can later null its fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound fragment only until the first unbind, which lets a second call
   * be detected.
   */
  protected static class InnerUnbinder<T extends MainMyInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared releases the fragment and arms the
      // repeated-call check above.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the views can be released
     * once the fragment's view hierarchy is gone. Subclasses can override this to clear more.
     */
    protected void unbind(T target) {
      target.rl_land_head = null;
      target.tv_login = null;
      target.iv_head_img = null;
      target.tv_user_name = null;
      target.tv_autograph = null;
      target.iv_icon_more = null;
      target.ll_dynamic = null;
      target.ll_guanzhu = null;
      target.ll_fans = null;
      target.tv_dynamic = null;
      target.tv_follow = null;
      target.tv_followers = null;
      target.rl_item_live = null;
      target.rl_item_club = null;
      target.rl_item_feedback = null;
      target.rl_item_aboutus = null;
      target.rl_item_setting = null;
      target.tv_clubInfo = null;
      target.btn_login = null;
      target.icon_vipcard = null;
    }
  }
}
