/*
 * Looks up the ten views of TrainingCampOrderActivityold by resource id and stores them in its
 * fields, then returns an unbinder that later nulls those same fields. The button, the seven date
 * radio buttons, the list and the swipe-refresh container are each fetched with findRequiredView
 * and cast with castView to the field's declared type. The unbinder keeps the target until its
 * first unbind call and throws on any later one.
 */
package elvalix.cc.offline.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class TrainingCampOrderActivityold$$ViewBinder<T extends TrainingCampOrderActivityold> implements ViewBinder<T> {
  /**
   * Fills the target's fields one by one; the quoted "field '...'" text is passed to the Finder
   * for its error message if a view is missing or has the wrong type, so the first such failure
   * stops binding partway.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target; it is returned only once
    // every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder'");
    target.mBtnOrder = (Button) finder.castView(view, R.id.btn_order, "field 'mBtnOrder'");
    view = finder.findRequiredView(source, R.id.rb_screenOne, "field 'mRbScreenOne'");
    target.mRbScreenOne = (RadioButton) finder.castView(view, R.id.rb_screenOne, "field 'mRbScreenOne'");
    view = finder.findRequiredView(source, R.id.rb_screenTwo, "field 'mRbScreenTwo'");
    target.mRbScreenTwo = (RadioButton) finder.castView(view, R.id.rb_screenTwo, "field 'mRbScreenTwo'");
    view = finder.findRequiredView(source, R.id.rb_screenThree, "field 'mRbScreenThree'");
    target.mRbScreenThree = (RadioButton) finder.castView(view, R.id.rb_screenThree, "field 'mRbScreenThree'");
    view = finder.findRequiredView(source, R.id.rb_screenFour, "field 'mRbScreenFour'");
    target.mRbScreenFour = (RadioButton) finder.castView(view, R.id.rb_screenFour, "field 'mRbScreenFour'");
    view = finder.findRequiredView(source, R.id.rb_screenFive, "field 'mRbScreenFive'");
    target.mRbScreenFive = (RadioButton) finder.castView(view, R.id.rb_screenFive, "field 'mRbScreenFive'");
    view = finder.findRequiredView(source, R.id.rb_screenSix, "field 'mRbScreenSix'");
    target.mRbScreenSix = (RadioButton) finder.castView(view, R.id.rb_screenSix, "field 'mRbScreenSix'");
    view = finder.findRequiredView(source, R.id.rb_screenSeven, "field 'mRbScreenSeven'");
    target.mRbScreenSeven = (RadioButton) finder.castView(view, R.id.rb_screenSeven, "field 'mRbScreenSeven'");
    view = finder.findRequiredView(source, R.id.lv_refreshOrder, "field 'mLvRefreshOrder'");
    target.mLvRefreshOrder = (ListView) finder.castView(view, R.id.lv_refreshOrder, "field 'mLvRefreshOrder'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Single-use unbinder: the target reference is the only state, and it is nulled after clearing.
   */
  protected static class InnerUnbinder<T extends TrainingCampOrderActivityold> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigns; a field added to bind but not here keeps its
     * view reference after unbinding.
     */
    protected void unbind(T target) {
      target.mBtnOrder = null;
      target.mRbScreenOne = null;
      target.mRbScreenTwo = null;
      target.mRbScreenThree = null;
      target.mRbScreenFour = null;
      target.mRbScreenFive = null;
      target.mRbScreenSix = null;
      target.mRbScreenSeven = null;
      target.mLvRefreshOrder = null;
      target.refreshLayout = null;
    }
  }
}
