/*
 * Binds the name, phone, card id and bind button views of a BindMemberCardActivity to its fields
 * and clears them again. Each view is found by resource id through the Finder, cast to the field's
 * type and assigned. The returned InnerUnbinder keeps the target until unbind nulls the four
 * fields and drops the reference.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BindMemberCardActivity$$ViewBinder<T extends BindMemberCardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so a subclass overriding createUnbinder can return its own InnerUnbinder
    // subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, so a failed lookup points at the field it was meant
    // for.
    view = finder.findRequiredView(source, R.id.etName, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.etName, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.etPhone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.etCardId, "field 'mEtCardId'");
    target.mEtCardId = finder.castView(view, R.id.etCardId, "field 'mEtCardId'");
    view = finder.findRequiredView(source, R.id.btnBind, "field 'mBtnBind'");
    target.mBtnBind = finder.castView(view, R.id.btnBind, "field 'mBtnBind'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindMemberCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind clears target after its first run, so calling it twice ends in this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtName = null;
      target.mEtPhone = null;
      target.mEtCardId = null;
      target.mBtnBind = null;
    }
  }
}
