/*
 * Connects a WatchLiveActivity to its layout by looking up each of its seventeen annotated view
 * fields by resource id and assigning them, then returns an unbinder that later nulls every one of
 * those fields. Bind must run after the activity's content view is set, since each lookup requires
 * the view to already exist in the source. The binder and its InnerUnbinder share only the target
 * instance. Once unbind has run, the unbinder drops that reference and refuses a second call.
 */
package elvalix.cc.activity.mine.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.EmptyControlVideo;
import elvalix.cc.widget.RoundImageView;

import tyrantgit.widget.HeartLayout;

/**
 * Generic over subclasses of WatchLiveActivity, so the same lookups serve any activity extending
 * it. The fields it writes are package-private, which is why this binder sits in the same package.
 */
public class WatchLiveActivity$$ViewBinder<T extends WatchLiveActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but is returned only after all seventeen
        // assignments succeed. A missing view makes findRequiredView throw, and bind then never
        // returns it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each pair of lines first finds the view by id, failing when it is absent, then casts it
        // to the field's declared type. The quoted description only names the field in the error
        // message if either step fails. Adding a field to the activity means adding a pair here
        // and a matching null assignment in unbind(T).
        View view = (View) finder.findRequiredView(source, R.id.video_player, "field 'svWatchLive'");
        target.svWatchLive = (EmptyControlVideo) finder.castView(view, R.id.video_player, "field 'svWatchLive'");
        View view2 = (View) finder.findRequiredView(source, R.id.iv_watchLiveHead, "field 'ivWatchLiveHead'");
        target.ivWatchLiveHead = (RoundImageView) finder.castView(view2, R.id.iv_watchLiveHead, "field 'ivWatchLiveHead'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_watchLiveUserName, "field 'tvWatchLiveUserName'");
        target.tvWatchLiveUserName = (TextView) finder.castView(view3, R.id.tv_watchLiveUserName, "field 'tvWatchLiveUserName'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_watchLiveMan, "field 'tvWatchLiveMan'");
        target.tvWatchLiveMan = (TextView) finder.castView(view4, R.id.tv_watchLiveMan, "field 'tvWatchLiveMan'");
        View view5 = (View) finder.findRequiredView(source, R.id.iv_watchLiveClose, "field 'ivWatchLiveClose'");
        target.ivWatchLiveClose = (ImageView) finder.castView(view5, R.id.iv_watchLiveClose, "field 'ivWatchLiveClose'");
        View view6 = (View) finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
        target.rlBottom = (RelativeLayout) finder.castView(view6, R.id.rlBottom, "field 'rlBottom'");
        View view7 = (View) finder.findRequiredView(source, R.id.iv_watchLiveMessage, "field 'iv_watchLiveMessage'");
        target.iv_watchLiveMessage = (ImageView) finder.castView(view7, R.id.iv_watchLiveMessage, "field 'iv_watchLiveMessage'");
        View view8 = (View) finder.findRequiredView(source, R.id.iv_watchLiveZan, "field 'iv_watchLiveZan'");
        target.iv_watchLiveZan = (ImageView) finder.castView(view8, R.id.iv_watchLiveZan, "field 'iv_watchLiveZan'");
        View view9 = (View) finder.findRequiredView(source, R.id.iv_watchLiveShare, "field 'iv_watchLiveShare'");
        target.iv_watchLiveShare = (ImageView) finder.castView(view9, R.id.iv_watchLiveShare, "field 'iv_watchLiveShare'");
        View view10 = (View) finder.findRequiredView(source, R.id.heart_layout, "field 'heart_layout'");
        target.heart_layout = (HeartLayout) finder.castView(view10, R.id.heart_layout, "field 'heart_layout'");
        View view11 = (View) finder.findRequiredView(source, R.id.lvChat, "field 'lvChat'");
        target.lvChat = (ListView) finder.castView(view11, R.id.lvChat, "field 'lvChat'");
        View view12 = (View) finder.findRequiredView(source, R.id.rlAddMessage, "field 'rlAddMessage'");
        target.rlAddMessage = (RelativeLayout) finder.castView(view12, R.id.rlAddMessage, "field 'rlAddMessage'");
        View view13 = (View) finder.findRequiredView(source, R.id.etMessage, "field 'etMessage'");
        target.etMessage = (EditText) finder.castView(view13, R.id.etMessage, "field 'etMessage'");
        View view14 = (View) finder.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
        target.tvSend = (TextView) finder.castView(view14, R.id.tvSend, "field 'tvSend'");
        View view15 = (View) finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
        target.rlParent = (RelativeLayout) finder.castView(view15, R.id.rlParent, "field 'rlParent'");
        View view16 = (View) finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
        target.rlTop = (RelativeLayout) finder.castView(view16, R.id.rlTop, "field 'rlTop'");
        View view17 = (View) finder.findRequiredView(source, R.id.rlMsg, "field 'rlMsg'");
        target.rlMsg = (RelativeLayout) finder.castView(view17, R.id.rlMsg, "field 'rlMsg'");
        return unbinder;
    }

    /**
     * Kept protected and separate so a binder for a subclass can override it and return an
     * unbinder that also clears that subclass's fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbinding; the target reference is its only state, and a null
     * target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends WatchLiveActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared through the overridable unbind(T) first, and only then is the
            // reference dropped, so an override still receives a non-null target.
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Every field written in bind is nulled here so the activity no longer references the
            // views after unbinding. This list must stay in step with bind.
            target.svWatchLive = null;
            target.ivWatchLiveHead = null;
            target.tvWatchLiveUserName = null;
            target.tvWatchLiveMan = null;
            target.ivWatchLiveClose = null;
            target.rlBottom = null;
            target.iv_watchLiveMessage = null;
            target.iv_watchLiveZan = null;
            target.iv_watchLiveShare = null;
            target.heart_layout = null;
            target.lvChat = null;
            target.rlAddMessage = null;
            target.etMessage = null;
            target.tvSend = null;
            target.rlParent = null;
            target.rlTop = null;
            target.rlMsg = null;
        }
    }
}
