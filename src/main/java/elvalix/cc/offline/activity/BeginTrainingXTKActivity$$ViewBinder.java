/*
 * Butter Knife binder for BeginTrainingXTKActivity. bind finds each of the activity's fourteen
 * annotated views in the source by id, casts it to the field's type and assigns it straight into
 * the field; this works because those fields are package-private in the same package. It returns
 * an unbinder that holds the activity. Calling unbind nulls every bound field and then drops the
 * activity, so a second call fails. Binding must run after the layout is set, or the required
 * lookups fail.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BeginTrainingXTKActivity$$ViewBinder<T extends elvalix.cc.offline.activity.BeginTrainingXTKActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.riv_headimg, "field 'rivHeadimg'");
    // castView checks the view against the field's type, so a layout element of a different class
    // fails here and not at a later use.
    target.rivHeadimg = finder.castView(view, R.id.riv_headimg, "field 'rivHeadimg'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_yigou, "field 'tvYigou'");
    target.tvYigou = finder.castView(view, R.id.tv_yigou, "field 'tvYigou'");
    view = finder.findRequiredView(source, R.id.tv_yiwancheng, "field 'tvYiwancheng'");
    target.tvYiwancheng = finder.castView(view, R.id.tv_yiwancheng, "field 'tvYiwancheng'");
    view = finder.findRequiredView(source, R.id.tv_shengyu, "field 'tvShengyu'");
    target.tvShengyu = finder.castView(view, R.id.tv_shengyu, "field 'tvShengyu'");
    view = finder.findRequiredView(source, R.id.rl_coach_iteminfo, "field 'rlCoachIteminfo'");
    target.rlCoachIteminfo = finder.castView(view, R.id.rl_coach_iteminfo, "field 'rlCoachIteminfo'");
    view = finder.findRequiredView(source, R.id.iv_code_qrCode, "field 'ivCodeQrCode'");
    target.ivCodeQrCode = finder.castView(view, R.id.iv_code_qrCode, "field 'ivCodeQrCode'");
    view = finder.findRequiredView(source, R.id.tv_code_begin_time, "field 'tvCodeBeginTime'");
    target.tvCodeBeginTime = finder.castView(view, R.id.tv_code_begin_time, "field 'tvCodeBeginTime'");
    view = finder.findRequiredView(source, R.id.rl_twocode_layout, "field 'rlTwocodeLayout'");
    target.rlTwocodeLayout = finder.castView(view, R.id.rl_twocode_layout, "field 'rlTwocodeLayout'");
    view = finder.findRequiredView(source, R.id.count_text_info, "field 'countTextInfo'");
    target.countTextInfo = finder.castView(view, R.id.count_text_info, "field 'countTextInfo'");
    view = finder.findRequiredView(source, R.id.tv_dao_begin_time, "field 'tvDaoBeginTime'");
    target.tvDaoBeginTime = finder.castView(view, R.id.tv_dao_begin_time, "field 'tvDaoBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_dao_finish, "field 'tvDaoFinish'");
    target.tvDaoFinish = finder.castView(view, R.id.tv_dao_finish, "field 'tvDaoFinish'");
    view = finder.findRequiredView(source, R.id.rl_daojishi_layout, "field 'rlDaojishiLayout'");
    target.rlDaojishiLayout = finder.castView(view, R.id.rl_daojishi_layout, "field 'rlDaojishiLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.BeginTrainingXTKActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second unbind fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder outlives it.
      target = null;
    }

    protected void unbind(T target) {
      target.rivHeadimg = null;
      target.tvPlace = null;
      target.tvCoachName = null;
      target.tvYigou = null;
      target.tvYiwancheng = null;
      target.tvShengyu = null;
      target.rlCoachIteminfo = null;
      target.ivCodeQrCode = null;
      target.tvCodeBeginTime = null;
      target.rlTwocodeLayout = null;
      target.countTextInfo = null;
      target.tvDaoBeginTime = null;
      target.tvDaoFinish = null;
      target.rlDaojishiLayout = null;
    }
  }
}
