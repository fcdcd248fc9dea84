/*
 * Binds the complaint screen's title and message text fields from a view source and returns an
 * unbinder that clears them again. bind looks up each required view by its id and casts it into
 * the matching field of the target. The returned InnerUnbinder holds the target until unbind()
 * nulls both fields and drops the reference.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class ComplaintSuggestionActivity$$ViewBinder<T extends ComplaintSuggestionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the same target whose fields are filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edittext_complain_suggestion, "field 'edittext_complain_suggestion'");
    target.edittext_complain_suggestion = finder.castView(view, R.id.edittext_complain_suggestion, "field 'edittext_complain_suggestion'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ComplaintSuggestionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() nulls target after clearing the fields, so a second call finds null here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can clear extra fields and delegate to this one.
     */
    protected void unbind(T target) {
      target.edittext_complain_suggestion = null;
      target.et_title = null;
    }
  }
}
