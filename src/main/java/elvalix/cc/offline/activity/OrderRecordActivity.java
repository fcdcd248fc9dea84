/*
 * Shows the user's booking records as a paged list with pull-down refresh and pull-up loading.
 * initData sets the empty view, enables both pull directions, attaches the adapter over recordList
 * and fetches page 1. The refresh listener resets pageNo to 1 on pull-down, or increments it on
 * pull-up, before fetching. Each fetch asks for ten records of page pageNo; page 1 replaces the
 * list while later pages append. pageNo is stepped back when a fetch fails, returns a result other
 * than "1" or brings no records, so the next pull-up asks for the same page again.
 */
package elvalix.cc.offline.activity;

import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.OrderRecordAdapter;
import elvalix.cc.offline.entity.OrderRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录
 */
public class OrderRecordActivity extends BaseActivity {

    @BindView(R.id.lv_orderRecord)
    PullToRefreshListView lv_orderRecord;

    private OrderRecordAdapter mOrderRecordAdapter;
    private List<OrderRecordBean.DataBean> recordList = new ArrayList<>();
    /**
     * The 1-based page number of the latest request, shared by the refresh listener and the
     * response callback.
     */
    private int pageNo = 1;//分页查询页码

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order_record);
        setTitleBarView(null, R.drawable.ic_black_back, "预约记录", null,  null);
    }

    @Override
    protected void initData() {
        lv_orderRecord.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view_more, null));
        // BOTH enables header and footer pulls, which onRefresh tells apart with isHeaderShown and
        // isFooterShown.
        lv_orderRecord.setMode(PullToRefreshBase.Mode.BOTH);
        mOrderRecordAdapter = new OrderRecordAdapter(OrderRecordActivity.this, recordList);
        lv_orderRecord.setAdapter(mOrderRecordAdapter);
        getOrderRecordData();
    }

    @Override
    protected void setListener() {
        lv_orderRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (lv_orderRecord.isHeaderShown()) {
                    pageNo = 1;
                    getOrderRecordData();
                } else if (lv_orderRecord.isFooterShown()) {
                    // Pulling up from page 2 requests page 3; the callbacks undo this if that page
                    // fails or is empty.
                    pageNo++;
                    getOrderRecordData();
                }
            }
        });
    }

    /**
     * 获取预约记录
     */
    private void getOrderRecordData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.aClass = OrderRecordBean.class;
        requestVo.url = "/hosa/c/coach/course/myOrder";
        // Ten records per page.
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "" + pageNo));
        requestVo.params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        requestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoes the page step; a failed request for page 3 leaves pageNo at 2.
                pageNo -= 1;
                lv_orderRecord.onRefreshComplete();
            }

            @Override
            public void onResponse(Object data) {
                // The refresh indicator stops first, whatever the result.
                lv_orderRecord.onRefreshComplete();
                OrderRecordBean orderRecordBean = new Gson().fromJson(data.toString(), OrderRecordBean.class);
                if (orderRecordBean.getResult().equals("1")) {
                    // A first-page load replaces the list instead of appending to it.
                    if (pageNo == 1) {
                        recordList.clear();
                    }
                    if (orderRecordBean.getData() != null && orderRecordBean.getData().size() != 0) {
                        recordList.addAll(orderRecordBean.getData());
                    } else {
                        // An empty page steps back, so the next pull-up requests the same page
                        // number.
                        pageNo -= 1;
                        showToast("无更多预约记录");
                    }

                    mOrderRecordAdapter.notifyDataSetChanged();
                } else {
                    pageNo -= 1;
                }
            }
        });
    }
}
