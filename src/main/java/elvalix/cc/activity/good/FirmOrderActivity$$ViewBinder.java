/*
 * Binds each of FirmOrderActivity's ten view fields to the view with the matching id, and returns
 * an unbinder that sets those fields back to null. bind looks up each id through the Finder and
 * casts the view to the field's declared type. InnerUnbinder holds the target only until its
 * single permitted unbind call.
 */
package elvalix.cc.activity.good;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

/**
 * The bound type is FirmOrderActivity or a subclass of it, so a subclass reuses these ten field
 * bindings.
 */
public class FirmOrderActivity$$ViewBinder<T extends elvalix.cc.activity.good.FirmOrderActivity> implements ViewBinder<T> {
    /**
     * The unbinder is created before any lookup, and the same object is returned after all ten
     * fields are assigned.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the source, so the layout must
        // contain all ten ids; the quoted string names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        // castView converts the view to the field's type; for example, tv_post lands in a Button
        // field and rl_address in a RelativeLayout field.
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.tv_local, "field 'mTvLocal'");
        target.mTvLocal = finder.castView(view, R.id.tv_local, "field 'mTvLocal'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.mlv_shop, "field 'mMlvShop'");
        target.mMlvShop = finder.castView(view, R.id.mlv_shop, "field 'mMlvShop'");
        view = finder.findRequiredView(source, R.id.tv_post, "field 'mTvPost'");
        target.mTvPost = finder.castView(view, R.id.tv_post, "field 'mTvPost'");
        view = finder.findRequiredView(source, R.id.tv_zongPrice, "field 'mTvZongPrice'");
        target.mTvZongPrice = finder.castView(view, R.id.tv_zongPrice, "field 'mTvZongPrice'");
        view = finder.findRequiredView(source, R.id.tv_shopNum, "field 'mTvShopNum'");
        target.mTvShopNum = finder.castView(view, R.id.tv_shopNum, "field 'mTvShopNum'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
        target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
        view = finder.findRequiredView(source, R.id.tv_personName, "field 'tv_personName'");
        target.tv_personName = finder.castView(view, R.id.tv_personName, "field 'tv_personName'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder subclass, which can clear
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple ViewBinding with no support for findById / clearById.
     */
    protected static class InnerUnbinder<T extends elvalix.cc.activity.good.FirmOrderActivity> implements Unbinder {
        /**
         * Null means the bindings have already been released; unbind() checks this before doing
         * any work.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws instead of silently repeating. unbind(target) runs before target is
         * nulled because it needs the reference.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the activity no longer references its
         * views.
         */
        protected void unbind(T target) {
            target.mTvPhone = null;
            target.mTvLocal = null;
            target.mTvAddress = null;
            target.mMlvShop = null;
            target.mTvPost = null;
            target.mTvZongPrice = null;
            target.mTvShopNum = null;
            target.mTvPrice = null;
            target.rl_address = null;
            target.tv_personName = null;
        }
    }
}
