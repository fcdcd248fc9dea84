/*
 * Wires the views of TrainOverActivity's layout into the activity's fields and later clears them.
 * bind looks up each id in the source through the Finder, casts the view to the field's declared
 * type and stores it on the target, then returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object sets all nineteen fields back to null and drops its own reference,
 * so a second call fails. Every view is required, so a layout lacking one of these ids stops
 * binding with an exception that carries the field's name.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;

public class TrainOverActivity$$ViewBinder<T extends TrainOverActivity> implements ViewBinder<T> {
  /**
   * Creates the unbinder first and then fills the fields one by one; the reused local view only
   * carries each lookup to its cast. The quoted description strings are the text Finder puts into
   * its error when a view is absent or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
    // The cast is checked against the custom RoundImageView type, so the layout must declare this
    // id with that widget or a subclass of it.
    target.iv_head_img = finder.<RoundImageView>castView(view, R.id.iv_head_img, "field 'iv_head_img'");
    view = finder.findRequiredView(source, R.id.tv_courseName, "field 'tv_courseName'");
    target.tv_courseName = finder.<TextView>castView(view, R.id.tv_courseName, "field 'tv_courseName'");
    view = finder.findRequiredView(source, R.id.tv_courseTime, "field 'tv_courseTime'");
    target.tv_courseTime = finder.<TextView>castView(view, R.id.tv_courseTime, "field 'tv_courseTime'");
    view = finder.findRequiredView(source, R.id.tv_trainTime, "field 'tv_trainTime'");
    target.tv_trainTime = finder.<TextView>castView(view, R.id.tv_trainTime, "field 'tv_trainTime'");
    view = finder.findRequiredView(source, R.id.tv_trainAction, "field 'tv_trainAction'");
    target.tv_trainAction = finder.<TextView>castView(view, R.id.tv_trainAction, "field 'tv_trainAction'");
    view = finder.findRequiredView(source, R.id.tv_trainKcal, "field 'tv_trainKcal'");
    target.tv_trainKcal = finder.<TextView>castView(view, R.id.tv_trainKcal, "field 'tv_trainKcal'");
    view = finder.findRequiredView(source, R.id.iv_sendDynamic, "field 'iv_sendDynamic'");
    target.iv_sendDynamic = finder.<ImageView>castView(view, R.id.iv_sendDynamic, "field 'iv_sendDynamic'");
    view = finder.findRequiredView(source, R.id.tv_trainWant, "field 'tv_trainWant'");
    target.tv_trainWant = finder.<TextView>castView(view, R.id.tv_trainWant, "field 'tv_trainWant'");
    view = finder.findRequiredView(source, R.id.imageview1, "field 'imageview1'");
    target.imageview1 = finder.<ImageView>castView(view, R.id.imageview1, "field 'imageview1'");
    view = finder.findRequiredView(source, R.id.imageview2, "field 'imageview2'");
    target.imageview2 = finder.<ImageView>castView(view, R.id.imageview2, "field 'imageview2'");
    view = finder.findRequiredView(source, R.id.imageview3, "field 'imageview3'");
    target.imageview3 = finder.<ImageView>castView(view, R.id.imageview3, "field 'imageview3'");
    view = finder.findRequiredView(source, R.id.imageview4, "field 'imageview4'");
    target.imageview4 = finder.<ImageView>castView(view, R.id.imageview4, "field 'imageview4'");
    view = finder.findRequiredView(source, R.id.imageview5, "field 'imageview5'");
    target.imageview5 = finder.<ImageView>castView(view, R.id.imageview5, "field 'imageview5'");
    view = finder.findRequiredView(source, R.id.ll_imgList, "field 'll_imgList'");
    target.ll_imgList = finder.<LinearLayout>castView(view, R.id.ll_imgList, "field 'll_imgList'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.<ImageView>castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
    target.tv_back = finder.<TextView>castView(view, R.id.tv_back, "field 'tv_back'");
    view = finder.findRequiredView(source, R.id.rl_sendDynamic, "field 'rl_sendDynamic'");
    target.rl_sendDynamic = finder.<RelativeLayout>castView(view, R.id.rl_sendDynamic, "field 'rl_sendDynamic'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.<RelativeLayout>castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_moto, "field 'tv_moto'");
    target.tv_moto = finder.<TextView>castView(view, R.id.tv_moto, "field 'tv_moto'");
    return unbinder;
  }

  /**
   * Hook for a subclass binder to supply an unbinder that also clears its own extra fields; bind
   * always gets its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends TrainOverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; a subclass extends the clearing by
     * overriding unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nineteen fields that bind set, so the activity no longer holds its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.iv_head_img = null;
      target.tv_courseName = null;
      target.tv_courseTime = null;
      target.tv_trainTime = null;
      target.tv_trainAction = null;
      target.tv_trainKcal = null;
      target.iv_sendDynamic = null;
      target.tv_trainWant = null;
      target.imageview1 = null;
      target.imageview2 = null;
      target.imageview3 = null;
      target.imageview4 = null;
      target.imageview5 = null;
      target.ll_imgList = null;
      target.iv_share = null;
      target.tv_back = null;
      target.rl_sendDynamic = null;
      target.rl_bottom = null;
      target.tv_moto = null;
    }
  }
}
