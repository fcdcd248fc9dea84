/*
 * Looks up each view of the member-info form in the given source through ButterKnife's Finder,
 * casts it, and stores it in the matching field of the activity. The returned unbinder keeps the
 * same activity and later sets exactly those seven fields back to null. bind has to run before the
 * activity reads any of these fields, and the unbinder can be used once only.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class WriteMemberInfoActivity$$ViewBinder<T extends elvalix.cc.offline.activity.WriteMemberInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it always wraps the same target whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field and is used in the error the Finder reports if this
    // id has no view in the source.
    view = finder.findRequiredView(source, R.id.ed_memberName, "field 'mEdMemberName'");
    target.mEdMemberName = finder.castView(view, R.id.ed_memberName, "field 'mEdMemberName'");
    view = finder.findRequiredView(source, R.id.ed_memberId, "field 'mEdMemberId'");
    target.mEdMemberId = finder.castView(view, R.id.ed_memberId, "field 'mEdMemberId'");
    view = finder.findRequiredView(source, R.id.ed_phoneNum, "field 'mEdPhoneNum'");
    target.mEdPhoneNum = finder.castView(view, R.id.ed_phoneNum, "field 'mEdPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_sendAuthCode, "field 'mTvSendAuthCode'");
    target.mTvSendAuthCode = finder.castView(view, R.id.tv_sendAuthCode, "field 'mTvSendAuthCode'");
    view = finder.findRequiredView(source, R.id.ed_authCode, "field 'mEdAuthCode'");
    target.mEdAuthCode = finder.castView(view, R.id.ed_authCode, "field 'mEdAuthCode'");
    view = finder.findRequiredView(source, R.id.ed_openCard, "field 'mEdOpenCard'");
    target.mEdOpenCard = finder.castView(view, R.id.ed_openCard, "field 'mEdOpenCard'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    return unbinder;
  }

  /**
   * Kept protected and separate so a subclass can return its own InnerUnbinder, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.WriteMemberInfoActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing fields on an activity it
      // no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what turns any later call into the exception
      // above.
      target = null;
    }

    /**
     * Nulls the same seven fields that bind set, so the activity no longer holds its views once
     * unbinding is done.
     */
    protected void unbind(T target) {
      target.mEdMemberName = null;
      target.mEdMemberId = null;
      target.mEdPhoneNum = null;
      target.mTvSendAuthCode = null;
      target.mEdAuthCode = null;
      target.mEdOpenCard = null;
      target.mBtnSubmit = null;
    }
  }
}
