/*
 * Binds the two views that JiFenQuanBuFragment needs from the inflated layout into its fields and
 * returns an unbinder that clears them. findRequiredView fails if an id is absent, and castView
 * converts each view to the field's type. The returned InnerUnbinder holds the fragment until
 * unbind nulls both fields and drops it.
 */
package elvalix.cc.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class JiFenQuanBuFragment$$ViewBinder<T extends JiFenQuanBuFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    JiFenQuanBuFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pulltorefreshlistview_jifen, "field 'pulltorefreshlistview_jifen'");
    target.pulltorefreshlistview_jifen = finder.castView(view, R.id.pulltorefreshlistview_jifen, "field 'pulltorefreshlistview_jifen'");
    view = finder.findRequiredView(source, R.id.textview_nojifen, "field 'textview_nojifen'");
    target.textview_nojifen = finder.castView(view, R.id.textview_nojifen, "field 'textview_nojifen'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends JiFenQuanBuFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after the first unbind, so any later call throws instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigned. If a binding is added without clearing it here,
     * that view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.pulltorefreshlistview_jifen = null;
      target.textview_nojifen = null;
    }
  }
}
