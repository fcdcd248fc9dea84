/*
 * Shows a live session's detail and takes the user through buying it into a watch screen. Each
 * onResume with a logged-in user runs loadData for the liveId extra. When backToMain is true, free
 * or already-paid sessions go straight to jump; when it is false, the title, subtitle, price and
 * buy icon are shown. Buying runs onPayType, then loadOrder, then starePayOrder: an order is
 * created, its payment data is fetched, and the data is handed to payWay. Type "2" outcomes arrive
 * in handler, while the broadcast heard by WeiXinPayReceiver makes verifyPayAndJump re-check
 * payment before jump opens the watch screen.
 */
package elvalix.cc.activity.mine.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.StartPageActivity;
import elvalix.cc.callback.OnChooseSkuCallBack;
import elvalix.cc.entity.GetLiveDetailEntity;
import elvalix.cc.entity.GetOrderEntity;
import elvalix.cc.entity.LiveItemEntity;
import elvalix.cc.entity.PayResult;
import elvalix.cc.entity.PayWeiXinEntity;
import elvalix.cc.entity.PayZhiFuBaoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.popupwindow.ChoosePayTypePopupWindow;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.PayWay;

import java.util.Map;

@MLinkRouter(keys = {"HY_LiveDetailViewController"})
public class LiveDetailActivity extends BaseActivity implements OnChooseSkuCallBack{

    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;

    @BindView(R.id.ivBuy)
    ImageView ivBuy;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    // Set from the intent in initData and sent as the liveId parameter by loadData, loadOrder and
    // verifyPayAndJump.
    private String liveId;

    // Decides three things: whether loadData auto-jumps or shows the buy UI, whether leaving goes
    // to StartPageActivity or just finishes, and what value is passed on to the watch screens.
    private boolean backToMain = true;//是否可以返回首页
    // The latest live detail. jump reads it, so loadData or verifyPayAndJump must have set it
    // before jump runs.
    private LiveItemEntity dataBean;

    private ChoosePayTypePopupWindow choosePayTypePopupWindow;
    private PayWay payWay;
    // Registered in initData and unregistered in onDestroy, so it lives exactly as long as the
    // activity.
    private WeiXinPayReceiver receiver;

    // Handles only messages whose what is PayWay.SDK_PAY_FLAG, and expects msg.obj to be the
    // result map. On "9000" it calls jump at once with the dataBean from loadData, without asking
    // the server again.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayWay.SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mContext.showToast("支付成功！");
                        jump();

                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            mContext.showToast("支付结果确认中！");

                        } else {
                            // 其他值按取消或失败处理
                            mContext.showToast("您取消了支付！");
                        }
                    }
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_live_detail);
    }

    @Override
    protected void initData() {
        // Created here because starePayOrder and the handler path both go through payWay.
        payWay = new PayWay(mContext);
        receiver = new WeiXinPayReceiver();

        // Any broadcast with this action string runs verifyPayAndJump through the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.WEIXIN_SUCCESS");
        registerReceiver(receiver, filter);

        // This activity is passed as the callback, so the chosen pay type comes back through
        // onPayType.
        choosePayTypePopupWindow = new ChoosePayTypePopupWindow(mContext, this);

        Intent intent = getIntent();
        if (intent != null) {
            liveId = intent.getStringExtra("liveId");
            // Defaults to true when the intent lacks the extra.
            backToMain = intent.getBooleanExtra("backToMain", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the detail is fetched again each time the screen returns to
        // view. A user who is not logged in is sent to LoginActivity with finishSign set to true
        // instead.
        if (isLogin()) {
            loadData();
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("finishSign", true);
            startActivity(intent);
        }
    }

    @Override
    protected void setListener() {
        ivBuy.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivClose:
                this.onBackPressed();
                break;

            case R.id.ivBuy:
                choosePayTypePopupWindow.show(ivBuy);
                break;
        }
    }

    //获取直播内容
    private void loadData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v45/live/detail";
        vo.aClass = GetLiveDetailEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("liveId", liveId));
        // This reply is parsed here with Gson from response.toString(). The calls below that pass
        // 1 cast the reply to the entity instead.
        getDataFromServer(2, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                GetLiveDetailEntity entity = gson.fromJson(response.toString(),GetLiveDetailEntity.class);

                if (entity.getResult() == 1) {
                    dataBean = entity.getData();

                    // The blurred background loads before the branch, so it appears in both
                    // display modes.
                    GlideUtils.loadImageCropBlur(mContext, entity.getData().getFrontImage(), ivBg, 100);

                    if (backToMain) {
                        // With backToMain true, a price of 0 or isPay equal to 1 skips the buy UI
                        // and enters the watch screen at once. Otherwise this branch shows nothing
                        // more.
                        if (dataBean.getPrice() == 0 || dataBean.getIsPay() == 1) {
                            jump();
                        }

                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvSubTitle.setVisibility(View.VISIBLE);
                        tvPrice.setVisibility(View.VISIBLE);
                        ivBuy.setVisibility(View.VISIBLE);

                        tvTitle.setText(entity.getData().getTitle());
                        tvSubTitle.setText(entity.getData().getSubTitle());
                        // Appending "" turns the numeric price into text for setText.
                        tvPrice.setText(entity.getData().getPrice() + "");
                    }

                } else {
                    // Any result other than 1 shows the server message and leaves the screen.
                    showToast(entity.getMessage());
                    if (backToMain) {
                        forwardAndFinish(StartPageActivity.class);
                    } else {
                        finish();
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then backToMain chooses between forwarding to
        // StartPageActivity and a plain finish.
        super.onBackPressed();
        if (backToMain) {
            forwardAndFinish(StartPageActivity.class);
        } else {
            finish();
        }
    }

    // Left empty, since this screen uses only the pay-type half of OnChooseSkuCallBack.
    @Override
    public void onChooseSku(String goodsNum, String skuId) {

    }

    @Override
    public void onPayType(String type) {
        // The popup closes before the order request starts, and type is carried through to pick
        // the payment path later.
        choosePayTypePopupWindow.dismiss();
        loadOrder(type);
    }

    //生成商品预订单
    private void loadOrder(final String type) {
        showProgressDialog("生成订单");

        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("liveId", liveId));
        // customerId is read from the stored config value "ID".
        requestVo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        requestVo.url = "/api/v43/order/createOrder";
        requestVo.aClass = GetOrderEntity.class;

        showProgressDialog("");
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();

                GetOrderEntity orderEntity = (GetOrderEntity) response;
                if (orderEntity.getResult() == 1) {
                    // Only result 1 continues, passing the new order's id and the same type to
                    // starePayOrder. Other results stop here after the dialog has closed.
                    starePayOrder(type, orderEntity.getData().getId());
                }
            }
        });
    }

    //确认支付
    private void starePayOrder(final String type, String orderId) {
        showProgressDialog("支付中");

        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("orderId", orderId));
        requestVo.params.add(new MyHttpRequestVo.Param("paytype", type));
        requestVo.url = "/api/v41/order/getPayOrder";
        // Types "1" and "2" choose the entity class the reply is parsed into. Any other type sets
        // no class, and onResponse then starts no payment.
        if (type.equals("1")) {
            requestVo.aClass = PayWeiXinEntity.class;
        } else if (type.equals("2")) {
            requestVo.aClass = PayZhiFuBaoEntity.class;
        }

        showProgressDialog("");
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                if (type.equals("1")) {
                    PayWeiXinEntity bean = (PayWeiXinEntity) response;
                    // Type "1" passes no handler, so its outcome is not reported here. This screen
                    // learns of it only through the broadcast that WeiXinPayReceiver listens for.
                    payWay.weiXinPay(bean.getData());

                } else if (type.equals("2")) {
                    PayZhiFuBaoEntity bean = (PayZhiFuBaoEntity) response;
                    // Type "2" passes handler, which reads SDK_PAY_FLAG messages that carry the
                    // result map.
                    payWay.zhiFuBaoPay(bean.getData(), handler);

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(receiver);
    }

    //向服务端确认支付结果后进入直播
    private void verifyPayAndJump() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v45/live/detail";
        vo.aClass = GetLiveDetailEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("liveId", liveId));
        getDataFromServer(2, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                GetLiveDetailEntity entity = gson.fromJson(response.toString(), GetLiveDetailEntity.class);
                // Every level is null-checked and the paid state is tested again. A broadcast that
                // arrives before the server records the payment only shows the pending toast and
                // does not jump.
                if (entity != null && entity.getResult() == 1 && entity.getData() != null
                        && (entity.getData().getPrice() == 0 || entity.getData().getIsPay() == 1)) {
                    dataBean = entity.getData();
                    jump();
                } else {
                    showToast("支付结果确认中！");
                }
            }
        });
    }

    private void jump() {
        // isLive picks the screen: true opens WatchLiveActivity, false opens WatchVideoActivity.
        // Both receive the detail as "data" along with backToMain, and this screen then finishes.
        if (dataBean.isLive()) {
            Intent intent = new Intent(mContext, WatchLiveActivity.class);
            intent.putExtra("data", dataBean);
            intent.putExtra("backToMain", backToMain);
            startActivity(intent);
            finish();

        } else {
            Intent intent = new Intent(mContext, WatchVideoActivity.class);
            intent.putExtra("data", dataBean);
            intent.putExtra("backToMain", backToMain);
            startActivity(intent);
            finish();
        }

    }

    // A non-static inner class, so onReceive can call the activity's verifyPayAndJump.
    class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            verifyPayAndJump();
        }
    }
}
