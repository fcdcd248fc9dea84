/*
 * Binds the ViewPager with id vp_guide_image into a GuideImagePageActivity and returns an unbinder
 * that clears it again. bind looks the view up and casts it into the field. The unbinder holds the
 * activity until unbind, which nulls the field and its own reference, so a second unbind call
 * throws.
 */
package elvalix.cc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class GuideImagePageActivity$$ViewBinder<T extends GuideImagePageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.vp_guide_image, "field 'vp_guide_image'");
    target.vp_guide_image = finder.castView(view, R.id.vp_guide_image, "field 'vp_guide_image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideImagePageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vp_guide_image = null;
    }
  }
}
