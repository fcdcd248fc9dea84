/*
 * Connects SeeMyBraceletActivity to its five views: the sync button and the text views for bind
 * state, version, address and last sync time. bind looks up each view by its layout id in the
 * source, casts it to its field's type and assigns it. The unbinder returned afterwards sets all
 * five fields to null, so the activity no longer holds those views.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SeeMyBraceletActivity$$ViewBinder<T extends elvalix.cc.offline.activity.equipment.SeeMyBraceletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: an id missing from the layout makes findRequiredView fail with the
    // quoted field name, before the later fields are assigned.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    view = finder.findRequiredView(source, R.id.tv_bind_state, "field 'tv_bind_state'");
    target.tv_bind_state = finder.castView(view, R.id.tv_bind_state, "field 'tv_bind_state'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_bind_time, "field 'tv_bind_time'");
    target.tv_bind_time = finder.castView(view, R.id.tv_bind_time, "field 'tv_bind_time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends elvalix.cc.offline.activity.equipment.SeeMyBraceletActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard lets unbind run only once: the first call clears target after the field reset,
      // and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btn_update = null;
      target.tv_bind_state = null;
      target.tv_version = null;
      target.tv_address = null;
      target.tv_bind_time = null;
    }
  }
}
