/*
 * Lists the user's group-class orders (orderType "1") in a pull-to-refresh list with pay and
 * cancel actions on each row. initData binds a GroupDingDanAdapter to pullLv and makes the first
 * load. Positions from the adapter index orderInfoList, which is also the list handed to the
 * adapter. getGroupOrderData only appends, so the callers that want a fresh list, the top pull and
 * a successful cancel, clear orderInfoList and the adapter first. pullLv comes from ButterKnife in
 * onCreateView, so initData and setListener rely on it having run.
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
import elvalix.cc.adapter.GroupDingDanAdapter;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.LessOrderListBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.SelectPayTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 团教订单
 */
public class DingDanTrainClubFragment extends BaseFragment {


    @BindView(R.id.ptrlv_order_sijiao)
    PullToRefreshListView pullLv;

    private GroupDingDanAdapter adapter;

    int page = 1;

    /**
     * Pay and cancel read rows from this list by adapter position, so it has to mirror what the
     * adapter shows.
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
        // Shown when the adapter is empty, for example after a clear followed by a load that
        // returns no rows.
        pullLv.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_no_order_data, null));
        pullLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new GroupDingDanAdapter(mContext);
        pullLv.setAdapter(adapter);
        getGroupOrderData();
        adapter.setOrderHandleListen(new GroupDingDanAdapter.OrderHandleListen() {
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
     * Sends the user ID, the row's order ID and the club flag to the order-off endpoint. A
     * CommentBean result of 1 clears the list and reloads it; any other result shows the server's
     * message and keeps the rows.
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
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                CommentBean commentBean = (CommentBean) response;
                if (commentBean.getResult() == 1) {
                    showToast("您已成功取消订单！");
                    // Cleared first because the load below appends; the adapter is emptied too,
                    // so a load that returns nothing shows no rows.
                    orderInfoList.clear();
                    adapter.addOrderData(orderInfoList);
                    adapter.notifyDataSetChanged();
                    getGroupOrderData();
                } else showToast(commentBean.getMessage());
            }
        });
    }


    /**
     * Starts SelectPayTypeActivity with the row's name, total money and order number, passing the
     * order number under the "orderId" key.
     */
    private void payOrderToNext(int position) {
        String payName = orderInfoList.get(position).getCommName();
        String orderNo = orderInfoList.get(position).getOrderNo();
        String ordermoney = orderInfoList.get(position).getTotalMoney();
        Intent intent = new Intent(mContext, SelectPayTypeActivity.class);
        intent.putExtra("orderName", payName);//订单名称
        intent.putExtra("orderPrice", ordermoney);//订单价格
        intent.putExtra("orderId", orderNo);//订单ID
        // The value 1 tells the pay screen the request came from this fragment; the private-course
        // list sends 2.
        intent.putExtra("RC_POSITION_SIGN", 1);//判断是从哪里跳转过来的
        intent.putExtra("flag", readConfigString("CLUB_FLAG"));
        startActivity(intent);


    }

    /**
     * Loads type "1" orders. onRefreshComplete runs in both the error and success callbacks, so
     * the pull indicator stops on either outcome.
     */
    private void getGroupOrderData() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> requestVoList = new ArrayList<>();
        requestVoList.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        requestVoList.add(new MyHttpRequestVo.Param("orderType", "1"));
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
                // Gson reads the reply from its string form instead of casting it.
                LessOrderListBean listBean = new Gson().fromJson(response.toString(), LessOrderListBean.class);
                pullLv.onRefreshComplete();
                // Orders are added only when the result is not -2 and the data holds at least one
                // entry; otherwise orderInfoList keeps its current rows.
                if (listBean.getResult() != -2 && listBean.getData() != null
                        && listBean.getData().size() > 0) {
                    // Appends without clearing: with 2 rows already held and 3 returned, the list
                    // grows to 5. The first load starts from the empty field, and the top pull and
                    // cancel clear it beforehand, so only the footer path keeps older rows.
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
                // A top pull resets page, empties the list and the adapter, then reloads, so rows
                // are not duplicated. A footer pull bumps page and reloads, appending to the
                // current rows.
                if (pullLv.isHeaderShown()) {//刷新的时候
                    page = 1;
                    orderInfoList.clear();
                    adapter.addOrderData(orderInfoList);
                    adapter.notifyDataSetChanged();
                    getGroupOrderData();
                } else if (pullLv.isFooterShown()) {//加载更多
                    page++;
                    getGroupOrderData();
                }
            }
        });
    }
}
