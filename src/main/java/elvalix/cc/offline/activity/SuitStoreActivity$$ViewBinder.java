/*
 * Binds the list view with id lvSuitStore into SuitStoreActivity's mLvSuitStore field and hands
 * back an unbinder that clears it again. bind finds the view through the Finder and casts it to
 * the field's type. The returned InnerUnbinder keeps the activity until unbind nulls the field and
 * drops its own reference.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SuitStoreActivity$$ViewBinder<T extends elvalix.cc.offline.activity.SuitStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lvSuitStore, "field 'mLvSuitStore'");
    target.mLvSuitStore = finder.castView(view, R.id.lvSuitStore, "field 'mLvSuitStore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.SuitStoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLvSuitStore = null;
    }
  }
}
