/*
 * Binds nine views of FeedBackActivity (four category check boxes, two text fields, the submit
 * button, the photo grid and the upload image) into the activity's fields, and returns an Unbinder
 * that later clears them. bind looks up each view by resource ID in source, casts it to the
 * field's type and assigns it. A missing view or a wrong type makes Finder raise an error instead
 * of leaving the field null. The returned unbinder holds the activity until unbind runs once.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyGridView;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so the same target it will later clear is the one
    // filled here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_bug, "field 'cb_bug'");
    target.cb_bug = finder.castView(view, R.id.cb_bug, "field 'cb_bug'");
    view = finder.findRequiredView(source, R.id.cb_proposal, "field 'cb_proposal'");
    target.cb_proposal = finder.castView(view, R.id.cb_proposal, "field 'cb_proposal'");
    view = finder.findRequiredView(source, R.id.cb_complaint, "field 'cb_complaint'");
    target.cb_complaint = finder.castView(view, R.id.cb_complaint, "field 'cb_complaint'");
    view = finder.findRequiredView(source, R.id.cb_other, "field 'cb_other'");
    target.cb_other = finder.castView(view, R.id.cb_other, "field 'cb_other'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'et_describe'");
    target.et_describe = finder.castView(view, R.id.et_describe, "field 'et_describe'");
    view = finder.findRequiredView(source, R.id.et_mailbox, "field 'et_mailbox'");
    target.et_mailbox = finder.castView(view, R.id.et_mailbox, "field 'et_mailbox'");
    // The error text names the Java field btn_submit, while the lookup uses the ID btn_feekback,
    // so a failure message here shows the field name and not the ID.
    view = finder.findRequiredView(source, R.id.btn_feekback, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_feekback, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.mgv_img, "field 'mgv_img'");
    target.mgv_img = finder.castView(view, R.id.mgv_img, "field 'mgv_img'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'iv_upload'");
    target.iv_upload = finder.castView(view, R.id.iv_upload, "field 'iv_upload'");
    return unbinder;
  }

  /**
   * This is an overridable hook: a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This can only be called once: the first call nulls the fields and drops target, and any
     * later call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind set, so the activity stops holding view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.cb_bug = null;
      target.cb_proposal = null;
      target.cb_complaint = null;
      target.cb_other = null;
      target.et_describe = null;
      target.et_mailbox = null;
      target.btn_submit = null;
      target.mgv_img = null;
      target.iv_upload = null;
    }
  }
}
