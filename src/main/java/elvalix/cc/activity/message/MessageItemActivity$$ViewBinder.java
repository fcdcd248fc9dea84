/*
 * Finds the pull-to-refresh list and the no-data image of MessageItemActivity by resource id and
 * assigns them to its fields, failing with the quoted field description if either is missing or of
 * the wrong type. It returns an unbinder that nulls both fields and throws if unbind is called a
 * second time.
 */
package elvalix.cc.activity.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class MessageItemActivity$$ViewBinder<T extends MessageItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Obtained through the overridable createUnbinder hook before the views are looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptrlv_mine_message, "field 'ptrlv_mine_message'");
    target.ptrlv_mine_message = (PullToRefreshListView) finder.castView(view, R.id.ptrlv_mine_message, "field 'ptrlv_mine_message'");
    view = finder.findRequiredView(source, R.id.iv_mine_message_noData, "field 'iv_mine_message_noData'");
    target.iv_mine_message_noData = (ImageView) finder.castView(view, R.id.iv_mine_message_noData, "field 'iv_mine_message_noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageItemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so this check makes any repeat call throw rather
      // than clear fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the two assignments in bind; a newly bound view needs its own null here.
     */
    protected void unbind(T target) {
      target.ptrlv_mine_message = null;
      target.iv_mine_message_noData = null;
    }
  }
}
