/*
 * Binds the fans screen's pull-to-refresh list from a view source and returns an unbinder that
 * clears it. bind finds the required view by id and casts it into the target's field. The
 * InnerUnbinder keeps the target until unbind() nulls that field.
 */
package elvalix.cc.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class FancsActivity$$ViewBinder<T extends FancsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookup and tied to the same target.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pulltorefreshlistview_mine_fans, "field 'pulltorefreshlistview_mine_fans'");
    target.pulltorefreshlistview_mine_fans = finder.castView(view, R.id.pulltorefreshlistview_mine_fans, "field 'pulltorefreshlistview_mine_fans'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FancsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can extend the cleanup.
     */
    protected void unbind(T target) {
      target.pulltorefreshlistview_mine_fans = null;
    }
  }
}
