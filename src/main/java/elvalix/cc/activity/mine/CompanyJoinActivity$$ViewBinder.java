/*
 * Assigns the four views of the company-join form to the fields of its activity: the name, contact
 * number and message inputs, plus the submit view. bind fetches each required id from the source
 * through the Finder, casts the view and stores it on the target. It returns an InnerUnbinder that
 * remembers that target. Calling unbind once nulls those fields and forgets the target, and
 * calling it again throws.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class CompanyJoinActivity$$ViewBinder<T extends CompanyJoinActivity> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup, so a missing id or a view of another type fails here and is reported
    // under the quoted field name.
    view = finder.findRequiredView(source, R.id.editText_name_mine_company_join, "field 'editText_name_mine_company_join'");
    target.editText_name_mine_company_join = (EditText) finder.castView(view, R.id.editText_name_mine_company_join, "field 'editText_name_mine_company_join'");
    view = finder.findRequiredView(source, R.id.editText_phone_mine_company_join, "field 'editText_phone_mine_company_join'");
    target.editText_phone_mine_company_join = (EditText) finder.castView(view, R.id.editText_phone_mine_company_join, "field 'editText_phone_mine_company_join'");
    view = finder.findRequiredView(source, R.id.editText_join_message_mine_company_join, "field 'editText_join_message_mine_company_join'");
    target.editText_join_message_mine_company_join = (EditText) finder.castView(view, R.id.editText_join_message_mine_company_join, "field 'editText_join_message_mine_company_join'");
    view = finder.findRequiredView(source, R.id.textview_commit_mine_company_join, "field 'textview_commit_mine_company_join'");
    target.textview_commit_mine_company_join = (TextView) finder.castView(view, R.id.textview_commit_mine_company_join, "field 'textview_commit_mine_company_join'");
    return unbinder;
  }

  /**
   * A subclass can override this factory to return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompanyJoinActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after clearing, so a second unbind call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.editText_name_mine_company_join = null;
      target.editText_phone_mine_company_join = null;
      target.editText_join_message_mine_company_join = null;
      target.textview_commit_mine_company_join = null;
    }
  }
}
