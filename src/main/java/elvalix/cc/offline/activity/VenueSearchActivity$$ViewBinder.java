/*
 * Connects the venue search screen's views to the activity's fields and its cancel button to
 * onCancelClick, then returns an unbinder that undoes both. bind looks up each view by id in
 * source, requires it to exist and casts it to the field's type. The unbinder keeps the cancel
 * view so it can remove the click listener later. unbind works once per bind: after it clears the
 * fields it drops the target, and a second call throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class VenueSearchActivity$$ViewBinder<T extends VenueSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the cancel view can be stored on it during binding.
    // createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchView'");
    target.mSearchView = (EditText) finder.castView(view, R.id.et_search, "field 'mSearchView'");
    view = (View) finder.findRequiredView(source, R.id.history, "field 'mHistoryLayout'");
    target.mHistoryLayout = (RelativeLayout) finder.castView(view, R.id.history, "field 'mHistoryLayout'");
    view = (View) finder.findRequiredView(source, R.id.history_list, "field 'mHistoryListView'");
    target.mHistoryListView = (ListView) finder.castView(view, R.id.history_list, "field 'mHistoryListView'");
    view = (View) finder.findRequiredView(source, R.id.result_list, "field 'mResultListView'");
    target.mResultListView = (ListView) finder.castView(view, R.id.result_list, "field 'mResultListView'");
    view = (View) finder.findRequiredView(source, R.id.search_error, "field 'mErrorView'");
    target.mErrorView = (TextView) finder.castView(view, R.id.search_error, "field 'mErrorView'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    unbinder.cancelView = view;
    // The debouncing listener filters out rapid repeat clicks and passes the clicked view on to
    // the activity's onCancelClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VenueSearchActivity> implements Unbinder {
    private T target;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is refused: target is set to null after the first unbind, so a repeat call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSearchView = null;
      target.mHistoryLayout = null;
      target.mHistoryListView = null;
      target.mResultListView = null;
      target.mErrorView = null;

      cancelView.setOnClickListener(null);
    }
  }
}
