/*
 * Looks up the five views of a SuitStoreAdapter.ViewHolder by resource id in the given source and
 * stores each view in its matching holder field. bind returns an unbinder that holds the same
 * holder, and calling that unbinder clears all five fields. The unbinder can be used only once.
 */
package elvalix.cc.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

// Generated code from Butter Knife. Do not modify!
public class SuitStoreAdapter$ViewHolder$$ViewBinder<T extends SuitStoreAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the field if the layout has no view with
    // this id. A layout with a missing id therefore fails at bind time, not later on first use.
    view = finder.findRequiredView(source, R.id.rl_store, "field 'mStoreLayout'");
    target.mStoreLayout = finder.castView(view, R.id.rl_store, "field 'mStoreLayout'");
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.tv_storeName, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.tv_juLi, "field 'mStoreJuli'");
    target.mStoreJuli = finder.castView(view, R.id.tv_juLi, "field 'mStoreJuli'");
    view = finder.findRequiredView(source, R.id.tv_palce, "field 'mStorePalce'");
    target.mStorePalce = finder.castView(view, R.id.tv_palce, "field 'mStorePalce'");
    view = finder.findRequiredView(source, R.id.img_phone, "field 'mStorePhone'");
    target.mStorePhone = finder.castView(view, R.id.img_phone, "field 'mStorePhone'");
    return unbinder;
  }

  /**
   * This method is protected so that a subclass can return an unbinder that also clears fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SuitStoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is set to null after the first call. A second unbind finds it missing and throws,
     * so bindings are never cleared twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mStoreLayout = null;
      target.mStoreName = null;
      target.mStoreJuli = null;
      target.mStorePalce = null;
      target.mStorePhone = null;
    }
  }
}
