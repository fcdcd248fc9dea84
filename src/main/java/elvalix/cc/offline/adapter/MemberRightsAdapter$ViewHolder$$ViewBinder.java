/*
 * Binds the five views of a MemberRightsAdapter.ViewHolder by resource id, and returns an Unbinder
 * that clears them again. bind looks up each id in the source through the Finder, casts the view
 * to the field's type and stores it on the target. createUnbinder runs first and captures the same
 * target, so the returned InnerUnbinder can null exactly those fields. Unbinding works once: after
 * the first call the target reference is cleared, and any later call throws.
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

public class MemberRightsAdapter$ViewHolder$$ViewBinder<T extends MemberRightsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target even though the fields are
    // still unset at this point.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted field description
    // appears in the error message.
    view = finder.findRequiredView(source, R.id.tvStore, "field 'mTvStore'");
    target.mTvStore = finder.castView(view, R.id.tvStore, "field 'mTvStore'");
    view = finder.findRequiredView(source, R.id.tvRightType, "field 'mTvRightType'");
    target.mTvRightType = finder.castView(view, R.id.tvRightType, "field 'mTvRightType'");
    view = finder.findRequiredView(source, R.id.rlShape, "field 'rlShape'");
    target.rlShape = finder.castView(view, R.id.rlShape, "field 'rlShape'");
    view = finder.findRequiredView(source, R.id.tvRightName, "field 'mTvRightName'");
    target.mTvRightName = finder.castView(view, R.id.tvRightName, "field 'mTvRightName'");
    view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
    return unbinder;
  }

  /**
   * This overridable hook decides which Unbinder bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MemberRightsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears the same five fields that bind sets, so any field added to bind must also be
     * nulled here.
     */
    protected void unbind(T target) {
      target.mTvStore = null;
      target.mTvRightType = null;
      target.rlShape = null;
      target.mTvRightName = null;
      target.ivImg = null;
    }
  }
}
