/*
 * Shows a paged list of courses related to a training, loaded ten per page from the related-list
 * endpoint through the base activity's cached request. initData takes trainId from the intent,
 * adds an empty view, enables pulling in both directions and loads page 1. Pulling down clears the
 * list and reloads page 1. Pulling up asks for the next page, and pageNo is rolled back when that
 * page fails or comes back empty. Tapping a course returns its id to the caller with result code
 * 200 and closes the screen.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TrainListAdapter;
import elvalix.cc.entity.RelatedListBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;

/**
 * @Description:更多课程
 */
public class TrainListActivity extends BaseActivity {
    @BindView(R.id.plv_more_train)
    PullToRefreshListView plv_more_train;
    private ArrayList<RelatedListBean.DataBean> list = new ArrayList<>();
    private TrainListAdapter adapter;
    private int pageNo = 1;
    private String trainId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_more);
        setTitleBarView(null, R.drawable.ic_black_back, "相关课程", null, null);
    }

    @Override
    protected void initData() {
        trainId = getIntent().getStringExtra("trainId");
        plv_more_train.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null));
        // BOTH turns on pull-down (reload) and pull-up (next page) at once.
        plv_more_train.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new TrainListAdapter(mContext,list);
        plv_more_train.setAdapter(adapter);
        loadRelatedList();
    }

    @Override
    protected void setListener() {
        plv_more_train.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,TrainPlanActivity.class);
                // The refresh header sits at row 0 of the inner ListView, so a tap on the first
                // course arrives as position 1 and maps to list index 0.
                intent.putExtra("trainId",list.get(position-1).getId());
                setResult(200,intent);
                finish();
            }
        });
        plv_more_train.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The adapter is told at once so it never shows rows from the cleared list while
                // the reload runs.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                loadRelatedList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNo moves ahead before the request. On an empty reply or an error it is set
                // back.
                pageNo++;
                loadRelatedList();
            }
        });
    }

    private void loadRelatedList() {
        // With an empty trainId no request is made and onRefreshComplete is not called, so pageNo
        // keeps any increment from a pull-up.
        if (!TextUtils.isEmpty(trainId)) {
            MyHttpRequestVo vo = new MyHttpRequestVo();
            vo.url = "/api/v43/actrcmd/relatedList";
            vo.aClass = RelatedListBean.class;
            vo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
            vo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
            vo.params.add(new MyHttpRequestVo.Param("id", trainId));
            // The cache key depends on trainId only.
            vo.cacheUrl = "relased_courselist_trainId" + trainId;
            getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    plv_more_train.onRefreshComplete();
                    // Page 1 is never lowered. Example: a failed page 3 sets pageNo back to 2, so
                    // the next pull-up asks for page 3 again.
                    if (pageNo != 1) {
                        pageNo--;
                    }
                }

                @Override
                public void onResponse(Object response) {
                    plv_more_train.onRefreshComplete();
                    RelatedListBean bean = (RelatedListBean) response;
                    // A null bean, null data and an empty data list are all treated as no rows.
                    if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // On page 1 an empty reply leaves the list empty so the empty view shows.
                        // Only later pages roll back and show the toast.
                        if (pageNo != 1) {
                            pageNo--;
                            showToast("暂无更多相关课程");
                            return;
                        }
                    }
                }
            });
        }
    }
}
