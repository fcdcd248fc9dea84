/*
 * Lists the orders that the server returns for orderType "3" in a pull-to-refresh list, and lets
 * the user pay, cancel or delete each one. The flow matches the course-order fragment: initData
 * sets up the adapter and the listener and starts a load. Each load appends its rows to
 * orderInfoList and hands that list to the adapter. A successful cancel or delete clears the list
 * and loads it again. Here the flag sent with cancel and pay comes from each order row rather than
 * from saved config. The hosting activity must implement DingdanCallBack.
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
import elvalix.cc.http.MyHttpRequestVo.Param;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.SelectPayTypeActivity;
import elvalix.cc.popupwindow.BottomMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他订单Fragment
 */

public class DingDanOtherFragment extends BaseFragment {

    /**
     * Assigned by the generated ViewBinder and set back to null when the bindings are cleared.
     */
    @BindView(R.id.ptrlv_order_sijiao)
    PullToRefreshListView pullLv;

    private MemberCardOrderAdapter adapter;
    private BottomMenu menuWindow;
    private DingdanCallBack callBack;
    int page = 1;
    /**
     * Positions from the adapter index into this list; it is cleared before each full reload
     * because loads append to it.
     */
    List<LessOrderListBean.DataBean> orderInfoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_dingdan, container, false);
        // pullLv is null until this bind runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

        // The cast throws ClassCastException unless the activity implements DingdanCallBack.
        callBack = (DingdanCallBack) getActivity();

        pullLv.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_order_data, null));
        // Only pulling down from the top starts a refresh in this mode.
        pullLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter = new MemberCardOrderAdapter(mContext);
        pullLv.setAdapter(adapter);

        getMenmberCardOrderData();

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
                // Deletion waits for a click on btn_delete in the BottomMenu; other buttons do
                // nothing here.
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
        // The dialog closes on error or failure; on success, the reload closes it.
        showProgressDialog("");

        ArrayList<Param> pairs = new ArrayList<>();
        pairs.add(new Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new Param("orderId", orderInfoList.get(position).getOrderId()));
        // The flag comes from the order row itself.
        pairs.add(new Param("flag", orderInfoList.get(position).getFlag()));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/order/off";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;

        getDataFromYiYunServer(1,myHttpRequestVo,new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                final CommentBean commentBean = (CommentBean) response;
                // A result of 1 clears the list and reloads it; any other value shows the server
                // message.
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

        getDataFromYiYunServer(1,myHttpRequestVo,new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                final CommentBean commentBean = (CommentBean) response;

                if (commentBean.getResult() == 1) {
                    showToast("您已成功删除订单！");
                    orderInfoList.clear();
                    adapter.notifyDataSetChanged();
                    getMenmberCardOrderData();
                    // Only a delete notifies the hosting activity.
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
        Intent intent = new Intent(mContext, SelectPayTypeActivity.class);
        intent.putExtra("orderName", orderInfoList.get(position).getCommName());
        intent.putExtra("orderPrice", orderInfoList.get(position).getTotalMoney());
        // The orderId extra carries the order number, unlike cancel and delete, which send
        // getOrderId.
        intent.putExtra("orderId", orderInfoList.get(position).getOrderNo());
        // No RC_POSITION_SIGN extra is added here, so the payment screen receives only these four
        // values.
        intent.putExtra("flag",orderInfoList.get(position).getFlag());
        startActivity(intent);
    }

    /**
     * 获取会员卡或者其他订单信息
     */
    private void getMenmberCardOrderData() {
        showProgressDialog("");

        ArrayList<Param> pairs = new ArrayList<>();
        pairs.add(new Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new Param("orderType", "3"));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/orders";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = LessOrderListBean.class;

        getDataFromYiYunServer(1,myHttpRequestVo,new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                pullLv.onRefreshComplete();
                closeProgressDialog();
            }
            @Override
            public void onResponse(Object response) {
                closeProgressDialog();

               // This callback casts the response directly, and only null data stops the append;
               // the result code is not checked.
               LessOrderListBean orderListBean = (LessOrderListBean)response;

                // The refresh indicator completes on both success and error.
                pullLv.onRefreshComplete();

                if (orderListBean.getData() == null) {
                    return;
                }
                orderInfoList.addAll(orderListBean.getData());

                // The adapter receives the whole accumulated list after each append.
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
                // A header pull resets and reloads; a footer pull increments page and appends
                // another load.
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
     * A public reload: clear the rows, refresh the adapter, then fetch again.
     */
    public void update(){
        orderInfoList.clear();
        adapter.notifyDataSetChanged();
        getMenmberCardOrderData();
    }
}
