/*
 * Binds the four views of HickeyHomeActivity into its fields and clears them again later. bind
 * looks each view up in source by its resource id, casts it to the field's type and stores it on
 * target. It then returns the InnerUnbinder made by createUnbinder, which keeps target until
 * unbind nulls every bound field.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class HickeyHomeActivity$$ViewBinder<T extends elvalix.cc.offline.activity.HickeyHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.lv_hickey, "field 'lv_hickey'");
    target.lv_hickey = finder.castView(view, R.id.lv_hickey, "field 'lv_hickey'");
    view = finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'");
    target.lv_course = finder.castView(view, R.id.lv_course, "field 'lv_course'");
    view = finder.findRequiredView(source, R.id.rl_noData, "field 'rl_noData'");
    target.rl_noData = finder.castView(view, R.id.rl_noData, "field 'rl_noData'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own InnerUnbinder, for example one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.HickeyHomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is nulled after the first unbind, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the four fields that bind set.
     */
    protected void unbind(T target) {
      target.et_search = null;
      target.lv_hickey = null;
      target.lv_course = null;
      target.rl_noData = null;
    }
  }
}
