/*
 * Binds the six view fields of a LoginActivity to views found by resource ID, and clears them
 * again on unbind. bind looks up each required view through the Finder, casts it to the field's
 * type and assigns it. It then returns an InnerUnbinder that holds the target, and whose unbind
 * nulls the same six fields only once.
 */
package elvalix.cc.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these IDs fails here instead of
   * leaving a null field. The quoted field name goes into that failure's message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surfaceView, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.tv_login_back, "field 'tv_login_back'");
    target.tv_login_back = finder.castView(view, R.id.tv_login_back, "field 'tv_login_back'");
    view = finder.findRequiredView(source, R.id.iv_login_phone, "field 'iv_login_phone'");
    target.iv_login_phone = finder.castView(view, R.id.iv_login_phone, "field 'iv_login_phone'");
    view = finder.findRequiredView(source, R.id.imageview_register_wechat, "field 'imageview_register_wechat'");
    target.imageview_register_wechat = finder.castView(view, R.id.imageview_register_wechat, "field 'imageview_register_wechat'");
    view = finder.findRequiredView(source, R.id.imageview_register_sina_on, "field 'imageview_register_sina_on'");
    target.imageview_register_sina_on = finder.castView(view, R.id.imageview_register_sina_on, "field 'imageview_register_sina_on'");
    view = finder.findRequiredView(source, R.id.imageview_register_qq_on, "field 'imageview_register_qq_on'");
    target.imageview_register_qq_on = finder.castView(view, R.id.imageview_register_qq_on, "field 'imageview_register_qq_on'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder that clears more fields than these six.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference is dropped after clearing, so a second call throws rather than clearing
     * a target it no longer holds.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.surfaceView = null;
      target.tv_login_back = null;
      target.iv_login_phone = null;
      target.imageview_register_wechat = null;
      target.imageview_register_sina_on = null;
      target.imageview_register_qq_on = null;
    }
  }
}
