/*
 * Binds three views of an inflated layout into the annotated fields of a BasicInnerFragment and
 * returns an unbinder that clears them again. bind looks up each id with findRequiredView and then
 * castView, which casts the view to the field's declared type. The returned InnerUnbinder holds
 * the fragment until unbind is called.
 */
package elvalix.cc.offline.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class BasicInnerFragment$$ViewBinder<T extends elvalix.cc.offline.fragment.BasicInnerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    target.layout_swipe_refresh = finder.castView(view, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    target.rlv_basicGroupCourse = finder.castView(view, R.id.rlv_basicGroupCourse, "field 'rlv_basicGroupCourse'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.fragment.BasicInnerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call drops the target reference after
      // clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.layout_swipe_refresh = null;
      target.ll_noData = null;
      target.rlv_basicGroupCourse = null;
    }
  }
}
