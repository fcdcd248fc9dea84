/*
 * Links ActionListActivity's duration TextView and action ListView to views found by id, then
 * clears both when unbound. bind finds each required view through the Finder, casts it and stores
 * it on the target, returning an InnerUnbinder that holds the target.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class ActionListActivity$$ViewBinder<T extends elvalix.cc.activity.train.ActionListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first but reaches the caller only if both lookups succeed.
        elvalix.cc.activity.train.ActionListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_actionTime, "field 'tv_actionTime'");
        target.tv_actionTime = finder.castView(view, R.id.tv_actionTime, "field 'tv_actionTime'");
        view = finder.findRequiredView(source, R.id.lv_action, "field 'lv_action'");
        target.lv_action = finder.castView(view, R.id.lv_action, "field 'lv_action'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends elvalix.cc.activity.train.ActionListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the two fields that bind assigned.
         */
        protected void unbind(T target) {
            target.tv_actionTime = null;
            target.lv_action = null;
        }
    }
}
