/*
 * Binds MemberPowerActivity's one list field to the lv_member view and clears it again. bind fails
 * if the view is missing from the layout. The unbinder nulls lv_member once and then drops the
 * activity, so calling unbind a second time throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MemberPowerActivity$$ViewBinder<T extends MemberPowerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_member, "field 'lv_member'");
    target.lv_member = finder.castView(view, R.id.lv_member, "field 'lv_member'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MemberPowerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind: here that is only lv_member.
     */
    protected void unbind(T target) {
      target.lv_member = null;
    }
  }
}
