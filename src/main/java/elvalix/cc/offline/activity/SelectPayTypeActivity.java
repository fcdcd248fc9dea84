/*
 * Lets the user pay for an order by WeChat or Alipay. initData reads the order from intent extras,
 * shows its name and price, creates PayWay and registers a receiver for the WEIXIN_SUCCESS
 * broadcast. Tapping a row checks that method, and the buy button posts the order to the server.
 * The parsed response goes to PayWay: Alipay reports back through the handler as an SDK_PAY_FLAG
 * message, while WeChat success arrives as the broadcast. Both success paths show the same dialog
 * and then open MyDingDanActivity. The receiver registered in initData is removed in onDestroy.
 */
package elvalix.cc.offline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.PayResult;
import elvalix.cc.entity.PayWeiXinEntity;
import elvalix.cc.entity.PayZhiFuBaoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.PayWay;

import java.util.Map;

/**
 * 支付方式
 */
public class SelectPayTypeActivity extends BaseActivity {


    /**
     * The two checkboxes are kept mutually exclusive by onClick rather than by a radio group.
     */
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixinPayState;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixinPay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipayPayState;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipayPay;
    @BindView(R.id.btn_buy)
    Button btnConfirmPay;
    @BindView(R.id.orderName)
    TextView tv_orderName;
    @BindView(R.id.orderPrice)
    TextView tv_orderPrice;

    /**
     * The four order values all come from intent extras in initData, and each is null when its
     * extra is missing.
     */
    private String orderId;
    private String orderPrice;
    private String orderName;
    /**
     * Passed through unchanged as the "flag" request parameter.
     */
    private String flag;

    /**
     * Must be registered before onDestroy runs, since onDestroy unregisters it unconditionally.
     */
    private WeiXinPayReceiver receiver;
    private PayWay payWay;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_pay_type);
        setTitleBarView(null, R.drawable.ic_black_back, "选择支付方式", null, null);
    }

    @Override
    protected void initData() {
        orderName = getIntent().getStringExtra("orderName");
        orderPrice = getIntent().getStringExtra("orderPrice");
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getStringExtra("flag");
        tv_orderName.setText(orderName);
        // String concatenation turns a missing price into the text "￥null".
        tv_orderPrice.setText("￥" + orderPrice);

        //支付封装类
        payWay = new PayWay(mContext);

        // Stays registered until onDestroy, so a success broadcast is handled whenever this screen
        // exists.
        receiver = new WeiXinPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.WEIXIN_SUCCESS");
        registerReceiver(receiver, filter);

    }

    @Override
    protected void setListener() {
        rlAlipayPay.setOnClickListener(this);
        rlWeixinPay.setOnClickListener(this);
        btnConfirmPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each row checks its own box and clears the other, so at most one method is selected.
            case R.id.rl_weixin:
                cbWeixinPayState.setChecked(true);
                cbAlipayPayState.setChecked(false);
                break;
            case R.id.rl_alipay:
                cbAlipayPayState.setChecked(true);
                cbWeixinPayState.setChecked(false);
                break;
            case R.id.btn_buy:
                // Only a checked Alipay box sends "alipay". Every other state sends "wechat",
                // including neither box checked.
                starePayOrder(cbAlipayPayState.isChecked() ? "alipay" : "wechat");
                break;
        }
    }

    /**
     * Returns silently when orderId is null or empty. Otherwise it sends orderNo, payType and flag
     * to the order-pay endpoint. aClass tells the request which entity class to parse the response
     * into.
     */
    private void starePayOrder(final String type) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showProgressDialog("支付中");
        final MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("orderNo", orderId));
        requestVo.params.add(new MyHttpRequestVo.Param("payType", type));
        requestVo.params.add(new MyHttpRequestVo.Param("flag", flag));
        requestVo.url = "/hosa/c/order/pay";
        // type is only ever "alipay" or "wechat" here. The class chosen here must match the cast
        // made in onResponse.
        if (type.equals("wechat")) {//微信
            requestVo.aClass = PayWeiXinEntity.class;
        } else if (type.equals("alipay")) {
            requestVo.aClass = PayZhiFuBaoEntity.class;
        }
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                if (type.equals("wechat")) {//微信
                    // This cast holds because aClass above was set to PayWeiXinEntity for the same
                    // type.
                    PayWeiXinEntity bean = (PayWeiXinEntity) result;
                    payWay.weiXinPay(bean.getData());
                } else if (type.equals("alipay")) {
                    PayZhiFuBaoEntity bean = (PayZhiFuBaoEntity) result;
                    payWay.zhiFuBaoPay(bean.getData(), handler);
                }
            }
        });
    }

    /**
     * A no-argument Handler uses the Looper of the thread that builds the activity. PayWay's
     * Alipay result is delivered here.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayWay.SDK_PAY_FLAG: {
                    // msg.obj is expected to be a Map<String, String>. Status "9000" shows the
                    // success dialog, "8000" says the result is still being confirmed, and any
                    // other status is reported as a cancellation.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.vip_color, "恭喜您支付成功!", "请到店激活会员卡", new DialogUtils.DelayedCallBack() {
                            @Override
                            public void delayedCallBack() {
                                Intent vcIntet = new Intent(SelectPayTypeActivity.this, MyDingDanActivity.class);
                                vcIntet.putExtra("SEATSIGN", 0);
                                startActivity(vcIntet);
                            }
                        });

                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            mContext.showToast("支付结果确认中！");
                        } else {
                            mContext.showToast("您取消了支付！");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    //微信支付成功后回调
    class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast with the registered action is treated as success; the intent's
            // contents are not read.
            DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.vip_color, "恭喜您支付成功!", "请到店激活会员卡", new DialogUtils.DelayedCallBack() {
                @Override
                public void delayedCallBack() {
                    Intent vcIntet = new Intent(SelectPayTypeActivity.this, MyDingDanActivity.class);
                    vcIntet.putExtra("SEATSIGN", 0);
                    startActivity(vcIntet);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        unregisterReceiver(receiver);
    }
}
