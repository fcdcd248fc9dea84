/*
 * Lists the user's private-course orders (orderType "0") in a pull-to-refresh list and lets each
 * row be paid or cancelled. initData wires an adapter to pullLv and starts the first load. The row
 * callbacks pass a position that indexes orderInfoList, which is also the list handed to the
 * adapter. A cancel the server accepts clears the list and reloads it, a pull from the top does
 * the same, and a load replaces the rows only when it brings some back. pullLv is set by
 * ButterKnife in onCreateView, so initData and setListener must run after it.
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
import elvalix.cc.adapter.SiJiaoOrderAdapter;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.LessOrderListBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.SelectPayTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class DingDanPrivateCourseFragment extends BaseFragment {

    @BindView(R.id.ptrlv_order_sijiao)
    PullToRefreshListView pullLv;

    private SiJiaoOrderAdapter adapter;

    int page = 1;

    /**
     * Pay and cancel read orderInfoList.get(position), so this list must hold the same rows, in
     * the same order, as the adapter shows.
     */
    List<LessOrderListBean.DataBean> orderInfoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_personal_dingdan, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void initData() {
        // The list shows this view whenever the adapter has no rows, for example after a refresh
        // clears the list and the reload returns nothing.
        pullLv.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_order_data, null));
        pullLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new SiJiaoOrderAdapter(mContext);
        pullLv.setAdapter(adapter);
        getSJOrderInfo();
        adapter.setOrderHandleListen(new SiJiaoOrderAdapter.OrderHandleListen() {
            @Override
            public void pay(int position) {
                payOrderToNext(position);
            }

            @Override
            public void canle(int position) {
                canleOrderToNet(position);
            }
        });
    }

    /**
     * Posts the user ID, the row's order ID and the club flag to the order-off endpoint. A
     * CommentBean result of 1 means success; any other result shows the server's message and
     * leaves the list unchanged.
     */
    private void canleOrderToNet(int position) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> requestVoList = new ArrayList<>();
        requestVoList.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        requestVoList.add(new MyHttpRequestVo.Param("orderId", orderInfoList.get(position).getOrderId()));
        requestVoList.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/order/off";
        requestVo.params = requestVoList;
        requestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request error, Exception e) {
                // On failure only the dialog closes, and the rows stay as they were.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                CommentBean commentBean = (CommentBean) response;
                if (commentBean.getResult() == 1) {
                    showToast("您已成功取消订单！");
                    // Clear first; the reload replaces the list only when data comes back, so
                    // this keeps the cancelled last order from staying on screen.
                    orderInfoList.clear();
                    adapter.addOrderData(orderInfoList);
                    adapter.notifyDataSetChanged();
                    getSJOrderInfo();
                } else showToast(commentBean.getMessage());
            }
        });
    }


    /**
     * Opens SelectPayTypeActivity with the tapped row's name, total money and order number. The
     * "orderId" extra carries getOrderNo, not the getOrderId value that cancelling sends.
     */
    private void payOrderToNext(int position) {
        String payName = orderInfoList.get(position).getCommName();
        String orderNo = orderInfoList.get(position).getOrderNo();
        String ordermoney = orderInfoList.get(position).getTotalMoney();
        Intent intent = new Intent(mContext, SelectPayTypeActivity.class);
        intent.putExtra("orderName", payName);//订单名称
        intent.putExtra("orderPrice", ordermoney);//订单价格
        intent.putExtra("orderId", orderNo);//订单ID
        // The value 2 marks this fragment as the caller; DingDanTrainClubFragment sends 1 under
        // the same key.
        intent.putExtra("RC_POSITION_SIGN", 2);//判断是从哪里跳转过来的
        intent.putExtra("flag", readConfigString("CLUB_FLAG"));
        startActivity(intent);


    }

    /**
     * Fetches type "0" orders for the user. The error path and the success path both call
     * onRefreshComplete, so the pull indicator stops on either outcome.
     */
    private void getSJOrderInfo() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> requestVoList = new ArrayList<>();
        requestVoList.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        requestVoList.add(new MyHttpRequestVo.Param("orderType", "0"));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/orders";
        requestVo.params = requestVoList;
        requestVo.aClass = LessOrderListBean.class;
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request error, Exception e) {
                pullLv.onRefreshComplete();
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                // The reply is parsed by Gson from its string form, whereas the cancel reply is
                // cast directly.
                LessOrderListBean listBean = new Gson().fromJson(response.toString(), LessOrderListBean.class);
                pullLv.onRefreshComplete();
                // Rows are replaced only for a result other than -2 with a non-empty data list.
                // For example, a result of 0 with 3 orders shows those 3. A result of -2 or an
                // empty list keeps whatever the list already held, which is nothing after a cancel
                // or refresh.
                if (listBean.getResult() != -2 && listBean.getData() != null
                        && listBean.getData().size() > 0) {
                    // Clearing before addAll means repeated loads replace the rows instead of
                    // duplicating them.
                    orderInfoList.clear();
                    orderInfoList.addAll(listBean.getData());
                    adapter.addOrderData(orderInfoList);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void setListener() {
        pullLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (pullLv.isHeaderShown()) {//刷新的时候
                    page = 1;
                    // The list and adapter are cleared before the request, so a failed refresh
                    // shows no rows until the next success.
                    orderInfoList.clear();
                    adapter.addOrderData(orderInfoList);
                    adapter.notifyDataSetChanged();
                    getSJOrderInfo();
                } else if (pullLv.isFooterShown()) {//加载更多
                    // A footer pull also reloads through getSJOrderInfo, which replaces the rows
                    // on success instead of adding to them.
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
}
