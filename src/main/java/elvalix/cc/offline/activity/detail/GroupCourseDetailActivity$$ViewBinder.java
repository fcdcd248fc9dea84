/*
 * Binds eighteen views from the GroupCourseDetailActivity layout into the activity's fields by
 * resource id, and returns an Unbinder that clears them again. bind looks up each id with
 * ButterKnife's required-view lookup and casts the result to the field's declared type. The quoted
 * description names the field, so a missing or wrongly typed view is reported by field name. The
 * returned InnerUnbinder keeps the target until its single unbind call sets every one of those
 * fields back to null.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;
import elvalix.cc.widget.banner.BannerView;

public class GroupCourseDetailActivity$$ViewBinder<T extends GroupCourseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable factory method, so a subclass of this binder
    // can return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup. Each found view is handed straight to castView
    // and then stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_coachImg, "field 'iv_coachImg'");
    target.iv_coachImg = finder.castView(view, R.id.iv_coachImg, "field 'iv_coachImg'");
    view = finder.findRequiredView(source, R.id.tv_coachName, "field 'tv_coachName'");
    target.tv_coachName = finder.castView(view, R.id.tv_coachName, "field 'tv_coachName'");
    view = finder.findRequiredView(source, R.id.iv_callPhone, "field 'iv_callPhone'");
    target.iv_callPhone = finder.castView(view, R.id.iv_callPhone, "field 'iv_callPhone'");
    view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'tv_summary_content'");
    target.tv_summary_content = finder.castView(view, R.id.tv_summary_content, "field 'tv_summary_content'");
    view = finder.findRequiredView(source, R.id.tv_summaryContent, "field 'tv_summaryContent'");
    target.tv_summaryContent = finder.castView(view, R.id.tv_summaryContent, "field 'tv_summaryContent'");
    view = finder.findRequiredView(source, R.id.tv_courseTime, "field 'tv_courseTime'");
    target.tv_courseTime = finder.castView(view, R.id.tv_courseTime, "field 'tv_courseTime'");
    // The layout id is tv_venueLoca but the field is tc_venueLoca. The description string uses the
    // field name, so an error message points at the field.
    view = finder.findRequiredView(source, R.id.tv_venueLoca, "field 'tc_venueLoca'");
    target.tc_venueLoca = finder.castView(view, R.id.tv_venueLoca, "field 'tc_venueLoca'");
    view = finder.findRequiredView(source, R.id.iv_storePhone, "field 'iv_storePhone'");
    target.iv_storePhone = finder.castView(view, R.id.iv_storePhone, "field 'iv_storePhone'");
    view = finder.findRequiredView(source, R.id.tv_trainResult, "field 'tv_trainResult'");
    target.tv_trainResult = finder.castView(view, R.id.tv_trainResult, "field 'tv_trainResult'");
    view = finder.findRequiredView(source, R.id.tv_fitCrowd, "field 'tv_fitCrowd'");
    target.tv_fitCrowd = finder.castView(view, R.id.tv_fitCrowd, "field 'tv_fitCrowd'");
    view = finder.findRequiredView(source, R.id.tv_careThings, "field 'tv_careThings'");
    target.tv_careThings = finder.castView(view, R.id.tv_careThings, "field 'tv_careThings'");
    view = finder.findRequiredView(source, R.id.tv_cancelYY, "field 'tv_canceYY'");
    target.tv_canceYY = finder.castView(view, R.id.tv_cancelYY, "field 'tv_canceYY'");
    view = finder.findRequiredView(source, R.id.btn_scanQr, "field 'btn_scanQr'");
    target.btn_scanQr = finder.castView(view, R.id.btn_scanQr, "field 'btn_scanQr'");
    // The id sc_scrollview binds to the field scrollview, and rl_bottom binds to mRlBottom. Ids
    // and field names do not have to match.
    view = finder.findRequiredView(source, R.id.sc_scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.sc_scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
    view = finder.findRequiredView(source, R.id.fle_tags, "field 'fle_tags'");
    target.fle_tags = finder.castView(view, R.id.fle_tags, "field 'fle_tags'");
    view = finder.findRequiredView(source, R.id.ll_coachLever, "field 'll_coachLever'");
    target.ll_coachLever = finder.castView(view, R.id.ll_coachLever, "field 'll_coachLever'");
    return unbinder;
  }

  /**
   * Factory hook that bind calls first. It ties the returned unbinder to the same target that bind
   * fills.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind. The reference is cleared after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends GroupCourseDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing. Each bind's unbinder can
      // therefore be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns. A view added to bind must also be added here, or
     * it stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.banner = null;
      target.iv_coachImg = null;
      target.tv_coachName = null;
      target.iv_callPhone = null;
      target.tv_summary_content = null;
      target.tv_summaryContent = null;
      target.tv_courseTime = null;
      target.tc_venueLoca = null;
      target.iv_storePhone = null;
      target.tv_trainResult = null;
      target.tv_fitCrowd = null;
      target.tv_careThings = null;
      target.tv_canceYY = null;
      target.btn_scanQr = null;
      target.scrollview = null;
      target.mRlBottom = null;
      target.fle_tags = null;
      target.ll_coachLever = null;
    }
  }
}
