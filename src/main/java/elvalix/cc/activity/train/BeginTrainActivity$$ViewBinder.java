/*
 * Binds the BeginTrainActivity view fields to views looked up by id, and returns an unbinder that
 * later nulls those same fields. bind finds each required view through the Finder, casts it to the
 * field's declared type and stores it on the target. The returned InnerUnbinder keeps the target
 * until its single unbind call, and a second call throws. The ids bound in bind and the fields
 * cleared in unbind must stay in step when a field is added or removed.
 */
package elvalix.cc.activity.train;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.ButtonCircleProgressBar;

/**
 * Keeps no state of its own, so one instance can bind any number of BeginTrainActivity targets in
 * turn.
 */
public class BeginTrainActivity$$ViewBinder<T extends elvalix.cc.activity.train.BeginTrainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is only handed back if every lookup
        // below succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description lets the Finder name the missing field when a required id is
        // absent from the source.
        view = finder.findRequiredView(source, R.id.sv_video, "field 'sv_video'");
        // castView returns the field's own type, here SurfaceView, so the assignment needs no
        // explicit cast; a view of another type fails at this step.
        target.sv_video = finder.castView(view, R.id.sv_video, "field 'sv_video'");
        view = finder.findRequiredView(source, R.id.iv_headBg, "field 'iv_headBg'");
        target.iv_headBg = finder.castView(view, R.id.iv_headBg, "field 'iv_headBg'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_headName, "field 'tv_headName'");
        target.tv_headName = finder.castView(view, R.id.tv_headName, "field 'tv_headName'");
        view = finder.findRequiredView(source, R.id.iv_fullScreen, "field 'iv_fullScreen'");
        target.iv_fullScreen = finder.castView(view, R.id.iv_fullScreen, "field 'iv_fullScreen'");
        view = finder.findRequiredView(source, R.id.progressBarS, "field 'progressBarS'");
        target.progressBarS = finder.castView(view, R.id.progressBarS, "field 'progressBarS'");
        view = finder.findRequiredView(source, R.id.iv_stop, "field 'iv_stop'");
        target.iv_stop = finder.castView(view, R.id.iv_stop, "field 'iv_stop'");
        view = finder.findRequiredView(source, R.id.iv_smallScreen, "field 'iv_smallScreen'");
        target.iv_smallScreen = finder.castView(view, R.id.iv_smallScreen, "field 'iv_smallScreen'");
        view = finder.findRequiredView(source, R.id.rl_bottomItem, "field 'rl_bottomItem'");
        target.rl_bottomItem = finder.castView(view, R.id.rl_bottomItem, "field 'rl_bottomItem'");
        view = finder.findRequiredView(source, R.id.rl_viewGroup, "field 'rl_viewGroup'");
        target.rl_viewGroup = finder.castView(view, R.id.rl_viewGroup, "field 'rl_viewGroup'");
        view = finder.findRequiredView(source, R.id.iv_allCourse, "field 'iv_allCourse'");
        target.iv_allCourse = finder.castView(view, R.id.iv_allCourse, "field 'iv_allCourse'");
        view = finder.findRequiredView(source, R.id.progressBarH, "field 'progressBarH'");
        target.progressBarH = finder.castView(view, R.id.progressBarH, "field 'progressBarH'");
        view = finder.findRequiredView(source, R.id.tv_actionName, "field 'tv_actionName'");
        target.tv_actionName = finder.castView(view, R.id.tv_actionName, "field 'tv_actionName'");
        view = finder.findRequiredView(source, R.id.tv_actionSign, "field 'tv_actionSign'");
        target.tv_actionSign = finder.castView(view, R.id.tv_actionSign, "field 'tv_actionSign'");
        view = finder.findRequiredView(source, R.id.iv_lastVideoS, "field 'iv_lastVideoS'");
        target.iv_lastVideoS = finder.castView(view, R.id.iv_lastVideoS, "field 'iv_lastVideoS'");
        view = finder.findRequiredView(source, R.id.iv_nextVideoS, "field 'iv_nextVideoS'");
        target.iv_nextVideoS = finder.castView(view, R.id.iv_nextVideoS, "field 'iv_nextVideoS'");
        view = finder.findRequiredView(source, R.id.iv_lastVideoH, "field 'iv_lastVideoH'");
        target.iv_lastVideoH = finder.castView(view, R.id.iv_lastVideoH, "field 'iv_lastVideoH'");
        view = finder.findRequiredView(source, R.id.iv_nextVideoH, "field 'iv_nextVideoH'");
        target.iv_nextVideoH = finder.castView(view, R.id.iv_nextVideoH, "field 'iv_nextVideoH'");
        // The view with this id must be the app's ButtonCircleProgressBar widget, or the cast
        // fails.
        view = finder.findRequiredView(source, R.id.bcpb_train, "field 'bcpb_train'");
        target.bcpb_train = finder.castView(view, R.id.bcpb_train, "field 'bcpb_train'");
        view = finder.findRequiredView(source, R.id.tv_train_F, "field 'tv_train_F'");
        target.tv_train_F = finder.castView(view, R.id.tv_train_F, "field 'tv_train_F'");
        view = finder.findRequiredView(source, R.id.tv_courseNum, "field 'tv_courseNum'");
        target.tv_courseNum = finder.castView(view, R.id.tv_courseNum, "field 'tv_courseNum'");
        // Callers keep this unbinder and call unbind once when the target's views should be
        // released.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply an InnerUnbinder subtype that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends elvalix.cc.activity.train.BeginTrainActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind runs; being null is what marks the bindings as
         * already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails fast instead of writing nulls into a target a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the activity be collected even if this unbinder is kept.
            target = null;
        }

        /**
         * Clears the same 21 fields that bind sets; a subclass overriding this should also clear
         * these.
         */
        protected void unbind(T target) {
            target.sv_video = null;
            target.iv_headBg = null;
            target.iv_back = null;
            target.tv_headName = null;
            target.iv_fullScreen = null;
            target.progressBarS = null;
            target.iv_stop = null;
            target.iv_smallScreen = null;
            target.rl_bottomItem = null;
            target.rl_viewGroup = null;
            target.iv_allCourse = null;
            target.progressBarH = null;
            target.tv_actionName = null;
            target.tv_actionSign = null;
            target.iv_lastVideoS = null;
            target.iv_nextVideoS = null;
            target.iv_lastVideoH = null;
            target.iv_nextVideoH = null;
            target.bcpb_train = null;
            target.tv_train_F = null;
            target.tv_courseNum = null;
        }
    }
}
