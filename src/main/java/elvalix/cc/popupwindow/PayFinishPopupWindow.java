/*
 * Shows a full-screen, centered summary of a finished payment built from a GetOrderEntity: goods
 * name, total price, attribute text and picture. The constructor fills every view at once, so the
 * order data must be present when the popup is created. The close button dismisses the popup and
 * then calls the PaySuccessCallBack. Because onClick calls that callback directly, setPayCallBack
 * must be called before the user can tap close.
 */
package elvalix.cc.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.GetOrderEntity;
import elvalix.cc.utils.GlideUtils;

public class PayFinishPopupWindow extends PopupWindow implements View.OnClickListener {

    private BaseActivity mContext;

    private ImageView iv_close,iv_pay_finish_img;

    private PaySuccessCallBack payCallBack;


    private TextView tv_pay_finish_name,tv_pay_finish_price,tv_pay_finish_sku;

    private GetOrderEntity orderEntity;

    public PayFinishPopupWindow(BaseActivity mContext, GetOrderEntity orderEntity) {
        super(mContext);
        this.mContext = mContext;
        this.orderEntity = orderEntity;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_pay_finish, null);

        tv_pay_finish_price = (TextView) view.findViewById(R.id.tv_pay_finish_price);
        iv_pay_finish_img = (ImageView) view.findViewById(R.id.iv_pay_finish_img);
        tv_pay_finish_name = (TextView) view.findViewById(R.id.tv_pay_finish_name);
        tv_pay_finish_sku = (TextView) view.findViewById(R.id.tv_pay_finish_sku);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        // Only the close button is wired, so dismissing through it is the one path that reaches
        // the payment callback.
        iv_close.setOnClickListener(this);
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
                backgroundAlpha(1f);
            }
        });

        tv_pay_finish_name.setText(orderEntity.getData().getGoodsname());
        // The total is unit price times quantity, appended to the yuan sign with no formatting.
        // The shown digits therefore follow the numeric type returned by the entity.
        tv_pay_finish_price.setText("￥"+orderEntity.getData().getPrice()*orderEntity.getData().getNum());
        tv_pay_finish_sku.setText(orderEntity.getData().getGoodsAttr());
        GlideUtils.loadImageWithUrl(mContext,orderEntity.getData().getGoodspic(),iv_pay_finish_img);
    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Writes the alpha into the activity window's attributes: 0.5 while shown and 1 after
     * dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs first and restores full opacity through the dismiss listener; the
        // payment-success callback fires after that.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                payCallBack.paySuccessCallBack();
                break;
        }
    }
    public interface PaySuccessCallBack{
        void paySuccessCallBack();
    }

    /**
     * Must be called before the close button can be tapped, because onClick invokes this callback
     * without a null check.
     */
    public void setPayCallBack(PaySuccessCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }
}
