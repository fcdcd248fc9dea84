/*
 * Binds the expandable list view with id elv_train_group_list from the activity's layout into its
 * field, and returns an unbinder that later sets that field back to null.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class TrainGroupListActivity$$ViewBinder<T extends TrainGroupListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted field description
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.elv_train_group_list, "field 'elv_train_group_list'");
    target.elv_train_group_list = (ExpandableListView) finder.castView(view, R.id.elv_train_group_list, "field 'elv_train_group_list'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainGroupListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: the first call nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.elv_train_group_list = null;
    }
  }
}
