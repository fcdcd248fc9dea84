/*
 * Binds the five views that MemberRightsNineActivity uses to its fields, and clears them again.
 * bind looks up each required view by id in the source, casts it to the field's type, stores it on
 * the target, and returns an InnerUnbinder that holds the target. Calling unbind on that object
 * nulls the same five fields. It works once only: a second unbind throws, because the target
 * reference has already been cleared.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;

public class MemberRightsNineActivity$$ViewBinder<T extends MemberRightsNineActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing or wrongly typed view is reported
    // against that field.
    view = finder.findRequiredView(source, R.id.ivHeadImg, "field 'mIvHeadImg'");
    target.mIvHeadImg = finder.castView(view, R.id.ivHeadImg, "field 'mIvHeadImg'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tvPhone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.gvRight, "field 'mGvRight'");
    target.mGvRight = finder.castView(view, R.id.gvRight, "field 'mGvRight'");
    view = finder.findRequiredView(source, R.id.btnBindCard, "field 'btnBindCard'");
    target.btnBindCard = finder.castView(view, R.id.btnBindCard, "field 'btnBindCard'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can supply its own InnerUnbinder. bind always obtains its
   * unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MemberRightsNineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvHeadImg = null;
      target.mTvName = null;
      target.mTvPhone = null;
      target.mGvRight = null;
      target.btnBindCard = null;
    }
  }
}
