/*
 * Binds the six views of GoodsDetailActivity's layout to its fields and later clears them. bind
 * looks up each id in the given source through the Finder, casts the view to the field's type and
 * assigns it. The returned unbinder keeps the activity and, when unbind is called, sets the same
 * six fields back to null.
 */
package elvalix.cc.activity.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.vertical.VerticalSlide;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes the bind fail
   * instead of leaving a field null. The quoted field name is what appears in that failure
   * message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The VerticalSlide field is looked up under R.id.dragLayout, not under an id that matches its
    // name.
    view = finder.findRequiredView(source, R.id.dragLayout, "field 'verticalSlide'");
    target.verticalSlide = (VerticalSlide) finder.castView(view, R.id.dragLayout, "field 'verticalSlide'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view = finder.findRequiredView(source, R.id.tv_addCar, "field 'tv_addCar'");
    target.tv_addCar = (TextView) finder.castView(view, R.id.tv_addCar, "field 'tv_addCar'");
    view = finder.findRequiredView(source, R.id.tv_goodNum, "field 'tv_goodNum'");
    target.tv_goodNum = (TextView) finder.castView(view, R.id.tv_goodNum, "field 'tv_goodNum'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'iv_car'");
    target.iv_car = (ImageView) finder.castView(view, R.id.iv_car, "field 'iv_car'");
    view = finder.findRequiredView(source, R.id.rl_shopCar, "field 'rl_shopCar'");
    target.rl_shopCar = (RelativeLayout) finder.castView(view, R.id.rl_shopCar, "field 'rl_shopCar'");
    return unbinder;
  }

  /**
   * This method is protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target afterwards makes a second unbind throw, instead of quietly nulling the
     * fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.verticalSlide = null;
      target.tv_buy = null;
      target.tv_addCar = null;
      target.tv_goodNum = null;
      target.iv_car = null;
      target.rl_shopCar = null;
    }
  }
}
