/*
 * Binds the seven text views of a MoreRightsAdapter.ViewHolder by resource id, and returns an
 * Unbinder that clears them later. For each field, bind finds the view in the source through the
 * Finder, casts it to TextView and assigns it to the target. createUnbinder builds the unbinder
 * before any lookup, and it keeps the target so that unbinding can reach the same fields. The
 * unbinder is single-use: the first unbind nulls all seven fields and drops the target, and a
 * second call throws IllegalStateException.
 */
package elvalix.cc.offline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MoreRightsAdapter$ViewHolder$$ViewBinder<T extends MoreRightsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is obtained first and holds the same target that the lookups below will fill.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.tvRightsName, "field 'mTvRightsName'");
    target.mTvRightsName = finder.castView(view, R.id.tvRightsName, "field 'mTvRightsName'");
    view = finder.findRequiredView(source, R.id.tvZong, "field 'mTvZong'");
    target.mTvZong = finder.castView(view, R.id.tvZong, "field 'mTvZong'");
    view = finder.findRequiredView(source, R.id.tvSheng, "field 'mTvSheng'");
    target.mTvSheng = finder.castView(view, R.id.tvSheng, "field 'mTvSheng'");
    view = finder.findRequiredView(source, R.id.tvRightsTime, "field 'mTvRightsTime'");
    target.mTvRightsTime = finder.castView(view, R.id.tvRightsTime, "field 'mTvRightsTime'");
    view = finder.findRequiredView(source, R.id.tvRights, "field 'mTvRights'");
    target.mTvRights = finder.castView(view, R.id.tvRights, "field 'mTvRights'");
    view = finder.findRequiredView(source, R.id.tvSuit, "field 'mTvSuit'");
    target.mTvSuit = finder.castView(view, R.id.tvSuit, "field 'mTvSuit'");
    view = finder.findRequiredView(source, R.id.tvQuanYiContent, "field 'mTvQuanYiContent'");
    target.mTvQuanYiContent = finder.castView(view, R.id.tvQuanYiContent, "field 'mTvQuanYiContent'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MoreRightsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is null only after a previous unbind, so repeat calls are rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after the fields are cleared, which is what makes the guard above
      // fire on reuse.
      target = null;
    }

    /**
     * This must null every field that bind assigns. A field added there and not cleared here would
     * keep its view reachable.
     */
    protected void unbind(T target) {
      target.mTvRightsName = null;
      target.mTvZong = null;
      target.mTvSheng = null;
      target.mTvRightsTime = null;
      target.mTvRights = null;
      target.mTvSuit = null;
      target.mTvQuanYiContent = null;
    }
  }
}
