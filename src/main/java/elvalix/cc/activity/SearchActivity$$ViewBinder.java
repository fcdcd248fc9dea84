/*
 * Binds the views of a SearchActivity to its annotated fields and clears them again. bind looks up
 * each of the sixteen views by resource id in source through the Finder, casts it to the field's
 * declared type and stores it on the target. It then returns an InnerUnbinder that holds the same
 * target. Calling unbind on that object nulls every field that bind set.
 */
package elvalix.cc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;

import elvalix.cc.R;
import elvalix.cc.widget.lazyViewPager.LazyViewPager;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it refers to the same target;
    // createUnbinder is protected, so a subclass can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted string names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.ed_search, "field 'ed_search'");
    target.ed_search = finder.castView(view, R.id.ed_search, "field 'ed_search'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao'");
    target.tv_quxiao = finder.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'");
    view = finder.findRequiredView(source, R.id.fle_history, "field 'fle_history'");
    target.fle_history = finder.castView(view, R.id.fle_history, "field 'fle_history'");
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rl_history'");
    target.rl_history = finder.castView(view, R.id.rl_history, "field 'rl_history'");
    view = finder.findRequiredView(source, R.id.iv_clear_history, "field 'iv_clear_history'");
    target.iv_clear_history = finder.castView(view, R.id.iv_clear_history, "field 'iv_clear_history'");
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot'");
    target.tv_hot = finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
    view = finder.findRequiredView(source, R.id.fle_hot, "field 'fle_hot'");
    target.fle_hot = finder.castView(view, R.id.fle_hot, "field 'fle_hot'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rg_tab'");
    target.rg_tab = finder.castView(view, R.id.rg_tab, "field 'rg_tab'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rb_all'");
    target.rb_all = finder.castView(view, R.id.rb_all, "field 'rb_all'");
    view = finder.findRequiredView(source, R.id.rb_less, "field 'rb_less'");
    target.rb_less = finder.castView(view, R.id.rb_less, "field 'rb_less'");
    view = finder.findRequiredView(source, R.id.rb_video, "field 'rb_video'");
    target.rb_video = finder.castView(view, R.id.rb_video, "field 'rb_video'");
    view = finder.findRequiredView(source, R.id.rb_user, "field 'rb_user'");
    target.rb_user = finder.castView(view, R.id.rb_user, "field 'rb_user'");
    // xian_showdetail is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.xian_showdetail, "field 'xian_showdetail'");
    target.xian_showdetail = view;
    view = finder.findRequiredView(source, R.id.vp_showdetail, "field 'vp_showdetail'");
    target.vp_showdetail = finder.castView(view, R.id.vp_showdetail, "field 'vp_showdetail'");
    view = finder.findRequiredView(source, R.id.ll_gen, "field 'll_gen'");
    target.ll_gen = finder.castView(view, R.id.ll_gen, "field 'll_gen'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the activity only until unbind runs; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can clear its
      // bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are nulled, so the unbinder no longer holds
      // the activity.
      target = null;
    }

    /**
     * This list must match the fields assigned in bind; a field left out here keeps its view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ed_search = null;
      target.iv_close = null;
      target.tv_quxiao = null;
      target.fle_history = null;
      target.rl_history = null;
      target.iv_clear_history = null;
      target.tv_hot = null;
      target.fle_hot = null;
      target.rg_tab = null;
      target.rb_all = null;
      target.rb_less = null;
      target.rb_video = null;
      target.rb_user = null;
      target.xian_showdetail = null;
      target.vp_showdetail = null;
      target.ll_gen = null;
    }
  }
}
