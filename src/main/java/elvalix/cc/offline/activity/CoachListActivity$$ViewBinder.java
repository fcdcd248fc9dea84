/*
 * Binds the course_list view of a CoachListActivity into its mCourseListView field and releases it
 * again. bind looks the view up through the Butter Knife Finder, casts it to the field's type and
 * stores it on the target. It returns an InnerUnbinder that keeps the target until unbind nulls
 * the field.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyGridView;

public class CoachListActivity$$ViewBinder<T extends CoachListActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T>  unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.course_list, "field 'mCourseListView'");
        // findRequiredView reports an error naming the field when source has no view with this id.
        target.mCourseListView = finder.castView(view, R.id.course_list, "field 'mCourseListView'");
        return unbinder;
    }

    /** Creates a unbinder for the target. Override for custom inner classes. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CoachListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The first unbind nulls target, so a second call on the same unbinder throws instead
            // of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mCourseListView = null;
        }
    }
}
