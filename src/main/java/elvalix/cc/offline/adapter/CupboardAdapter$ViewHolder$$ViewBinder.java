/*
 * Binds the four row views of a CupboardAdapter.ViewHolder for ButterKnife and clears them again.
 * bind finds each required view by resource id in the source, casts it to the field's type and
 * stores it on the holder. It then returns an unbinder tied to that holder. Calling unbind on it
 * sets the same four fields back to null.
 */
package elvalix.cc.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class CupboardAdapter$ViewHolder$$ViewBinder<T extends CupboardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent and names the field in its message, so a layout
    // missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tvCupboardName, "field 'mTvCupboardName'");
    target.mTvCupboardName = finder.castView(view, R.id.tvCupboardName, "field 'mTvCupboardName'");
    view = finder.findRequiredView(source, R.id.tvCupboardTime, "field 'mTvCupboardTime'");
    target.mTvCupboardTime = finder.castView(view, R.id.tvCupboardTime, "field 'mTvCupboardTime'");
    view = finder.findRequiredView(source, R.id.tvCupboardDuit, "field 'mTvCupboardDuit'");
    target.mTvCupboardDuit = finder.castView(view, R.id.tvCupboardDuit, "field 'mTvCupboardDuit'");
    view = finder.findRequiredView(source, R.id.ivSend, "field 'mIvSend'");
    target.mIvSend = finder.castView(view, R.id.ivSend, "field 'mIvSend'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder, for example one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CupboardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This works only once. The first call clears the fields and drops the target, so a second
     * call finds null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCupboardName = null;
      target.mTvCupboardTime = null;
      target.mTvCupboardDuit = null;
      target.mIvSend = null;
    }
  }
}
