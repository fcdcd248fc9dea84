/*
 * Binds GuanZhuActivity's search field, search icon and pull-to-refresh list by resource ID, and
 * returns an Unbinder that clears them. Each lookup is required, so a missing view or a wrong type
 * is reported by Finder instead of leaving a null field. The unbinder keeps the activity until its
 * single allowed unbind call.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class GuanZhuActivity$$ViewBinder<T extends GuanZhuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the same target whose fields are set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edittext_guanzhu, "field 'edittext_guanzhu'");
    target.edittext_guanzhu = finder.castView(view, R.id.edittext_guanzhu, "field 'edittext_guanzhu'");
    view = finder.findRequiredView(source, R.id.imageview_guanzhu_search, "field 'imageview_guanzhu_search'");
    target.imageview_guanzhu_search = finder.castView(view, R.id.imageview_guanzhu_search, "field 'imageview_guanzhu_search'");
    view = finder.findRequiredView(source, R.id.pulltorefreshlistview_guanzhu, "field 'pulltorefreshlistview_guanzhu'");
    target.pulltorefreshlistview_guanzhu = finder.castView(view, R.id.pulltorefreshlistview_guanzhu, "field 'pulltorefreshlistview_guanzhu'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply an InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuanZhuActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is nulled after the first call clears the three fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edittext_guanzhu = null;
      target.imageview_guanzhu_search = null;
      target.pulltorefreshlistview_guanzhu = null;
    }
  }
}
