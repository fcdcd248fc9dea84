/*
 * Binds the five views of CircleGuanZhuFragment, which are the parent layout, the pull-to-refresh
 * list, the no-data panel, the login text and the publish icon. Each is looked up by id and stored
 * in the matching fragment field. The returned unbinder nulls all five fields together.
 */
package elvalix.cc.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class CircleGuanZhuFragment$$ViewBinder<T extends elvalix.cc.fragment.circle.CircleGuanZhuFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through createUnbinder before any lookup, so a subclass can swap in
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails when its id is missing from the layout, so every one of these
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.relative_parent, "field 'relative_parent'");
    target.relative_parent = finder.castView(view, R.id.relative_parent, "field 'relative_parent'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.iv_issus_tongtai, "field 'iv_issus_tongtai'");
    target.iv_issus_tongtai = finder.castView(view, R.id.iv_issus_tongtai, "field 'iv_issus_tongtai'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.fragment.circle.CircleGuanZhuFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the fields are cleared target becomes null, and a repeated unbind throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These fields match exactly the ones assigned in bind above.
     */
    protected void unbind(T target) {
      target.relative_parent = null;
      target.lv_content = null;
      target.ll_no_data = null;
      target.tv_login = null;
      target.iv_issus_tongtai = null;
    }
  }
}
