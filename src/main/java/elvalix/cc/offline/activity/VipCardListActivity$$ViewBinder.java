/*
 * Connects the card list screen's pull-to-refresh scroll view, list and image banner to the
 * activity's fields, and returns an unbinder that sets those fields back to null. Each view must
 * be found by id in source and is cast to the field's type. No click listeners are wired here, so
 * unbinding only clears fields. It may run once per bind, and a second call throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class VipCardListActivity$$ViewBinder<T extends VipCardListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.svVipCardList, "field 'svVipCardList'");
    target.svVipCardList = (PullToRefreshScrollView) finder.castView(view, R.id.svVipCardList, "field 'svVipCardList'");
    view = (View) finder.findRequiredView(source, R.id.mlv_vipCardList, "field 'mlv_vipCardList'");
    target.mlv_vipCardList = (MyListView) finder.castView(view, R.id.mlv_vipCardList, "field 'mlv_vipCardList'");
    view = (View) finder.findRequiredView(source, R.id.xbanner, "field 'xbanner'");
    target.xbanner = (XBanner) finder.castView(view, R.id.xbanner, "field 'xbanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VipCardListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the three view fields are reset; the activity's other state is left as it is.
     */
    protected void unbind(T target) {
      target.svVipCardList = null;
      target.mlv_vipCardList = null;
      target.xbanner = null;
    }
  }
}
