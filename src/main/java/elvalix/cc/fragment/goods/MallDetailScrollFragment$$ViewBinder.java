/*
 * Binds the goods detail scroll fragment's views out of an inflated view: a scroll view, a banner,
 * three text views for name and prices, and the call-phone layout. bind looks up each one as a
 * required view by resource id and casts it into the matching target field. The returned
 * InnerUnbinder nulls all six fields when unbind is called.
 */
package elvalix.cc.fragment.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.widget.vertical.VerticalScrollView;

public class MallDetailScrollFragment$$ViewBinder<T extends MallDetailScrollFragment> implements ViewBinder<T> {
  /**
   * Each field is looked up as a required view, so any id missing from the layout makes binding
   * fail for that field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.xbannerMallDetail, "field 'xbannerMallDetail'");
    target.xbannerMallDetail = finder.castView(view, R.id.xbannerMallDetail, "field 'xbannerMallDetail'");
    view = finder.findRequiredView(source, R.id.textMallDetailName, "field 'textMallDetailName'");
    target.textMallDetailName = finder.castView(view, R.id.textMallDetailName, "field 'textMallDetailName'");
    view = finder.findRequiredView(source, R.id.textMallDetailPrice, "field 'textMallDetailPrice'");
    target.textMallDetailPrice = finder.castView(view, R.id.textMallDetailPrice, "field 'textMallDetailPrice'");
    view = finder.findRequiredView(source, R.id.textMallDetailDiscount, "field 'textMallDetailDiscount'");
    target.textMallDetailDiscount = finder.castView(view, R.id.textMallDetailDiscount, "field 'textMallDetailDiscount'");
    view = finder.findRequiredView(source, R.id.ll_callPhone, "field 'll_callPhone'");
    target.ll_callPhone = finder.castView(view, R.id.ll_callPhone, "field 'll_callPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MallDetailScrollFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: target is nulled after the first call, so a repeat call throws
     * IllegalStateException rather than clearing fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind set, so the fragment no longer keeps views from the
     * released layout.
     */
    protected void unbind(T target) {
      target.scrollView = null;
      target.xbannerMallDetail = null;
      target.textMallDetailName = null;
      target.textMallDetailPrice = null;
      target.textMallDetailDiscount = null;
      target.ll_callPhone = null;
    }
  }
}
