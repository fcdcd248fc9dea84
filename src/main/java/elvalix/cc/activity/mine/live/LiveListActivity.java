/*
 * Shows a paged, filterable list of live sessions and sends a tap either straight to playback or
 * to a detail screen, with a pay flow for priced rows. Paging state lives in list and pageNo; pull
 * refresh, resume and filter selection reset both before calling getLiveList. Paying runs in
 * order: handler message 100 records the row and opens the pay-type popup, onPayType calls
 * loadOrder, and a successful order calls starePayOrder. The outcome comes back either through the
 * WEIXIN_SUCCESS broadcast or the SDK_PAY_FLAG message, and both open playback for payItem.
 */
package elvalix.cc.activity.mine.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.LiveListAdapter;
import elvalix.cc.callback.OnChooseSkuCallBack;
import elvalix.cc.callback.OnLiveSelectBack;
import elvalix.cc.entity.GetLiveListEntity;
import elvalix.cc.entity.GetOrderEntity;
import elvalix.cc.entity.LiveItemEntity;
import elvalix.cc.entity.LiveRootBean;
import elvalix.cc.entity.PayResult;
import elvalix.cc.entity.PayWeiXinEntity;
import elvalix.cc.entity.PayZhiFuBaoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.popupwindow.ChoosePayTypePopupWindow;
import elvalix.cc.popupwindow.SelectLivePopupWindow;
import elvalix.cc.utils.PayWay;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的直播列表
 */

public class LiveListActivity extends BaseActivity implements OnChooseSkuCallBack, OnLiveSelectBack {
    @BindView(R.id.ptrlv_livList)
    PullToRefreshListView ptrlvLivList;
    @BindView(R.id.iv_liveListOpen)
    ImageView iv_liveListOpen;
    @BindView(R.id.ll_empty)
    View ll_empty;
    /**
     * The adapter shares list and handler; list is changed in place and each change is followed by
     * notifyDataSetChanged so the adapter sees it.
     */
    private LiveListAdapter adapter;
    private ArrayList<LiveItemEntity> list = new ArrayList<>();
    /**
     * Sent unchanged as a string parameter; pageNo is the 1-based page that the next getLiveList
     * call asks for.
     */
    private String pageSize = "20";
    private int pageNo = 1;
    private SelectLivePopupWindow selectLivePopupWindow;
    /**
     * Index into list of the row being acted on; it stays -1 until a row is clicked or message 100
     * arrives.
     */
    private int mPosition = -1;

    //支付
    private PayWay payWay;
    private GetOrderEntity orderEntity;
    /**
     * Row whose order was last created in loadOrder; the receiver and the pay handler both open
     * playback for it.
     */
    private LiveItemEntity payItem;
    private ChoosePayTypePopupWindow choosePayTypePopupWindow;
    private WeiXinPayReceiver receiver;
    /**
     * Sent as the status parameter of every list request and replaced by onSelect.
     */
    private int status = 0;//默认全部

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_live_list);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "亚健直播", null, "全部");
        selectLivePopupWindow = new SelectLivePopupWindow(mContext, this);
        // BOTH turns on the header pull for a reload and the footer pull for the next page, and
        // the refresh listener tells the two apart.
        ptrlvLivList.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new LiveListAdapter(mContext, list, handler);
        ptrlvLivList.setAdapter(adapter);
        ptrlvLivList.setEmptyView(ll_empty);

        payWay = new PayWay(mContext);
        receiver = new WeiXinPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.WEIXIN_SUCCESS");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired in
        // these lifecycle methods.
        registerReceiver(receiver, filter);

        choosePayTypePopupWindow = new ChoosePayTypePopupWindow(mContext, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first start and each return from
        // playback, detail or payment, so rows show current purchase state.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        getLiveList();
    }

    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        selectLivePopupWindow.show(re_title_right);
    }

    @Override
    protected void setListener() {
        iv_liveListOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLiveRoot();
            }
        });

        //下拉刷新视图
        ptrlvLivList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

                // 下拉刷新整个ListView
                if (ptrlvLivList.isHeaderShown()) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    getLiveList();
                } else if (ptrlvLivList.isFooterShown()) {
                    //上拉刷新刷新listView
                    pageNo++;
                    // pageNo is raised before the request and getLiveList lowers it again on error
                    // or on an empty page. For example, a pull on page 2 asks for page 3; an empty
                    // answer returns pageNo to 2, so the next pull asks for page 3 again.
                    getLiveList();
                }
            }
        });

        ptrlvLivList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view counts one row ahead of the data, so position 1 is list index 0;
                // mPosition keeps that index.
                LiveItemEntity dataBean = list.get(position - 1);
                mPosition = position - 1;
                if (dataBean.getPrice() == 0) {//免费  免费直接跳转，不用支付
                    if (dataBean.isLive()) {//直播
                        Intent intent = new Intent(mContext, WatchLiveActivity.class);
                        intent.putExtra("data", dataBean);
                        startActivity(intent);
                    } else {//回放
                        Intent intent = new Intent(mContext, WatchVideoActivity.class);
                        intent.putExtra("data", dataBean);
                        startActivity(intent);

                    }
                } else {//收费  收费有两种情况，1已经买过但是没开始，2没有买
                    // A priced row that is already paid takes the same live-or-replay choice as a
                    // free row.
                    if (dataBean.getIsPay() == 1) {//已经购买
                        if (dataBean.isLive()) {//直播
                            Intent intent = new Intent(mContext, WatchLiveActivity.class);
                            intent.putExtra("data", dataBean);
                            startActivity(intent);
                        } else {//回放
                            Intent intent = new Intent(mContext, WatchVideoActivity.class);
                            intent.putExtra("data", dataBean);
                            startActivity(intent);
                        }
                    } else {//收费, 去查看列表购买
                        // An unpaid priced row goes to the detail screen with only its id;
                        // backToMain false is passed along for that screen.
                        Intent intent = new Intent(mContext, LiveDetailActivity.class);
                        intent.putExtra("liveId", dataBean.getId());
                        intent.putExtra("backToMain", false);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //获取直播的数据
    private void getLiveList() {
        // Both callbacks close this dialog and end the pull animation, so a failed request does
        // not leave the list stuck mid-refresh.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v45/live/liveList";
        vo.aClass = GetLiveListEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("status", status+""));
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));

        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                ptrlvLivList.onRefreshComplete();// 刷新完了
                // Undoes the raise from a footer pull so the failed page is asked for again; page
                // 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }

            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                ptrlvLivList.onRefreshComplete();// 刷新完了
                GetLiveListEntity entity = (GetLiveListEntity) result;
                // Rows are appended, so every reload must clear list first, as its callers do; an
                // empty first page leaves list empty and the empty view shows.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    list.addAll(entity.getData());
                } else {
                    // Only a later page reports "no more"; an empty page 1 shows no toast.
                    if (pageNo != 1) {
                        showToast("没有更多");
                        pageNo--;
                    }

                }


                adapter.notifyDataSetChanged();


            }
        });

    }
    //创建订单
    private void loadOrder(int position, final String type) {
        showProgressDialog("生成订单");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // payItem is taken from list before the request, so it keeps pointing at the chosen row
        // even if a resume later clears and reloads the list.
        payItem = list.get(position);
        requestVo.params.add(new MyHttpRequestVo.Param("liveId", payItem.getId()));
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
            public void onResponse(Object result) {
                closeProgressDialog();
                orderEntity = (GetOrderEntity) result;
                // Any result other than 1 only closes the dialog and stops; 1 goes on to fetch pay
                // parameters with the same type.
                if (orderEntity.getResult() == 1) {
                    starePayOrder(type);
                }


            }
        });

    }
    //获取支付参数
    private void starePayOrder(final String type) {

        showProgressDialog("支付中");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // Reads the order id from orderEntity, so this must run only after loadOrder's response
        // has set it.
        requestVo.params.add(new MyHttpRequestVo.Param("orderId", orderEntity.getData().getId()));
        requestVo.params.add(new MyHttpRequestVo.Param("paytype", type));


        requestVo.url = "/api/v41/order/getPayOrder";
        // The response class is chosen by type so that onResponse can cast on the same test: "1"
        // maps to PayWeiXinEntity and "2" to PayZhiFuBaoEntity.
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
            public void onResponse(Object result) {
                closeProgressDialog();

                if (type.equals("1")) {
                    PayWeiXinEntity bean = (PayWeiXinEntity) result;
                    payWay.weiXinPay(bean.getData());

                } else if (type.equals("2")) {
                    PayZhiFuBaoEntity bean = (PayZhiFuBaoEntity) result;
                    // The activity's handler is passed in here; results that arrive as
                    // SDK_PAY_FLAG messages are read in handleMessage below.
                    payWay.zhiFuBaoPay(bean.getData(), handler);

                }
            }
        });

    }
    //点击打开按钮，先判断是否含有直播权限
    private void getLiveRoot() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v43/live/auth";
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.aClass = LiveRootBean.class;
        // Unlike the list and order calls, this one shows no progress dialog and passes request
        // type 2.
        getDataFromServer(2, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showToast("网络不给力");
            }

            @Override
            public void onResponse(Object result) {

                // The result is parsed back into LiveRootBean from its string form with Gson
                // rather than cast; a null bean or any result other than 1 shows the no-permission
                // toast.
                LiveRootBean rootBean = new Gson().fromJson(result.toString(), LiveRootBean.class);
                if (rootBean != null && rootBean.getResult() == 1) {
                    forward(LiveOpenActivity.class);
                } else {
                    Toast toast = Toast.makeText(mContext, "您还没有直播权限\n" +
                            "\r\r\r\r请联系管理员", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }


            }
        });


    }
    /**
     * Left empty; this screen acts only on onPayType from the pay popup.
     */
    @Override
    public void onChooseSku(String goodsNum, String skuId) {

    }

    @Override
    public void onPayType(String type) {
        choosePayTypePopupWindow.dismiss();

        // mPosition was last set by message 100 or by a row click, so the order is created for
        // that row.
        loadOrder(mPosition, type);
    }

    @Override
    public void onSelect(int status, String name) {
        // The right-hand title text becomes the chosen filter name, and the list then restarts at
        // page 1 with the new status.
        setTitleBarView(null, R.drawable.ic_black_back, "亚健直播", null, name);
        this.status = status;
        list.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        getLiveList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData.
        unregisterReceiver(receiver);
    }

    class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before any order has been created on this screen is
            // ignored.
            if (payItem == null) {
                return;
            }
            Intent intent1;
            if (payItem.isLive()) {//直播
                intent1 = new Intent(mContext, WatchLiveActivity.class);
            } else {//回放
                intent1 = new Intent(mContext, WatchVideoActivity.class);
            }
            intent1.putExtra("data", payItem);
            startActivity(intent1);
        }
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayWay.SDK_PAY_FLAG: {
                    // msg.obj is cast to a string map to build PayResult; the status codes are
                    // then checked as the comments below describe.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mContext.showToast("支付成功！");
                        //跳转
                        if (payItem.isLive()) {//直播
                            Intent intent1 = new Intent(mContext, WatchLiveActivity.class);
                            intent1.putExtra("data", payItem);
                            startActivity(intent1);
                        } else {//回放
                            Intent intent1 = new Intent(mContext, WatchVideoActivity.class);
                            intent1.putExtra("data", payItem);
                            startActivity(intent1);
                        }


                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            mContext.showToast("支付结果确认中！");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            mContext.showToast("您取消了支付！");
                        }
                    }
                    break;
                }
                // A message with what 100 carries a list index in arg1, which becomes mPosition
                // before the pay-type popup opens anchored to the list.
                case 100: {
                    mPosition = msg.arg1;
                    choosePayTypePopupWindow.show(ptrlvLivList);
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
