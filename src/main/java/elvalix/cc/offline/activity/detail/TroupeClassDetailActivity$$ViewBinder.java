/*
 * Wires the detail screen's view fields to the views of its inflated layout, and later clears
 * them. bind looks up each resource ID in the given source through the finder, casts the view to
 * the field's declared type and assigns it straight onto the target, so each field must be
 * reachable from here and its type must match the layout. It returns an InnerUnbinder holding the
 * same target. Calling unbind on that object nulls every field bind set and then drops the target,
 * so a second unbind throws.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.banner.BannerView;

/**
 * Typed on TroupeClassDetailActivity or any subclass, so the same lookups also serve a subclass
 * that keeps this layout and these fields.
 */
public class TroupeClassDetailActivity$$ViewBinder<T extends TroupeClassDetailActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups one field after another. findRequiredView is the required form, so a missing
   * ID stops binding at that field with the given description in the error, and the fields after
   * it stay unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through an overridable factory, and it is returned
    // only after all fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One view variable is reused for every lookup. Each pair of lines finds the view and then
    // casts it, and the quoted description names the field in any error.
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = (BannerView) finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.tv_courseName, "field 'mTvCourseName'");
    target.mTvCourseName = (TextView) finder.castView(view, R.id.tv_courseName, "field 'mTvCourseName'");
    view = finder.findRequiredView(source, R.id.fl_tag, "field 'mFlTag'");
    target.mFlTag = (FlexboxLayout) finder.castView(view, R.id.fl_tag, "field 'mFlTag'");
    view = finder.findRequiredView(source, R.id.tv_kcal, "field 'mTvKcal'");
    target.mTvKcal = (TextView) finder.castView(view, R.id.tv_kcal, "field 'mTvKcal'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_venueName, "field 'mTvVenueName'");
    target.mTvVenueName = (TextView) finder.castView(view, R.id.tv_venueName, "field 'mTvVenueName'");
    view = finder.findRequiredView(source, R.id.tv_venueLoca, "field 'mTvVenueLoca'");
    target.mTvVenueLoca = (TextView) finder.castView(view, R.id.tv_venueLoca, "field 'mTvVenueLoca'");
    view = finder.findRequiredView(source, R.id.tv_courseTime, "field 'mTvCourseTime'");
    target.mTvCourseTime = (TextView) finder.castView(view, R.id.tv_courseTime, "field 'mTvCourseTime'");
    view = finder.findRequiredView(source, R.id.iv_callPhone, "field 'mIvCallPhone'");
    // The view at iv_callPhone is cast to TextView, the type declared on mIvCallPhone. The layout
    // and the field must change together or the cast fails at bind time.
    target.mIvCallPhone = (TextView) finder.castView(view, R.id.iv_callPhone, "field 'mIvCallPhone'");
    view = finder.findRequiredView(source, R.id.rl_coachItem, "field 'mRlCoachItem'");
    target.mRlCoachItem = (RelativeLayout) finder.castView(view, R.id.rl_coachItem, "field 'mRlCoachItem'");
    view = finder.findRequiredView(source, R.id.mlv_coachList, "field 'mlvCoachList'");
    target.mlvCoachList = (MyListView) finder.castView(view, R.id.mlv_coachList, "field 'mlvCoachList'");
    view = finder.findRequiredView(source, R.id.tv_jianJie, "field 'mTvJianJie'");
    target.mTvJianJie = (TextView) finder.castView(view, R.id.tv_jianJie, "field 'mTvJianJie'");
    view = finder.findRequiredView(source, R.id.tv_xiaoGuo, "field 'mTvXiaoGuo'");
    target.mTvXiaoGuo = (TextView) finder.castView(view, R.id.tv_xiaoGuo, "field 'mTvXiaoGuo'");
    view = finder.findRequiredView(source, R.id.tv_renQun, "field 'mTvRenQun'");
    target.mTvRenQun = (TextView) finder.castView(view, R.id.tv_renQun, "field 'mTvRenQun'");
    view = finder.findRequiredView(source, R.id.tv_shiXiang, "field 'mTvShiXiang'");
    target.mTvShiXiang = (TextView) finder.castView(view, R.id.tv_shiXiang, "field 'mTvShiXiang'");
    view = finder.findRequiredView(source, R.id.mlv_faq, "field 'mMlvFaq'");
    target.mMlvFaq = (MyListView) finder.castView(view, R.id.mlv_faq, "field 'mMlvFaq'");
    view = finder.findRequiredView(source, R.id.tv_noticeState, "field 'mTvNoticeState'");
    target.mTvNoticeState = (TextView) finder.castView(view, R.id.tv_noticeState, "field 'mTvNoticeState'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = (ProgressBar) finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view = finder.findRequiredView(source, R.id.rl_itemOne, "field 'mRlItemOne'");
    target.mRlItemOne = (RelativeLayout) finder.castView(view, R.id.rl_itemOne, "field 'mRlItemOne'");
    view = finder.findRequiredView(source, R.id.tv_leftState, "field 'mTvLeftState'");
    target.mTvLeftState = (TextView) finder.castView(view, R.id.tv_leftState, "field 'mTvLeftState'");
    view = finder.findRequiredView(source, R.id.tv_rightState, "field 'mTvRightState'");
    target.mTvRightState = (TextView) finder.castView(view, R.id.tv_rightState, "field 'mTvRightState'");
    view = finder.findRequiredView(source, R.id.rl_itemTwo, "field 'mRlItemTwo'");
    target.mRlItemTwo = (RelativeLayout) finder.castView(view, R.id.rl_itemTwo, "field 'mRlItemTwo'");
    view = finder.findRequiredView(source, R.id.tv_singleState, "field 'mTvSingleState'");
    target.mTvSingleState = (TextView) finder.castView(view, R.id.tv_singleState, "field 'mTvSingleState'");
    view = finder.findRequiredView(source, R.id.ll_hard, "field 'll_hard'");
    target.ll_hard = (LinearLayout) finder.castView(view, R.id.ll_hard, "field 'll_hard'");
    view = finder.findRequiredView(source, R.id.sc_scrollview, "field 'sc_scrollview'");
    target.sc_scrollview = (ScrollView) finder.castView(view, R.id.sc_scrollview, "field 'sc_scrollview'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'mNoticeLayout'");
    target.mNoticeLayout = (LinearLayout) finder.castView(view, R.id.ll_notice, "field 'mNoticeLayout'");
    view = finder.findRequiredView(source, R.id.ll_faq, "field 'mFAQLayout'");
    target.mFAQLayout = (LinearLayout) finder.castView(view, R.id.ll_faq, "field 'mFAQLayout'");
    view = finder.findRequiredView(source, R.id.ll_jianjie, "field 'mJianJieLayout'");
    target.mJianJieLayout = (LinearLayout) finder.castView(view, R.id.ll_jianjie, "field 'mJianJieLayout'");
    // All thirty fields are assigned by this point.
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder subclass, which can
   * then clear extra fields in its unbind(T) override.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TroupeClassDetailActivity> implements Unbinder {
    /**
     * Non-null until the first unbind. The null value doubles as the already-unbound flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset, so the unbinder no longer refers to the activity.
      target = null;
    }

    /**
     * Resets the same thirty fields that bind assigned, in the same order. A field added to bind
     * needs a matching line here.
     */
    protected void unbind(T target) {
      target.mBanner = null;
      target.mTvCourseName = null;
      target.mFlTag = null;
      target.mTvKcal = null;
      target.mTvTime = null;
      target.mTvVenueName = null;
      target.mTvVenueLoca = null;
      target.mTvCourseTime = null;
      target.mIvCallPhone = null;
      target.mRlCoachItem = null;
      target.mlvCoachList = null;
      target.mTvJianJie = null;
      target.mTvXiaoGuo = null;
      target.mTvRenQun = null;
      target.mTvShiXiang = null;
      target.mMlvFaq = null;
      target.mTvNoticeState = null;
      target.mProgress = null;
      target.mBtnCommit = null;
      target.mRlItemOne = null;
      target.mTvLeftState = null;
      target.mTvRightState = null;
      target.mRlItemTwo = null;
      target.mTvSingleState = null;
      target.ll_hard = null;
      target.sc_scrollview = null;
      target.rl_bottom = null;
      target.mNoticeLayout = null;
      target.mFAQLayout = null;
      target.mJianJieLayout = null;
    }
  }
}
