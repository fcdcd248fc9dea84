/*
 * Binds the view with id lv_tips from the given source into the activity's pulllv_tips field and
 * returns an unbinder that clears it later. The unbinder keeps the target until unbind runs, then
 * nulls the field and drops the target, so a second unbind call throws.
 */
package elvalix.cc.activity.circle.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class DynamicZanListActivity$$ViewBinder<T extends elvalix.cc.activity.circle.circle.DynamicZanListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'pulllv_tips'");
    target.pulllv_tips = finder.castView(view, R.id.lv_tips, "field 'pulllv_tips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.activity.circle.circle.DynamicZanListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeated call fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pulllv_tips = null;
    }
  }
}
