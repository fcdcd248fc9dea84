/*
 * Looks up each of the six views that MineSettingActivity declares by resource id, casts it to the
 * field's type and stores it on the activity, then returns an unbinder that sets the same six
 * fields back to null. The fields are usable only once bind has run. The returned unbinder clears
 * them one time and refuses a second call.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MineSettingActivity$$ViewBinder<T extends MineSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description naming the target field, so a view that is missing from the
    // source can be reported by field name. The first missing id stops binding at that view, and
    // later fields stay unset.
    view = finder.findRequiredView(source, R.id.textview_version_code, "field 'textview_version_code'");
    target.textview_version_code = finder.castView(view, R.id.textview_version_code, "field 'textview_version_code'");
    view = finder.findRequiredView(source, R.id.textview_setting_exit, "field 'textview_setting_exit'");
    target.textview_setting_exit = finder.castView(view, R.id.textview_setting_exit, "field 'textview_setting_exit'");
    view = finder.findRequiredView(source, R.id.ll_setting_gsjm, "field 'll_setting_gsjm'");
    target.ll_setting_gsjm = finder.castView(view, R.id.ll_setting_gsjm, "field 'll_setting_gsjm'");
    view = finder.findRequiredView(source, R.id.ll_setting_qlhc, "field 'll_setting_qlhc'");
    target.ll_setting_qlhc = finder.castView(view, R.id.ll_setting_qlhc, "field 'll_setting_qlhc'");
    view = finder.findRequiredView(source, R.id.ll_setting_gywm, "field 'll_setting_gywm'");
    target.ll_setting_gywm = finder.castView(view, R.id.ll_setting_gywm, "field 'll_setting_gywm'");
    view = finder.findRequiredView(source, R.id.ll_setting_tcfk, "field 'll_setting_tcfk'");
    target.ll_setting_tcfk = finder.castView(view, R.id.ll_setting_tcfk, "field 'll_setting_tcfk'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that also
   * clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first unbind, so a second call
      // throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list exactly the fields that bind sets, because any field left out keeps its view
     * reference after unbinding.
     */
    protected void unbind(T target) {
      target.textview_version_code = null;
      target.textview_setting_exit = null;
      target.ll_setting_gsjm = null;
      target.ll_setting_qlhc = null;
      target.ll_setting_gywm = null;
      target.ll_setting_tcfk = null;
    }
  }
}
