/*
 * Binds four views of ContrastMainActivity by resource id and clears them again on unbind. bind
 * looks each required view up through the Finder, casts it to its field's type and stores it on
 * the target, then returns an InnerUnbinder that holds that target. The unbinder's unbind sets the
 * same four fields to null and drops its target reference, so it can run successfully only once.
 */
package elvalix.cc.activity.circle.contrast;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import elvalix.cc.R;

public class ContrastMainActivity$$ViewBinder<T extends ContrastMainActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and goes through an overridable factory, so a
        // subclass binder can supply its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup fails when the id is absent from the source, and the description
        // string names the field in that error.
        view = finder.findRequiredView(source, R.id.playVideo, "field 'playVideo'");
        target.playVideo = finder.castView(view, R.id.playVideo, "field 'playVideo'");
        view = finder.findRequiredView(source, R.id.tv_contrast_next, "field 'tv_contrast_next'");
        target.tv_contrast_next = finder.castView(view, R.id.tv_contrast_next, "field 'tv_contrast_next'");
        view = finder.findRequiredView(source, R.id.ptrlv_contrast_main, "field 'ptrlv_contrast_main'");
        target.ptrlv_contrast_main = finder.castView(view, R.id.ptrlv_contrast_main, "field 'ptrlv_contrast_main'");
        view = finder.findRequiredView(source, R.id.re_title_left, "field 're_title_left'");
        target.re_title_left = finder.castView(view, R.id.re_title_left, "field 're_title_left'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass can return an InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContrastMainActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first call, a second unbind throws instead of
            // running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Override point; a subclass should call this and then clear its own bound fields.
         */
        protected void unbind(T target) {
            target.playVideo = null;
            target.tv_contrast_next = null;
            target.ptrlv_contrast_main = null;
            target.re_title_left = null;
        }
    }
}
