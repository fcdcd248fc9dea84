/*
 * Connects each annotated view field of the venue detail activity to the view with the matching
 * resource id in a layout source, and returns an unbinder that later clears those same fields.
 * bind runs twenty-four lookups in a fixed sequence. Each lookup is a required find followed by a
 * typed cast, and then bind returns the unbinder made by createUnbinder. The unbinder holds the
 * activity until unbind is called once, which sets every bound field back to null and drops its
 * own reference, so a second call fails.
 */
package elvalix.cc.offline.activity.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.VenueHorizontalScrollView;
import elvalix.cc.widget.banner.BannerView;

/**
 * Generic over the activity type so that a subclass of the activity can reuse the same bindings.
 * The target's fields are written directly, so they must be reachable from this package and cannot
 * be private.
 */
public class VenueDetailActivity$$ViewBinder<T extends elvalix.cc.offline.activity.detail.VenueDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target, but the caller only gets it
    // if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup: if the id is absent from the source, binding stops with an error
    // whose text includes the quoted field description, and the fields after this one stay unset.
    view = finder.findRequiredView(source, R.id.tv_venueName, "field 'mTvVenueName'");
    // castView checks the found view against the field's declared type, here a TextView. A layout
    // that uses another view class for this id fails at this point rather than at first use.
    target.mTvVenueName = finder.castView(view, R.id.tv_venueName, "field 'mTvVenueName'");
    view = finder.findRequiredView(source, R.id.tv_venueLoca, "field 'mTvVenueLoca'");
    target.mTvVenueLoca = finder.castView(view, R.id.tv_venueLoca, "field 'mTvVenueLoca'");
    view = finder.findRequiredView(source, R.id.iv_callPhone, "field 'mIvCallPhone'");
    target.mIvCallPhone = finder.castView(view, R.id.iv_callPhone, "field 'mIvCallPhone'");
    view = finder.findRequiredView(source, R.id.fle_tags, "field 'fle_tags'");
    target.fle_tags = finder.castView(view, R.id.fle_tags, "field 'fle_tags'");
    view = finder.findRequiredView(source, R.id.lv_coachList, "field 'mLvCoachList'");
    target.mLvCoachList = finder.castView(view, R.id.lv_coachList, "field 'mLvCoachList'");
    view = finder.findRequiredView(source, R.id.rlv_personalCourse, "field 'rlv_personalCourse'");
    target.rlv_personalCourse = finder.castView(view, R.id.rlv_personalCourse, "field 'rlv_personalCourse'");
    view = finder.findRequiredView(source, R.id.vsv_vipCard, "field 'vsv_vipCard'");
    target.vsv_vipCard = finder.castView(view, R.id.vsv_vipCard, "field 'vsv_vipCard'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.store_detail_layout, "field 'mStoreDetailLayout'");
    target.mStoreDetailLayout = finder.castView(view, R.id.store_detail_layout, "field 'mStoreDetailLayout'");
    view = finder.findRequiredView(source, R.id.store_detail, "field 'mStoreDetailView'");
    target.mStoreDetailView = finder.castView(view, R.id.store_detail, "field 'mStoreDetailView'");
    view = finder.findRequiredView(source, R.id.store_vip_layout, "field 'mStoreVipLayout'");
    target.mStoreVipLayout = finder.castView(view, R.id.store_vip_layout, "field 'mStoreVipLayout'");
    view = finder.findRequiredView(source, R.id.coach_more, "field 'mCoachMoreView'");
    target.mCoachMoreView = finder.castView(view, R.id.coach_more, "field 'mCoachMoreView'");
    view = finder.findRequiredView(source, R.id.rb_screenOne, "field 'rb_screenOne'");
    target.rb_screenOne = finder.castView(view, R.id.rb_screenOne, "field 'rb_screenOne'");
    view = finder.findRequiredView(source, R.id.rb_screenTwo, "field 'rb_screenTwo'");
    target.rb_screenTwo = finder.castView(view, R.id.rb_screenTwo, "field 'rb_screenTwo'");
    view = finder.findRequiredView(source, R.id.rb_screenThree, "field 'rb_screenThree'");
    target.rb_screenThree = finder.castView(view, R.id.rb_screenThree, "field 'rb_screenThree'");
    view = finder.findRequiredView(source, R.id.rb_screenFour, "field 'rb_screenFour'");
    target.rb_screenFour = finder.castView(view, R.id.rb_screenFour, "field 'rb_screenFour'");
    view = finder.findRequiredView(source, R.id.rb_screenFive, "field 'rb_screenFive'");
    target.rb_screenFive = finder.castView(view, R.id.rb_screenFive, "field 'rb_screenFive'");
    view = finder.findRequiredView(source, R.id.rb_screenSix, "field 'rb_screenSix'");
    target.rb_screenSix = finder.castView(view, R.id.rb_screenSix, "field 'rb_screenSix'");
    view = finder.findRequiredView(source, R.id.rb_screenSeven, "field 'rb_screenSeven'");
    target.rb_screenSeven = finder.castView(view, R.id.rb_screenSeven, "field 'rb_screenSeven'");
    view = finder.findRequiredView(source, R.id.vpBaseGroupCourse, "field 'vpBaseGroupCourse'");
    target.vpBaseGroupCourse = finder.castView(view, R.id.vpBaseGroupCourse, "field 'vpBaseGroupCourse'");
    view = finder.findRequiredView(source, R.id.tv_vip_title, "field 'mVipTitleView'");
    target.mVipTitleView = finder.castView(view, R.id.tv_vip_title, "field 'mVipTitleView'");
    view = finder.findRequiredView(source, R.id.tv_coach_title, "field 'mCoachTitleView'");
    target.mCoachTitleView = finder.castView(view, R.id.tv_coach_title, "field 'mCoachTitleView'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.whole, "field 'mWholeView'");
    target.mWholeView = finder.castView(view, R.id.whole, "field 'mWholeView'");
    // Reached only after all twenty-four fields hold views; the caller needs this object to
    // release them later.
    return unbinder;
  }

  /**
   * A subclass of this binder can override this hook to return an unbinder that also clears extra
   * fields, since the inner unbind(T) is protected.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the one target whose fields bind filled. It is static, so it does not keep the binder
   * alive.
   */
  protected static class InnerUnbinder<T extends VenueDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind after the target was dropped throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder object lives
      // on.
      target = null;
    }

    /**
     * Nulls the same twenty-four fields that bind assigned, in the same order. A field added to
     * bind must also be added here, or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mTvVenueName = null;
      target.mTvVenueLoca = null;
      target.mIvCallPhone = null;
      target.fle_tags = null;
      target.mLvCoachList = null;
      target.rlv_personalCourse = null;
      target.vsv_vipCard = null;
      target.banner = null;
      target.mStoreDetailLayout = null;
      target.mStoreDetailView = null;
      target.mStoreVipLayout = null;
      target.mCoachMoreView = null;
      target.rb_screenOne = null;
      target.rb_screenTwo = null;
      target.rb_screenThree = null;
      target.rb_screenFour = null;
      target.rb_screenFive = null;
      target.rb_screenSix = null;
      target.rb_screenSeven = null;
      target.vpBaseGroupCourse = null;
      target.mVipTitleView = null;
      target.mCoachTitleView = null;
      target.mScrollView = null;
      target.mWholeView = null;
    }
  }
}
