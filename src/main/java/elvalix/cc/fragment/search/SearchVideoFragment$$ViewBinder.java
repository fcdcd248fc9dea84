/*
 * Binds the fragment's pull-to-refresh list field to the view with id mlv_search_video and returns
 * an unbinder that later clears it. bind creates the unbinder first, then finds the required view
 * in the source, casts it and stores it on the target. The unbinder keeps the target until unbind
 * sets the field to null and drops its own reference.
 */
package elvalix.cc.fragment.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class SearchVideoFragment$$ViewBinder<T extends SearchVideoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.mlv_search_video, "field 'mlv_search_video'");
        target.mlv_search_video = finder.castView(view, R.id.mlv_search_video, "field 'mlv_search_video'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SearchVideoFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds the target already null and throws, so each binding can
            // be cleared at most once.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mlv_search_video = null;
        }
    }
}
