/*
 * Binds TopicListActivity for ButterKnife. The required lv_tips view is found in the source and
 * stored, cast, in pulllv_tips, and the returned unbinder nulls that field when the activity is
 * done with it.
 */
package elvalix.cc.activity.circle.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class TopicListActivity$$ViewBinder<T extends TopicListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'pulllv_tips'");
    target.pulllv_tips = finder.castView(view, R.id.lv_tips, "field 'pulllv_tips'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TopicListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws if called again, since target is set to null once the field is cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pulllv_tips = null;
    }
  }
}
