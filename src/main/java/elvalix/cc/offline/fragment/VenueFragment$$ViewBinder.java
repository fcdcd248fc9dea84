/*
 * Connects VenueFragment's fields to views found by id under a root. Clicks on the search label,
 * the store label and the back icon go to the fragment's handlers through debouncing listeners.
 * The unbinder keeps those three clickable views, so unbind can remove their listeners while it
 * nulls the fragment fields. bind must come before any use of the fields, and unbind may run only
 * once.
 */
package elvalix.cc.offline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.widget.ObservableScrollView;

public class VenueFragment$$ViewBinder<T extends VenueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if its id is missing, and the quoted description names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.club_xbanner, "field 'clubXbanner'");
    target.clubXbanner = finder.castView(view, R.id.club_xbanner, "field 'clubXbanner'");
    view = finder.findRequiredView(source, R.id.lv_venue, "field 'lv_venue'");
    target.lv_venue = finder.castView(view, R.id.lv_venue, "field 'lv_venue'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'searchView' and method 'onSearchClick'");
    target.searchView = finder.castView(view, R.id.tv_search, "field 'searchView'");
    // Keeping the raw view here lets unbind clear its listener without going through the fragment
    // field.
    unbinder.tvSearchView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks. target is final, so
    // this anonymous listener can call the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store, "field 'storeView' and method 'onStoreClick'");
    target.storeView = finder.castView(view, R.id.tv_store, "field 'storeView'");
    unbinder.tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    // The back icon has only a click handler and no fragment field, so the unbinder's reference is
    // its only handle.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VenueFragment> implements Unbinder {
    private T target;

    /**
     * Views whose click listeners unbind must remove; bind sets all three.
     */
    View tvSearchView;

    View tvStoreView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the first sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.clubXbanner = null;
      target.lv_venue = null;
      target.emptyView = null;
      target.scrollView = null;
      target.titleBar = null;
      // Listeners are cleared through the saved views, so the fragment stops receiving clicks even
      // if the views outlive the binding.
      tvSearchView.setOnClickListener(null);
      target.searchView = null;
      tvStoreView.setOnClickListener(null);
      target.storeView = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
