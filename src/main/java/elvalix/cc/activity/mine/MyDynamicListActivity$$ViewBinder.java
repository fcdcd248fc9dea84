/*
 * Binds MyDynamicListActivity's pull-to-refresh list and the text view with id tv_title_right by
 * resource id. It returns an unbinder that nulls both fields. Both ids must exist in the bound
 * source, or binding fails at the missing one.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class MyDynamicListActivity$$ViewBinder<T extends MyDynamicListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptrlv_myDynamicList, "field 'ptrlv_myDynamicList'");
    target.ptrlv_myDynamicList = finder.castView(view, R.id.ptrlv_myDynamicList, "field 'ptrlv_myDynamicList'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyDynamicListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target marks the unbinder as spent, so a second unbind throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears the same two fields that bind set, dropping the activity's references to the
     * views.
     */
    protected void unbind(T target) {
      target.ptrlv_myDynamicList = null;
      target.tvTitleRight = null;
    }
  }
}
