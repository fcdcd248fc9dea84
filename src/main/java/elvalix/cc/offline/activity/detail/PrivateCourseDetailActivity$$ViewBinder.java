/*
 * Binds the views of a PrivateCourseDetailActivity for Butterknife. bind looks up each view by its
 * resource id in the given source, casts it to the field's type and stores it on the target. It
 * then returns an unbinder that holds that target. Calling unbind clears the same eight fields,
 * and a second call fails.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class PrivateCourseDetailActivity$$ViewBinder<T extends PrivateCourseDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup. findRequiredView fails when an id is absent, so
        // a missing view stops binding at that field and no unbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'mTvSummaryContent'");
        target.mTvSummaryContent = finder.castView(view, R.id.tv_summary_content, "field 'mTvSummaryContent'");
        view = finder.findRequiredView(source, R.id.tv_train_result, "field 'mTvTrainResult'");
        target.mTvTrainResult = finder.castView(view, R.id.tv_train_result, "field 'mTvTrainResult'");
        view = finder.findRequiredView(source, R.id.tv_fit_Crowd, "field 'mTvFitCrowd'");
        target.mTvFitCrowd = finder.castView(view, R.id.tv_fit_Crowd, "field 'mTvFitCrowd'");
        view = finder.findRequiredView(source, R.id.tv_care_things, "field 'mTvCareThings'");
        target.mTvCareThings = finder.castView(view, R.id.tv_care_things, "field 'mTvCareThings'");
        view = finder.findRequiredView(source, R.id.fle_tags, "field 'fle_tags'");
        target.fle_tags = finder.castView(view, R.id.fle_tags, "field 'fle_tags'");
        view = finder.findRequiredView(source, R.id.xBanner, "field 'xBanner'");
        target.xBanner = finder.castView(view, R.id.xBanner, "field 'xBanner'");
        view = finder.findRequiredView(source, R.id.mlv_faq, "field 'mlv_faq'");
        target.mlv_faq = finder.castView(view, R.id.mlv_faq, "field 'mlv_faq'");
        view = finder.findRequiredView(source, R.id.sv_courseDetail, "field 'sv_courseDetail'");
        target.sv_courseDetail = finder.castView(view, R.id.sv_courseDetail, "field 'sv_courseDetail'");
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PrivateCourseDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference serves as the bound flag. It is nulled after the first unbind,
            // so any later call throws here instead of touching the activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets every field that bind assigned back to null, so the activity no longer holds those
         * views after unbinding.
         */
        protected void unbind(T target) {
            target.mTvSummaryContent = null;
            target.mTvTrainResult = null;
            target.mTvFitCrowd = null;
            target.mTvCareThings = null;
            target.fle_tags = null;
            target.xBanner = null;
            target.mlv_faq = null;
            target.sv_courseDetail = null;
        }
    }
}
