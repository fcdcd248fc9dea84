/*
 * Shows a full-screen, centered chooser for the payment method over a BaseActivity and reports the
 * choice through an OnChooseSkuCallBack. The constructor inflates the layout, routes all three
 * image buttons to this class's onClick, and then sets up the window. show dims the activity
 * window to half opacity, and the dismiss listener restores full opacity. Picking a method does
 * not close the popup; only the close button dismisses it from inside this class.
 */
package elvalix.cc.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnChooseSkuCallBack;

public class ChoosePayTypePopupWindow extends PopupWindow implements View.OnClickListener {

    private BaseActivity mContext;

    private ImageView iv_close, iv_zhiFuBao_payment, iv_weiXin_payment;

    private OnChooseSkuCallBack callBack;

    public ChoosePayTypePopupWindow(BaseActivity mContext, OnChooseSkuCallBack callBack) {
        super(mContext);
        this.mContext = mContext;
        this.callBack = callBack;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_choose_pay, null);

        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_zhiFuBao_payment = (ImageView) view.findViewById(R.id.iv_zhiFuBao_payment);
        iv_weiXin_payment = (ImageView) view.findViewById(R.id.iv_weiXin_payment);

        setListener();

        setPopupWindow(view);

    }

    /**
     * Sets up a full-size, focusable window that ignores touches outside it. The fully transparent
     * ColorDrawable is the background, so nothing is drawn behind the inflated layout.
     */
    private void setPopupWindow(View view) {
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // 关闭时恢复背景透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Dims or restores the whole activity by writing the alpha into the host window's layout
     * parameters. show passes 0.5 and the dismiss listener passes 1.0.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }


    private void setListener() {
        iv_close.setOnClickListener(this);
        iv_zhiFuBao_payment.setOnClickListener(this);
        iv_weiXin_payment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two payment buttons send string codes to onPayType: "2" for the zhiFuBao image and
        // "1" for the weiXin image. Any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_zhiFuBao_payment:
                callBack.onPayType("2");
                break;
            case R.id.iv_weiXin_payment:
                callBack.onPayType("1");
                break;
        }
    }
}
