/*
 * Binds the two views of JiFenHuoQuFragment by id from the source and nulls them on unbind. bind
 * resolves and casts each required view through the Finder, then returns an InnerUnbinder holding
 * the fragment. That unbinder may be used once only: a second unbind throws.
 */
package elvalix.cc.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class JiFenHuoQuFragment$$ViewBinder<T extends JiFenHuoQuFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    JiFenHuoQuFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pulltorefreshlistview_jifen, "field 'pulltorefreshlistview_jifen'");
    target.pulltorefreshlistview_jifen = finder.castView(view, R.id.pulltorefreshlistview_jifen, "field 'pulltorefreshlistview_jifen'");
    view = finder.findRequiredView(source, R.id.textview_nojifen, "field 'textview_nojifen'");
    target.textview_nojifen = finder.castView(view, R.id.textview_nojifen, "field 'textview_nojifen'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends JiFenHuoQuFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so a null here marks a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pulltorefreshlistview_jifen = null;
      target.textview_nojifen = null;
    }
  }
}
