/*
 * Binds CollectionTupianFragment's pull-to-refresh scroll view, swipe-menu list and empty-state
 * text view to its fields by id, and returns an Unbinder that clears them. Each view is fetched
 * with findRequiredView, so a layout missing any of the three ids fails at bind time, and castView
 * converts it to the field's declared type.
 */
package elvalix.cc.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import elvalix.cc.R;
import elvalix.cc.widget.MySwipeMenuListView;

public class CollectionTupianFragment$$ViewBinder<T extends CollectionTupianFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptrsv_mine_collection_radium, "field 'ptrsv_mine_collection_radium'");
    target.ptrsv_mine_collection_radium = finder.castView(view, R.id.ptrsv_mine_collection_radium, "field 'ptrsv_mine_collection_radium'");
    view = finder.findRequiredView(source, R.id.smlv_mine_collection_radium, "field 'smlv_mine_collection_radium'");
    target.smlv_mine_collection_radium = finder.castView(view, R.id.smlv_mine_collection_radium, "field 'smlv_mine_collection_radium'");
    view = finder.findRequiredView(source, R.id.textview_mine_collection_no, "field 'textview_mine_collection_no'");
    target.textview_mine_collection_no = finder.castView(view, R.id.textview_mine_collection_no, "field 'textview_mine_collection_no'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectionTupianFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the fields are cleared the target is set to null, so a second unbind on the same
      // Unbinder throws rather than repeating silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all three fields so the fragment no longer holds references to views from a destroyed
     * layout.
     */
    protected void unbind(T target) {
      target.ptrsv_mine_collection_radium = null;
      target.smlv_mine_collection_radium = null;
      target.textview_mine_collection_no = null;
    }
  }
}
