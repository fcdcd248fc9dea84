/*
 * Binds the four row views of a LeaveRecoreAdapter.ViewHolder for ButterKnife and clears them
 * again. bind finds each required view by id in the source, casts it and stores it on the holder,
 * then returns an unbinder for that holder. The unbinder's unbind sets those fields back to null.
 */
package elvalix.cc.offline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LeaveRecoreAdapter$ViewHolder$$ViewBinder<T extends LeaveRecoreAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field name in its message when the layout lacks the id, so
    // binding stops rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tvCardName, "field 'mTvCardName'");
    target.mTvCardName = finder.castView(view, R.id.tvCardName, "field 'mTvCardName'");
    view = finder.findRequiredView(source, R.id.tvLeaveTime, "field 'mTvLeaveTime'");
    target.mTvLeaveTime = finder.castView(view, R.id.tvLeaveTime, "field 'mTvLeaveTime'");
    view = finder.findRequiredView(source, R.id.tv_shengyu_num, "field 'mTvShengyuNum'");
    target.mTvShengyuNum = finder.castView(view, R.id.tv_shengyu_num, "field 'mTvShengyuNum'");
    view = finder.findRequiredView(source, R.id.tvLeaveNum, "field 'mTvLeaveNum'");
    target.mTvLeaveNum = finder.castView(view, R.id.tvLeaveNum, "field 'mTvLeaveNum'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeaveRecoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This works only once. It clears the fields, then drops the target, so a repeat call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCardName = null;
      target.mTvLeaveTime = null;
      target.mTvShengyuNum = null;
      target.mTvLeaveNum = null;
    }
  }
}
