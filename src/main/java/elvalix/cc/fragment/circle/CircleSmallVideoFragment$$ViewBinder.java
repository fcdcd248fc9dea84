/*
 * Binds the fragment's pull-to-refresh list view from an inflated view into its pulllv_content
 * field, and returns an unbinder that clears that field again. The Finder is asked for a required
 * view by id, with the field description used for its error message. The cast view is then stored
 * on the target.
 */
package elvalix.cc.fragment.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class CircleSmallVideoFragment$$ViewBinder<T extends CircleSmallVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind can later null the same field that this call
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pulllv_content, "field 'pulllv_content'");
    target.pulllv_content = finder.<PullToRefreshListView>castView(view, R.id.pulllv_content, "field 'pulllv_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleSmallVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the field twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pulllv_content = null;
    }
  }
}
