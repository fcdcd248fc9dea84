/*
 * Fills the cancel label, search field and venue list fields of the venue picker from a view
 * source, and clears them again. bind finds each required view by resource id, casts it to the
 * field type and assigns it. It then returns an unbinder holding the target. unbind nulls the
 * three fields and the target, so calling it twice throws.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SelectVenueActivity$$ViewBinder<T extends SelectVenueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so all three views must
    // be in the target's layout.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.lv_venue, "field 'lv_venue'");
    target.lv_venue = finder.castView(view, R.id.lv_venue, "field 'lv_venue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectVenueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target doubles as the already-unbound marker checked above.
      target = null;
    }

    protected void unbind(T target) {
      target.tv_cancel = null;
      target.et_input = null;
      target.lv_venue = null;
    }
  }
}
