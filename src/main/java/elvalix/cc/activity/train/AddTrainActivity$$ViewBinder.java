/*
 * Binds the ten view fields of an AddTrainActivity through ButterKnife's Finder and returns an
 * Unbinder that clears them later. bind looks up each view in the source by resource id, casts it
 * to the field's type and assigns it to the target. The returned InnerUnbinder keeps the target
 * until unbind nulls every one of those fields and drops its reference, so unbind can succeed only
 * once per binding.
 */
package elvalix.cc.activity.train;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class AddTrainActivity$$ViewBinder<T extends elvalix.cc.activity.train.AddTrainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the returned handle refers to this same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is expected to throw when the id is missing, and the quoted field
    // description goes into its message; castView does the same when the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.linearParent, "field 'linearParent'");
    target.linearParent = finder.castView(view, R.id.linearParent, "field 'linearParent'");
    view = finder.findRequiredView(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    target.mColumnHorizontalScrollView = finder.castView(view, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroup_content'");
    target.mRadioGroup_content = finder.castView(view, R.id.mRadioGroup_content, "field 'mRadioGroup_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.relativeShaiXuan, "field 'relativeShaiXuan'");
    target.relativeShaiXuan = finder.castView(view, R.id.relativeShaiXuan, "field 'relativeShaiXuan'");
    view = finder.findRequiredView(source, R.id.vpAddTrain, "field 'vpAddTrain'");
    target.vpAddTrain = finder.castView(view, R.id.vpAddTrain, "field 'vpAddTrain'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_hickey, "field 'iv_hickey'");
    target.iv_hickey = finder.castView(view, R.id.iv_hickey, "field 'iv_hickey'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.textview_shai_xuan, "field 'textview_shai_xuan'");
    target.textview_shai_xuan = finder.castView(view, R.id.textview_shai_xuan, "field 'textview_shai_xuan'");
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.activity.train.AddTrainActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call lands here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped so the overridable hook still receives
      // the target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.linearParent = null;
      target.mColumnHorizontalScrollView = null;
      target.mRadioGroup_content = null;
      target.tvTitle = null;
      target.relativeShaiXuan = null;
      target.vpAddTrain = null;
      target.iv_back = null;
      target.iv_hickey = null;
      target.iv_search = null;
      target.textview_shai_xuan = null;
    }
  }
}
