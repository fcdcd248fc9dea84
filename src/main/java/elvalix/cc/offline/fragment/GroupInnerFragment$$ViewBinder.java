/*
 * Looks up the swipe layout, the no-data layout and the course list of GroupInnerFragment in the
 * given source, casts each to its field's type and assigns it. The returned unbinder nulls the
 * same three fields exactly once, so the fragment holds no views after unbinding.
 */
package elvalix.cc.offline.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class GroupInnerFragment$$ViewBinder<T extends elvalix.cc.offline.fragment.GroupInnerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a layout missing any of these ids makes ButterKnife throw with the
    // field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    target.layout_swipe_refresh = finder.castView(view, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    target.rlv_basicGroupCourse = finder.castView(view, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.fragment.GroupInnerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled right after the first unbind, so a repeated call throws here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.layout_swipe_refresh = null;
      target.ll_noData = null;
      target.rlv_basicGroupCourse = null;
    }
  }
}
