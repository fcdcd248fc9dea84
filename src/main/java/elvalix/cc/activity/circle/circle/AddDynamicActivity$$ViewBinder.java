/*
 * Connects the fourteen view fields of AddDynamicActivity to the views in its layout, and later
 * disconnects them. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. It then returns an unbinder holding that
 * target. Calling unbind on that object nulls the same fields, and the first call also drops the
 * held target, so the bindings can be torn down only once.
 */
package elvalix.cc.activity.circle.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyGridView;

public class AddDynamicActivity$$ViewBinder<T extends AddDynamicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through the overridable createUnbinder hook, but returned only after every
    // field below has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so binding stops at that view. castView then converts the found View to the field's type,
    // for example RelativeLayout for re_title_left.
    view = finder.findRequiredView(source, R.id.re_title_left, "field 're_title_left'");
    target.re_title_left = finder.castView(view, R.id.re_title_left, "field 're_title_left'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.et_input_text, "field 'et_input_text'");
    target.et_input_text = finder.castView(view, R.id.et_input_text, "field 'et_input_text'");
    view = finder.findRequiredView(source, R.id.grivViewPic, "field 'grivViewPic'");
    target.grivViewPic = finder.castView(view, R.id.grivViewPic, "field 'grivViewPic'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rl_video'");
    target.rl_video = finder.castView(view, R.id.rl_video, "field 'rl_video'");
    view = finder.findRequiredView(source, R.id.rl_iv_video, "field 'rl_iv_video'");
    target.rl_iv_video = finder.castView(view, R.id.rl_iv_video, "field 'rl_iv_video'");
    view = finder.findRequiredView(source, R.id.rl_iv_delete, "field 'rl_iv_delete'");
    target.rl_iv_delete = finder.castView(view, R.id.rl_iv_delete, "field 'rl_iv_delete'");
    view = finder.findRequiredView(source, R.id.rl_iv_play, "field 'rl_iv_play'");
    target.rl_iv_play = finder.castView(view, R.id.rl_iv_play, "field 'rl_iv_play'");
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'iv_camera'");
    target.iv_camera = finder.castView(view, R.id.iv_camera, "field 'iv_camera'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view = finder.findRequiredView(source, R.id.iv_topic, "field 'iv_topic'");
    target.iv_topic = finder.castView(view, R.id.iv_topic, "field 'iv_topic'");
    view = finder.findRequiredView(source, R.id.ll_train, "field 'll_train'");
    target.ll_train = finder.castView(view, R.id.ll_train, "field 'll_train'");
    view = finder.findRequiredView(source, R.id.tv_have_train, "field 'tv_have_train'");
    target.tv_have_train = finder.castView(view, R.id.tv_have_train, "field 'tv_have_train'");
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu'");
    target.tv_fabu = finder.castView(view, R.id.tv_fabu, "field 'tv_fabu'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddDynamicActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; once it is null, the bindings count as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call reaches this line with target already null and throws, so each
      // binding is released exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, which drops the activity's references to its views.
     */
    protected void unbind(T target) {
      target.re_title_left = null;
      target.tv_tips = null;
      target.et_input_text = null;
      target.grivViewPic = null;
      target.rl_video = null;
      target.rl_iv_video = null;
      target.rl_iv_delete = null;
      target.rl_iv_play = null;
      target.iv_camera = null;
      target.iv_video = null;
      target.iv_topic = null;
      target.ll_train = null;
      target.tv_have_train = null;
      target.tv_fabu = null;
    }
  }
}
