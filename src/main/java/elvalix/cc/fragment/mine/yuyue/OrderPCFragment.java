/*
 * Shows the user's private-coach bookings in a pull-to-refresh expandable list. initData builds
 * the adapter and starts the first load, and pulling down repeats the same request. Each answer
 * replaces the contents of dataBeanList and hands that list to YySiJiaoAdapter. Expanding one
 * course collapses the others.
 */
package elvalix.cc.fragment.mine.yuyue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.MyHttpRequestVo.Param;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.YySiJiaoAdapter;
import elvalix.cc.offline.entity.YySiJiaoListBean;
import elvalix.cc.utils.ConstantValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 私教预约: the user's private-coach bookings, one group per coach course with its booking records.
 * The records carry no order id or QR code, so their state buttons stay without an action.
 */
public class OrderPCFragment extends BaseFragment {

    private PullToRefreshExpandableListView exLv;
    /**
     * One list object lasts for the fragment's lifetime; every answer clears and refills it, and
     * the adapter is given this same object.
     */
    private List<YySiJiaoListBean.DataBean> dataBeanList = new ArrayList<>();
    private YySiJiaoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaotuanke_yuyue, container, false);
        exLv = (PullToRefreshExpandableListView) view.findViewById(R.id.exlv);
        return view;
    }

    @Override
    public void initData() {
        // The list shows this view while the adapter is empty, so an answer with null or no data
        // ends up here.
        exLv.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_bg_nitice_tuancao_yy_no_data, null));
        // Only pull-down is enabled, since the request carries no paging and returns the whole
        // list at once.
        exLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new YySiJiaoAdapter(mContext);
        exLv.getRefreshableView().setAdapter(adapter);
        getDataFromServer();
    }

    private void getDataFromServer() {
        showProgressDialog("");
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = ConstantValue.GET_YUYUE_SIJIAO;
        // The user id and club flag are read from stored config on each call, so a change there
        // shows on the next refresh.
        myHttpRequestVo.params.add(new Param("elvalixUserId", readConfigString("ID")));
        myHttpRequestVo.params.add(new Param("flag", readConfigString("CLUB_FLAG")));
        myHttpRequestVo.aClass = YySiJiaoListBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Failure closes both the pull header and the progress dialog, otherwise the
                // header would stay in its refreshing state. The old rows stay shown.
                exLv.onRefreshComplete();
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object object) {
                closeProgressDialog();
                exLv.onRefreshComplete();
                YySiJiaoListBean bean = (YySiJiaoListBean) object;
                // Clearing before adding makes each response replace the rows instead of appending
                // to them.
                dataBeanList.clear();
                if (bean.getData() != null) {
                    dataBeanList.addAll(bean.getData());
                }
                // setData gets the same list each time, and notifyDataSetChanged makes the list
                // redraw from it.
                adapter.setData(dataBeanList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        exLv.getRefreshableView().setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Only one course stays expanded.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    // Expanding one group collapses every other: opening group 2 of 4 collapses
                    // groups 0, 1 and 3.
                    if (i != groupPosition) {
                        exLv.getRefreshableView().collapseGroup(i);
                    }
                }
            }
        });
        exLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Reloads the whole list; onRefreshComplete in either callback ends the pull
                // state.
                getDataFromServer();
            }
        });
    }
}
