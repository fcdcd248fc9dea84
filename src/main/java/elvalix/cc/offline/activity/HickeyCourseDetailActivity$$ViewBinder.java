/*
 * Binds four required views of a HickeyCourseDetailActivity into same-named fields: the videoView,
 * the ll_father container, the courseName text and the imageview_train_search_down icon. bind
 * looks up and casts each view through the Finder and returns an InnerUnbinder holding the target.
 * No click handlers are attached here, so unbind only nulls the four fields and forgets the
 * target; a second call throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class HickeyCourseDetailActivity$$ViewBinder<T extends HickeyCourseDetailActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T>  unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        // Each lookup fails with a message naming the field when the id is missing from source.
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
        target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
        view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
        target.courseName = finder.castView(view, R.id.courseName, "field 'courseName'");
        view = finder.findRequiredView(source, R.id.imageview_train_search_down, "field 'imageview_train_search_down'");
        target.imageview_train_search_down = finder.castView(view, R.id.imageview_train_search_down, "field 'imageview_train_search_down'");
        return unbinder;
    }

    /** Creates a unbinder for the target. Override for custom inner classes. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Subclasses can return their own InnerUnbinder here to clear more fields.
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HickeyCourseDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling target after the fields are cleared is what lets a repeat call be detected.
            target = null;
        }

        /**
         * Protected hook called once by unbind; an override should still clear these four fields.
         */
        protected void unbind(T target) {
            target.videoView = null;
            target.ll_father = null;
            target.courseName = null;
            target.imageview_train_search_down = null;
        }
    }
}
