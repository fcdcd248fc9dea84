/*
 * Wires the views of a TrainDetailActivity to its view fields and can later clear those fields
 * again. bind looks up each required view by resource id in the source, casts it to the field's
 * type, and assigns it on the target. It then returns an unbinder that keeps the same target. That
 * unbinder's unbind sets all those fields back to null, and only one unbind call is allowed.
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

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

/**
 * The type bound on T lets one binder serve TrainDetailActivity and any subclass, and gives direct
 * access to the package-visible view fields.
 */
public class TrainDetailActivity$$ViewBinder<T extends TrainDetailActivity> implements ViewBinder<T> {
  /**
   * Assigns all 21 view fields in a fixed order through one reused local. Each view goes through a
   * find step and then a cast step, so a missing id or a wrong view type fails at that field. The
   * unbinder is created before any lookup, but it is handed back only when every field has been
   * assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's required lookup throws when the id is absent, and the quoted field
    // description goes into that error text; castView likewise reports a view whose type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_parent, "field 'relative_parent'");
    target.relative_parent = finder.castView(view, R.id.relative_parent, "field 'relative_parent'");
    view = finder.findRequiredView(source, R.id.iv_train_detail, "field 'iv_train_detail'");
    target.iv_train_detail = finder.castView(view, R.id.iv_train_detail, "field 'iv_train_detail'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_name, "field 'tv_train_detail_name'");
    target.tv_train_detail_name = finder.castView(view, R.id.tv_train_detail_name, "field 'tv_train_detail_name'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_info, "field 'tv_train_detail_info'");
    target.tv_train_detail_info = finder.castView(view, R.id.tv_train_detail_info, "field 'tv_train_detail_info'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_rb, "field 'tv_train_detail_rb'");
    target.tv_train_detail_rb = finder.castView(view, R.id.tv_train_detail_rb, "field 'tv_train_detail_rb'");
    view = finder.findRequiredView(source, R.id.ll_starts, "field 'll_starts'");
    target.ll_starts = finder.castView(view, R.id.ll_starts, "field 'll_starts'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_itemN, "field 'tv_train_detail_itemN'");
    target.tv_train_detail_itemN = finder.castView(view, R.id.tv_train_detail_itemN, "field 'tv_train_detail_itemN'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_itemT, "field 'tv_train_detail_itemT'");
    target.tv_train_detail_itemT = finder.castView(view, R.id.tv_train_detail_itemT, "field 'tv_train_detail_itemT'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_itemF, "field 'tv_train_detail_itemF'");
    target.tv_train_detail_itemF = finder.castView(view, R.id.tv_train_detail_itemF, "field 'tv_train_detail_itemF'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_itemA, "field 'tv_train_detail_itemA'");
    target.tv_train_detail_itemA = finder.castView(view, R.id.tv_train_detail_itemA, "field 'tv_train_detail_itemA'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_during, "field 'tv_train_detail_during'");
    target.tv_train_detail_during = finder.castView(view, R.id.tv_train_detail_during, "field 'tv_train_detail_during'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_dz, "field 'tv_train_detail_dz'");
    target.tv_train_detail_dz = finder.castView(view, R.id.tv_train_detail_dz, "field 'tv_train_detail_dz'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_xiaohao, "field 'tv_train_detail_xiaohao'");
    target.tv_train_detail_xiaohao = finder.castView(view, R.id.tv_train_detail_xiaohao, "field 'tv_train_detail_xiaohao'");
    view = finder.findRequiredView(source, R.id.ll_train_detail_sessionlist, "field 'll_train_detail_sessionlist'");
    target.ll_train_detail_sessionlist = finder.castView(view, R.id.ll_train_detail_sessionlist, "field 'll_train_detail_sessionlist'");
    view = finder.findRequiredView(source, R.id.mlv_train_detail, "field 'mlv_train_detail'");
    target.mlv_train_detail = finder.castView(view, R.id.mlv_train_detail, "field 'mlv_train_detail'");
    view = finder.findRequiredView(source, R.id.rl_train_detail_session_info, "field 'rl_train_detail_session_info'");
    target.rl_train_detail_session_info = finder.castView(view, R.id.rl_train_detail_session_info, "field 'rl_train_detail_session_info'");
    view = finder.findRequiredView(source, R.id.btn_train_detail_start, "field 'btn_train_detail_start'");
    target.btn_train_detail_start = finder.castView(view, R.id.btn_train_detail_start, "field 'btn_train_detail_start'");
    view = finder.findRequiredView(source, R.id.pb_train_detail_start, "field 'pb_train_detail_start'");
    target.pb_train_detail_start = finder.castView(view, R.id.pb_train_detail_start, "field 'pb_train_detail_start'");
    view = finder.findRequiredView(source, R.id.rl_train_detail_dynamic, "field 'rl_train_detail_dynamic'");
    target.rl_train_detail_dynamic = finder.castView(view, R.id.rl_train_detail_dynamic, "field 'rl_train_detail_dynamic'");
    view = finder.findRequiredView(source, R.id.mlv_train_detail_dynamic, "field 'mlv_train_detail_dynamic'");
    target.mlv_train_detail_dynamic = finder.castView(view, R.id.mlv_train_detail_dynamic, "field 'mlv_train_detail_dynamic'");
    // The caller keeps this unbinder and calls unbind once the views must no longer be held.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs; the generic bound matches the outer binder's so
   * the same fields can be nulled.
   */
  protected static class InnerUnbinder<T extends TrainDetailActivity> implements Unbinder {
    /**
     * Non-null only between bind and the first unbind; a null value means the bindings are already
     * gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so the fields are never cleared twice
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the activity and arms the repeat-call check
      // above.
      target = null;
    }

    /**
     * Nulls the same 21 fields that bind assigns; a field added to bind must be added here too, or
     * its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.scrollView = null;
      target.relative_parent = null;
      target.iv_train_detail = null;
      target.tv_train_detail_name = null;
      target.tv_train_detail_info = null;
      target.tv_train_detail_rb = null;
      target.ll_starts = null;
      target.tv_train_detail_itemN = null;
      target.tv_train_detail_itemT = null;
      target.tv_train_detail_itemF = null;
      target.tv_train_detail_itemA = null;
      target.tv_train_detail_during = null;
      target.tv_train_detail_dz = null;
      target.tv_train_detail_xiaohao = null;
      target.ll_train_detail_sessionlist = null;
      target.mlv_train_detail = null;
      target.rl_train_detail_session_info = null;
      target.btn_train_detail_start = null;
      target.pb_train_detail_start = null;
      target.rl_train_detail_dynamic = null;
      target.mlv_train_detail_dynamic = null;
    }
  }
}
