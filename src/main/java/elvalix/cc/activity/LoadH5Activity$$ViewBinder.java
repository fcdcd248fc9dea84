/*
 * Binds the WebView with id load_h5_webview into a LoadH5Activity's field and hands back an
 * unbinder. bind fails if the layout lacks that id. The unbinder's unbind nulls the field and
 * drops its activity reference, so calling it a second time throws an IllegalStateException.
 */
package elvalix.cc.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LoadH5Activity$$ViewBinder<T extends LoadH5Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.load_h5_webview, "field 'load_h5_webview'");
    target.load_h5_webview = finder.castView(view, R.id.load_h5_webview, "field 'load_h5_webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoadH5Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the one field that bind sets.
     */
    protected void unbind(T target) {
      target.load_h5_webview = null;
    }
  }
}
