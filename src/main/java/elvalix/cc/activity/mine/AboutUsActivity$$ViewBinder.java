/*
 * Wires the about screen's four views into the matching fields of its activity and clears them
 * again. bind looks up each id in the given source through the Finder, casts the view to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that holds that
 * target. Calling unbind on it nulls the same four fields and drops the target.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes every id mandatory; the trailing string names the field so a missing
    // or wrongly typed view is reported by field name.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.layout_youxiang, "field 'layout_youxiang'");
    target.layout_youxiang = (RelativeLayout) finder.castView(view, R.id.layout_youxiang, "field 'layout_youxiang'");
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'layout_phone'");
    target.layout_phone = (RelativeLayout) finder.castView(view, R.id.layout_phone, "field 'layout_phone'");
    view = finder.findRequiredView(source, R.id.layout_vxcomment, "field 'layout_vxcomment'");
    target.layout_vxcomment = (RelativeLayout) finder.castView(view, R.id.layout_vxcomment, "field 'layout_vxcomment'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that was already used, so each unbinder can clear its
      // bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_code = null;
      target.layout_youxiang = null;
      target.layout_phone = null;
      target.layout_vxcomment = null;
    }
  }
}
