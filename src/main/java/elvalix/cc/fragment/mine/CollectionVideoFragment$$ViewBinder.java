/*
 * Binds the three views of CollectionVideoFragment by id from the source and clears them again on
 * unbind. bind looks up each required view through the Finder, casts it to the field's type, and
 * returns an InnerUnbinder that holds the fragment. The first unbind call nulls the same three
 * fields, and any later call throws.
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

public class CollectionVideoFragment$$ViewBinder<T extends CollectionVideoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CollectionVideoFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is there so that
    // failure can name the field.
    view = finder.findRequiredView(source, R.id.ptrsv_mine_collection_radium, "field 'ptrsv_mine_collection_radium'");
    target.ptrsv_mine_collection_radium = finder.castView(view, R.id.ptrsv_mine_collection_radium, "field 'ptrsv_mine_collection_radium'");
    view = finder.findRequiredView(source, R.id.smlv_mine_collection_radium, "field 'smlv_mine_collection_radium'");
    target.smlv_mine_collection_radium = finder.castView(view, R.id.smlv_mine_collection_radium, "field 'smlv_mine_collection_radium'");
    view = finder.findRequiredView(source, R.id.textview_mine_collection_no, "field 'textview_mine_collection_no'");
    target.textview_mine_collection_no = finder.castView(view, R.id.textview_mine_collection_no, "field 'textview_mine_collection_no'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CollectionVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after clearing, so a null here means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptrsv_mine_collection_radium = null;
      target.smlv_mine_collection_radium = null;
      target.textview_mine_collection_no = null;
    }
  }
}
