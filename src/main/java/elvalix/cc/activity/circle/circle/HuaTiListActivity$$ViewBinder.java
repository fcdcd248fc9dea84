/*
 * Connects HuaTiListActivity to its layout for ButterKnife. bind looks up the required lv_tips
 * view in the source and stores it, cast, in the activity's pulllv_tips field. The unbinder that
 * bind returns later clears that field again.
 */
package elvalix.cc.activity.circle.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class HuaTiListActivity$$ViewBinder<T extends HuaTiListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'pulllv_tips'");
    target.pulllv_tips = finder.castView(view, R.id.lv_tips, "field 'pulllv_tips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HuaTiListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call nulls target right after clearing the field.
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
