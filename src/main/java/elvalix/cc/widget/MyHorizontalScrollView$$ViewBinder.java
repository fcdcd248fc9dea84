/*
 * Assigns the four views of MyHorizontalScrollView from source by id: title row, title text, right
 * icon and item container. It returns an Unbinder that sets them back to null. A lookup fails
 * instead of returning null when an id is missing or the view has the wrong type.
 */
package elvalix.cc.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MyHorizontalScrollView$$ViewBinder<T extends MyHorizontalScrollView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description uses the Java field name rather than the id, because it is what a
    // failure message reports.
    view = finder.findRequiredView(source, R.id.id_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.id_title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    return unbinder;
  }

  /**
   * A hook for a subclass binder to supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyHorizontalScrollView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing is allowed once; a second call finds target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleLayout = null;
      target.tvName = null;
      target.ivRight = null;
      target.llList = null;
    }
  }
}
