/*
 * Binds each view field of a CircleDongTaiFragment to the view found under its layout id in the
 * given source, and returns an unbinder that later clears those same fields. bind first creates
 * the unbinder, then looks up every id as a required view, casts it to the field's declared type
 * and assigns it, one field after another in a fixed order. The unbinder keeps the fragment only
 * until unbind runs. The bind list and the unbind list name the same 22 fields, so a field added
 * to or removed from one must be changed in the other too.
 */
package elvalix.cc.fragment.circle;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.widget.MyGridView;

/**
 * T is bounded by the fragment type, so the same bindings also serve any subclass of
 * CircleDongTaiFragment.
 */
public class CircleDongTaiFragment$$ViewBinder<T extends CircleDongTaiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, which lets a subclass that overrides
    // createUnbinder supply its own; it is returned only after every field has been set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View local is reused for every lookup; it only carries each found view into the cast on
    // the next line.
    View view;
    // The quoted description names the field in the error raised when the id is not found or the
    // view has another type. Such a failure stops binding partway, and the fields assigned before
    // it stay set.
    view = finder.findRequiredView(source, R.id.scrollView_parent, "field 'scrollView_parent'");
    target.scrollView_parent = (PullToRefreshScrollView) finder.castView(view, R.id.scrollView_parent, "field 'scrollView_parent'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'xbanner'");
    target.xbanner = (XBanner) finder.castView(view, R.id.xbanner, "field 'xbanner'");
    view = finder.findRequiredView(source, R.id.ll_topic, "field 'll_topic'");
    target.ll_topic = (LinearLayout) finder.castView(view, R.id.ll_topic, "field 'll_topic'");
    view = finder.findRequiredView(source, R.id.iv_next_topic, "field 'iv_next_topic'");
    target.iv_next_topic = (ImageView) finder.castView(view, R.id.iv_next_topic, "field 'iv_next_topic'");
    view = finder.findRequiredView(source, R.id.rl_topic_one, "field 'rl_topic_one'");
    target.rl_topic_one = (RelativeLayout) finder.castView(view, R.id.rl_topic_one, "field 'rl_topic_one'");
    view = finder.findRequiredView(source, R.id.iv_topic_one, "field 'iv_topic_one'");
    target.iv_topic_one = (ImageView) finder.castView(view, R.id.iv_topic_one, "field 'iv_topic_one'");
    view = finder.findRequiredView(source, R.id.tv_topic_one, "field 'tv_topic_one'");
    target.tv_topic_one = (TextView) finder.castView(view, R.id.tv_topic_one, "field 'tv_topic_one'");
    view = finder.findRequiredView(source, R.id.rl_topic_two, "field 'rl_topic_two'");
    target.rl_topic_two = (RelativeLayout) finder.castView(view, R.id.rl_topic_two, "field 'rl_topic_two'");
    view = finder.findRequiredView(source, R.id.iv_topic_two, "field 'iv_topic_two'");
    target.iv_topic_two = (ImageView) finder.castView(view, R.id.iv_topic_two, "field 'iv_topic_two'");
    view = finder.findRequiredView(source, R.id.tv_topic_two, "field 'tv_topic_two'");
    target.tv_topic_two = (TextView) finder.castView(view, R.id.tv_topic_two, "field 'tv_topic_two'");
    view = finder.findRequiredView(source, R.id.ll_list_one, "field 'll_list_one'");
    target.ll_list_one = (LinearLayout) finder.castView(view, R.id.ll_list_one, "field 'll_list_one'");
    view = finder.findRequiredView(source, R.id.gv_list_one, "field 'gv_list_one'");
    // gv_list_one is cast to MyGridView while gv_list_two below is a plain GridView, matching the
    // fragment's field types, so the layout must hold views of those types under these ids.
    target.gv_list_one = (MyGridView) finder.castView(view, R.id.gv_list_one, "field 'gv_list_one'");
    view = finder.findRequiredView(source, R.id.ll_coach_parent, "field 'll_coach_parent'");
    target.ll_coach_parent = (LinearLayout) finder.castView(view, R.id.ll_coach_parent, "field 'll_coach_parent'");
    view = finder.findRequiredView(source, R.id.ll_coach, "field 'll_coach'");
    target.ll_coach = (LinearLayout) finder.castView(view, R.id.ll_coach, "field 'll_coach'");
    view = finder.findRequiredView(source, R.id.ll_list_two, "field 'll_list_two'");
    target.ll_list_two = (LinearLayout) finder.castView(view, R.id.ll_list_two, "field 'll_list_two'");
    view = finder.findRequiredView(source, R.id.gv_list_two, "field 'gv_list_two'");
    target.gv_list_two = (GridView) finder.castView(view, R.id.gv_list_two, "field 'gv_list_two'");
    view = finder.findRequiredView(source, R.id.iv_issus_tongtai, "field 'iv_issus_tongtai'");
    target.iv_issus_tongtai = (ImageView) finder.castView(view, R.id.iv_issus_tongtai, "field 'iv_issus_tongtai'");
    view = finder.findRequiredView(source, R.id.rl_hot_video, "field 'rl_hot_video'");
    target.rl_hot_video = (RelativeLayout) finder.castView(view, R.id.rl_hot_video, "field 'rl_hot_video'");
    view = finder.findRequiredView(source, R.id.iv_next_hot, "field 'iv_next_hot'");
    target.iv_next_hot = (ImageView) finder.castView(view, R.id.iv_next_hot, "field 'iv_next_hot'");
    view = finder.findRequiredView(source, R.id.iv_hot_special_bg, "field 'iv_hot_special_bg'");
    target.iv_hot_special_bg = (ImageView) finder.castView(view, R.id.iv_hot_special_bg, "field 'iv_hot_special_bg'");
    view = finder.findRequiredView(source, R.id.tv_hot_special_title, "field 'tv_hot_special_title'");
    target.tv_hot_special_title = (TextView) finder.castView(view, R.id.tv_hot_special_title, "field 'tv_hot_special_title'");
    view = finder.findRequiredView(source, R.id.tv_hot_special_desc, "field 'tv_hot_special_desc'");
    target.tv_hot_special_desc = (TextView) finder.castView(view, R.id.tv_hot_special_desc, "field 'tv_hot_special_desc'");
    return unbinder;
  }

  /**
   * Hook that bind uses to build its unbinder; overriding it is the way to extend what unbind
   * clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment between bind and unbind so that the fields can be cleared later.
   */
  protected static class InnerUnbinder<T extends CircleDongTaiFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the fragment reachable after
      // unbinding.
      target = null;
    }

    /**
     * Sets back to null each field that bind assigned. After this, code in the fragment that reads
     * these fields sees null.
     */
    protected void unbind(T target) {
      target.scrollView_parent = null;
      target.xbanner = null;
      target.ll_topic = null;
      target.iv_next_topic = null;
      target.rl_topic_one = null;
      target.iv_topic_one = null;
      target.tv_topic_one = null;
      target.rl_topic_two = null;
      target.iv_topic_two = null;
      target.tv_topic_two = null;
      target.ll_list_one = null;
      target.gv_list_one = null;
      target.ll_coach_parent = null;
      target.ll_coach = null;
      target.ll_list_two = null;
      target.gv_list_two = null;
      target.iv_issus_tongtai = null;
      target.rl_hot_video = null;
      target.iv_next_hot = null;
      target.iv_hot_special_bg = null;
      target.tv_hot_special_title = null;
      target.tv_hot_special_desc = null;
    }
  }
}
