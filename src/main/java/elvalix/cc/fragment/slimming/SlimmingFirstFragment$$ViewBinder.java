/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to the views with ids
 * recyclerView and srl, and returns an unbinder that later clears them. bind creates the unbinder
 * first, then finds each required view in the source, casts it and stores it on the target, one
 * after the other. The unbinder keeps the target until unbind sets both fields to null and drops
 * its reference.
 */
package elvalix.cc.fragment.slimming;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SlimmingFirstFragment$$ViewBinder<T extends SlimmingFirstFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SlimmingFirstFragment> implements Unbinder {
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

        /**
         * Must null every field that bind set, so the views are not held after unbinding.
         */
        protected void unbind(T target) {
            target.recyclerView = null;
            target.srl = null;
        }
    }
}
