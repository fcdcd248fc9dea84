/*
 * Binds the seven views of the LiveFinishActivity layout to its fields by resource id, and returns
 * an unbinder that sets them back to null. bind finds each id as a required view in the given
 * source, casts it to the field's type and assigns it to the target. The unbinder keeps a
 * reference to that target until its single allowed unbind call.
 */
package elvalix.cc.activity.mine.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class LiveFinishActivity$$ViewBinder<T extends LiveFinishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target whose fields the lookups below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails when the id is missing from source, naming the quoted field in the error.
    // The cast then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvSee, "field 'tvSee'");
    target.tvSee = finder.castView(view, R.id.tvSee, "field 'tvSee'");
    view = finder.findRequiredView(source, R.id.tvZan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tvZan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LiveFinishActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so calling again throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from the final unbind() so that a subclass from createUnbinder can clear extra
     * fields. It nulls every field that bind assigned.
     */
    protected void unbind(T target) {
      target.ivHead = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvSee = null;
      target.tvZan = null;
      target.tvShare = null;
      target.ivBack = null;
    }
  }
}
