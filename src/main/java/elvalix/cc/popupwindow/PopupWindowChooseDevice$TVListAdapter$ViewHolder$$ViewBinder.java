/*
 * Fills the four view fields of a device-list row holder from a row view and returns an unbinder
 * that later clears them. bind looks up each id as a required view, casts it to the field's type
 * and assigns it to the target in a fixed order. The returned InnerUnbinder keeps the target until
 * unbind runs, then nulls all four fields and drops the reference, so a second call throws.
 */
package elvalix.cc.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class PopupWindowChooseDevice$TVListAdapter$ViewHolder$$ViewBinder<T extends PopupWindowChooseDevice.TVListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlItemLayout, "field 'rlItemLayout'");
    target.rlItemLayout = finder.castView(view, R.id.rlItemLayout, "field 'rlItemLayout'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PopupWindowChooseDevice.TVListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind reaches this check with target already null and throws rather than
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After clearing, the unbinder no longer references the row holder.
      target = null;
    }

    /**
     * Sets all four bound fields back to null, the same set bind filled.
     */
    protected void unbind(T target) {
      target.rlItemLayout = null;
      target.ivIcon = null;
      target.tvName = null;
      target.ivSelected = null;
    }
  }
}
