/*
 * Binds the six row, label and check-icon views of SelectEquipmentActivity from a layout source
 * into its fields, and returns an unbinder that later nulls them. bind needs the layout already in
 * place, and the returned unbinder can be used only once.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SelectEquipmentActivity$$ViewBinder<T extends SelectEquipmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, so the unbinder wraps the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is absent from the source, and
    // castView throws when the view is not the declared type, so a layout change shows up at bind
    // time.
    view = (View) finder.findRequiredView(source, R.id.rl_b1sport, "field 'rl_b1sport'");
    target.rl_b1sport = (RelativeLayout) finder.castView(view, R.id.rl_b1sport, "field 'rl_b1sport'");
    view = (View) finder.findRequiredView(source, R.id.tv_b1sport, "field 'tv_b1sport'");
    target.tv_b1sport = (TextView) finder.castView(view, R.id.tv_b1sport, "field 'tv_b1sport'");
    view = (View) finder.findRequiredView(source, R.id.iv_b1sport, "field 'iv_b1sport'");
    target.iv_b1sport = (ImageView) finder.castView(view, R.id.iv_b1sport, "field 'iv_b1sport'");
    view = (View) finder.findRequiredView(source, R.id.rl_b1blite, "field 'rl_b1blite'");
    target.rl_b1blite = (RelativeLayout) finder.castView(view, R.id.rl_b1blite, "field 'rl_b1blite'");
    view = (View) finder.findRequiredView(source, R.id.tv_b1blite, "field 'tv_b1blite'");
    target.tv_b1blite = (TextView) finder.castView(view, R.id.tv_b1blite, "field 'tv_b1blite'");
    view = (View) finder.findRequiredView(source, R.id.iv_b1blite, "field 'iv_b1blite'");
    target.iv_b1blite = (ImageView) finder.castView(view, R.id.iv_b1blite, "field 'iv_b1blite'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a second unbind call meets the null check and throws.
   */
  protected static class InnerUnbinder<T extends SelectEquipmentActivity> implements Unbinder {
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
     * Protected so a subclass unbinder can clear more fields; it has to null every field that bind
     * assigned.
     */
    protected void unbind(T target) {
      target.rl_b1sport = null;
      target.tv_b1sport = null;
      target.iv_b1sport = null;
      target.rl_b1blite = null;
      target.tv_b1blite = null;
      target.iv_b1blite = null;
    }
  }
}
