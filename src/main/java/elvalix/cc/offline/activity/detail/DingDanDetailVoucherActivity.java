/*
 * Order confirmation screen: it loads the purchasable count options and price for an item, then
 * the user's vouchers, lets the user pick a count, a voucher, a discount code and a payment
 * method, shows the resulting total, then creates the order and starts payment. Data flows
 * initData → getOrderNum → getVoucherData → judgeVoucher → caculatePrice, and every later choice
 * re-enters judgeVoucher or caculatePrice. The shown total is derived from three shared fields:
 * totalPrice, discountPrice and counponPrice. Submitting runs createOrder then starePayOrder,
 * which hands off to PayWay. An Alipay result comes back through the handler and a WeChat result
 * through the broadcast receiver; on success, both open the order list.
 */
package elvalix.cc.offline.activity.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.DiscountCodeBean;
import elvalix.cc.entity.PayResult;
import elvalix.cc.entity.PayWeiXinEntity;
import elvalix.cc.entity.PayZhiFuBaoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.InputDiscountCodeActivity;
import elvalix.cc.offline.activity.MyDingDanActivity;
import elvalix.cc.offline.activity.UseVoucherActivity;
import elvalix.cc.offline.entity.MyVoucherBean;
import elvalix.cc.offline.entity.OrderNumBean;
import elvalix.cc.offline.entity.OrderValueBean;
import elvalix.cc.offline.entity.YiYunCreateOrder;
import elvalix.cc.offline.utils.BigDecimalUtils;
import elvalix.cc.utils.PayWay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 生成订单页，支持使用代金券和折扣码
 */
public class DingDanDetailVoucherActivity extends BaseActivity {
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixinPayState;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixinPay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipayPayState;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipayPay;

    @BindView(R.id.mGv)
    GridView mGv;
    @BindView(R.id.rl_use_voucher_container)
    RelativeLayout rl_use_voucher_container;
    @BindView(R.id.tv_counpon_num)
    TextView tv_counpon_num;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.ll_order_num)
    LinearLayout ll_order_num;
    @BindView(R.id.tv_discount_code)
    TextView tv_discount_code;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;

    private MyAdapter mAdapter;
    private PayWay payWay;
    private WeiXinPayReceiver receiver;

    /**
     * The shown total is totalPrice minus discountPrice minus counponPrice; these two deductions
     * start at zero until a code or voucher is applied.
     */
    private double counponPrice = 0.00; // 优惠券的金额  默认为0
    private double discountPrice = 0.00; // 折扣码抵扣优惠  默认为0
    private double totalPrice = 0.0; // 课程支付总额

    /**
     * Backs the count grid; the click handler and the first-load default keep at most one item
     * with select set.
     */
    private List<OrderNumBean.DataBean.ListBean> mOrderNumList = new ArrayList<>(); // 订单金额类型
    private OrderNumBean.DataBean.ListBean mSelectNum; // 选择的 课程次数

    private MyVoucherBean mVoucherBean; // 优惠券数据
    private MyVoucherBean.DataBean mSelectCoupon; // 选择的优惠券

    private OrderValueBean mOrderBean; // 订单基本数据

    @BindView(R.id.btn_submitOrder)
    Button btn_submitOrder;

    private OrderNumBean mOrderNumBean;

    /**
     * Request codes that let onActivityResult tell the voucher picker's result apart from the
     * discount-code screen's.
     */
    private static final int REQUESTCODE_COUPON = 1001;
    private static final int REQUESTCODE_DISCOUNT_CODE = 1002;

    private DiscountCodeBean mDiscountBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_club_dingdan_detail_voucher);
        setTitleBarView(null, R.drawable.ic_black_back, "订单详情", null, null);
    }

    @Override
    protected void initData() {
        // Order basics passed in by the caller under "orderInfo"; its commId and flag go into
        // every request this screen sends, and commNum, couponId and chit are written back into it
        // before ordering.
        mOrderBean = (OrderValueBean) getIntent().getSerializableExtra("orderInfo");
        payWay = new PayWay(mContext);

        // 注册微信支付成功广播
        receiver = new WeiXinPayReceiver();
        // The receiver registered here is unregistered in onDestroy; its only job is to open the
        // order list after a WeChat payment succeeds.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.WEIXIN_SUCCESS");
        registerReceiver(receiver, filter);

        mAdapter = new MyAdapter();
        mGv.setAdapter(mAdapter);

        // Starts the load chain; vouchers are requested only after this detail request succeeds.
        getOrderNum();
    }

    @Override
    protected void setListener() {
        rlAlipayPay.setOnClickListener(this);
        rlWeixinPay.setOnClickListener(this);
        btn_submitOrder.setOnClickListener(this);
        rl_use_voucher_container.setOnClickListener(this);
        tv_discount_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The two pay-method checkboxes are kept mutually exclusive here; createOrder reads
            // only the Alipay box, so anything but Alipay checked means WeChat.
            case R.id.rl_weixin:
                cbWeixinPayState.setChecked(true);
                cbAlipayPayState.setChecked(false);
                break;
            case R.id.rl_alipay:
                cbAlipayPayState.setChecked(true);
                cbWeixinPayState.setChecked(false);
                break;
            case R.id.btn_submitOrder:
                createOrder();
                break;
            case R.id.rl_use_voucher_container: // 使用优惠券
                Intent intent = new Intent(this, UseVoucherActivity.class);
                intent.putExtra("id", mOrderBean.commId);
                // The voucher list is passed only once it has loaded; the current choice and
                // notUse go along so the picker can show the existing selection.
                if (mVoucherBean != null)
                    intent.putExtra("data", (Serializable) mVoucherBean.getData());
                intent.putExtra("select", mSelectCoupon);
                intent.putExtra("notuse",notUse);
                startActivityForResult(intent, REQUESTCODE_COUPON);
                break;
            case R.id.tv_discount_code: // 使用折扣码
                Intent intent1 = new Intent(this, InputDiscountCodeActivity.class);
                intent1.putExtra("id", mOrderBean.commId);
                startActivityForResult(intent1, REQUESTCODE_DISCOUNT_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so earlier voucher and discount choices stay in effect.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_COUPON:
                    mSelectCoupon = (MyVoucherBean.DataBean) data.getSerializableExtra("coupon");
                    // The picker returns this flag, and it is sent back the next time the picker
                    // opens.
                    notUse = data.getBooleanExtra("notuse",false);
                    judgeVoucher();
                    break;
                case REQUESTCODE_DISCOUNT_CODE:
                    mDiscountBean = (DiscountCodeBean) data.getSerializableExtra("discount_code");
                    // A missing extra leaves any earlier discount in place; a new code replaces
                    // discountPrice instead of adding to it.
                    if (mDiscountBean != null) {
                        tv_discount_code.setText("- \u00a5" + mDiscountBean.getData().getPrice());
                        tv_discount_code.setTextColor(Color.parseColor("#ff5533"));

                        discountPrice = mDiscountBean.getData().getPrice();
                        caculatePrice();
                    }
                    break;
            }
        }
    }

    // 计算支付的总额
    public void caculatePrice() {

        // Deductions are taken in two steps through BigDecimalUtils.sub, for example a total of
        // 100, a discount of 10 and a voucher of 20 show as ¥70.
        double temp = BigDecimalUtils.sub(totalPrice, discountPrice);
        tv_total_price.setText("\u00a5" + BigDecimalUtils.sub(temp, counponPrice));
    }

    /**
     * Whether the user chose to use no voucher; it is only stored and forwarded to the picker,
     * never used in the price.
     */
    private boolean notUse = false;

    /**
     * Re-evaluates vouchers against the current totalPrice. A selected voucher whose threshold
     * (getPrice) is at most the total is applied: its discount becomes counponPrice, the label
     * shows it, and every voucher's canUse flag is refreshed. Otherwise the selection is dropped
     * and the label shows how many vouchers qualify.
     */
    public void judgeVoucher() {
        if (mSelectCoupon != null) {
            // Example: a voucher with threshold 50 and discount 10 applies at a total of 60 and
            // takes ¥10 off; at a total of 40 control falls through and the selection is cleared.
            if (totalPrice >= mSelectCoupon.getPrice()) {
                tv_counpon_num.setText("- \u00a5" + mSelectCoupon.getDiscount());
                tv_counpon_num.setTextColor(Color.parseColor("#ff5533"));
                counponPrice = mSelectCoupon.getDiscount();
                for (int i = 0; i < mVoucherBean.getData().size(); i++) {
                    if (totalPrice >= mVoucherBean.getData().get(i).getPrice())
                        mVoucherBean.getData().get(i).setCanUse(true);
                    else
                        mVoucherBean.getData().get(i).setCanUse(false);
                }
                caculatePrice();
                return;
            }
        } else {
            counponPrice = 0.00;
        }

        // With no valid selection, createOrder sends an empty chit.
        mSelectCoupon = null;

        // Counts vouchers whose threshold is at most the total; with thresholds 30, 50 and 80 and
        // a total of 60, two are usable and the label reads "2张可用".
        int canUseNum = 0;

        if (mVoucherBean != null && mVoucherBean.getData() != null) {
            for (int i = 0; i < mVoucherBean.getData().size(); i++) {
                if (totalPrice >= mVoucherBean.getData().get(i).getPrice()) {
                    mVoucherBean.getData().get(i).setCanUse(true);
                    canUseNum++;
                } else
                    mVoucherBean.getData().get(i).setCanUse(false);
            }

            if (canUseNum == 0) {
                tv_counpon_num.setText("暂无代金券可用");
                tv_counpon_num.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_counpon_num.setTextColor(Color.parseColor("#ff5533"));
                tv_counpon_num.setText(canUseNum + "张可用");
            }
            // The total is recalculated here whether or not voucher data exists.
            caculatePrice();

        } else {
            // Shown when vouchers have not loaded or the response had no list.
            tv_counpon_num.setText("暂无代金券可用");
            tv_counpon_num.setTextColor(Color.parseColor("#999999"));
            caculatePrice();
        }
    }

    // 获取商品的 类型和金额
    public void getOrderNum() {
        // The progress dialog is closed in both callbacks, so a failed request does not leave it
        // showing.
        showProgressDialog("");
        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("id", mOrderBean.commId));
        params.add(new MyHttpRequestVo.Param("type", mOrderBean.orderType));
        params.add(new MyHttpRequestVo.Param("flag", mOrderBean.flag));
        requestVoComplain.params = params;
        requestVoComplain.url = "/hosa/c/new/member/order/detail";
        requestVoComplain.aClass = OrderNumBean.class;
        getDataFromYiYunServer(1, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();

                mOrderNumBean = (OrderNumBean) entity;

                mOrderNumList.clear();
                mOrderNumList.addAll(mOrderNumBean.getData().getList());
                // With no count options the grid is hidden, the item's own price becomes the
                // total, and commNum is left untouched (createOrder later defaults an empty one to
                // "1").
                if (mOrderNumList.size() == 0) {
                    ll_order_num.setVisibility(View.GONE);
                    totalPrice = mOrderNumBean.getData().getPrice();
                } else {
                    ll_order_num.setVisibility(View.VISIBLE);

                    // 默认选中第一个
                    mOrderNumList.get(0).setSelect(true);

                    // The first option is preselected: its group price sets the total and its
                    // count goes into commNum for the order request.
                    mSelectNum = mOrderNumList.get(0);
                    totalPrice = mOrderNumList.get(0).getGroupPrice();
                    mAdapter.notifyDataSetChanged();

                    mOrderBean.commNum = mOrderNumList.get(0).getNum();
                }
                caculatePrice();
                tv_courseName.setText(mOrderNumBean.getData().getName());

                // Vouchers load only after this success, so their usability is judged against a
                // known total; if this request fails, mOrderNumBean stays null and createOrder
                // does nothing.
                getVoucherData();
            }
        });
    }

    // 获取优惠券数据
    public void getVoucherData() {
        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("type", "0"));
        pairs.add(new MyHttpRequestVo.Param("id", mOrderBean.commId));
        pairs.add(new MyHttpRequestVo.Param("flag", mOrderBean.flag));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/chits";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = MyVoucherBean.class;

        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();

                // The voucher response is rebuilt by Gson from entity's string form rather than
                // cast; judgeVoucher then applies it to the current total.
                mVoucherBean = new Gson().fromJson(entity.toString(), MyVoucherBean.class);
                judgeVoucher();
            }
        });
    }

    // 商品gridView 适配器
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mOrderNumList.size();
        }

        @Override
        public Object getItem(int position) {
            return mOrderNumList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh item view is inflated on every call and convertView is not reused, so each
            // refresh rebuilds all cells.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_dingdan, null);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_num.setText(mOrderNumList.get(position).getNum() + " " + mOrderNumBean.getData().getUnit());

            // 选中项高亮
            if (mOrderNumList.get(position).isSelect())
                tv_num.setBackgroundResource(R.drawable.bg_discount_code_light);
            else
                tv_num.setBackgroundResource(R.drawable.bg_discount_code_gray);

            // The position is kept in the tag so the shared-style listener can find which option
            // was tapped.
            tv_num.setTag(position);
            tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option that is already selected does nothing; otherwise the
                    // selection moves, the total and commNum change, and vouchers are
                    // re-evaluated.
                    if (!mOrderNumList.get((Integer) v.getTag()).isSelect()) {
                        for (int i = 0; i < mOrderNumList.size(); i++) {
                            mOrderNumList.get(i).setSelect(false);
                        }
                        mOrderNumList.get((Integer) v.getTag()).setSelect(true);
                        mSelectNum = mOrderNumList.get((Integer) v.getTag());

                        totalPrice = mOrderNumList.get((Integer) v.getTag()).getGroupPrice();

                        mAdapter.notifyDataSetChanged();

                        // The voucher is cleared because its threshold may not hold for the new
                        // total; judgeVoucher then resets counponPrice to 0 and recounts usable
                        // vouchers.
                        mSelectCoupon = null;

                        mOrderBean.commNum = mOrderNumList.get((Integer) v.getTag()).getNum();
                        judgeVoucher();
                    }
                }
            });
            return view;

        }
    }

    private void createOrder() {
        // Ordering needs the detail response for orderType, so taps before getOrderNum succeeds
        // are ignored.
        if (mOrderNumBean == null)
            return;
        // An empty string stands for "none chosen" for both the discount code and the voucher.
        mOrderBean.couponId = mDiscountBean == null ? "" : mDiscountBean.getData().getId();
        mOrderBean.chit = mSelectCoupon == null ? "" : mSelectCoupon.getId();

        if (TextUtils.isEmpty(mOrderBean.commNum))
            mOrderBean.commNum = "1";

        showProgressDialog("");

        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("flag", mOrderBean.flag));
        params.add(new MyHttpRequestVo.Param("commId", mOrderBean.commId));
        params.add(new MyHttpRequestVo.Param("storeId", mOrderBean.storeId));
        params.add(new MyHttpRequestVo.Param("cabinetId", mOrderBean.cabinetId));
        params.add(new MyHttpRequestVo.Param("couponId", mOrderBean.couponId));
        params.add(new MyHttpRequestVo.Param("chit", mOrderBean.chit));
        params.add(new MyHttpRequestVo.Param("commNum", mOrderBean.commNum));
        // The order type comes from the detail response, not from mOrderBean.orderType. This needs
        // mOrderNumBean, so createOrder returns early until getOrderNum succeeds.
        params.add(new MyHttpRequestVo.Param("orderType", mOrderNumBean.getData().getOrderType() + ""));

        requestVoComplain.params = params;
        requestVoComplain.url = "/hosa/c/gym/order";
        requestVoComplain.aClass = YiYunCreateOrder.class;

        getDataFromYiYunServer(2, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("创建订单失败，稍后重试");
                // Any failure to create the order closes this screen after the toast.
                finish();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                YiYunCreateOrder yunCreateOrder = new Gson().fromJson(entity.toString(), YiYunCreateOrder.class);
                if (yunCreateOrder != null && yunCreateOrder.getData() != null &&
                        !TextUtils.isEmpty(yunCreateOrder.getData().getOrderNo())) {

                    // The payment method is taken from the Alipay checkbox alone: checked means
                    // "alipay", anything else means "wechat".
                    starePayOrder(yunCreateOrder.getData().getOrderNo(), cbAlipayPayState.isChecked() ? "alipay" : "wechat");
                } else {
                    showToast("创建订单失败，稍后重试");
                    finish();
                }
            }
        });
    }

    // 发起支付申请
    private void starePayOrder(String orderId, final String type) {
        // Pays for the order number just created, asking the server for payment parameters of the
        // given type.
        showProgressDialog("支付中");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/order/pay";
        requestVo.params.add(new MyHttpRequestVo.Param("orderNo", orderId));
        requestVo.params.add(new MyHttpRequestVo.Param("payType", type));
        requestVo.params.add(new MyHttpRequestVo.Param("flag", mOrderBean.flag));

        // The response class is chosen by pay type so the cast in onResponse matches what was
        // parsed.
        requestVo.aClass = type.equals("wechat") ? PayWeiXinEntity.class : PayZhiFuBaoEntity.class;

        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                if (type.equals("wechat")) {
                    PayWeiXinEntity bean = (PayWeiXinEntity) result;
                    // The WeChat outcome does not come back here; it arrives later through
                    // WeiXinPayReceiver.
                    payWay.weiXinPay(bean.getData());

                } else if (type.equals("alipay")) {

                    PayZhiFuBaoEntity bean = (PayZhiFuBaoEntity) result;
                    // Passing the handler lets PayWay post the Alipay result back as a
                    // SDK_PAY_FLAG message.
                    payWay.zhiFuBaoPay(bean.getData(), handler);
                }
            }
        });
    }

    /**
     * Handles the Alipay result: status "9000" opens the order list, "8000" shows a "still
     * confirming" toast, and any other status is reported as cancelled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayWay.SDK_PAY_FLAG:  // 支付宝
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent scIntent = new Intent(DingDanDetailVoucherActivity.this, MyDingDanActivity.class);
                        startActivity(scIntent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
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
     * Opens the order list whenever the WeChat-success broadcast registered in initData arrives.
     */
    class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent scIntent = new Intent(DingDanDetailVoucherActivity.this, MyDingDanActivity.class);
            startActivity(scIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData; without it the receiver would stay registered
        // after this screen is gone.
        unregisterReceiver(receiver);
    }
}
