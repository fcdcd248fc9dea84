/*
 * Connects CoachDetailActivity's view fields to the views in its layout, and later clears them.
 * bind looks up each of seventeen ids in the given source through the Finder, casts each view to
 * its field's declared type and assigns it. It then returns an InnerUnbinder that holds the
 * activity. Calling unbind on that object sets the same seventeen fields to null and drops the
 * reference, so a second call fails.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.RoundImageView;

/**
 * T is the activity type, so bind can write straight into its package-private fields; this only
 * compiles while the class sits in the activity's package.
 */
public class CoachDetailActivity$$ViewBinder<T extends elvalix.cc.offline.activity.detail.CoachDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through the overridable createUnbinder, so a subclass
    // can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required: findRequiredView throws when the id is missing and uses the
    // quoted field description in the message, so binding stops at the first absent id. The single
    // local variable view is reused for each lookup.
    view = finder.findRequiredView(source, R.id.lv_courseList, "field 'lv_courseList'");
    // castView casts to the field's type, so a layout view of another class (for example
    // lv_courseList not being a MyListView) makes binding throw.
    target.lv_courseList = finder.castView(view, R.id.lv_courseList, "field 'lv_courseList'");
    view = finder.findRequiredView(source, R.id.sv_out, "field 'sv_out'");
    target.sv_out = finder.castView(view, R.id.sv_out, "field 'sv_out'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'tv_summary_content'");
    target.tv_summary_content = finder.castView(view, R.id.tv_summary_content, "field 'tv_summary_content'");
    view = finder.findRequiredView(source, R.id.iv_callPhone, "field 'iv_callPhone'");
    target.iv_callPhone = finder.castView(view, R.id.iv_callPhone, "field 'iv_callPhone'");
    view = finder.findRequiredView(source, R.id.riv_coach_headimg, "field 'riv_coach_headimg'");
    target.riv_coach_headimg = finder.castView(view, R.id.riv_coach_headimg, "field 'riv_coach_headimg'");
    view = finder.findRequiredView(source, R.id.tv_coachName, "field 'tv_coachName'");
    target.tv_coachName = finder.castView(view, R.id.tv_coachName, "field 'tv_coachName'");
    view = finder.findRequiredView(source, R.id.tv_venueName, "field 'tv_venueName'");
    target.tv_venueName = finder.castView(view, R.id.tv_venueName, "field 'tv_venueName'");
    view = finder.findRequiredView(source, R.id.tv_venueLoca, "field 'tv_venueLoca'");
    target.tv_venueLoca = finder.castView(view, R.id.tv_venueLoca, "field 'tv_venueLoca'");
    // The activity declares the field named line as a TextView, so the view with this id must be a
    // TextView.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.fle_tags, "field 'fle_tags'");
    target.fle_tags = finder.castView(view, R.id.fle_tags, "field 'fle_tags'");
    view = finder.findRequiredView(source, R.id.tv_renzhenTag, "field 'tv_renzhenTag'");
    target.tv_renzhenTag = finder.castView(view, R.id.tv_renzhenTag, "field 'tv_renzhenTag'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_courseNum, "field 'tv_courseNum'");
    target.tv_courseNum = finder.castView(view, R.id.tv_courseNum, "field 'tv_courseNum'");
    view = finder.findRequiredView(source, R.id.tv_coursePrice, "field 'tv_coursePrice'");
    target.tv_coursePrice = finder.castView(view, R.id.tv_coursePrice, "field 'tv_coursePrice'");
    view = finder.findRequiredView(source, R.id.rlTag, "field 'rlTag'");
    target.rlTag = finder.castView(view, R.id.rlTag, "field 'rlTag'");
    view = finder.findRequiredView(source, R.id.ll_coachLever, "field 'll_coachLever'");
    target.ll_coachLever = finder.castView(view, R.id.ll_coachLever, "field 'll_coachLever'");
    return unbinder;
  }

  /**
   * The only place the unbinder type is chosen; overriding this swaps in a subclass without
   * touching bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.detail.CoachDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target doubles as the already-unbound marker, so a second unbind() throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, because the protected unbind(T)
      // still needs the target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned; a field added to bind must also be added here
     * or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.lv_courseList = null;
      target.sv_out = null;
      target.btn_buy = null;
      target.tv_summary_content = null;
      target.iv_callPhone = null;
      target.riv_coach_headimg = null;
      target.tv_coachName = null;
      target.tv_venueName = null;
      target.tv_venueLoca = null;
      target.line = null;
      target.fle_tags = null;
      target.tv_renzhenTag = null;
      target.rl_bottom = null;
      target.tv_courseNum = null;
      target.tv_coursePrice = null;
      target.rlTag = null;
      target.ll_coachLever = null;
    }
  }
}
