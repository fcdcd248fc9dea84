/*
 * Shows video search results in a pull-to-refresh list and loads more pages from the search
 * endpoint. The result list and the search text come from the host SearchActivity when the
 * fragment attaches, and the adapter is built over that list. Each successful response appends to
 * the list and notifies the adapter. pageNo tracks the last page asked for: pulls from the end
 * advance it, and failed loads roll it back. Tapping a row opens the detail screen with that row's
 * id.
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
import elvalix.cc.activity.train.LeZaiDetailActivity;
import elvalix.cc.adapter.SearchVideoAdapter;
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.List;

public class SearchVideoFragment extends BaseFragment {
    @BindView(R.id.mlv_search_video)
    PullToRefreshListView mlv_search_video;
    private SearchVideoAdapter searchVideoAdapter;
    /**
     * Rows are added here and looked up by click position, so this list must stay in the order the
     * adapter shows.
     */
    private List<SearchResultBean.DataBean.VideoListBean> videoList;
    /**
     * Starts at 1, so the first pull from the end asks for page 2.
     */
    private int pageNo = 1;
    private String content;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host to SearchActivity; attaching to any other activity throws
        // ClassCastException.
        videoList = ((SearchActivity) activity).getVideoList();
        content = ((SearchActivity) activity).getContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchvideo, container, false);
        // Fills mlv_search_video from the inflated layout; the field is null until this call runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    protected void initData() {
        mlv_search_video.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null));
        // Pull from the end pages forward; in this mode onPullDownToRefresh is not reached.
        mlv_search_video.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        searchVideoAdapter = new SearchVideoAdapter(mContext, videoList, false);
        mlv_search_video.setAdapter(searchVideoAdapter);
    }

    @Override
    protected void setListener() {
        mlv_search_video.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first makes the reload replace the rows instead of duplicating them;
                // with pageNo 3 the reload asks for page 1 with size 30.
                videoList.clear();
                // reload every page loaded so far in a single request
                getSearchResult(1, pageNo * 10);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; a failed load rolls it back, an empty load
                // still advances the page count.
                pageNo++;
                getSearchResult(pageNo, 10);
            }
        });
        mlv_search_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, LeZaiDetailActivity.class);
                // position 0 is the pull-to-refresh header
                intent.putExtra("id",videoList.get(position - 1).getId()+"");
                startActivity(intent);
            }
        });
    }

    /**
     * The pageNo parameter shadows the field, so the callbacks below see the page this request
     * asked for, not later changes to the field.
     */
    private void getSearchResult(final int pageNo, int pageSize) {
        showProgressDialog("");
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("type", "2"));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("name", content));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        // The customer id is read from stored config under the key "ID" and sent with every
        // search.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        myHttpRequestVo.url = "/api/v43/search/content";
        myHttpRequestVo.aClass = SearchResultBean.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                mlv_search_video.onRefreshComplete();
                // Page 1 is never rolled back; if page 3 fails, the field drops to 2, so the next
                // pull asks for page 3 again.
                if (pageNo > 1) {
                    SearchVideoFragment.this.pageNo = pageNo - 1;
                }
            }

            @Override
            public void onResponse(Object response) {
                SearchResultBean searchResultBean = (SearchResultBean) response;
                closeProgressDialog();
                // Ends the pull gesture; onError ends it as well.
                mlv_search_video.onRefreshComplete();
                // This is checked before the addAll below, so it fires when page 1 arrives into an
                // empty list, as after the clear in onPullDownToRefresh.
                if (pageNo == 1 && videoList.size() == 0) {
                    showToast("刷新完成");
                }
                if (searchResultBean.getData().getVideoList() == null || searchResultBean.getData().getVideoList().size() == 0) {
                    showToast("暂无更多");
                } else {
                    // Results are only appended here; the one place rows are removed is
                    // onPullDownToRefresh.
                    videoList.addAll(searchResultBean.getData().getVideoList());
                    searchVideoAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
