/*
 * Binds the scanning view of a ScanningQRCodeActivity. bind looks up the required view by its id,
 * casts it into the target's zxingview field and returns an InnerUnbinder holding that target.
 * Calling unbind on the returned object clears the field and drops the target, and a second call
 * throws.
 */
package elvalix.cc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import elvalix.cc.R;

public class ScanningQRCodeActivity$$ViewBinder<T extends ScanningQRCodeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.zxingview, "field 'zxingview'");
        target.zxingview = finder.castView(view, R.id.zxingview, "field 'zxingview'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ScanningQRCodeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so this guard makes unbinding a
            // one-shot operation instead of a silent repeat.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.zxingview = null;
        }
    }
}
