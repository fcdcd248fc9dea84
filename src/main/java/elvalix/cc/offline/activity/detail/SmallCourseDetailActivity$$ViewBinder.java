/*
 * Wires the views of SmallCourseDetailActivity to its fields for Butter Knife and clears them
 * again afterwards. bind looks up every view by resource id in the given source, casts it to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that holds that
 * target. Calling unbind on it sets the same fields back to null and drops the target, so the
 * returned unbinder must be kept and used exactly once.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;
import elvalix.cc.widget.banner.BannerView;

/**
 * Bound to SmallCourseDetailActivity or a subclass, so every field assigned below must be
 * reachable from this package.
 */
public class SmallCourseDetailActivity$$ViewBinder<T extends SmallCourseDetailActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups one by one, reusing the local view for each, and returns the unbinder made
   * first. If any id is missing or of the wrong type, Finder throws, and the fields set before
   * that point stay assigned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description only feeds Finder's error message, so a missing banner view is
    // reported by field name rather than by raw id.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_venueLoca, "field 'mTvVenueLoca'");
    target.mTvVenueLoca = finder.castView(view, R.id.tv_venueLoca, "field 'mTvVenueLoca'");
    view = finder.findRequiredView(source, R.id.iv_storePhone, "field 'mIvStorePhone'");
    target.mIvStorePhone = finder.castView(view, R.id.iv_storePhone, "field 'mIvStorePhone'");
    view = finder.findRequiredView(source, R.id.rl_local, "field 'mRlLocal'");
    target.mRlLocal = finder.castView(view, R.id.rl_local, "field 'mRlLocal'");
    view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'mTvSummaryContent'");
    target.mTvSummaryContent = finder.castView(view, R.id.tv_summary_content, "field 'mTvSummaryContent'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'mLlTags'");
    target.mLlTags = finder.castView(view, R.id.ll_tags, "field 'mLlTags'");
    view = finder.findRequiredView(source, R.id.tv_trainResult, "field 'mTvTrainResult'");
    target.mTvTrainResult = finder.castView(view, R.id.tv_trainResult, "field 'mTvTrainResult'");
    view = finder.findRequiredView(source, R.id.tv_fitCrowd, "field 'mTvFitCrowd'");
    target.mTvFitCrowd = finder.castView(view, R.id.tv_fitCrowd, "field 'mTvFitCrowd'");
    view = finder.findRequiredView(source, R.id.tv_careThings, "field 'mTvCareThings'");
    target.mTvCareThings = finder.castView(view, R.id.tv_careThings, "field 'mTvCareThings'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'mTvHour'");
    target.mTvHour = finder.castView(view, R.id.tv_hour, "field 'mTvHour'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
    // No castView here because the field is a plain View, so any view type carrying this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.thick_line, "field 'thick_line'");
    target.thick_line = view;
    view = finder.findRequiredView(source, R.id.iv_coachImg, "field 'iv_coachImg'");
    target.iv_coachImg = finder.castView(view, R.id.iv_coachImg, "field 'iv_coachImg'");
    view = finder.findRequiredView(source, R.id.tv_coachName, "field 'tv_coachName'");
    target.tv_coachName = finder.castView(view, R.id.tv_coachName, "field 'tv_coachName'");
    view = finder.findRequiredView(source, R.id.iv_callPhone, "field 'iv_callPhone'");
    target.iv_callPhone = finder.castView(view, R.id.iv_callPhone, "field 'iv_callPhone'");
    view = finder.findRequiredView(source, R.id.tv_summaryContent, "field 'tv_summaryContent'");
    target.tv_summaryContent = finder.castView(view, R.id.tv_summaryContent, "field 'tv_summaryContent'");
    view = finder.findRequiredView(source, R.id.fle_tags, "field 'fle_tags'");
    target.fle_tags = finder.castView(view, R.id.fle_tags, "field 'fle_tags'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.ll_coachLever, "field 'll_coachLever'");
    target.ll_coachLever = finder.castView(view, R.id.ll_coachLever, "field 'll_coachLever'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs, so the views stay reachable only while this object
   * has a target.
   */
  protected static class InnerUnbinder<T extends SmallCourseDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws instead of clearing twice. The hook runs
     * before target is nulled, because it needs the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same twenty fields that bind filled, letting the views be collected once the
     * activity is gone.
     */
    protected void unbind(T target) {
      target.banner = null;
      target.mTvVenueLoca = null;
      target.mIvStorePhone = null;
      target.mRlLocal = null;
      target.mTvSummaryContent = null;
      target.mLlTags = null;
      target.mTvTrainResult = null;
      target.mTvFitCrowd = null;
      target.mTvCareThings = null;
      target.mTvPrice = null;
      target.mTvHour = null;
      target.mBtnBuy = null;
      target.thick_line = null;
      target.iv_coachImg = null;
      target.tv_coachName = null;
      target.iv_callPhone = null;
      target.tv_summaryContent = null;
      target.fle_tags = null;
      target.rl_bottom = null;
      target.ll_coachLever = null;
    }
  }
}
