/*
 * Binds the seven view fields of LiveListAdapter.ViewHolder through ButterKnife's Finder and
 * clears them again on unbind. bind looks up each required id in the source, casts the view to the
 * field's type, stores it on the target, and returns an InnerUnbinder that keeps the target.
 * Unbinding works once; a second unbind throws.
 */
package elvalix.cc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LiveListAdapter$ViewHolder$$ViewBinder<T extends LiveListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent. The description string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_liveListBg, "field 'iv_liveListBg'");
    target.iv_liveListBg = finder.castView(view, R.id.iv_liveListBg, "field 'iv_liveListBg'");
    view = finder.findRequiredView(source, R.id.iv_liveListIsPay, "field 'iv_liveListIsPay'");
    target.iv_liveListIsPay = finder.castView(view, R.id.iv_liveListIsPay, "field 'iv_liveListIsPay'");
    view = finder.findRequiredView(source, R.id.iv_liveListBuy, "field 'iv_liveListBuy'");
    target.iv_liveListBuy = finder.castView(view, R.id.iv_liveListBuy, "field 'iv_liveListBuy'");
    view = finder.findRequiredView(source, R.id.tv_liveListPrice, "field 'tv_liveListPrice'");
    target.tv_liveListPrice = finder.castView(view, R.id.tv_liveListPrice, "field 'tv_liveListPrice'");
    view = finder.findRequiredView(source, R.id.tv_liveListDesc, "field 'tv_liveListDesc'");
    target.tv_liveListDesc = finder.castView(view, R.id.tv_liveListDesc, "field 'tv_liveListDesc'");
    view = finder.findRequiredView(source, R.id.tv_liveListTitle, "field 'tv_liveListTitle'");
    target.tv_liveListTitle = finder.castView(view, R.id.tv_liveListTitle, "field 'tv_liveListTitle'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target until unbind, then drops it so the holder's views are no longer
   * reachable from here.
   */
  protected static class InnerUnbinder<T extends LiveListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeated call ends up here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from the final unbind so that subclasses can clear further fields while the
     * null check and reset stay fixed.
     */
    protected void unbind(T target) {
      target.iv_liveListBg = null;
      target.iv_liveListIsPay = null;
      target.iv_liveListBuy = null;
      target.tv_liveListPrice = null;
      target.tv_liveListDesc = null;
      target.tv_liveListTitle = null;
      target.iv_status = null;
    }
  }
}
