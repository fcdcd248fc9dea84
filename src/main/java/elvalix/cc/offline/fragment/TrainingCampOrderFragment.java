/*
 * Shows a pull-to-refresh list of bookable class times for one course and day, using ids read from
 * the fragment arguments. initData wires the adapter, footer and listeners, then fetches. Every
 * fetch, whether first or by swipe, refills the shared canOrderTimeList that the adapter renders
 * and stops the spinner. Tapping a row flips its selection flag in the adapter and reports that
 * row's time to the observer set through setOrderTimeClickListener.
 */
package elvalix.cc.offline.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.OrderDateAdapter;
import elvalix.cc.offline.entity.OrderDateBean;

import java.util.ArrayList;
import java.util.List;

public class TrainingCampOrderFragment extends BaseFragment {
    @BindView(R.id.lv_refreshOrder)
    ListView mLvRefreshOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private OrderDateAdapter mOrderAdapter;

    /**
     * Backing list shared with mOrderAdapter. It is cleared and refilled in place, so the
     * adapter's reference stays valid.
     */
    private List<OrderDateBean.DataBean.ClassTimeListBean> canOrderTimeList = new ArrayList<>();

    private OrderTimeClickObsever clickObsever;

    private String venueId, dataDay = "", commId;  //场馆id

    private View footMoreView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_inner, container, false);
        ButterKnife.bind(this, view);
        // The bundle should carry venueId, dataDay and commId; getString returns null for a
        // missing key.
        Bundle bundle = getArguments();
        venueId = bundle.getString("venueId");
        dataDay = bundle.getString("dataDay");
        commId = bundle.getString("commId");
        // The footer is inflated here but attached in initData, so initData depends on
        // onCreateView having run first.
        footMoreView = inflater.inflate(R.layout.layout_foot_order, null);
        return view;
    }

    @Override
    protected void initData() {

        // The footer is added as non-selectable, so it shows the server notice but does not reach
        // the item click listener. Every clicked position therefore indexes canOrderTimeList.
        mLvRefreshOrder.addFooterView(footMoreView, null, false);

        mOrderAdapter = new OrderDateAdapter(getActivity(), canOrderTimeList);
        mLvRefreshOrder.setAdapter(mOrderAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCanOrderCourseTime();
            }
        });
        getCanOrderCourseTime();

        mLvRefreshOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position with no entry counts as unselected. For example, the first tap on row
                // 2 reads null, treats it as false and stores true; a second tap stores false.
                boolean sel = mOrderAdapter.getSelectedMaps().get(position) == null ? false : mOrderAdapter.getSelectedMaps().get(position);
                mOrderAdapter.getSelectedMaps().put(position, sel ? false : true);

                mOrderAdapter.notifyDataSetChanged();
                // clickObsever is used without a check, so it must be registered before the first
                // tap.
                clickObsever.onTimeClickCallBack(position, canOrderTimeList.get(position));
            }
        });

    }


    private void getCanOrderCourseTime() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        // The user id comes from the stored config key "ID". commId and dataDay are the values
        // taken from the arguments.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("coureseId", commId));

        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("courseTpe", "2"));

        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("date", dataDay));
        myHttpRequestVo.aClass = OrderDateBean.class;
        myHttpRequestVo.url = "/hosa/c/gym/courses/orderClassTime";
        // Both callbacks stop the refresh spinner, so a failed swipe refresh does not leave it
        // spinning.
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Object entity) {
                refreshLayout.setRefreshing(false);
                // The list is cleared before the data check, so an empty or missing data array
                // leaves it empty instead of showing stale times. In that case the footer notice
                // keeps its previous text.
                canOrderTimeList.clear();

                OrderDateBean canOrderTimeBean = (OrderDateBean) entity;
                if (canOrderTimeBean.getData() != null && canOrderTimeBean.getData().size() > 0) {
                    TextView tips = (TextView) footMoreView.findViewById(R.id.tips);
                    // Only the first data entry is read, for both the notice and the time list.
                    tips.setText(canOrderTimeBean.getData().get(0).getNotice());

                    canOrderTimeList.addAll(canOrderTimeBean.getData().get(0).getClassTimeList());

                }

                mOrderAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * 订单选择日期
     **/

    public interface OrderTimeClickObsever {
        /**
         * Receives the tapped row's position and its class time, after that row's selection flag
         * has already been flipped.
         */
        void onTimeClickCallBack(int position, OrderDateBean.DataBean.ClassTimeListBean classTime);
    }

    /**
     * Call this before the first row tap; a later call replaces the previous observer.
     */
    public void setOrderTimeClickListener(OrderTimeClickObsever clickListener) {
        clickObsever = clickListener;
    }


}
