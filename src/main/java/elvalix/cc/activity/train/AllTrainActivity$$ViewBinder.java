/*
 * Binds the nine view fields of AllTrainActivity to views found by layout id and later clears
 * them. bind looks up each required view in source, casts it to the field's declared type, stores
 * it on the target and returns an unbinder holding that target. That unbinder's unbind nulls the
 * same nine fields and can succeed only once per bind.
 */
package elvalix.cc.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import elvalix.cc.R;
import elvalix.cc.widget.MyExpandabeListView;

public class AllTrainActivity$$ViewBinder<T extends AllTrainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup pairs findRequiredView with castView on the same id. The quoted field
    // description is what the Finder reports if the id is absent from source or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_train_all_min, "field 'tv_train_all_min'");
    target.tv_train_all_min = finder.castView(view, R.id.tv_train_all_min, "field 'tv_train_all_min'");
    view = finder.findRequiredView(source, R.id.tv_train_all_finish, "field 'tv_train_all_finish'");
    target.tv_train_all_finish = finder.castView(view, R.id.tv_train_all_finish, "field 'tv_train_all_finish'");
    view = finder.findRequiredView(source, R.id.tv_train_all_leiji, "field 'tv_train_all_leiji'");
    target.tv_train_all_leiji = finder.castView(view, R.id.tv_train_all_leiji, "field 'tv_train_all_leiji'");
    view = finder.findRequiredView(source, R.id.tv_train_all_xiaohao, "field 'tv_train_all_xiaohao'");
    target.tv_train_all_xiaohao = finder.castView(view, R.id.tv_train_all_xiaohao, "field 'tv_train_all_xiaohao'");
    view = finder.findRequiredView(source, R.id.pb_train_all_jindu, "field 'pb_train_all_jindu'");
    target.pb_train_all_jindu = finder.castView(view, R.id.pb_train_all_jindu, "field 'pb_train_all_jindu'");
    view = finder.findRequiredView(source, R.id.mlv_train_all, "field 'mlv_train_all'");
    target.mlv_train_all = finder.castView(view, R.id.mlv_train_all, "field 'mlv_train_all'");
    view = finder.findRequiredView(source, R.id.imageViewNoData, "field 'imageViewNoData'");
    target.imageViewNoData = finder.castView(view, R.id.imageViewNoData, "field 'imageViewNoData'");
    view = finder.findRequiredView(source, R.id.tv_train_all_fa, "field 'tv_train_all_fa'");
    target.tv_train_all_fa = finder.castView(view, R.id.tv_train_all_fa, "field 'tv_train_all_fa'");
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that also clears
   * fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllTrainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null guard always runs. Setting target to null after clearing makes a second
     * unbind throw instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must name every field that bind assigns; a field left out here keeps its view reachable from
     * the activity after unbind.
     */
    protected void unbind(T target) {
      target.tv_train_all_min = null;
      target.tv_train_all_finish = null;
      target.tv_train_all_leiji = null;
      target.tv_train_all_xiaohao = null;
      target.pb_train_all_jindu = null;
      target.mlv_train_all = null;
      target.imageViewNoData = null;
      target.tv_train_all_fa = null;
      target.pullToRefreshScrollView = null;
    }
  }
}
