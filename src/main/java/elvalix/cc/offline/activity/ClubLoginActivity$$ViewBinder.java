/*
 * Wires the login screen's five views into a ClubLoginActivity and returns an unbinder that clears
 * them again. bind looks up each view by its layout id in source, casts it to the field's type and
 * stores it on target. The returned InnerUnbinder later nulls the same five fields, and it can be
 * used only once.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class ClubLoginActivity$$ViewBinder<T extends ClubLoginActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own InnerUnbinder that also
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field name only
    // describes that failure.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.editText_input_password_phone, "field 'mEditTextInputPasswordPhone'");
    target.mEditTextInputPasswordPhone = finder.castView(view, R.id.editText_input_password_phone, "field 'mEditTextInputPasswordPhone'");
    view = finder.findRequiredView(source, R.id.editText_input_code, "field 'mEditTextInputCode'");
    target.mEditTextInputCode = finder.castView(view, R.id.editText_input_code, "field 'mEditTextInputCode'");
    view = finder.findRequiredView(source, R.id.textView_sendcode_find, "field 'mTextViewSendcodeFind'");
    target.mTextViewSendcodeFind = finder.castView(view, R.id.textView_sendcode_find, "field 'mTextViewSendcodeFind'");
    view = finder.findRequiredView(source, R.id.textViewNewLogin, "field 'mTextViewNewLogin'");
    target.mTextViewNewLogin = finder.castView(view, R.id.textViewNewLogin, "field 'mTextViewNewLogin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubLoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields that bind sets, or the activity's views stay referenced.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mEditTextInputPasswordPhone = null;
      target.mEditTextInputCode = null;
      target.mTextViewSendcodeFind = null;
      target.mTextViewNewLogin = null;
    }
  }
}
