/*
 * Binds the six views of an OrderRecordAdapter row holder by id and returns an object that clears
 * them again. bind asks the Finder for each view in the source as a required view, casts it to the
 * field's type and stores it on the target. The returned InnerUnbinder keeps the target until
 * unbind. unbind nulls all six fields and then drops the target, so a second call throws.
 */
package elvalix.cc.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class OrderRecordAdapter$OrderRecordViewHolder$$ViewBinder<T extends OrderRecordAdapter.OrderRecordViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A view missing from the row layout fails here rather than leaving a null field, and the
    // message names the field that was not found.
    View view = (View) finder.findRequiredView(source, R.id.iv_courseImg, "field 'iv_courseImg'");
    target.iv_courseImg = (ImageView) finder.castView(view, R.id.iv_courseImg, "field 'iv_courseImg'");
    View view1 = (View) finder.findRequiredView(source, R.id.iv_tag, "field 'iv_tag'");
    target.iv_tag = (ImageView) finder.castView(view1, R.id.iv_tag, "field 'iv_tag'");
    View view2 = (View) finder.findRequiredView(source, R.id.tv_orderName, "field 'tv_orderName'");
    target.tv_orderName = (TextView) finder.castView(view2, R.id.tv_orderName, "field 'tv_orderName'");
    View view3 = (View) finder.findRequiredView(source, R.id.tv_coachName, "field 'tv_coachName'");
    target.tv_coachName = (TextView) finder.castView(view3, R.id.tv_coachName, "field 'tv_coachName'");
    View view4 = (View) finder.findRequiredView(source, R.id.tv_orderState, "field 'tv_orderState'");
    target.tv_orderState = (TextView) finder.castView(view4, R.id.tv_orderState, "field 'tv_orderState'");
    View view5 = (View) finder.findRequiredView(source, R.id.tv_orderTime, "field 'tv_orderTime'");
    target.tv_orderTime = (TextView) finder.castView(view5, R.id.tv_orderTime, "field 'tv_orderTime'");
    return unbinder;
  }

  /**
   * Can be overridden to return a different unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderRecordAdapter.OrderRecordViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the target is what marks the bindings as cleared for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.iv_courseImg = null;
      target.iv_tag = null;
      target.tv_orderName = null;
      target.tv_coachName = null;
      target.tv_orderState = null;
      target.tv_orderTime = null;
    }
  }
}
