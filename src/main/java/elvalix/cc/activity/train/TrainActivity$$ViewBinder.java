/*
 * Looks up each required view of the training screen by resource id, casts it to the type of the
 * matching field and stores it on the target activity. The returned unbinder later sets those same
 * twelve fields back to null. bind obtains its unbinder from createUnbinder before touching any
 * view, so a subclass can supply its own unbinder, and unbind can run only once.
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
 * <p>
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("all")
public class TrainActivity$$ViewBinder<T extends elvalix.cc.activity.train.TrainActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls finds a view under source, casts it to the field's declared type and
   * assigns it; the quoted text names the field and is used only in the error message when a view
   * is missing or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_train_close, "field 'iv_train_close'");
    target.iv_train_close = finder.castView(view, R.id.iv_train_close, "field 'iv_train_close'");
    view = finder.findRequiredView(source, R.id.iv_train_detail, "field 'iv_train_detail'");
    target.iv_train_detail = finder.castView(view, R.id.iv_train_detail, "field 'iv_train_detail'");
    view = finder.findRequiredView(source, R.id.iv_train_group, "field 'iv_train_group'");
    target.iv_train_group = finder.castView(view, R.id.iv_train_group, "field 'iv_train_group'");
    view = finder.findRequiredView(source, R.id.tv_train_title, "field 'tv_train_title'");
    target.tv_train_title = finder.castView(view, R.id.tv_train_title, "field 'tv_train_title'");
    view = finder.findRequiredView(source, R.id.tv_train_F, "field 'tv_train_F'");
    target.tv_train_F = finder.castView(view, R.id.tv_train_F, "field 'tv_train_F'");
    view = finder.findRequiredView(source, R.id.tv_train_A, "field 'tv_train_A'");
    target.tv_train_A = finder.castView(view, R.id.tv_train_A, "field 'tv_train_A'");
    view = finder.findRequiredView(source, R.id.iv_train_last, "field 'iv_train_last'");
    target.iv_train_last = finder.castView(view, R.id.iv_train_last, "field 'iv_train_last'");
    view = finder.findRequiredView(source, R.id.bcpb_train, "field 'bcpb_train'");
    target.bcpb_train = finder.castView(view, R.id.bcpb_train, "field 'bcpb_train'");
    view = finder.findRequiredView(source, R.id.iv_train_next, "field 'iv_train_next'");
    target.iv_train_next = finder.castView(view, R.id.iv_train_next, "field 'iv_train_next'");
    view = finder.findRequiredView(source, R.id.pb_train_jd, "field 'pb_train_jd'");
    target.pb_train_jd = finder.castView(view, R.id.pb_train_jd, "field 'pb_train_jd'");
    view = finder.findRequiredView(source, R.id.sv_train_main, "field 'sv_train_main'");
    target.sv_train_main = finder.castView(view, R.id.sv_train_main, "field 'sv_train_main'");
    view = finder.findRequiredView(source, R.id.rl_train_top, "field 'rl_train_top'");
    target.rl_train_top = finder.castView(view, R.id.rl_train_top, "field 'rl_train_top'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind runs; target being null is what marks this unbinder as
   * used.
   */
  protected static class InnerUnbinder<T extends elvalix.cc.activity.train.TrainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the previous call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity keeps no views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.iv_train_close = null;
      target.iv_train_detail = null;
      target.iv_train_group = null;
      target.tv_train_title = null;
      target.tv_train_F = null;
      target.tv_train_A = null;
      target.iv_train_last = null;
      target.bcpb_train = null;
      target.iv_train_next = null;
      target.pb_train_jd = null;
      target.sv_train_main = null;
      target.rl_train_top = null;
    }
  }
}
