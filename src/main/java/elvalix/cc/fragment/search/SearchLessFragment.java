/*
 * Shows course search results for the query held by SearchActivity in a pull-to-refresh list. Both
 * the query text and the result list are taken from the activity in onAttach. The adapter built in
 * initData displays that same list, so each server reply is merged into it and followed by
 * notifyDataSetChanged. The pull-up handler fetches the next page of ten, and the pull-down
 * handler refetches from page one everything loaded so far. A row tap opens a detail screen chosen
 * by the course's module.
 */
package elvalix.cc.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.activity.train.TrainPlanActivity;
import elvalix.cc.adapter.SearchLessAdapter;
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.List;

/**
 * 搜索课程
 */
public class SearchLessFragment extends BaseFragment {

    @BindView(R.id.mlv_search_lessdetail)
    PullToRefreshListView mlv_search_lessdetail;
    private SearchLessAdapter searchLessAdapter;
    private List<SearchResultBean.DataBean.CourseListBean> courseList;
    /**
     * 1-based number of the last page requested; the pull-down handler also uses it to size a
     * single reload of every loaded row.
     */
    private int pageNo = 1;
    private String content;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a SearchActivity; any other activity makes this cast throw
        // ClassCastException.
        courseList = ((SearchActivity) activity).getCourseList();
        content = ((SearchActivity) activity).getContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchless,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initData() {
        mlv_search_lessdetail.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null));
        // Only pulling past the end of the list starts a refresh, and that drives
        // onPullUpToRefresh.
        mlv_search_lessdetail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        searchLessAdapter = new SearchLessAdapter(mContext, courseList, false);
        mlv_search_lessdetail.setAdapter(searchLessAdapter);

    }

    @Override
    protected void setListener() {
        mlv_search_lessdetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads all rows shown so far in one request. With pageNo = 3 this asks for page
                // 1 of size 30, and because the page is 1 the reply replaces the list.
                getSearchResult(1, pageNo * 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNo is advanced before the request and is rolled back if the request fails,
                // but not if it returns nothing.
                pageNo++;
                getSearchResult(pageNo, 10);
            }
        });
        // position - 1 is used as the index into courseList, so list position 1 maps to the first
        // course.
        mlv_search_lessdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //10训练计划
                if (courseList.get(position - 1).getModule().equals("10")) {
                    Intent intent = new Intent(mContext, TrainPlanActivity.class);
                    intent.putExtra("trainId", "" + courseList.get(position - 1).getId());
                    startActivity(intent);
                } else {
                    // Any module other than "10" opens the slimming detail, passing the course id
                    // and its icon.
                    Intent intent = new Intent(mContext, SlimmingDetailActivity.class);
                    intent.putExtra("id", "" + courseList.get(position - 1).getId());
                    intent.putExtra("img", courseList.get(position - 1).getIcon());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * The final parameter shadows the pageNo field, so the callbacks see the page this request
     * asked for, while SearchLessFragment.this.pageNo addresses the field. Type "1" selects this
     * fragment's kind of search on the endpoint, and customerid is the stored "ID" config value.
     */
    private void getSearchResult(final int pageNo,int pageSize) {
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.params.add(new MyHttpRequestVo.Param("name", content));
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        requestVo.url = "/api/v43/search/content";
        requestVo.aClass = SearchResultBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                closeProgressDialog();
                mlv_search_lessdetail.onRefreshComplete();
                if (pageNo > 1) {
                    // Undoes the pull-up increment. If page 3 fails, the field returns to 2 and
                    // the next pull-up asks for 3 again. A page-1 failure leaves the field as it
                    // is.
                    SearchLessFragment.this.pageNo = pageNo - 1;
                }
            }

            @Override
            public void onResponse(Object entity) {
                // The cast relies on the reply having been parsed into requestVo.aClass, which is
                // SearchResultBean.
                SearchResultBean searchResultBean = (SearchResultBean) entity;
                closeProgressDialog();
                mlv_search_lessdetail.onRefreshComplete();
                // Page 1 replaces the list once the reply arrives, and every page-1 reply shows
                // "刷新完成".
                if (pageNo == 1) {
                    courseList.clear();
                    searchLessAdapter.notifyDataSetChanged();
                    if (courseList.size() == 0) {
                        showToast("刷新完成");
                    }
                }
                // An empty or null page shows a toast; on page 1 the list has already been emptied
                // above.
                if (searchResultBean.getData().getCourseList() == null || searchResultBean.getData().getCourseList().size() == 0) {
                    showToast("暂无更多");
                } else {
                    // Later pages are appended after the rows already present, in the order the
                    // server sent them.
                    courseList.addAll(searchResultBean.getData().getCourseList());
                    searchLessAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
