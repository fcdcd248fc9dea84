/*
 * Connects the views of a SearchAllFragment layout to the fragment's nine annotated fields, and
 * clears them again on unbind. bind looks up each id in the source, casts the view, assigns it to
 * the matching field and returns an InnerUnbinder that keeps the target. Calling unbind on that
 * object sets the same nine fields back to null and drops the target, so it works only once.
 */
package elvalix.cc.fragment.search;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class SearchAllFragment$$ViewBinder<T extends SearchAllFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted field name
        // appears in that error message; castView converts the view to the field's declared type,
        // here RelativeLayout or MyListView.
        view = finder.findRequiredView(source, R.id.rl_less, "field 'rl_less'");
        target.rl_less = finder.castView(view, R.id.rl_less, "field 'rl_less'");
        view = finder.findRequiredView(source, R.id.mlv_less, "field 'mlv_less'");
        target.mlv_less = finder.castView(view, R.id.mlv_less, "field 'mlv_less'");
        view = finder.findRequiredView(source, R.id.rl_more_less, "field 'rl_more_less'");
        target.rl_more_less = finder.castView(view, R.id.rl_more_less, "field 'rl_more_less'");
        view = finder.findRequiredView(source, R.id.rl_video, "field 'rl_video'");
        target.rl_video = finder.castView(view, R.id.rl_video, "field 'rl_video'");
        view = finder.findRequiredView(source, R.id.mlv_video, "field 'mlv_video'");
        target.mlv_video = finder.castView(view, R.id.mlv_video, "field 'mlv_video'");
        view = finder.findRequiredView(source, R.id.rl_more_video, "field 'rl_more_video'");
        target.rl_more_video = finder.castView(view, R.id.rl_more_video, "field 'rl_more_video'");
        view = finder.findRequiredView(source, R.id.rl_user, "field 'rl_user'");
        target.rl_user = finder.castView(view, R.id.rl_user, "field 'rl_user'");
        view = finder.findRequiredView(source, R.id.mlv_user, "field 'mlv_user'");
        target.mlv_user = finder.castView(view, R.id.mlv_user, "field 'mlv_user'");
        view = finder.findRequiredView(source, R.id.rl_more_user, "field 'rl_more_user'");
        target.rl_more_user = finder.castView(view, R.id.rl_more_user, "field 'rl_more_user'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder subtype, which bind returns
     * in place of the default one.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SearchAllFragment> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so a second unbind throws
            // IllegalStateException instead of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the fragment be collected and arms the check above for
            // any later call.
            target = null;
        }

        protected void unbind(T target) {
            // Nulling every view field releases the inflated layout; each field must be assigned
            // again by bind before its next use.
            target.rl_less = null;
            target.mlv_less = null;
            target.rl_more_less = null;
            target.rl_video = null;
            target.mlv_video = null;
            target.rl_more_video = null;
            target.rl_user = null;
            target.mlv_user = null;
            target.rl_more_user = null;
        }
    }
}
