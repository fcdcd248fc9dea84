/*
 * Shows the orders that the server returns for orderType "1" in a pull-to-refresh list, and lets
 * the user pay, cancel or delete each one. initData sets up the adapter and the action listener,
 * then starts the first load. Every load appends the server rows to orderInfoList and passes that
 * whole list to the adapter. A successful cancel or delete clears the list and loads it again. Pay
 * opens SelectPayTypeActivity with the chosen order's details. The hosting activity must implement
 * DingdanCallBack, because initData casts it to that type.
 */
package elvalix.cc.offline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.adapter.MemberCardOrderAdapter;
import elvalix.cc.callback.DingdanCallBack;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.LessOrderListBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.MyHttpRequestVo.Param;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.SelectPayTypeActivity;
import elvalix.cc.popupwindow.BottomMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程订单Fragment
 */

public class DingDanCourseFragment extends BaseFragment {

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind and set back to null when the
     * bindings are cleared.
     */
    @BindView(R.id.ptrlv_order_sijiao)
    PullToRefreshListView pullLv;

    private MemberCardOrderAdapter adapter;
    private BottomMenu menuWindow;
    private DingdanCallBack callBack;
    int page = 1;
    /**
     * Holds the loaded rows; callbacks look orders up here by the position the adapter reports,
     * and it is cleared before each full reload because loads only append.
     */
    List<LessOrderListBean.DataBean> orderInfoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_dingdan, container, false);
        // pullLv stays null until this bind runs, so every later use of pullLv depends on
        // onCreateView having returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

        // The cast throws ClassCastException if the activity does not implement DingdanCallBack;
        // the callback is used after a successful delete.
        callBack = (DingdanCallBack) getActivity();

        // The empty view is shown while the list has no rows.
        pullLv.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_order_data, null));
        // In this mode a refresh starts only when the user pulls down from the top of the list.
        pullLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter = new MemberCardOrderAdapter(mContext);
        pullLv.setAdapter(adapter);

        // The load is asynchronous; its rows arrive later in the getSJOrderInfo callback.
        getSJOrderInfo();

        adapter.setOrderHandleListen(new MemberCardOrderAdapter.OrderHandleListen() {
            @Override
            public void pay(int position) {
                payOrderToNext(position);
            }

            @Override
            public void canle(int position) {
                canleOrderToNet(position);
            }

            @Override
            public void delete(int position) {
                // Delete first shows a BottomMenu for confirmation; only a click on btn_delete
                // sends the request, and any other button does nothing here.
                menuWindow = new BottomMenu(mContext,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_delete:
                                        deleteOrderToNet(position);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                menuWindow.show();
            }
        });
    }

    /**
     * 取消订单提交信息
     */
    private void canleOrderToNet(final int position) {
        // On failure the dialog closes in the callback; on success it stays open until the reload
        // started from onResponse closes it.
        showProgressDialog("");

        ArrayList<Param> pairs = new ArrayList<>();
        pairs.add(new Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new Param("orderId", orderInfoList.get(position).getOrderId()));
        // The club flag comes from saved config, not from the order row.
        pairs.add(new Param("flag", readConfigString("CLUB_FLAG")));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/order/off";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;

        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object resultObj) {
                // The result is cast to CommentBean to match the aClass set above.
                final CommentBean commentBean = (CommentBean) resultObj;
                // A result of 1 means success; any other value shows the server's message and
                // leaves the list unchanged.
                if (commentBean.getResult() == 1) {
                    showToast("您已成功取消订单！");
                    // The list is cleared before the reload so the appended rows are not
                    // duplicated.
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getSJOrderInfo();
                } else {
                   closeProgressDialog();
                   showToast(commentBean.getMessage());
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrderToNet(final int position) {
        showProgressDialog("");

        ArrayList<Param> pairs = new ArrayList<>();
        pairs.add(new Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new Param("orderId", orderInfoList.get(position).getOrderId()));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/order/delete";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;

        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object resultObj) {
                final CommentBean commentBean = (CommentBean) resultObj;

                if (commentBean.getResult() == 1) {
                    showToast("您已成功删除订单！");
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getSJOrderInfo();
                    // Only a delete, not a cancel, notifies the hosting activity.
                    callBack.update(0);
                }else{
                    closeProgressDialog();
                    showToast(commentBean.getMessage());
                }

            }
        });
    }

    /**
     * 支付订单
     */
    private void payOrderToNext(int position) {
        String orderName = orderInfoList.get(position).getCommName();
        // The payment screen's orderId extra carries the order number (getOrderNo), while cancel
        // and delete send getOrderId.
        String orderId = orderInfoList.get(position).getOrderNo();
        String orderPrice = orderInfoList.get(position).getTotalMoney();

        Intent intent = new Intent(mContext, SelectPayTypeActivity.class);
        intent.putExtra("orderName", orderName);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("orderId", orderId);
        intent.putExtra("RC_POSITION_SIGN", 2);
        intent.putExtra("flag",readConfigString("CLUB_FLAG"));
        startActivity(intent);
    }

    /**
     * 获取课程订单信息
     */
    private void getSJOrderInfo() {
        showProgressDialog("");

        ArrayList<Param> pairs = new ArrayList<>();
        pairs.add(new Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new Param("orderType", "1"));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/orders";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = LessOrderListBean.class;

        // In this method the response is parsed from its toString() with Gson, so that string must
        // be the JSON text of a LessOrderListBean.
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is completed on both paths so the list does not stay in
                // the refreshing state.
                pullLv.onRefreshComplete();
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();

                LessOrderListBean orderListBean = new Gson().fromJson(response.toString(), LessOrderListBean.class);

                pullLv.onRefreshComplete();

                // With a result of -2 or null data, the list keeps whatever it held; after a clear
                // that means it stays empty.
                if (orderListBean.getResult() == -2 || orderListBean.getData() == null) {
                    return;
                }
                orderInfoList.addAll(orderListBean.getData());

                // The adapter receives the whole accumulated list each time, not only the new
                // rows.
                adapter.addOrderData(orderInfoList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        pullLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull resets page, clears the list and reloads it; a footer pull
                // increments page and appends another load.
                if (pullLv.isHeaderShown()) {
                    page = 1;
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getSJOrderInfo();
                } else if (pullLv.isFooterShown()) {
                    page++;
                    getSJOrderInfo();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * A public reload that uses the same clear-then-fetch steps as a successful cancel.
     */
    public void update() {
        orderInfoList.clear();
        adapter.notifyDataSetChanged();
        getSJOrderInfo();
    }
}
