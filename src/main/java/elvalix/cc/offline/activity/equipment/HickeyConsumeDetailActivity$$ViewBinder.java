/*
 * Binds the consume detail screen's ten view fields to views found by resource id, and returns an
 * unbinder that later nulls those same fields. bind creates the InnerUnbinder first, holding the
 * target, then fills each field through the finder. Calling unbind once clears the fields and
 * drops the target, and a second call fails.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.banner.BannerView;

// Generated code from Butter Knife. Do not modify!
public class HickeyConsumeDetailActivity$$ViewBinder<T extends elvalix.cc.offline.activity.equipment.HickeyConsumeDetailActivity> implements ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view by id from source, and castView
   * converts it to the field's declared type. The quoted text names the field if a lookup or cast
   * fails. A failure part way through leaves the fields assigned before it set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_venue_project, "field 'tv_venue_project'");
    target.tv_venue_project = finder.castView(view, R.id.tv_venue_project, "field 'tv_venue_project'");
    view = finder.findRequiredView(source, R.id.tv_venue_time, "field 'tv_venue_time'");
    target.tv_venue_time = finder.castView(view, R.id.tv_venue_time, "field 'tv_venue_time'");
    view = finder.findRequiredView(source, R.id.tv_venue_kcal, "field 'tv_venue_kcal'");
    target.tv_venue_kcal = finder.castView(view, R.id.tv_venue_kcal, "field 'tv_venue_kcal'");
    view = finder.findRequiredView(source, R.id.tv_zong_time, "field 'tv_zong_time'");
    target.tv_zong_time = finder.castView(view, R.id.tv_zong_time, "field 'tv_zong_time'");
    view = finder.findRequiredView(source, R.id.ll_showitem, "field 'll_showitem'");
    target.ll_showitem = finder.castView(view, R.id.ll_showitem, "field 'll_showitem'");
    view = finder.findRequiredView(source, R.id.mly_consume_detail, "field 'mly_consume_detail'");
    target.mly_consume_detail = finder.castView(view, R.id.mly_consume_detail, "field 'mly_consume_detail'");
    view = finder.findRequiredView(source, R.id.tv_one_danwei, "field 'tvOneDanwei'");
    target.tvOneDanwei = finder.castView(view, R.id.tv_one_danwei, "field 'tvOneDanwei'");
    view = finder.findRequiredView(source, R.id.tv_two_danwei, "field 'tvTwoDanwei'");
    target.tvTwoDanwei = finder.castView(view, R.id.tv_two_danwei, "field 'tvTwoDanwei'");
    view = finder.findRequiredView(source, R.id.tv_three_danwei, "field 'tvThreeDanwei'");
    target.tvThreeDanwei = finder.castView(view, R.id.tv_three_danwei, "field 'tvThreeDanwei'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass binder can return its own InnerUnbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.equipment.HickeyConsumeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a field added to bind but left out here keeps its
     * view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.tv_venue_project = null;
      target.tv_venue_time = null;
      target.tv_venue_kcal = null;
      target.tv_zong_time = null;
      target.ll_showitem = null;
      target.mly_consume_detail = null;
      target.tvOneDanwei = null;
      target.tvTwoDanwei = null;
      target.tvThreeDanwei = null;
      target.banner = null;
    }
  }
}
