/*
 * Shows a course or coach purchase, creates an order for it on the server, then pays that order
 * through one of two payment types. loadViewLayout reads the intent extras, and initData then
 * fills the text views and registers a broadcast receiver. The submit button runs createOrder,
 * whose success calls starePayOrder with the returned order number and the checked type. The
 * payment result arrives either as a broadcast to WeiXinPayReceiver or as a message to handler.
 * Both open MyDingDanActivity with a SEATSIGN value chosen from orderType.
 */
package elvalix.cc.offline.activity.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.PayResult;
import elvalix.cc.entity.PayWeiXinEntity;
import elvalix.cc.entity.PayZhiFuBaoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.MyDingDanActivity;
import elvalix.cc.offline.entity.YiYunCreateOrder;
import elvalix.cc.utils.PayWay;

import java.util.ArrayList;
import java.util.Map;

public class DingDanDetailActivity extends BaseActivity {

    @BindView(R.id.btn_submitOrder)     Button btn_submitOrder;//确认支付

    @BindView(R.id.tv_courseName)   TextView tv_courseName;     //课程名称
    @BindView(R.id.tv_coachName)   TextView tv_coachName;     //教练名称
    @BindView(R.id.tv_courseNum)   TextView tv_courseNum;   //课程数量
    @BindView(R.id.tv_coursePrice) TextView tv_coursePrice; //价格

    @BindView(R.id.cb_weixin)   CheckBox cbWeixinPayState;
    @BindView(R.id.rl_weixin)    RelativeLayout rlWeixinPay;

    @BindView(R.id.cb_alipay)   CheckBox cbAlipayPayState;
    @BindView(R.id.rl_alipay)   RelativeLayout rlAlipayPay;

    @BindView(R.id.rl_coach)   RelativeLayout rl_coach;

    private String courseName;
    private String coachName;
    private String courseId;
    private String coachId;
    /**
     * Price and count stay as the raw extra strings. They are shown and sent as they are and never
     * parsed.
     */
    private String commPrice;
    private String commNum;//数量
    /**
     * Created in initData and used later by the pay callback, so initData must have run before any
     * payment response arrives.
     */
    private PayWay payWay;
    private String orderType;
    private String flag;
    private WeiXinPayReceiver receiver;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_club_dingdan_detail);
        setTitleBarView(null, R.drawable.ic_black_back, "订单详情", null,null);

        // Every extra is read here, before initData uses it. The count arrives under the key
        // "courseNum" but is stored in commNum.
        courseName = getIntent().getStringExtra("courseName");
        coachName = getIntent().getStringExtra("coachName");
        courseId = getIntent().getStringExtra("courseId");
        coachId = getIntent().getStringExtra("coachId");
        orderType = getIntent().getStringExtra("orderType");
        commPrice = getIntent().getStringExtra("commPrice");
        commNum = getIntent().getStringExtra("courseNum");
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    protected void initData() {
        tv_courseName.setText(!TextUtils.isEmpty(courseName) ? courseName : "");
        // A null coachName leaves the coach row as the layout sets it. An empty but non-null name
        // shows the row with empty text.
        if (coachName!=null){
            rl_coach.setVisibility(View.VISIBLE);
            tv_coachName.setText(!TextUtils.isEmpty(coachName) ? coachName : "");
        }
        // The unit depends on orderType: with commNum "3" and orderType "0" this shows "3节", and
        // any other orderType gives "3课时".
        tv_courseNum.setText(commNum + (orderType.equals("0") ? "节" : "课时"));
        tv_coursePrice.setText("¥" + commPrice);

        payWay = new PayWay(mContext);
        receiver = new WeiXinPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.WEIXIN_SUCCESS");
        // From API 33 onward the receiver is registered as not exported, so it only gets
        // broadcasts sent from inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void setListener() {
        rlAlipayPay.setOnClickListener(this);
        rlWeixinPay.setOnClickListener(this);
        btn_submitOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The two rows act as a radio pair: tapping one checks its box and unchecks the other.
        switch (v.getId()) {
            case R.id.rl_weixin:
                cbWeixinPayState.setChecked(true);
                cbAlipayPayState.setChecked(false);
                break;
            case R.id.rl_alipay:
                cbAlipayPayState.setChecked(true);
                cbWeixinPayState.setChecked(false);
                break;
            case R.id.btn_submitOrder:
                createOrder(orderType);//创建订单
                break;
        }
    }

    /**
     * 创建课程/私教订单
     */
    private void createOrder(String orderType) {
        showProgressDialog("");
        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("commId", courseId));
        // A coach id is only present for coach orders, so a null value is sent as an empty string
        // rather than omitted.
        params.add(new MyHttpRequestVo.Param("coachId", coachId==null ? "" : coachId)); //私教
        params.add(new MyHttpRequestVo.Param("commNum", commNum + ""));//课程个数或者私教课程个数
        params.add(new MyHttpRequestVo.Param("orderType", orderType));
        params.add(new MyHttpRequestVo.Param("flag", flag));

        requestVoComplain.params = params;
        requestVoComplain.url = "/hosa/c/gym/order";
        requestVoComplain.aClass = YiYunCreateOrder.class;
        // A failed create request shows a toast and closes the screen, so no payment is attempted.
        getDataFromYiYunServer(2, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("创建订单失败，稍后重试");
                finish();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // Unlike the pay callback, the response is parsed again from its string form with
                // Gson instead of being cast.
                YiYunCreateOrder yunCreateOrder = new Gson().fromJson(entity.toString(), YiYunCreateOrder.class);
                // The order counts as failed unless an order number is present.
                if (yunCreateOrder == null || yunCreateOrder.getData() == null || TextUtils.isEmpty(yunCreateOrder.getData().getOrderNo())) {
                    showToast("创建订单失败，稍后重试");
                    finish();
                } else {
                    // The type is "alipay" only when that box is checked. Any other state,
                    // including neither box checked, sends "wechat".
                    starePayOrder(yunCreateOrder.getData().getOrderNo(), cbAlipayPayState.isChecked() ? "alipay" : "wechat");
                }
            }
        });
    }

    /**
     * 支付订单
     */
    private void starePayOrder(String orderId, final String type) {
        showProgressDialog("支付中");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/order/pay";
        requestVo.params.add(new MyHttpRequestVo.Param("orderNo", orderId));
        requestVo.params.add(new MyHttpRequestVo.Param("payType", type));
        requestVo.params.add(new MyHttpRequestVo.Param("flag", flag));
        // The response class is chosen by type, and onResponse relies on this when it casts the
        // result to the matching entity.
        requestVo.aClass = type.equals("wechat") ? PayWeiXinEntity.class : PayZhiFuBaoEntity.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On error only the dialog closes and the screen stays open. Pressing submit again
                // runs createOrder, which creates a new order.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object object) {
                closeProgressDialog();
                if (type.equals("wechat")) {
                    PayWeiXinEntity bean = (PayWeiXinEntity) object;
                    payWay.weiXinPay(bean.getData());
                } else if (type.equals("alipay")) {
                    PayZhiFuBaoEntity bean = (PayZhiFuBaoEntity) object;
                    // The handler is passed so that this path reports back as a message with
                    // SDK_PAY_FLAG instead of as a broadcast.
                    payWay.zhiFuBaoPay(bean.getData(), handler);
                }
            }
        });
    }

    class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent scIntent = new Intent(DingDanDetailActivity.this, MyDingDanActivity.class);
            // The broadcast's contents are not checked. Any matching broadcast opens the order
            // list, with SEATSIGN 2 when orderType is "0" and 1 otherwise.
            scIntent.putExtra("SEATSIGN", orderType.equals("0")? 2 : 1);
            startActivity(scIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayWay.SDK_PAY_FLAG:
                    // msg.obj is cast to Map<String, String> without a check, so the payment path
                    // must post a map of that type.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // "9000" leads to the same order list and SEATSIGN rule as the broadcast
                    // receiver. "8000" and every other status only show a toast and keep the
                    // screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent scIntent = new Intent(DingDanDetailActivity.this, MyDingDanActivity.class);
                        scIntent.putExtra("SEATSIGN", orderType.equals("0") ? 2 : 1);
                        startActivity(scIntent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        mContext.showToast("支付结果确认中！");
                    } else {
                        mContext.showToast("您取消了支付！");
                    }
                    break;

            }
            // Messages with any other what value fall through to the default handling.
            super.handleMessage(msg);
        }
    };
}
