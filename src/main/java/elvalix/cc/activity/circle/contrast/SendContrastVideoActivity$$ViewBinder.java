/*
 * Fills and clears the three view fields of a SendContrastVideoActivity. bind finds each view by
 * resource id, casts it to the field's type and assigns it. The returned unbinder sets the same
 * fields back to null, and a second unbind call throws.
 */
package elvalix.cc.activity.circle.contrast;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SendContrastVideoActivity$$ViewBinder<T extends SendContrastVideoActivity> implements ViewBinder<T> {
  /**
   * The quoted field names only label a failed lookup or cast.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_video_show, "field 'iv_video_show'");
    target.iv_video_show = (ImageView) finder.castView(view, R.id.iv_video_show, "field 'iv_video_show'");
    view = finder.findRequiredView(source, R.id.et_sendContrast, "field 'et_sendContrast'");
    target.et_sendContrast = (EditText) finder.castView(view, R.id.et_sendContrast, "field 'et_sendContrast'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendContrastVideoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after clearing is what makes any later call throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns.
     */
    protected void unbind(T target) {
      target.iv_video_show = null;
      target.et_sendContrast = null;
      target.gridView = null;
    }
  }
}
