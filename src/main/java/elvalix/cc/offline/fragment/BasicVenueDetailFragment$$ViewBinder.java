/*
 * Binds the layout's swipe refresh view, empty view and list view into a BasicVenueDetailFragment,
 * casting each one to the field's declared type. Here the list field is a MyListView, so the view
 * with that id must be one. findRequiredView is used for every id, so each must be present in the
 * layout. The InnerUnbinder it returns nulls the same three fields on its one allowed unbind call.
 */
package elvalix.cc.offline.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BasicVenueDetailFragment$$ViewBinder<T extends elvalix.cc.offline.fragment.BasicVenueDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    target.layout_swipe_refresh = finder.castView(view, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    target.rlv_basicGroupCourse = finder.castView(view, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.fragment.BasicVenueDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.layout_swipe_refresh = null;
      target.ll_noData = null;
      target.rlv_basicGroupCourse = null;
    }
  }
}
