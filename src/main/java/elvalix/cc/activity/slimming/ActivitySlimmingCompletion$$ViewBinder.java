/*
 * Looks up the nine views of the slimming completion screen by id, stores them in the matching
 * fields of an ActivitySlimmingCompletion and returns an unbinder that sets those same fields back
 * to null. Each lookup uses findRequiredView, so a layout missing any one of the ids fails the
 * whole bind. castView then converts each view to its field's declared type, such as
 * RoundImageView for the head image or LinearLayout for the star row. The unbinder keeps the
 * target only until its first unbind.
 */
package elvalix.cc.activity.slimming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.RoundImageView;

public class ActivitySlimmingCompletion$$ViewBinder<T extends ActivitySlimmingCompletion> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.id_title_end, "field 'mTitleEnd'");
    target.mTitleEnd = finder.castView(view, R.id.id_title_end, "field 'mTitleEnd'");
    view = finder.findRequiredView(source, R.id.id_slimmingEndShare, "field 'mSlimmingEndShare'");
    target.mSlimmingEndShare = finder.castView(view, R.id.id_slimmingEndShare, "field 'mSlimmingEndShare'");
    view = finder.findRequiredView(source, R.id.id_head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.id_head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.id_slimmingName, "field 'mSlimmingName'");
    target.mSlimmingName = finder.castView(view, R.id.id_slimmingName, "field 'mSlimmingName'");
    view = finder.findRequiredView(source, R.id.id_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.id_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.id_time_value, "field 'mTimeValue'");
    target.mTimeValue = finder.castView(view, R.id.id_time_value, "field 'mTimeValue'");
    view = finder.findRequiredView(source, R.id.id_action, "field 'mAction'");
    target.mAction = finder.castView(view, R.id.id_action, "field 'mAction'");
    view = finder.findRequiredView(source, R.id.id_cons, "field 'mCons'");
    target.mCons = finder.castView(view, R.id.id_cons, "field 'mCons'");
    view = finder.findRequiredView(source, R.id.id_bottom_text, "field 'mBottomText'");
    target.mBottomText = finder.castView(view, R.id.id_bottom_text, "field 'mBottomText'");
    return unbinder;
  }

  /** Creates the unbinder for the bound type. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // A subclass can override this method to return an InnerUnbinder subclass whose unbind(T)
    // clears further fields.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivitySlimmingCompletion> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned. A field added to bind needs a matching line
     * here, or its view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mTitleEnd = null;
      target.mSlimmingEndShare = null;
      target.mHeadImg = null;
      target.mSlimmingName = null;
      target.mTime = null;
      target.mTimeValue = null;
      target.mAction = null;
      target.mCons = null;
      target.mBottomText = null;
    }
  }
}
