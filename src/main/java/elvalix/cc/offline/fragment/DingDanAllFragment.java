/*
 * Lists the user's orders of type "0" in a pull-to-refresh list and lets the user pay for, cancel
 * or delete each one. Each reload follows the same order: clear orderInfoList, notify the adapter,
 * then call getMenmberCardOrderData, whose response appends the server's orders and hands the list
 * to the adapter. Cancel and delete post the order to the server and reload on success, and delete
 * also notifies the host through DingdanCallBack. The host can start the same reload through
 * update.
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
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.SelectPayTypeActivity;
import elvalix.cc.popupwindow.BottomMenu;

import java.util.ArrayList;
import java.util.List;

public class DingDanAllFragment extends BaseFragment {

    @BindView(R.id.ptrlv_order_sijiao)
    PullToRefreshListView pullLv;

    int page = 1;
    /**
     * Each order response appends to this list, so it must be cleared before every full reload or
     * orders would appear twice.
     */
    List<LessOrderListBean.DataBean> orderInfoList = new ArrayList<>();
    private MemberCardOrderAdapter adapter;
    private BottomMenu menuWindow;
    private DingdanCallBack callBack;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_dingdan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The host activity must implement DingdanCallBack, or this cast throws
        // ClassCastException.
        callBack = (DingdanCallBack) getActivity();
        pullLv.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_order_data, null));
        // Only pulling from the top is enabled, so refreshes go through the header branch in
        // setListener.
        pullLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new MemberCardOrderAdapter(mContext);
        pullLv.setAdapter(adapter);
        getMenmberCardOrderData();

        // Each callback receives an adapter position that is used directly as an index into
        // orderInfoList, so the adapter and this list must keep the same order.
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
            public void delete(final int position) {
                // The delete request is sent only when btn_delete is clicked in the menu; clicks
                // on anything else are ignored.
                menuWindow = new BottomMenu(mContext, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_delete: //删除订单接口
                                deleteOrderToNet(position);
                                break;
                        }
                    }
                });
                menuWindow.show();
            }
        });
    }

    private void canleOrderToNet(int position) {
        // On success the dialog stays open until the reload's callback closes it; the error and
        // failure branches close it here.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("orderId", orderInfoList.get(position).getOrderId()));
        pairs.add(new MyHttpRequestVo.Param("flag", orderInfoList.get(position).getFlag()));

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
            public void onResponse(Object entity) {
                CommentBean commentBean = (CommentBean) entity;
                // A result of 1 means success; any other value shows the server's message and
                // leaves the list as it is.
                if (commentBean.getResult() == 1) {
                    showToast("您已成功取消订单！");
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getMenmberCardOrderData();
                } else {
                    closeProgressDialog();
                    showToast(commentBean.getMessage());
                }
            }
        });
    }

    private void deleteOrderToNet(int position) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("orderId", orderInfoList.get(position).getOrderId()));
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
            public void onResponse(Object entity) {
                CommentBean commentBean = (CommentBean) entity;
                int result = commentBean.getResult();
                if (result == 1) {
                    showToast("您已成功删除订单！");
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getMenmberCardOrderData();
                    // The host is notified with 1, 2 and 3, in that order; what each value selects
                    // is up to the host's DingdanCallBack.
                    callBack.update(1);
                    callBack.update(2);
                    callBack.update(3);
                }else{
                    closeProgressDialog();
                    showToast(commentBean.getMessage());
                }
            }
        });
    }

    private void payOrderToNext(int position) {
        Intent intent = new Intent(mContext, SelectPayTypeActivity.class);
        // The pay screen receives the chosen order's name, total, order number (under the
        // "orderId" key) and flag.
        intent.putExtra("orderName", orderInfoList.get(position).getCommName());
        intent.putExtra("orderPrice", orderInfoList.get(position).getTotalMoney());
        intent.putExtra("orderId", orderInfoList.get(position).getOrderNo());
        intent.putExtra("flag", orderInfoList.get(position).getFlag());
        startActivity(intent);
    }

    private void getMenmberCardOrderData() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        // The user id is read from the stored config under "ID".
        pairs.add(new MyHttpRequestVo.Param("orderType", "0"));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/orders";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = LessOrderListBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                pullLv.onRefreshComplete();
                closeProgressDialog();
            }

            @Override
            public void onResponse(final Object o) {
                // Closed before the null check, so the dialog ends on any response, including a
                // null one.
                closeProgressDialog();
                if (null != o) {
                    LessOrderListBean orderListBean = (LessOrderListBean) o;
                    pullLv.onRefreshComplete();
                    if (orderListBean.getData() != null) {
                        orderInfoList.addAll(orderListBean.getData());
                        // The adapter receives the whole accumulated list each time, not only the
                        // new entries.
                        adapter.addOrderData(orderInfoList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {

        pullLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // A header pull resets page to 1 and reloads from an empty list; a footer pull
                // keeps the list, and the response is appended to it.
                if (pullLv.isHeaderShown()) {
                    page = 1;
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getMenmberCardOrderData();
                } else if (pullLv.isFooterShown()) {
                    page++;
                    getMenmberCardOrderData();
                }
            }
        });
    }

    /**
     * Same clear-then-fetch sequence as a header pull, but without resetting page.
     */
    public void update() {
        orderInfoList.clear();
        adapter.notifyDataSetChanged();
        getMenmberCardOrderData();
    }
}
