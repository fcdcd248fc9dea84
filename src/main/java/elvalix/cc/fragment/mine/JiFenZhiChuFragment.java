/*
 * Shows a paged list of entries from /api/pointrecord/list requested with type "2", ten per page,
 * kept in mData and shown through JiFenAdapter. It inflates the same layout as
 * JiFenQuanBuFragment. initData sets up the list and adapter, then loads page 1. A pull either
 * reloads from page 1 or fetches the next page, based on the direction the pull-event listener
 * recorded. getFeedBackDataFrom sends every request. Its callbacks stop the spinner, close the
 * dialog, append rows or show the empty state, and restore pageNo after a failure.
 */
package elvalix.cc.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.adapter.JiFenAdapter;
import elvalix.cc.entity.JiFenBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class JiFenZhiChuFragment extends BaseFragment {


    @BindView(R.id.pulltorefreshlistview_jifen)
    PullToRefreshListView pulltorefreshlistview_jifen;

    /**
     * Reads mData, which is created in initData. Later loads only clear or append to that list and
     * then notify the adapter.
     */
    private JiFenAdapter adapter;
    /**
     * Cleared by the first response whose result is 1. Until then, an empty page switches to
     * textview_nojifen instead of showing a toast.
     */
    private boolean isFirstIn = true;
    /**
     * False until a pull event reports PULL_FROM_START. onRefresh uses it to pick between
     * refreshData and loadMoreData.
     */
    private boolean isRefresh = false;
    List<JiFenBean.DataBean> mData;
    ListView mListview;
    /**
     * This is 1-based. It is set to 1 by refreshData, incremented by loadMoreData, and stepped
     * back when a later page fails to load.
     */
    private int pageNo;

    @BindView(R.id.textview_nojifen)
    TextView textview_nojifen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jifen_quanbu_fragment, container, false);
        // Fills the two @BindView fields. initData uses pulltorefreshlistview_jifen, so it must
        // not run before this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        this.mListview = this.pulltorefreshlistview_jifen.getRefreshableView();
        registerForContextMenu(this.mListview);
        // Only the end of the list can be pulled, so every pull reports PULL_FROM_END and loads
        // the next page.
        this.pulltorefreshlistview_jifen.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        this.mData = new ArrayList();
        this.adapter = new JiFenAdapter(this.mContext, this.mData);
        this.mListview.setAdapter(this.adapter);
        refreshData();
    }

    protected void rightTitleClick() {
    }

    protected void setListener() {
        this.pulltorefreshlistview_jifen.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after pulling from the end, isRefresh is false, so page 2 is requested
                // after page 1. A start pull would reset to page 1 and clear the rows.
                if (isRefresh) {
                    refreshData();
                } else {
                    loadMoreData();
                }
            }
        });

        // Track the pull direction so onRefresh knows whether to reload or load the next page
        this.pulltorefreshlistview_jifen.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                    isRefresh = true;
                } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                    isRefresh = false;
                }
            }
        });
    }

    private void loadMoreData() {
        // Advanced before sending. If page 3 fails, pageNo falls back to 2 and the next pull
        // retries page 3.
        this.pageNo++;
        getFeedBackDataFrom();
    }

    private void refreshData() {
        this.pageNo = 1;
        // Clearing happens before the request, so the page-1 rows become the whole list rather
        // than being appended.
        if (this.mData.size() > 0 && this.mData != null) {
            this.mData.clear();
        }
        getFeedBackDataFrom();
    }

    private void getFeedBackDataFrom() {
        showProgressDialog("");
        MyHttpRequestVo reqVo = new MyHttpRequestVo();
        reqVo.params.add(new MyHttpRequestVo.Param("pageNo", "" + this.pageNo));
        reqVo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
        reqVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        // Type "2" is the only parameter that differs from the sibling fragment's request to the
        // same URL.
        reqVo.params.add(new MyHttpRequestVo.Param("type", "2"));
        reqVo.url = "/api/pointrecord/list";
        reqVo.aClass = JiFenBean.class;
        getDataFromServer(1, reqVo, new OkHttpClientManager.ResultCallback() {
            public void onError(Request request, Exception e) {

                // Ends the refreshing state on failure too, so the user can pull again.
                pulltorefreshlistview_jifen.onRefreshComplete();
                if (pageNo > 1) {
                    pageNo--;
                }
                closeProgressDialog();
            }

            public void onResponse(Object response) {

                pulltorefreshlistview_jifen.onRefreshComplete();
                JiFenBean feedBack = (JiFenBean) response;
                // Only result 1 touches the list. Any other result shows getMessage as a toast and
                // rolls the page back.
                if (feedBack.getResult() == 1) {
                    closeProgressDialog();
                    if (feedBack.getData().size() > 0) {
                        for (int i = 0; i < feedBack.getData().size(); i++) {
                            mData.add(feedBack.getData().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    } else if (isFirstIn) {
                        pulltorefreshlistview_jifen.setVisibility(View.GONE);
                        textview_nojifen.setVisibility(View.VISIBLE);
                    } else {
                        showToast("没有更多了！");
                    }
                    isFirstIn = false;
                } else {
                    closeProgressDialog();
                    // Keeps pageNo at the last page that loaded, never below 1, so the failed page
                    // is requested again on the next pull.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    showToast(feedBack.getMessage());
                }
            }
        });
    }
}
