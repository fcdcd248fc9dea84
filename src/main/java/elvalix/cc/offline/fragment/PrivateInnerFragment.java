/*
 * Shows the bookable private-coaching time slots for one coach, contract commodity and day, all
 * read from the fragment's arguments. onCreateView binds the views and reads the arguments.
 * initData then creates an OrderAdapter over canOrderTimeList, wires pull-to-refresh and fetches
 * the slots, and each response replaces the list contents. Slot clicks go to the observer handed
 * to the adapter at construction. So setOrderTimeClickListener must be called before initData,
 * because a later call only changes this fragment's field.
 */
package elvalix.cc.offline.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.entity.CanOrderTimeBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 私教预约之运动计划排期内部的Fragment
 */

public class PrivateInnerFragment extends BaseFragment {

    @BindView(R.id.lv_refreshOrder)
    ListView mLvRefreshOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private OrderAdapter.OrderTimeClickObsever clickObsever;
    private OrderAdapter mOrderAdapter;
    private List<CanOrderTimeBean.DataBean> canOrderTimeList = new ArrayList<>();
    /**
     * dataDay starts as "" but is overwritten in onCreateView, and Bundle.getString yields null
     * when the key is absent.
     */
    private String coachId, contractCommodityId, dataDay = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_private_inner, container, false);
        ButterKnife.bind(this, rootView);
        // The fragment must be created with an arguments bundle holding "coachId",
        // "contractCommodityId" and "dataDay", or the next line dereferences null.
        Bundle bundle = getArguments();
        coachId = bundle.getString("coachId");
        contractCommodityId = bundle.getString("contractCommodityId");
        dataDay = bundle.getString("dataDay");
        return rootView;
    }

    @Override
    protected void initData() {
        // clickObsever is read once here, so it holds whatever setOrderTimeClickListener stored
        // before this point, possibly null.
        mOrderAdapter = new OrderAdapter(getActivity(), canOrderTimeList, clickObsever);
        mLvRefreshOrder.setAdapter(mOrderAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCanOrderCourseTime();
            }
        });
        // Initial load, and pull-to-refresh repeats the same request.
        getCanOrderCourseTime();
    }

    /**
     * @des 获取可预约课程时间
     */
    private void getCanOrderCourseTime() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("date", dataDay));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("contractCommodityId", contractCommodityId));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("coachId", coachId));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        myHttpRequestVo.aClass = CanOrderTimeBean.class;
        myHttpRequestVo.url = "/hosa/c/coach/canOrder";
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Object result) {
                refreshLayout.setRefreshing(false);
                // The list is cleared before the null check, so a response with null data leaves
                // an empty list on screen instead of the previous slots.
                canOrderTimeList.clear();
                CanOrderTimeBean canOrderTimeBean = (CanOrderTimeBean) result;
                if (canOrderTimeBean.getData() != null) {
                    canOrderTimeList.addAll(canOrderTimeBean.getData());
                }
                // Notifies the adapter even when the list is now empty, so stale rows disappear.
                mOrderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Must be called before initData runs to affect the adapter.
     */
    public void setOrderTimeClickListener(OrderAdapter.OrderTimeClickObsever clickObsever) {
        this.clickObsever = clickObsever;
    }
}
