/*
 * Binds the pull-to-refresh list view with id plv_more_train into TrainListActivity's field, and
 * returns an unbinder that nulls that field once.
 */
package elvalix.cc.activity.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class TrainListActivity$$ViewBinder<T extends TrainListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, the lookup fails with an error that names the field.
    view = finder.findRequiredView(source, R.id.plv_more_train, "field 'plv_more_train'");
    target.plv_more_train = (PullToRefreshListView) finder.castView(view, R.id.plv_more_train, "field 'plv_more_train'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass clear more fields on unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.plv_more_train = null;
    }
  }
}
