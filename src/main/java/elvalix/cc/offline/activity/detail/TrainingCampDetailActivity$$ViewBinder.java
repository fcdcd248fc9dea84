/*
 * Binds the activity's view fields to the views in its layout, and clears them again later. bind
 * looks up each view by resource id through the Finder, casts it to the field's declared type,
 * stores it on the target and returns an unbinder that holds the target. The unbinder's unbind
 * nulls the same fields and then drops its reference to the target, so a second call throws. Every
 * lookup is required, so bind can only succeed once the layout containing all these ids is in
 * place.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * The type bound lets a subclass of the activity reuse this binder, because every assignment
 * writes fields declared on the activity itself.
 */
public class TrainingCampDetailActivity$$ViewBinder<T extends TrainingCampDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for views. The string passed with each id names the field and
   * goes into the error raised when a view is missing or has the wrong type. Butter Knife's
   * required lookups fail instead of returning null, so when bind returns normally every bound
   * field is non-null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup through the overridable createUnbinder. A subclass
    // binder can therefore supply its own InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // view is reused as scratch for every lookup. Each pair of lines finds the view and then casts
    // it with the same id and description, so a failure message names both the id and the field.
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
    target.mIvCallPhone = (ImageView) finder.castView(view, R.id.iv_callPhone, "field 'mIvCallPhone'");
    view = finder.findRequiredView(source, R.id.rl_coachItem, "field 'mRlCoachItem'");
    target.mRlCoachItem = (RelativeLayout) finder.castView(view, R.id.rl_coachItem, "field 'mRlCoachItem'");
    view = finder.findRequiredView(source, R.id.mlv_coachList, "field 'mlvCoachList'");
    target.mlvCoachList = (MyListView) finder.castView(view, R.id.mlv_coachList, "field 'mlvCoachList'");
    view = finder.findRequiredView(source, R.id.tv_jianJie, "field 'mTvJianJie'");
    target.mTvJianJie = (TextView) finder.castView(view, R.id.tv_jianJie, "field 'mTvJianJie'");
    view = finder.findRequiredView(source, R.id.id_jianjie_title, "field 'mTvJianJieTitle'");
    target.mTvJianJieTitle = (TextView) finder.castView(view, R.id.id_jianjie_title, "field 'mTvJianJieTitle'");
    view = finder.findRequiredView(source, R.id.tv_xiaoGuo, "field 'mTvXiaoGuo'");
    target.mTvXiaoGuo = (TextView) finder.castView(view, R.id.tv_xiaoGuo, "field 'mTvXiaoGuo'");
    view = finder.findRequiredView(source, R.id.id_xiaoguo_title, "field 'mTvXiaoGuoTitle'");
    target.mTvXiaoGuoTitle = (TextView) finder.castView(view, R.id.id_xiaoguo_title, "field 'mTvXiaoGuoTitle'");
    view = finder.findRequiredView(source, R.id.tv_renQun, "field 'mTvRenQun'");
    target.mTvRenQun = (TextView) finder.castView(view, R.id.tv_renQun, "field 'mTvRenQun'");
    view = finder.findRequiredView(source, R.id.id_renqun_title, "field 'mTvRenQunTitle'");
    target.mTvRenQunTitle = (TextView) finder.castView(view, R.id.id_renqun_title, "field 'mTvRenQunTitle'");
    view = finder.findRequiredView(source, R.id.tv_shiXiang, "field 'mTvShiXiang'");
    target.mTvShiXiang = (TextView) finder.castView(view, R.id.tv_shiXiang, "field 'mTvShiXiang'");
    view = finder.findRequiredView(source, R.id.id_jianjie_top_view, "field 'mJianJieTopView'");
    // This field is declared as a plain View, so no castView step is needed and any view type in
    // the layout is accepted.
    target.mJianJieTopView = view;
    view = finder.findRequiredView(source, R.id.mlv_faq, "field 'mMlvFaq'");
    target.mMlvFaq = (MyListView) finder.castView(view, R.id.mlv_faq, "field 'mMlvFaq'");
    view = finder.findRequiredView(source, R.id.id_faq_title, "field 'mMlvFaqTitle'");
    target.mMlvFaqTitle = (TextView) finder.castView(view, R.id.id_faq_title, "field 'mMlvFaqTitle'");
    view = finder.findRequiredView(source, R.id.id_faq_title_top_view, "field 'mMlvFaqTitleTopView'");
    // Also typed as plain View and assigned without a cast, like the top view of the intro section
    // above.
    target.mMlvFaqTitleTopView = view;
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
    view = finder.findRequiredView(source, R.id.tv_period_of_time, "field 'mTvPeriodoftime'");
    target.mTvPeriodoftime = (TextView) finder.castView(view, R.id.tv_period_of_time, "field 'mTvPeriodoftime'");
    view = finder.findRequiredView(source, R.id.tv_source_count, "field 'mTvSourceCount'");
    target.mTvSourceCount = (TextView) finder.castView(view, R.id.tv_source_count, "field 'mTvSourceCount'");
    view = finder.findRequiredView(source, R.id.tv_single_time, "field 'mTvSingleTime'");
    target.mTvSingleTime = (TextView) finder.castView(view, R.id.tv_single_time, "field 'mTvSingleTime'");
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'mRlBuy'");
    target.mRlBuy = (RelativeLayout) finder.castView(view, R.id.rl_buy, "field 'mRlBuy'");
    view = finder.findRequiredView(source, R.id.tv_source_price, "field 'mTvSourcePrice'");
    target.mTvSourcePrice = (TextView) finder.castView(view, R.id.tv_source_price, "field 'mTvSourcePrice'");
    view = finder.findRequiredView(source, R.id.tv_source_num, "field 'mTvSourceNum'");
    target.mTvSourceNum = (TextView) finder.castView(view, R.id.tv_source_num, "field 'mTvSourceNum'");
    view = finder.findRequiredView(source, R.id.rl_btn_buy, "field 'mRlBtnBuy'");
    target.mRlBtnBuy = (RelativeLayout) finder.castView(view, R.id.rl_btn_buy, "field 'mRlBtnBuy'");
    view = finder.findRequiredView(source, R.id.sc_scrollview, "field 'sc_scrollview'");
    // These last fields use underscore names instead of the m prefix, but they are bound the same
    // way. The description strings must match the field names as they stand.
    target.sc_scrollview = (ScrollView) finder.castView(view, R.id.sc_scrollview, "field 'sc_scrollview'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_noice, "field 'mNotice'");
    target.mNotice = (TextView) finder.castView(view, R.id.tv_noice, "field 'mNotice'");
    view = finder.findRequiredView(source, R.id.id_faq_blew_title, "field 'mFaqBlewTitle'");
    // Again a plain View, assigned directly without a cast.
    target.mFaqBlewTitle = view;
    view = finder.findRequiredView(source, R.id.id_jianjie_layout, "field 'mKeChengJianJieLayout'");
    target.mKeChengJianJieLayout = (LinearLayout) finder.castView(view, R.id.id_jianjie_layout, "field 'mKeChengJianJieLayout'");
    view = finder.findRequiredView(source, R.id.id_faq_layout, "field 'mFaqLayout'");
    target.mFaqLayout = (LinearLayout) finder.castView(view, R.id.id_faq_layout, "field 'mFaqLayout'");
    // Callers keep this unbinder and call unbind when the views go away, so the activity stops
    // holding them.
    return unbinder;
  }

  /**
   * This is a hook for subclasses. By default it wraps the target in a new InnerUnbinder that
   * holds a reference to it until unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a strong reference to the target from bind until unbind. Its public unbind is final, and
   * the protected unbind(T) is the extension point.
   */
  protected static class InnerUnbinder<T extends TrainingCampDetailActivity> implements Unbinder {
    /**
     * This reference becomes null after the first unbind and doubles as the marker that the
     * bindings have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance is rejected here, so clearing can never run on a
      // target that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while the target reference is still set, so an overriding unbind(T)
      // receives a live target. The reference is dropped only afterwards.
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. A field added to bind but left out here
     * would keep pointing at its view after unbind.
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
      target.mTvJianJieTitle = null;
      target.mTvXiaoGuo = null;
      target.mTvXiaoGuoTitle = null;
      target.mTvRenQun = null;
      target.mTvRenQunTitle = null;
      target.mTvShiXiang = null;
      target.mJianJieTopView = null;
      target.mMlvFaq = null;
      target.mMlvFaqTitle = null;
      target.mMlvFaqTitleTopView = null;
      target.mTvNoticeState = null;
      target.mProgress = null;
      target.mBtnCommit = null;
      target.mRlItemOne = null;
      target.mTvLeftState = null;
      target.mTvRightState = null;
      target.mRlItemTwo = null;
      target.mTvSingleState = null;
      target.mTvPeriodoftime = null;
      target.mTvSourceCount = null;
      target.mTvSingleTime = null;
      target.mRlBuy = null;
      target.mTvSourcePrice = null;
      target.mTvSourceNum = null;
      target.mRlBtnBuy = null;
      target.sc_scrollview = null;
      target.rl_bottom = null;
      target.mNotice = null;
      target.mFaqBlewTitle = null;
      target.mKeChengJianJieLayout = null;
      // Last field assigned in bind. Keeping the two lists in the same order makes them easy to
      // compare when fields change.
      target.mFaqLayout = null;
    }
  }
}
