/*
 * Connects TopicDetailActivity to its layout for ButterKnife. bind looks up eight required views
 * by id in the source, casts each one to its field's type and assigns it on the target. The
 * unbinder it returns later nulls those same fields, so the activity no longer holds the views.
 */
package elvalix.cc.activity.circle.circle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target until unbind is called.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every view, so each of these ids must exist in the layout. The
    // string names the field in the error raised when a view is missing.
    view = finder.findRequiredView(source, R.id.re_title_left, "field 're_title_left'");
    target.re_title_left = finder.castView(view, R.id.re_title_left, "field 're_title_left'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
    target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
    view = finder.findRequiredView(source, R.id.re_title_right, "field 're_title_right'");
    target.re_title_right = finder.castView(view, R.id.re_title_right, "field 're_title_right'");
    view = finder.findRequiredView(source, R.id.tv_theme_name, "field 'tv_theme_name'");
    target.tv_theme_name = finder.castView(view, R.id.tv_theme_name, "field 'tv_theme_name'");
    view = finder.findRequiredView(source, R.id.tv_kankan, "field 'tv_kankan'");
    target.tv_kankan = finder.castView(view, R.id.tv_kankan, "field 'tv_kankan'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.vp_circle_dynamic, "field 'vp_circle_dynamic'");
    target.vp_circle_dynamic = finder.castView(view, R.id.vp_circle_dynamic, "field 'vp_circle_dynamic'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TopicDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against unbinding twice, since target is set to null right after the fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind set.
     */
    protected void unbind(T target) {
      target.re_title_left = null;
      target.iv_background = null;
      target.re_title_right = null;
      target.tv_theme_name = null;
      target.tv_kankan = null;
      target.tv_content = null;
      target.vp_circle_dynamic = null;
      target.tabs = null;
    }
  }
}
