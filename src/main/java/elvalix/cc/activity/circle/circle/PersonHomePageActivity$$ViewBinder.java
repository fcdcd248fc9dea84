/*
 * Binds the activity's ll_parent and pullsv_parent fields to the views with ids ll_parent and
 * sv_parent, failing when either view is absent. It returns an unbinder that clears both fields
 * later. The unbinder keeps the target only until its first unbind call.
 */
package elvalix.cc.activity.circle.circle;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class PersonHomePageActivity$$ViewBinder<T extends PersonHomePageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");

    // The field name and the view id differ here, so the lookup uses sv_parent while the error
    // text names pullsv_parent.
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'pullsv_parent'");
    target.pullsv_parent = finder.castView(view, R.id.sv_parent, "field 'pullsv_parent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonHomePageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call reaches this check and
      // throws instead of clearing fields on a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_parent = null;
      target.pullsv_parent = null;
    }
  }
}
