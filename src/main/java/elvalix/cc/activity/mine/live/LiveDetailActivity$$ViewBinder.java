/*
 * Binds the six views of the LiveDetailActivity layout to its fields by resource id, and returns
 * an unbinder that clears those fields again. bind looks up each id as a required view in the
 * given source, casts it to the field's type and stores it on the target. The unbinder holds that
 * same target until unbind is called once.
 */
package elvalix.cc.activity.mine.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LiveDetailActivity$$ViewBinder<T extends LiveDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails for an id missing from source, and the quoted field name goes into
    // the error text. The cast then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.ivBg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tvSubTitle, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.ivBuy, "field 'ivBuy'");
    target.ivBuy = finder.castView(view, R.id.ivBuy, "field 'ivBuy'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LiveDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its bindings
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is kept apart from the final unbind() so that a subclass returned by createUnbinder can
     * clear more fields. It nulls every field that bind set.
     */
    protected void unbind(T target) {
      target.ivBg = null;
      target.tvTitle = null;
      target.tvSubTitle = null;
      target.ivBuy = null;
      target.tvPrice = null;
      target.ivClose = null;
    }
  }
}
