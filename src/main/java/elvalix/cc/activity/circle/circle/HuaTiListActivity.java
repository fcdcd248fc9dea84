/*
 * Shows a paged list of topics from the topic list endpoint, and opens TopicDetailActivity with
 * the name of the topic that was tapped. initData sets up the pull-to-refresh list and its adapter
 * over mList, then loads page 1, and each pull from the list end asks for the next page. The page
 * counter and mList change only in the server callbacks. Those callbacks also end the pull
 * animation, so a failed or empty page leaves the list as it was.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.AddTipsAdapter;
import elvalix.cc.entity.CirCleHuaTiBean;
import elvalix.cc.entity.TopicDetail;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class HuaTiListActivity extends BaseActivity {

    @BindView(R.id.lv_tips)
    PullToRefreshListView pulllv_tips;
    private ListView lv_tips;
    /**
     * Holds every page loaded so far, in order: page 1 replaces its contents and later pages
     * append to them.
     */
    private List<TopicDetail> mList = new ArrayList<>();
    private AddTipsAdapter mAddTipsAdapter;
    /**
     * Set by pull events; it picks between reloading page 1 (true) and fetching the next page
     * (false).
     */
    private boolean IS_REFRESH;
    private int page = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_tips);
        setTitleBarView(null, R.drawable.ic_black_back, "话题", null, null);
    }

    @Override
    protected void initData() {
        // Only pulling up from the end of the list is enabled, so pulls normally report
        // PULL_FROM_END and lead to loadMoreData.
        pulllv_tips.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_tips = pulllv_tips.getRefreshableView();
        mAddTipsAdapter = new AddTipsAdapter(mContext, mList);
        lv_tips.setAdapter(mAddTipsAdapter);
        refreshData();
    }

    @Override
    protected void setListener() {
        lv_tips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, TopicDetailActivity.class);
                // The clicked position is one higher than the matching index in mList, so position
                // 1 opens the first topic.
                intent.putExtra("topicName", mList.get(i - 1).getName());
                startActivity(intent);
            }
        });
        pulllv_tips.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (IS_REFRESH) {
                    refreshData();
                } else {
                    loadMoreData();
                }
            }
        });
        pulllv_tips.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
                // The pull direction is recorded while the user is still pulling, so onRefresh can
                // read it once the pull is released.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
                    if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                        IS_REFRESH = true;

                    } else if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
                        IS_REFRESH = false;
                    }
                }
            }
        });
    }

    private void refreshData() {
        page = 1;
        loadTopic();
    }

    private void loadMoreData() {
        // The page advances before the request is sent, and an empty or failed response steps
        // it back.
        page++;
        loadTopic();
    }

    private void loadTopic() {
        MyHttpRequestVo testRequest = new MyHttpRequestVo();
        // Asks for 20 topics per page, with pageNo set to the current counter; after two pulls up,
        // for example, it sends 3.
        testRequest.params.add(new MyHttpRequestVo.Param("pageNo", "" + page));
        testRequest.params.add(new MyHttpRequestVo.Param("pageSize", "20"));
        testRequest.url = "/api/v32/topic/list";
        testRequest.aClass = CirCleHuaTiBean.class;
        getDataFromServer(1, testRequest, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Ends the pull animation first, so the list can be pulled again after a failure.
                // A failed later page steps page back, for example from 3 to 2, so the next pull
                // asks for 3 again.
                pulllv_tips.onRefreshComplete();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object response) {
                pulllv_tips.onRefreshComplete();
                CirCleHuaTiBean circleBean = (CirCleHuaTiBean) response;
                // Only a result of 1 with a non-empty data list counts as data. Anything else
                // leaves mList unchanged and, past page 1, steps the page back.
                if (circleBean != null && circleBean.getResult() == 1 && circleBean.getData() != null && circleBean.getData().size() > 0) {
                    if (page == 1) {
                        // Page 1 replaces the whole list; if page 1 comes back empty, the old
                        // entries stay on screen.
                        mList.clear();
                    }
                    mList.addAll(circleBean.getData());
                    mAddTipsAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }

            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }
}
