/*
 * Fills the two view fields of the signature-editing activity from a view source and clears them
 * again. bind looks up each view by its resource id through the Finder, casts it to the field's
 * type and stores it on the target. It then returns an unbinder that holds the target. Calling
 * unbind nulls those same fields and drops the target, so a second unbind is refused.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class QianMingActivity$$ViewBinder<T extends QianMingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so both
    // views must exist in the layout the target has loaded.
    view = finder.findRequiredView(source, R.id.edittext_change_gexingqianming, "field 'edittext_change_gexingqianming'");
    target.edittext_change_gexingqianming = finder.castView(view, R.id.edittext_change_gexingqianming, "field 'edittext_change_gexingqianming'");
    view = finder.findRequiredView(source, R.id.textview_current_num_gexingqianming, "field 'textview_current_num_gexingqianming'");
    target.textview_current_num_gexingqianming = finder.castView(view, R.id.textview_current_num_gexingqianming, "field 'textview_current_num_gexingqianming'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QianMingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target reference is the only record that unbinding already happened; nulling it here
      // is what makes the check above throw on a repeat call.
      target = null;
    }

    protected void unbind(T target) {
      target.edittext_change_gexingqianming = null;
      target.textview_current_num_gexingqianming = null;
    }
  }
}
