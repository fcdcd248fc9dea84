/*
 * Fills OrderBasicCourseFragment's list, refresh control and no-data panel fields from the
 * inflated view by id, casting each to its field type, and returns an unbinder that keeps the
 * fragment so unbind can later null the same three fields.
 */
package elvalix.cc.offline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class OrderBasicCourseFragment$$ViewBinder<T extends OrderBasicCourseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first; a missing required view makes the lookups below throw before the unbinder is
    // returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    target.rlv_basicGroupCourse = finder.castView(view, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    view = finder.findRequiredView(source, R.id.sr_RefreshLayout, "field 'sr_RefreshLayout'");
    target.sr_RefreshLayout = finder.castView(view, R.id.sr_RefreshLayout, "field 'sr_RefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderBasicCourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the fields, so calling unbind twice throws instead of touching the
      // fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that nulls only the fields bound above; keep it in step with bind when a
     * field is added.
     */
    protected void unbind(T target) {
      target.rlv_basicGroupCourse = null;
      target.sr_RefreshLayout = null;
      target.ll_noData = null;
    }
  }
}
