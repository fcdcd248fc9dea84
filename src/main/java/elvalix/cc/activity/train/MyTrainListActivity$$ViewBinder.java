/*
 * Binds the activity's lv_my_train_list field to the required pull-to-refresh list with the same
 * id, and clears it through the returned unbinder. Binding fails when that id is absent from the
 * layout. The unbinder holds the target until its first unbind; calling unbind again throws
 * IllegalStateException because the target is null by then.
 */
package elvalix.cc.activity.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class MyTrainListActivity$$ViewBinder<T extends MyTrainListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_train_list, "field 'lv_my_train_list'");
    target.lv_my_train_list = finder.castView(view, R.id.lv_my_train_list, "field 'lv_my_train_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyTrainListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_my_train_list = null;
    }
  }
}
