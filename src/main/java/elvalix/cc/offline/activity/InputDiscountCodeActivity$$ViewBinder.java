/*
 * Binds the three views of InputDiscountCodeActivity into its fields and clears them again later.
 * bind finds each view in source by id, casts it to the field's type and stores it on target. The
 * returned InnerUnbinder holds target until unbind nulls those fields; after that, a second unbind
 * throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class InputDiscountCodeActivity$$ViewBinder<T extends elvalix.cc.offline.activity.InputDiscountCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and refers to the target that is filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_btn_commit, "field 'tv_btn_commit'");
    target.tv_btn_commit = finder.castView(view, R.id.tv_btn_commit, "field 'tv_btn_commit'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.InputDiscountCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, which makes repeated unbinding an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears the same three fields that bind set.
     */
    protected void unbind(T target) {
      target.et_code = null;
      target.tv_btn_commit = null;
      target.tv_tip = null;
    }
  }
}
