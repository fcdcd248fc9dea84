/*
 * Wires five views of a CourseSearchActivity into its fields and makes tv_cancel call
 * onCancelClick when tapped. bind stores each required view on the target and keeps the cancel
 * view in the InnerUnbinder, because the target has no field for it. It returns that unbinder,
 * whose unbind nulls the five fields, removes the cancel listener and then forgets the target, so
 * it works only once.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class CourseSearchActivity$$ViewBinder<T extends CourseSearchActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T>  unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchView'");
        target.mSearchView = finder.castView(view, R.id.et_search, "field 'mSearchView'");
        view = finder.findRequiredView(source, R.id.history, "field 'mHistoryLayout'");
        target.mHistoryLayout = finder.castView(view, R.id.history, "field 'mHistoryLayout'");
        view = finder.findRequiredView(source, R.id.history_list, "field 'mHistoryListView'");
        target.mHistoryListView = finder.castView(view, R.id.history_list, "field 'mHistoryListView'");
        view = finder.findRequiredView(source, R.id.result_list, "field 'mResultListView'");
        target.mResultListView = finder.castView(view, R.id.result_list, "field 'mResultListView'");
        view = finder.findRequiredView(source, R.id.search_error, "field 'mErrorView'");
        target.mErrorView = finder.castView(view, R.id.search_error, "field 'mErrorView'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        // Kept here so unbind can detach the listener later; the target does not hold this view.
        unbinder.cancelView = view;
        // The debouncing listener drops a rapid second tap, so onCancelClick is not run twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
        return unbinder;
    }

    /** Creates a unbinder for the target. Override for custom inner classes. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CourseSearchActivity> implements Unbinder {
        private T target;
        /**
         * Set only by bind; unbind relies on bind having run first.
         */
        View cancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mSearchView = null;
            target.mHistoryLayout = null;
            target.mHistoryListView = null;
            target.mResultListView = null;
            target.mErrorView = null;

            // Removing the listener drops the anonymous class that captures target, so the view no
            // longer refers to the activity.
            cancelView.setOnClickListener(null);
        }
    }
}
