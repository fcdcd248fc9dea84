/*
 * Attaches the search button of SearchBraceletActivity. bind finds bt_search by its id in the
 * source, casts it to the field's type and stores it, and the returned unbinder sets that field
 * back to null.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.circleserachbutton.CircleSearchView;

public class SearchBraceletActivity$$ViewBinder<T extends elvalix.cc.offline.activity.equipment.SearchBraceletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_search, "field 'bt_search'");
    target.bt_search = finder.castView(view, R.id.bt_search, "field 'bt_search'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.equipment.SearchBraceletActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call; the field reset
      // runs first so it still has the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bt_search = null;
    }
  }
}
