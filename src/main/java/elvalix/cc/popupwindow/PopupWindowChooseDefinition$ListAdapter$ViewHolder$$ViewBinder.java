/*
 * Fills the two view fields of a definition-list row holder from a row view and returns an
 * unbinder that later clears them. bind looks up each id as a required view, casts it to the
 * field's type and stores it on the target. The returned InnerUnbinder keeps the target until
 * unbind runs, then drops it, so each unbinder clears the fields once.
 */
package elvalix.cc.popupwindow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class PopupWindowChooseDefinition$ListAdapter$ViewHolder$$ViewBinder<T extends PopupWindowChooseDefinition.ListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlItemLayout, "field 'rlItemLayout'");
    target.rlItemLayout = finder.castView(view, R.id.rlItemLayout, "field 'rlItemLayout'");
    view = finder.findRequiredView(source, R.id.tvDefinitionText, "field 'tvDefinitionText'");
    target.tvDefinitionText = finder.castView(view, R.id.tvDefinitionText, "field 'tvDefinitionText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PopupWindowChooseDefinition.ListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and fails here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer holds the row holder.
      target = null;
    }

    protected void unbind(T target) {
      target.rlItemLayout = null;
      target.tvDefinitionText = null;
    }
  }
}
