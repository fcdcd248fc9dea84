/*
 * Fills the four views of a SlimmingDialogActivity (ivBg, playVideo, tvName, ivClose) by id from
 * the given source, each one required and cast to its field's type, and returns an InnerUnbinder
 * that nulls the same four fields once; a second unbind throws IllegalStateException.
 */
package elvalix.cc.activity.slimming;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class SlimmingDialogActivity$$ViewBinder<T extends SlimmingDialogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups; if any of the four views is missing or of the wrong type, bind
    // throws, this unbinder is never returned, and fields assigned earlier stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.ivBg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.playVideo, "field 'playVideo'");
    target.playVideo = finder.castView(view, R.id.playVideo, "field 'playVideo'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SlimmingDialogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first call, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBg = null;
      target.playVideo = null;
      target.tvName = null;
      target.ivClose = null;
    }
  }
}
