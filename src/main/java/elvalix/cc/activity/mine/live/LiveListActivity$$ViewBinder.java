/*
 * Binds LiveListActivity's three view fields from its layout by id and returns an unbinder that
 * later clears those same fields. bind looks up each view with findRequiredView and casts the list
 * and image view to their field types, while ll_empty is kept as a plain View.
 */
package elvalix.cc.activity.mine.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class LiveListActivity$$ViewBinder<T extends LiveListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptrlv_livList, "field 'ptrlvLivList'");
    target.ptrlvLivList = finder.castView(view, R.id.ptrlv_livList, "field 'ptrlvLivList'");
    view = finder.findRequiredView(source, R.id.iv_liveListOpen, "field 'iv_liveListOpen'");
    target.iv_liveListOpen = finder.castView(view, R.id.iv_liveListOpen, "field 'iv_liveListOpen'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = view;
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LiveListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: target is nulled after the fields are cleared, so a second
      // unbind call throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptrlvLivList = null;
      target.iv_liveListOpen = null;
      target.ll_empty = null;
    }
  }
}
