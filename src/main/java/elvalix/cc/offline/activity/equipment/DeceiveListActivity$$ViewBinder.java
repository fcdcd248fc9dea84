/*
 * Connects DeceiveListActivity's four view fields to views found by id in a given source, and
 * returns an Unbinder that later nulls those same fields. bind must run before the activity
 * touches the fields, and the returned Unbinder can be used only once.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class DeceiveListActivity$$ViewBinder<T extends DeceiveListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails through the Finder if the id is absent, so a layout lacking any of these
    // four views stops binding. The description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.rl_nosearch, "field 'rl_nosearch'");
    target.rl_nosearch = finder.castView(view, R.id.rl_nosearch, "field 'rl_nosearch'");
    view = finder.findRequiredView(source, R.id.lv_search_success, "field 'lv_search_success'");
    target.lv_search_success = finder.castView(view, R.id.lv_search_success, "field 'lv_search_success'");
    view = finder.findRequiredView(source, R.id.rl_search_again, "field 'rl_search_again'");
    target.rl_search_again = finder.castView(view, R.id.rl_search_again, "field 'rl_search_again'");
    view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tv_nosearch'");
    target.tv_nosearch = finder.castView(view, R.id.tv_nosearch, "field 'tv_nosearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeceiveListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the 'already unbound' flag: it is nulled after clearing, so a second
      // unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_nosearch = null;
      target.lv_search_success = null;
      target.rl_search_again = null;
      target.tv_nosearch = null;
    }
  }
}
