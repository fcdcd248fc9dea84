/*
 * Binds seven views of the gallery screen into fields of the target activity and clears them
 * again. bind looks up each view in source by id through the Finder, casts it to the field's type
 * and stores it. It then returns an unbinder that holds the same target. That unbinder nulls the
 * same seven fields and drops the target, so the bindings can be cleared only once.
 */
package elvalix.cc.activity.circle.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.PhotoViewPager;

/**
 * The generic bound lets this binder fill any subclass of the activity, since the fields are
 * reached through T.
 */
public class GalleryBigImageActivity$$ViewBinder<T extends GalleryBigImageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps the target, so the fields set below can be cleared
    // later from that one object.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field so a lookup or cast failure can say which binding was at
    // fault.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (PhotoViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = (TextView) finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.tv_skim, "field 'tv_skim'");
    target.tv_skim = (TextView) finder.castView(view, R.id.tv_skim, "field 'tv_skim'");
    view = finder.findRequiredView(source, R.id.tv_look_dynamic, "field 'tv_look_dynamic'");
    target.tv_look_dynamic = (TextView) finder.castView(view, R.id.tv_look_dynamic, "field 'tv_look_dynamic'");
    view = finder.findRequiredView(source, R.id.re_title_left, "field 're_title_left'");
    target.re_title_left = (RelativeLayout) finder.castView(view, R.id.re_title_left, "field 're_title_left'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return a different InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GalleryBigImageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call clears the fields and sets target to null, so any later call hits the guard
     * and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * It nulls exactly the fields that bind assigned, so the activity holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.tv_content = null;
      target.tv_zan = null;
      target.tv_skim = null;
      target.tv_look_dynamic = null;
      target.re_title_left = null;
      target.ll_bottom = null;
    }
  }
}
