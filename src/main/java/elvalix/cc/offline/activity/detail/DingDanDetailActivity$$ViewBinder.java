/*
 * Binds the ten views of the order detail screen into the activity's fields by resource id, and
 * sets them back to null on unbind. bind looks up each id in the source, casts the view to the
 * field's type and returns an InnerUnbinder. That unbinder holds the target until unbind clears
 * the same fields.
 */
package elvalix.cc.offline.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class DingDanDetailActivity$$ViewBinder<T extends DingDanDetailActivity> implements ViewBinder<T> {
    /**
     * The unbinder is created first but only keeps the target reference. findRequiredView makes
     * binding fail when an id is absent from the source, rather than leaving a field null. The
     * quoted description names the field so that such a failure points at it.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.btn_submitOrder, "field 'btn_submitOrder'");
        target.btn_submitOrder = finder.castView(view, R.id.btn_submitOrder, "field 'btn_submitOrder'");
        view = finder.findRequiredView(source, R.id.tv_courseName, "field 'tv_courseName'");
        target.tv_courseName = finder.castView(view, R.id.tv_courseName, "field 'tv_courseName'");
        view = finder.findRequiredView(source, R.id.tv_coachName, "field 'tv_coachName'");
        target.tv_coachName = finder.castView(view, R.id.tv_coachName, "field 'tv_coachName'");
        view = finder.findRequiredView(source, R.id.tv_courseNum, "field 'tv_courseNum'");
        target.tv_courseNum = finder.castView(view, R.id.tv_courseNum, "field 'tv_courseNum'");
        view = finder.findRequiredView(source, R.id.tv_coursePrice, "field 'tv_coursePrice'");
        target.tv_coursePrice = finder.castView(view, R.id.tv_coursePrice, "field 'tv_coursePrice'");
        // For the two checkboxes and their rows the field names differ from the id names, so the
        // description strings follow the field names.
        view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixinPayState'");
        target.cbWeixinPayState = finder.castView(view, R.id.cb_weixin, "field 'cbWeixinPayState'");
        view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixinPay'");
        target.rlWeixinPay = finder.castView(view, R.id.rl_weixin, "field 'rlWeixinPay'");
        view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipayPayState'");
        target.cbAlipayPayState = finder.castView(view, R.id.cb_alipay, "field 'cbAlipayPayState'");
        view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipayPay'");
        target.rlAlipayPay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipayPay'");
        view = finder.findRequiredView(source, R.id.rl_coach, "field 'rl_coach'");
        target.rl_coach = finder.castView(view, R.id.rl_coach, "field 'rl_coach'");
        return unbinder;
    }

    /**
     * This is protected so that a subclass binder can return its own unbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DingDanDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // After the first unbind the target is null, so a second call throws instead of
            // running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This clears exactly the fields that bind assigned, so the activity keeps no view
         * references once unbound.
         */
        protected void unbind(T target) {
            target.btn_submitOrder = null;
            target.tv_courseName = null;
            target.tv_coachName = null;
            target.tv_courseNum = null;
            target.tv_coursePrice = null;
            target.cbWeixinPayState = null;
            target.rlWeixinPay = null;
            target.cbAlipayPayState = null;
            target.rlAlipayPay = null;
            target.rl_coach = null;
        }
    }
}
