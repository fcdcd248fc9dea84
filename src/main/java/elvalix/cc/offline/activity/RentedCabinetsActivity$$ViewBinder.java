/*
 * Binds RentedCabinetsActivity's store text, cabinet grid and confirm button through ButterKnife's
 * Finder, failing if a required id is missing, and returns an Unbinder that nulls those three
 * fields once.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.SeatTable;

public class RentedCabinetsActivity$$ViewBinder<T extends RentedCabinetsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSelectStore, "field 'mTvSelectStore'");
    target.mTvSelectStore = finder.castView(view, R.id.tvSelectStore, "field 'mTvSelectStore'");
    view = finder.findRequiredView(source, R.id.seatTable, "field 'seatTable'");
    target.seatTable = finder.castView(view, R.id.seatTable, "field 'seatTable'");
    view = finder.findRequiredView(source, R.id.btnCorfim, "field 'btnCorfim'");
    // All three views are looked up in the same source, so the layout must be set before bind
    // runs.
    target.btnCorfim = finder.castView(view, R.id.btnCorfim, "field 'btnCorfim'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RentedCabinetsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target after the first call makes a second unbind throw rather than run twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same three fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mTvSelectStore = null;
      target.seatTable = null;
      target.btnCorfim = null;
    }
  }
}
