/*
 * Binds the views of an OrderDateActivity to its fields and wires its submit button. bind looks up
 * each required view in the source by resource id, casts it into the matching target field, and
 * puts a debouncing click listener on the submit view that forwards to onSubmitClick. It returns
 * an InnerUnbinder holding the target and the submit view. The first unbind nulls the same fields
 * and removes the submit listener, and any later call throws IllegalStateException.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class OrderDateActivity$$ViewBinder<T extends OrderDateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because the submit view is stored on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field or
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.rb_screenOne, "field 'rb_screenOne'");
    target.rb_screenOne = finder.castView(view, R.id.rb_screenOne, "field 'rb_screenOne'");
    view = finder.findRequiredView(source, R.id.rb_screenTwo, "field 'rb_screenTwo'");
    target.rb_screenTwo = finder.castView(view, R.id.rb_screenTwo, "field 'rb_screenTwo'");
    view = finder.findRequiredView(source, R.id.rb_screenThree, "field 'rb_screenThree'");
    target.rb_screenThree = finder.castView(view, R.id.rb_screenThree, "field 'rb_screenThree'");
    view = finder.findRequiredView(source, R.id.rb_screenFour, "field 'rb_screenFour'");
    target.rb_screenFour = finder.castView(view, R.id.rb_screenFour, "field 'rb_screenFour'");
    view = finder.findRequiredView(source, R.id.rb_screenFive, "field 'rb_screenFive'");
    target.rb_screenFive = finder.castView(view, R.id.rb_screenFive, "field 'rb_screenFive'");
    view = finder.findRequiredView(source, R.id.rb_screenSix, "field 'rb_screenSix'");
    target.rb_screenSix = finder.castView(view, R.id.rb_screenSix, "field 'rb_screenSix'");
    view = finder.findRequiredView(source, R.id.rb_screenSeven, "field 'rb_screenSeven'");
    target.rb_screenSeven = finder.castView(view, R.id.rb_screenSeven, "field 'rb_screenSeven'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNodataView'");
    target.mNodataView = finder.castView(view, R.id.no_data, "field 'mNodataView'");
    view = finder.findRequiredView(source, R.id.group_course, "field 'mGroupCourseListView'");
    target.mGroupCourseListView = finder.castView(view, R.id.group_course, "field 'mGroupCourseListView'");
    view = finder.findRequiredView(source, R.id.tips, "field 'mTipsView'");
    target.mTipsView = finder.castView(view, R.id.tips, "field 'mTipsView'");
    view = finder.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    // The submit button has no field on the target, so it is kept here for unbind to detach its
    // listener.
    unbinder.submitView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous one
    // is handled, so a quick double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDateActivity> implements Unbinder {
    /**
     * Non-null until the first unbind, and doubles as the already-cleared flag.
     */
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.rb_screenOne = null;
      target.rb_screenTwo = null;
      target.rb_screenThree = null;
      target.rb_screenFour = null;
      target.rb_screenFive = null;
      target.rb_screenSix = null;
      target.rb_screenSeven = null;
      target.mNodataView = null;
      target.mGroupCourseListView = null;
      target.mTipsView = null;

      // Only the listener is removed; submitView itself keeps its reference.
      submitView.setOnClickListener(null);
    }
  }
}
