/*
 * Starts in-app payments through the Alipay and WeChat SDKs. The Alipay call runs on a new thread
 * and delivers its result map to a handler supplied by the caller, tagged with SDK_PAY_FLAG. The
 * WeChat call fills a PayReq from order fields in PayWeiXinEntity.DataBean and sends it to the
 * WeChat app. The activity given to the constructor serves as the SDK context and also shows the
 * toast when WeChat is not installed.
 */
package elvalix.cc.utils;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.PayWeiXinEntity;

import java.util.Map;

public class PayWay {

    private BaseActivity mContext;

    public PayWay(BaseActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * The message.what value a Handler checks to recognise an Alipay result; msg.obj then holds
     * the Map returned by payV2.
     */
    public static final int SDK_PAY_FLAG = 1;


    public void zhiFuBaoPay(final String data, final Handler handler) {

        // payV2 blocks until the user completes or leaves the Alipay flow, so it runs on its own
        // thread, and the Handler carries the result back to its looper. A null data throws inside
        // that thread, not in the caller.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(data.trim(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 微信支付
     *
     */

    public void weiXinPay(PayWeiXinEntity.DataBean weiXinEntity) {
        IWXAPI api;
        PayReq req;
        api = WXAPIFactory.createWXAPI(mContext, weiXinEntity.getAppid(), false);
        api.registerApp(weiXinEntity.getAppid());
        // When WeChat is missing, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            mContext.showToast("您还未安装微信");
        } else {
            api.registerApp(weiXinEntity.getAppid());
            req = new PayReq();
            req.appId = weiXinEntity.getAppid();
            req.partnerId = weiXinEntity.getMch_id();
            req.prepayId = weiXinEntity.getPrepay_id();
            req.nonceStr = weiXinEntity.getNonce_str();
            req.timeStamp = weiXinEntity.getTimestamp();
            // A fixed package value is sent for the app-pay request, and the signature from the
            // entity is uppercased before it is sent.
            req.packageValue = "Sign=WXPay";
            req.sign = weiXinEntity.getPaysign().toUpperCase();
            req.extData = "app info";
            api.sendReq(req);
        }
    }


}
