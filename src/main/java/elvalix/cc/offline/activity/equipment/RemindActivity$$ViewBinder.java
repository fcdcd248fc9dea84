/*
 * Binds and releases the three reminder switch images of RemindActivity. bind looks up each view
 * by its layout id in the given source, casts it to the field's type and stores it on the target.
 * The unbinder it returns later sets those same three fields back to null.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class RemindActivity$$ViewBinder<T extends elvalix.cc.offline.activity.equipment.RemindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name goes
    // into its message, so a layout without any one of the three switches cannot be bound.
    view = finder.findRequiredView(source, R.id.im_remind1, "field 'imRemind1'");
    target.imRemind1 = finder.castView(view, R.id.im_remind1, "field 'imRemind1'");
    view = finder.findRequiredView(source, R.id.im_remind2, "field 'imRemind2'");
    target.imRemind2 = finder.castView(view, R.id.im_remind2, "field 'imRemind2'");
    view = finder.findRequiredView(source, R.id.im_remind3, "field 'imRemind3'");
    target.imRemind3 = finder.castView(view, R.id.im_remind3, "field 'imRemind3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.equipment.RemindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is cleared at the end of the first one; unbind(target)
      // runs before that clear so the field reset still reaches the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imRemind1 = null;
      target.imRemind2 = null;
      target.imRemind3 = null;
    }
  }
}
