/*
 * Binds the list view with id lv_my_train_list onto an ActivityRecommentList and returns an
 * unbinder that later sets that field back to null. The bind depends on the layout already holding
 * that id, because findRequiredView fails the bind when the view is absent.
 */
package elvalix.cc.activity.slimming;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class ActivityRecommentList$$ViewBinder<T extends ActivityRecommentList> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_train_list, "field 'lv_my_train_list'");
    target.lv_my_train_list = finder.castView(view, R.id.lv_my_train_list, "field 'lv_my_train_list'");
    return unbinder;
  }

  /** Creates the unbinder for the bound type. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityRecommentList> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_my_train_list = null;
    }
  }
}
