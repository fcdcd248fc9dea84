/*
 * Connects MemberInfoFragment's view fields to its inflated layout and clears them again. bind
 * looks up each required view by id in the source, casts it to the field's declared type and
 * assigns it to the fragment. It then returns an InnerUnbinder that keeps the fragment until
 * unbind sets those same sixteen fields back to null. The unbinder is single-use: after the first
 * unbind it has dropped its target, so a second call throws.
 */
package elvalix.cc.offline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;

public class MemberInfoFragment$$ViewBinder<T extends MemberInfoFragment> implements ViewBinder<T> {
  /**
   * The Finder hides whether source is an Activity, a View or a Dialog. findRequiredView throws
   * when the id is missing from the inflated layout, so a layout without one of these ids fails
   * here instead of leaving a null field. castView infers the target type from the field being
   * assigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so the same target reference backs both the
    // bindings and their later release.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description only feeds the exception message when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.tvCardId, "field 'mTvCardId'");
    target.mTvCardId = finder.castView(view, R.id.tvCardId, "field 'mTvCardId'");
    view = finder.findRequiredView(source, R.id.tvPersonName, "field 'mTvPersonName'");
    target.mTvPersonName = finder.castView(view, R.id.tvPersonName, "field 'mTvPersonName'");
    view = finder.findRequiredView(source, R.id.tvPersonPhone, "field 'mTvPersonPhone'");
    target.mTvPersonPhone = finder.castView(view, R.id.tvPersonPhone, "field 'mTvPersonPhone'");
    view = finder.findRequiredView(source, R.id.tvBindPhone, "field 'mTvBindPhone'");
    target.mTvBindPhone = finder.castView(view, R.id.tvBindPhone, "field 'mTvBindPhone'");
    view = finder.findRequiredView(source, R.id.tvBankCard, "field 'mTvBankCard'");
    target.mTvBankCard = finder.castView(view, R.id.tvBankCard, "field 'mTvBankCard'");
    view = finder.findRequiredView(source, R.id.tvIntegral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tvIntegral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.tvVouchers, "field 'mTvVouchers'");
    target.mTvVouchers = finder.castView(view, R.id.tvVouchers, "field 'mTvVouchers'");
    view = finder.findRequiredView(source, R.id.rlQuanYi, "field 'mRlQuanYi'");
    target.mRlQuanYi = finder.castView(view, R.id.rlQuanYi, "field 'mRlQuanYi'");
    view = finder.findRequiredView(source, R.id.rlDingDan, "field 'mRlDingDan'");
    target.mRlDingDan = finder.castView(view, R.id.rlDingDan, "field 'mRlDingDan'");
    view = finder.findRequiredView(source, R.id.rlZhuangBei, "field 'mRlZhuangBei'");
    target.mRlZhuangBei = finder.castView(view, R.id.rlZhuangBei, "field 'mRlZhuangBei'");
    view = finder.findRequiredView(source, R.id.ivQrCode, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.ivQrCode, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.tvUnBind, "field 'tvUnBind'");
    target.tvUnBind = finder.castView(view, R.id.tvUnBind, "field 'tvUnBind'");
    view = finder.findRequiredView(source, R.id.rlCard, "field 'rlCard'");
    target.rlCard = finder.castView(view, R.id.rlCard, "field 'rlCard'");
    view = finder.findRequiredView(source, R.id.tvRightText, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tvRightText, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.ivHeadImg, "field 'ivHeadImg'");
    target.ivHeadImg = finder.castView(view, R.id.ivHeadImg, "field 'ivHeadImg'");
    view = finder.findRequiredView(source, R.id.rlVouchers, "field 'mRlVouchers'");
    target.mRlVouchers = finder.castView(view, R.id.rlVouchers, "field 'mRlVouchers'");
    // The caller must keep this unbinder to release the views; bind itself stores nothing outside
    // the target's fields.
    return unbinder;
  }

  /**
   * Protected factory hook so a binder for a subclass can return an unbinder that also clears the
   * subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment only between bind and unbind; nulling target after unbinding releases the
   * fragment reference.
   */
  protected static class InnerUnbinder<T extends MemberInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the cleared-state check and the reset of target cannot be skipped by subclasses,
     * which override only unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a field added to bind but not here would
     * keep its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mTvCardId = null;
      target.mTvPersonName = null;
      target.mTvPersonPhone = null;
      target.mTvBindPhone = null;
      target.mTvBankCard = null;
      target.mTvIntegral = null;
      target.mTvVouchers = null;
      target.mRlQuanYi = null;
      target.mRlDingDan = null;
      target.mRlZhuangBei = null;
      target.mIvQrCode = null;
      target.tvUnBind = null;
      target.rlCard = null;
      target.tvRightText = null;
      target.ivHeadImg = null;
      target.mRlVouchers = null;
    }
  }
}
