/*
 * Shows an order-confirmation screen for a list of goods passed in the intent, then creates the
 * order on the server and pays for it. initData reads the goods and receiver details, fills the
 * list, and totals the count and price. Tapping the post button creates the order, using the
 * createOrder endpoint for a cart and buynow for a single item. A successful response stores
 * goodsOrderBean and opens the pay-type popup. onPayType then calls pay, which fetches the payment
 * data for the stored order id and hands it to PayWay. Success comes back either as the
 * WEIXIN_SUCCESS broadcast or as an SDK_PAY_FLAG message on the handler, and either one opens
 * PaySuccessActivity.
 */
package elvalix.cc.activity.good;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnChooseSkuCallBack;
import elvalix.cc.entity.GoodsOrderBean;
import elvalix.cc.entity.PayResult;
import elvalix.cc.entity.PayWeiXinEntity;
import elvalix.cc.entity.PayZhiFuBaoEntity;
import elvalix.cc.entity.ShopCarBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.FirmOrderAdapter;
import elvalix.cc.popupwindow.ChoosePayTypePopupWindow;
import elvalix.cc.utils.PayWay;
import elvalix.cc.widget.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class FirmOrderActivity extends BaseActivity implements OnChooseSkuCallBack {

    /**
     * These views are filled by FirmOrderActivity$$ViewBinder; initData dereferences them, so
     * binding must happen before initData runs.
     */
    @BindView(R.id.mlv_shop)
    MyListView mMlvShop;
    @BindView(R.id.tv_post)
    Button mTvPost;
    @BindView(R.id.tv_zongPrice)
    TextView mTvZongPrice;
    @BindView(R.id.tv_shopNum)
    TextView mTvShopNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_local)
    TextView mTvLocal;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_personName)
    TextView tv_personName;
    /**
     * Replaced by the intent's "data" list in initData, which may leave it null; that case is
     * caught by the emptiness check there.
     */
    private List<ShopCarBean.DataBean> shopGoodsList = new ArrayList<>();
    private FirmOrderAdapter mAdapter;
    /**
     * Item count and money total; both start at zero and are only added to in initData's loop.
     */
    private int num;
    private double price;
    private ChoosePayTypePopupWindow choosePayTypePopupWindow;
    private PayWay payWay;
    /**
     * Holds the last successful order response; pay reads its data id, so payment is possible only
     * after an order request has returned.
     */
    private GoodsOrderBean goodsOrderBean;
    /**
     * True selects the cart path, which sends every sku id to createOrder; false sends only the
     * first item to buynow.
     */
    private boolean isShopCar = false;
    private WeiXinPayReceiver receiver;
    /**
     * Receiver details from the intent; they may be null and are sent unchanged with every order
     * request.
     */
    private String address;
    private String phone;
    private String person;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_firm_order);
        setTitleBarView(null, R.drawable.ic_black_back, "确认订单", null, null);
    }

    @Override
    protected void initData() {
        // The unchecked cast assumes the sender put a serializable List of ShopCarBean.DataBean
        // under "data".
        shopGoodsList = (List<ShopCarBean.DataBean>) getIntent().getSerializableExtra("data");
        isShopCar = getIntent().getBooleanExtra("isShopCar", false);
        address = getIntent().getStringExtra("address");
        phone = getIntent().getStringExtra("phone");
        person = getIntent().getStringExtra("person");
        // Returning here skips registering the receiver, so receiver stays null and onDestroy
        // skips unregisterReceiver.
        if (shopGoodsList == null || shopGoodsList.size() == 0) {
            showToast("订单加载错误");
            finish();
            return;
        }
        payWay = new PayWay(mContext);
        receiver = new WeiXinPayReceiver();
        IntentFilter filter = new IntentFilter();
        // WeiXinPayReceiver treats this broadcast action as payment success.
        filter.addAction("android.intent.action.WEIXIN_SUCCESS");
        registerReceiver(receiver, filter);
        choosePayTypePopupWindow = new ChoosePayTypePopupWindow(this, this);
        mAdapter = new FirmOrderAdapter(this, shopGoodsList);
        mMlvShop.setAdapter(mAdapter);
        // Each item adds its count, and its count times its discount. For example, items (2, 9.5)
        // and (1, 20) give num 3 and price 39.0.
        for (int i = 0; i < shopGoodsList.size(); i++) {
            num += shopGoodsList.get(i).getNum();
            price += shopGoodsList.get(i).getNum() * shopGoodsList.get(i).getDiscount();
        }
        mTvShopNum.setText("共" + num + "件商品");
        // Both price labels show the same total rounded to two decimals; for example, 39.0 is
        // shown as ￥39.00.
        mTvPrice.setText("￥" + String.format("%.2f", price));
        mTvZongPrice.setText("￥" + String.format("%.2f", price));

        // The address row is filled and shown only when all three details are non-empty; otherwise
        // it keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(person)) {
            rl_address.setVisibility(View.VISIBLE);
            tv_personName.setText(person);
            mTvAddress.setText(address);
            mTvPhone.setText(phone);
        }
    }

    @Override
    protected void setListener() {
        mTvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the cart's sku ids with commas and no trailing comma; for example, ids a,
                // b, c become "a,b,c", and a single id a stays "a".
                if (isShopCar) {
                    String skuid = "";
                    for (int i = 0; i < shopGoodsList.size(); i++) {
                        if (i != shopGoodsList.size() - 1) {
                            skuid += shopGoodsList.get(i).getSkuId() + ",";
                        } else {
                            skuid += shopGoodsList.get(i).getSkuId();
                        }
                    }
                    loadOrder(skuid);
                } else {
                    // Buy-now uses only the first entry, sending its sku id and its count.
                    if (shopGoodsList.size() > 0) {
                        String id = shopGoodsList.get(0).getSkuId();
                        loadBuyNow(id, shopGoodsList.get(0).getNum());
                    }
                }
            }
        });
    }

    @Override
    public void onChooseSku(String goodsNum, String skuId) {

    }

    /**
     * Invoked with the chosen type through the popup, which was given this activity; the popup is
     * closed before the payment request starts.
     */
    @Override
    public void onPayType(String type) {
        choosePayTypePopupWindow.dismiss();
        pay(type);
    }

    /**
     * Creates an order for one sku and quantity; the count is sent as a string, so 2 becomes "2".
     */
    private void loadBuyNow(String id, int num) {
        showProgressDialog("生成订单");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("skuId", id));
        requestVo.params.add(new MyHttpRequestVo.Param("num", "" + num));
        addAddress(requestVo);
        requestVo.url = "/api/v46/order/buynow";
        requestVo.aClass = GoodsOrderBean.class;
        // On error the dialog is only closed, with no message shown; the user can tap the post
        // button again.
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                goodsOrderBean = (GoodsOrderBean) result;
                // A result of 1 means the order was created, and the pay-type popup is anchored
                // under the post button; any other result shows the server's message.
                if (goodsOrderBean.getResult() == 1) {
                    choosePayTypePopupWindow.show(mTvPost);
                } else {
                    showToast(goodsOrderBean.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadBuyNow, but sends the comma-joined sku ids with no quantity, to the
     * createOrder endpoint.
     */
    private void loadOrder(String skuId) {
        showProgressDialog("生成订单");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("skuId", skuId));
        addAddress(requestVo);
        requestVo.url = "/api/v46/order/createOrder";
        requestVo.aClass = GoodsOrderBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                goodsOrderBean = (GoodsOrderBean) result;
                if (goodsOrderBean.getResult() == 1) {
                    choosePayTypePopupWindow.show(mTvPost);
                } else {
                    showToast(goodsOrderBean.getMessage());
                }
            }
        });
    }

    // The receiver given on the address screen goes with the order (empty for goods not posted).
    private void addAddress(MyHttpRequestVo requestVo) {
        requestVo.params.add(new MyHttpRequestVo.Param("person", person));
        requestVo.params.add(new MyHttpRequestVo.Param("phone", phone));
        requestVo.params.add(new MyHttpRequestVo.Param("address", address));
    }

    //微信回调接收器
    class WeiXinPayReceiver extends BroadcastReceiver {

        /**
         * Opens PaySuccessActivity without finishing this activity, so this screen stays in the
         * back stack.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //走到这说明微信回调已经付款成功
            Intent intentFinish = new Intent(FirmOrderActivity.this, PaySuccessActivity.class);
            startActivity(intentFinish);
        }
    }

    /**
     * 微信或者支付宝支付
     */
    private void pay(final String type) {
        // goodsOrderBean must already hold a created order, because its data id becomes the
        // orderId parameter.
        showProgressDialog("支付中");

        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("orderId", goodsOrderBean.getData().getId()));
        requestVo.params.add(new MyHttpRequestVo.Param("paytype", type));
        requestVo.url = "/api/v46/order/getPayOrder";
        // The same type string later decides the cast in onResponse: "1" expects PayWeiXinEntity
        // and "2" expects PayZhiFuBaoEntity, so the two choices must stay in step.
        if (type.equals("1"))
            requestVo.aClass = PayWeiXinEntity.class;
        else if (type.equals("2"))
            requestVo.aClass = PayZhiFuBaoEntity.class;

        showProgressDialog("");
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                // Type "1" data is passed to weiXinPay, whose outcome arrives later through the
                // broadcast receiver. Type "2" passes handler so its outcome comes back as a
                // message.
                if (type.equals("1")) {
                    PayWeiXinEntity bean = (PayWeiXinEntity) result;
                    payWay.weiXinPay(bean.getData());
                } else if (type.equals("2")) {
                    PayZhiFuBaoEntity bean = (PayZhiFuBaoEntity) result;
                    payWay.zhiFuBaoPay(bean.getData(), handler);
                }
            }
        });

    }

    /**
     * Receives the zhiFuBaoPay outcome that PayWay posts with what equal to SDK_PAY_FLAG; other
     * message codes only reach super.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayWay.SDK_PAY_FLAG:
                    // msg.obj is expected to be a String-to-String Map, which PayResult reads the
                    // status from.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is treated as success and opens PaySuccessActivity. "8000"
                    // only reports that confirmation is pending, and any other status is reported
                    // as cancelled.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mContext.showToast("支付成功！");
                        Intent intentFinish = new Intent(FirmOrderActivity.this, PaySuccessActivity.class);
                        startActivity(intentFinish);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        mContext.showToast("支付结果确认中！");
                    } else {
                        mContext.showToast("您取消了支付！");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The null check covers the early finish in initData, where registerReceiver was never called.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

}
