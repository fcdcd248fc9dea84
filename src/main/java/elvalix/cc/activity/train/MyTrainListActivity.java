/*
 * Shows the current user's own courses as a paged pull-to-refresh list. initData attaches a
 * MyTrainListAdapter over the shared list and loads page 1. Pull-down clears the rows and reloads
 * page 1, while pull-up or the adapter's more() callback asks for the next page. Every response
 * appends its rows, so clearing before a reload keeps page 1 from showing twice. pageNo is the
 * only paging state, and it is stepped back on a failure or an empty page.
 */
package elvalix.cc.activity.train;

import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.MyTrainListAdapter;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.entity.TrainMainListEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;

/**
 * 我的课程列表
 */

public class MyTrainListActivity extends BaseActivity {
    @BindView(R.id.lv_my_train_list)
    PullToRefreshListView lv_my_train_list;
    private MyTrainListAdapter adapter;
    /**
     * Shared with the adapter, which is handed this same instance.
     */
    private ArrayList<TrainBean> list = new ArrayList<>();
    /**
     * Kept as a string because it is sent as-is; pageNo is an int that is turned into text for
     * each request.
     */
    private String pageSize = "20";
    private int pageNo = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_train_list);
        setTitleBarView(null, R.drawable.ic_black_back, "我的课程", null, null);
    }

    @Override
    protected void initData() {
        // BOTH enables pull-down, which resets to page 1, and pull-up, which loads the next page.
        lv_my_train_list.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new MyTrainListAdapter(mContext, list);
        lv_my_train_list.setAdapter(adapter);
        lv_my_train_list.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null));
        loadMyTrainList();
    }

    @Override
    protected void setListener() {
        lv_my_train_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (lv_my_train_list.isHeaderShown()) {
                    pageNo = 1;
                    // Rows are cleared and the adapter refreshed before the request, so the list
                    // shows empty while page 1 loads.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    loadMyTrainList();
                } else if (lv_my_train_list.isFooterShown()) {
                    pageNo++;
                    loadMyTrainList();
                }
            }
        });

        // The adapter can also request the next page through more(), which takes the same step as
        // a pull-up.
        adapter.setMoreDateListen(new MyTrainListAdapter.MoreDateListen() {
            @Override
            public void more() {
                pageNo++;
                loadMyTrainList();
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * 获取我的课程列表
     */
    private void loadMyTrainList() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v34/trainmine/list";
        vo.aClass = TrainMainListEntity.class;
        // The customer id is read from stored config under key ID; module is always sent as 10.
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("module", "10"));
        vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
        vo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo+""));
        vo.cacheUrl = "mytrainmainlist_a";
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                lv_my_train_list.onRefreshComplete();
                // Undo the increment so the next request retries the failed page; page 1 is kept
                // as is.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onResponse(Object o) {
                lv_my_train_list.onRefreshComplete();
                TrainMainListEntity myEntity = (TrainMainListEntity) o;
                // Example: when a pull-up to page 3 returns no rows, the toast shows and pageNo
                // goes back to 2, so the next pull-up asks for page 3 again.
                if (myEntity.getData() != null&&myEntity.getData().size()>0) {
                    list.addAll(myEntity.getData());
                }else {
                    if (pageNo != 1)showToast("没有更多了");
                    pageNo--;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
