/*
 * Shows a paged list of member-right items loaded from the server, with pull-down refresh and
 * pull-up load-more. initData reads the order object from the intent, builds the adapter over
 * mList and requests page 1. The refresh listener adjusts pageNo and calls getData again. Both
 * response callbacks stop the refresh indicator and show either the list or the no-data layout,
 * depending on whether mList is empty. mList is shared with the adapter, so it is changed in place
 * and then followed by notifyDataSetChanged.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.MemberRightLoadMoreAdapter;
import elvalix.cc.offline.entity.MemberRightsVenueBean;
import elvalix.cc.offline.entity.OrderValueBean;

import java.util.ArrayList;

/**
 * Description:会员权益列表
 */
public class MemberRightActivity extends BaseActivity {


    @BindView(R.id.mlv)
    PullToRefreshListView mListView;
    /**
     * Passed by reference to the adapter; holds every page loaded so far, appended in request
     * order.
     */
    private ArrayList<MemberRightsVenueBean.DataBean> mList = new ArrayList<>();
    private int pageSize = 20; //每页数据条数
    private int pageNo = 1; //页码，默认第一页
    private MemberRightLoadMoreAdapter mAdapter;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private OrderValueBean mOrderBean; //传过来的对象

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_member_right);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, null);

        // Falls back to an empty OrderValueBean when the extra is missing, so the adapter receives
        // a non-null object.
        mOrderBean = (OrderValueBean) getIntent().getSerializableExtra("orderInfo") == null
                ? new OrderValueBean() :
                (OrderValueBean) getIntent().getSerializableExtra("orderInfo");

        mAdapter = new MemberRightLoadMoreAdapter(this, mList, mOrderBean);
        // BOTH enables the header (refresh) and footer (load more) pulls, which onRefresh tells
        // apart.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setAdapter(mAdapter);
        getData(); //请求网络
    }

    @Override
    protected void setListener() {
        //滑动事件
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mListView.isHeaderShown()) {
                    // A pull-down restarts at page 1 and clears the old rows first, because
                    // onResponse appends rather than replaces.
                    pageNo = 1;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    getData();
                } else if (mListView.isFooterShown()) {
                    // A pull-up requests the next page; for example, after pages 1 and 2 this asks
                    // for page 3 of 20 rows.
                    pageNo++;
                    getData();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData() {
        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        // The user id is read from stored config under the key ID; numbers are sent as strings.
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));

        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/hosa/c/new/course/member/contractCommoditys";
        vo.params = params;
        vo.aClass = MemberRightsVenueBean.class;

        getDataFromYiYunServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                mListView.onRefreshComplete();
                // Rolls back a failed load-more so the next pull retries the same page; page 1 is
                // never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Rows that are already loaded stay visible on error; the empty layout appears
                // only when nothing has been loaded.
                if (mList.size() == 0) {
                    mListView.setVisibility(View.GONE);
                    ll_noData.setVisibility(View.VISIBLE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    ll_noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                mListView.onRefreshComplete();
                MemberRightsVenueBean data = (MemberRightsVenueBean) response;
                // A null body or null data list adds nothing, but the adapter is still notified
                // and the visibility check below still runs.
                if (data != null && data.getData() != null) {
                    mList.addAll(data.getData());
                }
                mAdapter.notifyDataSetChanged();

                if (mList.size() == 0) {
                    mListView.setVisibility(View.GONE);
                    ll_noData.setVisibility(View.VISIBLE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    ll_noData.setVisibility(View.GONE);
                }

            }
        });
    }
}
