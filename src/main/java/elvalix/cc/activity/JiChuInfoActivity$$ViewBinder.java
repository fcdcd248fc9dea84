/*
 * Binds ten views of a JiChuInfoActivity layout into its fields: four RelativeLayout rows, five
 * TextViews and one ImageView. bind looks up each id in turn, casts it into the matching field,
 * and returns an InnerUnbinder tied to the activity. That unbinder's unbind clears the same ten
 * fields and forgets the activity, so it works once and throws on a second call.
 */
package elvalix.cc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class JiChuInfoActivity$$ViewBinder<T extends JiChuInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name in its message if the layout lacks the id, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.rl_old, "field 'rlOld'");
    target.rlOld = finder.castView(view, R.id.rl_old, "field 'rlOld'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view = finder.findRequiredView(source, R.id.rl_tel, "field 'rlTel'");
    target.rlTel = finder.castView(view, R.id.rl_tel, "field 'rlTel'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_old, "field 'tvOld'");
    target.tvOld = finder.castView(view, R.id.tv_old, "field 'tvOld'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JiChuInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the unbinder as used. The null check above turns any later
      // call into an IllegalStateException.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, or some views stay referenced after unbinding.
     */
    protected void unbind(T target) {
      target.rlSex = null;
      target.rlOld = null;
      target.rlHeight = null;
      target.rlTel = null;
      target.tvCommit = null;
      target.tvSex = null;
      target.tvOld = null;
      target.tvHeight = null;
      target.tvTel = null;
      target.iv_next = null;
    }
  }
}
