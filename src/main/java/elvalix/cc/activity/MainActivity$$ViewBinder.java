/*
 * Looks up the eight tab views of MainActivity by resource id, stores them in the activity's
 * fields, and returns an Unbinder that later sets those same fields back to null. bind has to run
 * after the activity's layout is in place, because findRequiredView searches the given source for
 * each id.
 */
package elvalix.cc.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast to its declared type. The quoted
   * string only names the field in the error raised when a view is missing or has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_main_train, "field 'rl_main_train'");
    target.rl_main_train = finder.castView(view, R.id.rl_main_train, "field 'rl_main_train'");
    view = finder.findRequiredView(source, R.id.rb_main_train, "field 'rb_main_train'");
    target.rb_main_train = finder.castView(view, R.id.rb_main_train, "field 'rb_main_train'");
    view = finder.findRequiredView(source, R.id.rl_main_circle, "field 'rl_main_circle'");
    target.rl_main_circle = finder.castView(view, R.id.rl_main_circle, "field 'rl_main_circle'");
    view = finder.findRequiredView(source, R.id.rb_main_circle, "field 'rb_main_circle'");
    target.rb_main_circle = finder.castView(view, R.id.rb_main_circle, "field 'rb_main_circle'");
    view = finder.findRequiredView(source, R.id.rl_main_mine, "field 'rl_main_mine'");
    target.rl_main_mine = finder.castView(view, R.id.rl_main_mine, "field 'rl_main_mine'");
    view = finder.findRequiredView(source, R.id.rb_main_mine, "field 'rb_main_mine'");
    target.rb_main_mine = finder.castView(view, R.id.rb_main_mine, "field 'rb_main_mine'");
    view = finder.findRequiredView(source, R.id.rl_main_slimming, "field 'rl_main_slimming'");
    target.rl_main_slimming = finder.castView(view, R.id.rl_main_slimming, "field 'rl_main_slimming'");
    view = finder.findRequiredView(source, R.id.rb_main_slimming, "field 'rb_main_slimming'");
    target.rb_main_slimming = finder.castView(view, R.id.rb_main_slimming, "field 'rb_main_slimming'");
    return unbinder;
  }

  /**
   * Kept as a protected method so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call sets target to null, so the fields are cleared once and any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind sets. Keep this list in step with bind whenever a
     * binding is added or removed.
     */
    protected void unbind(T target) {
      target.rl_main_train = null;
      target.rb_main_train = null;
      target.rl_main_circle = null;
      target.rb_main_circle = null;
      target.rl_main_mine = null;
      target.rb_main_mine = null;
      target.rl_main_slimming = null;
      target.rb_main_slimming = null;
    }
  }
}
