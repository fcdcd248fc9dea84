/*
 * Connects LeaveActivity's view fields to the views in its layout, and clears them again later.
 * bind looks up each required view by resource id, casts it to the field's type and stores it in
 * that field. It returns an unbinder that holds the activity. Calling unbind on that unbinder
 * nulls the same eight fields and drops the activity, so a second unbind throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LeaveActivity$$ViewBinder<T extends LeaveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.tvLeave, "field 'mTvLeave'");
    target.mTvLeave = finder.castView(view, R.id.tvLeave, "field 'mTvLeave'");
    view = finder.findRequiredView(source, R.id.btnLeave, "field 'btnLeave'");
    target.btnLeave = finder.castView(view, R.id.btnLeave, "field 'btnLeave'");
    view = finder.findRequiredView(source, R.id.btnLeaveing, "field 'btnLeaveing'");
    target.btnLeaveing = finder.castView(view, R.id.btnLeaveing, "field 'btnLeaveing'");
    view = finder.findRequiredView(source, R.id.tvRightsName, "field 'tvRightsName'");
    target.tvRightsName = finder.castView(view, R.id.tvRightsName, "field 'tvRightsName'");
    view = finder.findRequiredView(source, R.id.tvLeaveNum, "field 'tvLeaveNum'");
    target.tvLeaveNum = finder.castView(view, R.id.tvLeaveNum, "field 'tvLeaveNum'");
    view = finder.findRequiredView(source, R.id.tvLeaveDay, "field 'tvLeaveDay'");
    target.tvLeaveDay = finder.castView(view, R.id.tvLeaveDay, "field 'tvLeaveDay'");
    view = finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tvSelect, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tvNote, "field 'tvNote'");
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so that a subclass binder can return its own
   * InnerUnbinder, one that also clears the subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaveActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run, so a second call throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets. A field added to bind but not here would keep
     * its view after unbind.
     */
    protected void unbind(T target) {
      target.mTvLeave = null;
      target.btnLeave = null;
      target.btnLeaveing = null;
      target.tvRightsName = null;
      target.tvLeaveNum = null;
      target.tvLeaveDay = null;
      target.tvSelect = null;
      target.tvNote = null;
    }
  }
}
