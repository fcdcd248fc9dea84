/*
 * Binds the five views of a BindCardActivity to its fields and clears them again. bind finds each
 * view by resource id through the Finder, casts it to the field's declared type and stores it on
 * the target. The returned InnerUnbinder keeps a reference to that target until unbind nulls the
 * same fields.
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

public class BindCardActivity$$ViewBinder<T extends BindCardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built through createUnbinder before any lookup, so a subclass overriding
    // that method can supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a failed lookup for this id can be traced to the
    // field it was meant for.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_venue, "field 'tv_venue'");
    target.tv_venue = finder.castView(view, R.id.tv_venue, "field 'tv_venue'");
    view = finder.findRequiredView(source, R.id.et_call_number, "field 'etCallNumber'");
    target.etCallNumber = finder.castView(view, R.id.et_call_number, "field 'etCallNumber'");
    view = finder.findRequiredView(source, R.id.bt_sub, "field 'btSub'");
    target.btSub = finder.castView(view, R.id.bt_sub, "field 'btSub'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call on the same unbinder ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.etCardNumber = null;
      target.tv_venue = null;
      target.etCallNumber = null;
      target.btSub = null;
    }
  }
}
