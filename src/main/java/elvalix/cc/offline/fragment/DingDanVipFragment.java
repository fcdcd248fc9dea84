/*
 * Shows the user's orders in a pull-down list and lets each row be paid, cancelled or deleted.
 * initData builds the adapter, loads the first batch and routes the adapter's row actions to three
 * handlers. Cancel and delete post to the server and, on result 1, clear orderInfoList and load
 * everything again. Pay only opens SelectPayTypeActivity with that row's fields. Every handler
 * reads orderInfoList by the adapter's row position, so that list must stay in the same order as
 * the rows shown.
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
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.SelectPayTypeActivity;
import elvalix.cc.popupwindow.BottomMenu;

import java.util.ArrayList;
import java.util.List;

public class DingDanVipFragment extends BaseFragment {
    @BindView(R.id.ptrlv_order_sijiao)
    PullToRefreshListView pullLv;
    private MemberCardOrderAdapter adapter;
    int page = 1;
    /**
     * Responses are appended here, never replaced, so each reload path clears it first to avoid
     * showing rows twice.
     */
    List<LessOrderListBean.DataBean> orderInfoList = new ArrayList<>();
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
        // The host activity must implement DingdanCallBack or this cast throws ClassCastException;
        // the delete handler reports to it.
        callBack = (DingdanCallBack) getActivity();
        // The list shows this layout by itself whenever the adapter has no rows.
        pullLv.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_order_data, null));
        // Only pull-down from the top is enabled, so refreshes come from the header gesture.
        pullLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new MemberCardOrderAdapter(mContext);
        pullLv.setAdapter(adapter);
        getGroupOrderData();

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
                // Deletion needs a second tap: only a click on btn_delete in the bottom menu
                // deletes, and any other button does nothing.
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
                        }
                );
                // 显示窗口
                menuWindow.show();
            }
        });
    }

    /**
     * Posts user ID, order ID and club flag to the cancel endpoint. On result 1 it clears and
     * reloads the list; otherwise it shows the server's message, and on error it only closes the
     * dialog.
     */
    private void canleOrderToNet(int position) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        // position must be a valid index into orderInfoList, or get throws
        // IndexOutOfBoundsException before any request is sent.
        pairs.add(new MyHttpRequestVo.Param("orderId", orderInfoList.get(position).getOrderId()));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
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
                closeProgressDialog();
                CommentBean commentBean = (CommentBean) entity;
                if (commentBean.getResult() == 1) {
                    showToast("您已成功取消订单！");
                    // Cleared before the reload because getGroupOrderData appends to this list.
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getGroupOrderData();
                } else {
                    showToast(commentBean.getMessage());
                }
            }
        });
    }

    /**
     * Works like cancelling but without the club flag, and after a successful delete it also tells
     * the host activity through callBack.update(0).
     */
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
                closeProgressDialog();
                CommentBean commentBean = (CommentBean) entity;
                if (commentBean.getResult() == 1) {
                    showToast("您已成功删除订单！");
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getGroupOrderData();
                    callBack.update(0);
                } else {
                    showToast(commentBean.getMessage());
                }

            }
        });
    }

    private void payOrderToNext(int position) {
        String orderName = orderInfoList.get(position).getCommName();
        // The order number, not getOrderId, is what the payment screen receives under the
        // "orderId" key.
        String orderId = orderInfoList.get(position).getOrderNo();
        String orderPrice = orderInfoList.get(position).getTotalMoney();
        Intent intent = new Intent(mContext, SelectPayTypeActivity.class);
        intent.putExtra("orderName", orderName);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("orderId", orderId);
        intent.putExtra("RC_POSITION_SIGN", 1);
        intent.putExtra("flag", readConfigString("CLUB_FLAG"));
        startActivity(intent);
    }

    @Override
    protected void setListener() {
        // Pull-down sets page to 1, clears and reloads; a footer pull raises page by one and loads
        // without clearing.
        pullLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (pullLv.isHeaderShown()) {
                    //下拉
                    page = 1;
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getGroupOrderData();
                } else if (pullLv.isFooterShown()) {
                    //上拉
                    page++;
                    getGroupOrderData();
                }
            }
        });
    }

    /**
     * Requests orders of type "2" for the current user. Both callbacks call onRefreshComplete so
     * the pull indicator always stops.
     */
    private void getGroupOrderData() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("orderType", "2"));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/orders";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = LessOrderListBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                pullLv.onRefreshComplete();
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // Unlike the cancel and delete handlers, the response is not cast: it is turned
                // into a string and parsed again with Gson.
                LessOrderListBean orderListBean = new Gson().fromJson(entity.toString(), LessOrderListBean.class);
                pullLv.onRefreshComplete();
                // A result of -2 leaves the list as it is; any other result with non-null data is
                // appended, e.g. 5 rows plus 3 received gives 8.
                if (orderListBean.getResult() != -2) {
                    if (orderListBean.getData() != null) {
                        orderInfoList.addAll(orderListBean.getData());
                        // The whole accumulated list is handed to the adapter each time, not just
                        // the new rows.
                        adapter.addOrderData(orderInfoList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Lets outside code force a full reload with the same clear-then-load steps the handlers use.
     */
    public void update() {
        orderInfoList.clear();
        adapter.notifyDataSetChanged();
        getGroupOrderData();
    }
}
