/*
 * Binds the five views of the phone-binding screen into the fields of its activity: the phone and
 * code inputs, the send-code view, and the countdown layout together with its counter text. bind
 * finds each required id in the source, casts the view to the field's declared type and assigns
 * it. It then returns an InnerUnbinder tied to that target. The unbinder's unbind later sets all
 * five fields back to null.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time. The quoted
    // field name is what the failure message reports.
    view = finder.findRequiredView(source, R.id.editText_input_phone_bindphone, "field 'editText_input_phone_bindphone'");
    target.editText_input_phone_bindphone = (EditText) finder.castView(view, R.id.editText_input_phone_bindphone, "field 'editText_input_phone_bindphone'");
    view = finder.findRequiredView(source, R.id.textView_sendcode_bindphone, "field 'textView_sendcode_bindphone'");
    target.textView_sendcode_bindphone = (TextView) finder.castView(view, R.id.textView_sendcode_bindphone, "field 'textView_sendcode_bindphone'");
    view = finder.findRequiredView(source, R.id.linear_time_bine_phone, "field 'linear_time_bine_phone'");
    target.linear_time_bine_phone = (LinearLayout) finder.castView(view, R.id.linear_time_bine_phone, "field 'linear_time_bine_phone'");
    view = finder.findRequiredView(source, R.id.editText_input_code_bindphone, "field 'editText_input_code_bindphone'");
    target.editText_input_code_bindphone = (EditText) finder.castView(view, R.id.editText_input_code_bindphone, "field 'editText_input_code_bindphone'");
    view = finder.findRequiredView(source, R.id.textView_time_bine_phone, "field 'textView_time_bine_phone'");
    target.textView_time_bine_phone = (TextView) finder.castView(view, R.id.textView_time_bine_phone, "field 'textView_time_bine_phone'");
    return unbinder;
  }

  /**
   * Kept separate so that a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target reference is the one-shot guard: once it is nulled, a second unbind throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.editText_input_phone_bindphone = null;
      target.textView_sendcode_bindphone = null;
      target.linear_time_bine_phone = null;
      target.editText_input_code_bindphone = null;
      target.textView_time_bine_phone = null;
    }
  }
}
