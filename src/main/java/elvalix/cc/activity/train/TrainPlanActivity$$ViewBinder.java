/*
 * Butter Knife binder that looks up each view of the training-plan screen by resource id in a
 * source object and stores it in the matching field of a TrainPlanActivity. bind does every lookup
 * and cast in one pass and returns an InnerUnbinder that remembers the target. Calling unbind on
 * that object later sets every bound field back to null. The calls must come in that order, and
 * unbinding works only once because the unbinder forgets its target afterwards.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.SideSlipItemView;
import elvalix.cc.widget.SideSlipItemViewLandscape;
import elvalix.cc.widget.TextSwitchView;

// Generated code from Butter Knife. Do not modify!
public class TrainPlanActivity$$ViewBinder<T extends elvalix.cc.activity.train.TrainPlanActivity> implements ViewBinder<T> {
  /**
   * Each pair of steps fetches the view by id from source through the finder, passing the quoted
   * field description for its error message, then casts the view to the field's declared type.
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * rather than leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup and returned at the end; it holds the same target so unbind can
    // later clear exactly the fields filled here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_courseImg, "field 'iv_courseImg'");
    target.iv_courseImg = finder.castView(view, R.id.iv_courseImg, "field 'iv_courseImg'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The resource id here is ic_share while the field is iv_share; the description string carries
    // the field name, so a lookup error names the field, not the id.
    view = finder.findRequiredView(source, R.id.ic_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.ic_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
    target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tsv_course, "field 'tsv_course'");
    target.tsv_course = finder.castView(view, R.id.tsv_course, "field 'tsv_course'");
    view = finder.findRequiredView(source, R.id.tv_ranzhi, "field 'tv_ranzhi'");
    target.tv_ranzhi = finder.castView(view, R.id.tv_ranzhi, "field 'tv_ranzhi'");
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'");
    target.tv_shijian = finder.castView(view, R.id.tv_shijian, "field 'tv_shijian'");
    view = finder.findRequiredView(source, R.id.tv_suit, "field 'tv_suit'");
    target.tv_suit = finder.castView(view, R.id.tv_suit, "field 'tv_suit'");
    // Likewise the ss_courseItem view lands in the field ss_motion, and further down btn_download
    // lands in btn_down.
    view = finder.findRequiredView(source, R.id.ss_courseItem, "field 'ss_motion'");
    target.ss_motion = finder.castView(view, R.id.ss_courseItem, "field 'ss_motion'");
    view = finder.findRequiredView(source, R.id.fl_suit, "field 'fl_suit'");
    target.fl_suit = finder.castView(view, R.id.fl_suit, "field 'fl_suit'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.iv_moreDynamic, "field 'iv_moreDynamic'");
    target.iv_moreDynamic = finder.castView(view, R.id.iv_moreDynamic, "field 'iv_moreDynamic'");
    view = finder.findRequiredView(source, R.id.mlv_dongtai, "field 'mlv_dongtai'");
    target.mlv_dongtai = finder.castView(view, R.id.mlv_dongtai, "field 'mlv_dongtai'");
    view = finder.findRequiredView(source, R.id.ss_ralated, "field 'ss_ralated'");
    target.ss_ralated = finder.castView(view, R.id.ss_ralated, "field 'ss_ralated'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btn_down'");
    target.btn_down = finder.castView(view, R.id.btn_download, "field 'btn_down'");
    view = finder.findRequiredView(source, R.id.rl_trainResult, "field 'rl_trainResult'");
    target.rl_trainResult = finder.castView(view, R.id.rl_trainResult, "field 'rl_trainResult'");
    view = finder.findRequiredView(source, R.id.line_trainResult, "field 'line_trainResult'");
    // No cast is needed because line_trainResult is declared as a plain View; the same holds for
    // line further down.
    target.line_trainResult = view;
    view = finder.findRequiredView(source, R.id.sv_father, "field 'sv_father'");
    target.sv_father = finder.castView(view, R.id.sv_father, "field 'sv_father'");
    view = finder.findRequiredView(source, R.id.downProgress, "field 'downProgress'");
    target.downProgress = finder.castView(view, R.id.downProgress, "field 'downProgress'");
    view = finder.findRequiredView(source, R.id.iv_moreCourse, "field 'iv_moreCourse'");
    target.iv_moreCourse = finder.castView(view, R.id.iv_moreCourse, "field 'iv_moreCourse'");
    view = finder.findRequiredView(source, R.id.tv_netSpeed, "field 'tv_netSpeed'");
    target.tv_netSpeed = finder.castView(view, R.id.tv_netSpeed, "field 'tv_netSpeed'");
    view = finder.findRequiredView(source, R.id.tv_moreNotice, "field 'tv_moreNotice'");
    target.tv_moreNotice = finder.castView(view, R.id.tv_moreNotice, "field 'tv_moreNotice'");
    view = finder.findRequiredView(source, R.id.rl_relatedCourse, "field 'rl_relatedCourse'");
    target.rl_relatedCourse = finder.castView(view, R.id.rl_relatedCourse, "field 'rl_relatedCourse'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.ll_hard, "field 'll_hard'");
    target.ll_hard = finder.castView(view, R.id.ll_hard, "field 'll_hard'");
    view = finder.findRequiredView(source, R.id.id_kcdz, "field 'mTextKcdz'");
    target.mTextKcdz = finder.castView(view, R.id.id_kcdz, "field 'mTextKcdz'");
    view = finder.findRequiredView(source, R.id.id_line_on_kcdz, "field 'mLineOnKcdz'");
    target.mLineOnKcdz = finder.castView(view, R.id.id_line_on_kcdz, "field 'mLineOnKcdz'");
    view = finder.findRequiredView(source, R.id.id_img_all, "field 'mImgALl'");
    target.mImgALl = finder.castView(view, R.id.id_img_all, "field 'mImgALl'");
    view = finder.findRequiredView(source, R.id.id_img_packup, "field 'mPackUp'");
    target.mPackUp = finder.castView(view, R.id.id_img_packup, "field 'mPackUp'");
    view = finder.findRequiredView(source, R.id.id_img_all_packup_layout, "field 'mimg_all_packup_layout'");
    target.mimg_all_packup_layout = finder.castView(view, R.id.id_img_all_packup_layout, "field 'mimg_all_packup_layout'");
    view = finder.findRequiredView(source, R.id.id_line_below_kcdz, "field 'mLineBlew_kcdz'");
    target.mLineBlew_kcdz = finder.castView(view, R.id.id_line_below_kcdz, "field 'mLineBlew_kcdz'");
    view = finder.findRequiredView(source, R.id.id_line_below_ss_courseItem, "field 'mId_line_below_ss_courseItem'");
    target.mId_line_below_ss_courseItem = finder.castView(view, R.id.id_line_below_ss_courseItem, "field 'mId_line_below_ss_courseItem'");
    return unbinder;
  }

  /**
   * Being protected and non-final, it can be overridden to supply a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity between bind and unbind; its target field also serves as the
   * already-unbound flag.
   */
  protected static class InnerUnbinder<T extends elvalix.cc.activity.train.TrainPlanActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses change what gets cleared through unbind(T) while the once-only check
     * still runs.
     */
    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws IllegalStateException
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the activity and makes the next unbind call
      // hit the check above.
      this.target = null;
    }

    /**
     * Clears each of the 33 fields that bind assigns, in the same order as bind.
     */
    protected void unbind(T target) {
      target.iv_courseImg = null;
      target.iv_back = null;
      target.iv_share = null;
      target.tv_intro = null;
      target.tv_name = null;
      target.tsv_course = null;
      target.tv_ranzhi = null;
      target.tv_shijian = null;
      target.tv_suit = null;
      target.ss_motion = null;
      target.fl_suit = null;
      target.tv_notice = null;
      target.iv_moreDynamic = null;
      target.mlv_dongtai = null;
      target.ss_ralated = null;
      target.btn_down = null;
      target.rl_trainResult = null;
      target.line_trainResult = null;
      target.sv_father = null;
      target.downProgress = null;
      target.iv_moreCourse = null;
      target.tv_netSpeed = null;
      target.tv_moreNotice = null;
      target.rl_relatedCourse = null;
      target.line = null;
      target.ll_hard = null;
      target.mTextKcdz = null;
      target.mLineOnKcdz = null;
      target.mImgALl = null;
      target.mPackUp = null;
      target.mimg_all_packup_layout = null;
      target.mLineBlew_kcdz = null;
      target.mId_line_below_ss_courseItem = null;
    }
  }
}
