/*
 * Binds the activity's recyclerView field to the required view with id recyclerView, and clears it
 * again through the returned unbinder. bind fails when the id is missing from the layout. The
 * unbinder keeps its target only until the first unbind; a second unbind throws
 * IllegalStateException.
 */
package elvalix.cc.activity.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MianTrainListActivity$$ViewBinder<T extends MianTrainListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MianTrainListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only one field is bound, so only that one is cleared.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
