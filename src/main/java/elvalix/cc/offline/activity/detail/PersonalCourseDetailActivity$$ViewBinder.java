/*
 * Binds seven views of the course detail layout into the activity's fields and returns an unbinder
 * that clears them again. Each view is found by id, and the description string names the target
 * field. castView then casts the view to the type of that field. The unbinder can be used once: it
 * drops its target after clearing, and a second unbind throws IllegalStateException.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;

import elvalix.cc.R;

public class PersonalCourseDetailActivity$$ViewBinder<T extends PersonalCourseDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds this target, so a later unbind() clears
    // the same activity's fields.
    PersonalCourseDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, using the description string
    // to name the field.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'mTvSummaryContent'");
    target.mTvSummaryContent = finder.castView(view, R.id.tv_summary_content, "field 'mTvSummaryContent'");
    view = finder.findRequiredView(source, R.id.tv_train_result, "field 'mTvTrainResult'");
    target.mTvTrainResult = finder.castView(view, R.id.tv_train_result, "field 'mTvTrainResult'");
    view = finder.findRequiredView(source, R.id.tv_fit_Crowd, "field 'mTvFitCrowd'");
    target.mTvFitCrowd = finder.castView(view, R.id.tv_fit_Crowd, "field 'mTvFitCrowd'");
    view = finder.findRequiredView(source, R.id.tv_care_things, "field 'mTvCareThings'");
    target.mTvCareThings = finder.castView(view, R.id.tv_care_things, "field 'mTvCareThings'");
    view = finder.findRequiredView(source, R.id.fle_tags, "field 'fle_tags'");
    target.fle_tags = finder.castView(view, R.id.fle_tags, "field 'fle_tags'");
    view = finder.findRequiredView(source, R.id.iv_courseImg, "field 'iv_courseImg'");
    target.iv_courseImg = finder.castView(view, R.id.iv_courseImg, "field 'iv_courseImg'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass can override it to supply a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalCourseDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes this one-shot: a second call sees null
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds references to those views.
     */
    protected void unbind(T target) {
      target.btn_buy = null;
      target.mTvSummaryContent = null;
      target.mTvTrainResult = null;
      target.mTvFitCrowd = null;
      target.mTvCareThings = null;
      target.fle_tags = null;
      target.iv_courseImg = null;
    }
  }
}
