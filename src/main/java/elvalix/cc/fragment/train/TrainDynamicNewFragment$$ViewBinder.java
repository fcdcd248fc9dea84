/*
 * Attaches the fragment's pull-to-refresh list field to its inflated view and detaches it again.
 * bind looks up the required view by id, casts it into the target's field and returns an unbinder
 * that holds the target. unbind clears the field and drops the target, so a second unbind call
 * throws.
 */
package elvalix.cc.fragment.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class TrainDynamicNewFragment$$ViewBinder<T extends TrainDynamicNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than yielding null when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.ptrlv_train_dynamic_choice, "field 'ptrlv_train_dynamic_choice'");
    target.ptrlv_train_dynamic_choice = finder.castView(view, R.id.ptrlv_train_dynamic_choice, "field 'ptrlv_train_dynamic_choice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainDynamicNewFragment> implements Unbinder {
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

    protected void unbind(T target) {
      target.ptrlv_train_dynamic_choice = null;
    }
  }
}
