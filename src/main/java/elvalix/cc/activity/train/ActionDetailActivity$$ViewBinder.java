/*
 * Links the nine view fields of ActionDetailActivity to views found by id in a source object, and
 * later clears them. bind looks up each id through the Finder, casts the view to the field's type
 * and stores it on the target. It returns an InnerUnbinder holding that target. Calling unbind on
 * it nulls the same nine fields and drops the reference, so the unbinder works once.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class ActionDetailActivity$$ViewBinder<T extends elvalix.cc.activity.train.ActionDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass can return its own InnerUnbinder subclass;
        // the object reaches the caller only after all nine lookups finish without throwing.
        elvalix.cc.activity.train.ActionDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair of lines finds a required view by id and casts it to the field's type; the
        // quoted text names the field in the Finder's error report if the view is absent or of the
        // wrong type.
        view = finder.findRequiredView(source, R.id.relative_parent, "field 'relative_parent'");
        target.relative_parent = finder.castView(view, R.id.relative_parent, "field 'relative_parent'");
        view = finder.findRequiredView(source, R.id.videoview, "field 'videoview'");
        target.videoview = finder.castView(view, R.id.videoview, "field 'videoview'");
        view = finder.findRequiredView(source, R.id.imageview_train_search_down, "field 'imageview_train_search_down'");
        target.imageview_train_search_down = finder.castView(view, R.id.imageview_train_search_down, "field 'imageview_train_search_down'");
        view = finder.findRequiredView(source, R.id.imageview_train_serch_left, "field 'imageview_train_serch_left'");
        target.imageview_train_serch_left = finder.castView(view, R.id.imageview_train_serch_left, "field 'imageview_train_serch_left'");
        view = finder.findRequiredView(source, R.id.textview_train_search_num, "field 'textview_train_search_num'");
        target.textview_train_search_num = finder.castView(view, R.id.textview_train_search_num, "field 'textview_train_search_num'");
        view = finder.findRequiredView(source, R.id.textview_train_search_total_num, "field 'textview_train_search_total_num'");
        target.textview_train_search_total_num = finder.castView(view, R.id.textview_train_search_total_num, "field 'textview_train_search_total_num'");
        view = finder.findRequiredView(source, R.id.imageview_train_serch_right, "field 'imageview_train_serch_right'");
        target.imageview_train_serch_right = finder.castView(view, R.id.imageview_train_serch_right, "field 'imageview_train_serch_right'");
        view = finder.findRequiredView(source, R.id.textview_name, "field 'textview_name'");
        target.textview_name = finder.castView(view, R.id.textview_name, "field 'textview_name'");
        view = finder.findRequiredView(source, R.id.mlv_actionDetail, "field 'mlv_actionDetail'");
        target.mlv_actionDetail = finder.castView(view, R.id.mlv_actionDetail, "field 'mlv_actionDetail'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the bound target until unbind; the field doubles as the "already unbound" flag once it
     * is set to null.
     */
    protected static class InnerUnbinder<T extends elvalix.cc.activity.train.ActionDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means this unbinder was already used, so a second call throws instead
            // of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing lets the activity be collected even if this
            // unbinder is still held.
            target = null;
        }

        /**
         * Nulls exactly the fields bind assigned, so any binding added in bind needs a matching
         * line here.
         */
        protected void unbind(T target) {
            target.relative_parent = null;
            target.videoview = null;
            target.imageview_train_search_down = null;
            target.imageview_train_serch_left = null;
            target.textview_train_search_num = null;
            target.textview_train_search_total_num = null;
            target.imageview_train_serch_right = null;
            target.textview_name = null;
            target.mlv_actionDetail = null;
        }
    }
}
