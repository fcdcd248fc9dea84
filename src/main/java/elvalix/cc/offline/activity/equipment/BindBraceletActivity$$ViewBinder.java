/*
 * Binds the four views used by BindBraceletActivity, and clears them again. bind() looks up each
 * id, casts the view and stores it on the target. The returned unbinder nulls the same fields.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BindBraceletActivity$$ViewBinder<T extends BindBraceletActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The field rl_start_record is bound to the view with id rl_start, so the id and the field
    // name differ.
    view = (View) finder.findRequiredView(source, R.id.rl_start, "field 'rl_start_record'");
    target.rl_start_record = (RelativeLayout) finder.castView(view, R.id.rl_start, "field 'rl_start_record'");
    view = (View) finder.findRequiredView(source, R.id.tv_bracelet_name, "field 'tv_bracelet_name'");
    target.tv_bracelet_name = (TextView) finder.castView(view, R.id.tv_bracelet_name, "field 'tv_bracelet_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_xiaohao_kcal, "field 'tv_xiaohao_kcal'");
    target.tv_xiaohao_kcal = (TextView) finder.castView(view, R.id.tv_xiaohao_kcal, "field 'tv_xiaohao_kcal'");
    // ll_choose is cast to RelativeLayout, so the layout must declare that id on a RelativeLayout
    // or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose'");
    target.ll_choose = (RelativeLayout) finder.castView(view, R.id.ll_choose, "field 'll_choose'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindBraceletActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the fields assigned in bind().
     */
    protected void unbind(T target) {
      target.rl_start_record = null;
      target.tv_bracelet_name = null;
      target.tv_xiaohao_kcal = null;
      target.ll_choose = null;
    }
  }
}
