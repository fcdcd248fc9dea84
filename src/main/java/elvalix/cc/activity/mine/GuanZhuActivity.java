/*
 * Shows the user's followed list in pages of 15 from /api/v43/concern/users and appends each page
 * to mData, which backs the adapter. initData sets up the list and its empty view, then loads page
 * 1. Each pull from the list's end loads the next page. page and IS_FIRSE_REFRESH are shared
 * between onRefresh and the response callback: the first decides which page is asked for, and the
 * second decides whether a "no more" toast is shown.
 */
package elvalix.cc.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.MineGuanZhuAdapter;
import elvalix.cc.entity.MyAttentionListBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;

/**
 * 我的关注
 */
public class GuanZhuActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

  @BindView(R.id.pulltorefreshlistview_guanzhu) PullToRefreshListView pulltorefreshlistview_guanzhu;
  @BindView(R.id.edittext_guanzhu) EditText edittext_guanzhu;
  @BindView(R.id.imageview_guanzhu_search) ImageView imageview_guanzhu_search;

  private MineGuanZhuAdapter mMineGuanZhuAdapter;
  private ListView mlistView;
  private ArrayList<MyAttentionListBean.DataBean> mData = new ArrayList<>();
  /**
   * Stays true only for the load started by initData. The first pull sets it to false for good.
   */
  private boolean IS_FIRSE_REFRESH = true;
  /**
   * A 1-based page number. It is raised before each pull request and lowered again when that
   * request fails.
   */
  private int page = 1;

  @Override protected void loadViewLayout() {
    setContentView(R.layout.activity_mine_guanzhu);
    setTitleBarView(null, R.drawable.ic_black_back, "我的关注", null, null);
  }

  @Override protected void initData() {
    mlistView = pulltorefreshlistview_guanzhu.getRefreshableView();
    registerForContextMenu(mlistView);
    // Only pulling from the end is enabled, so a refresh here always means loading the next page
    // and never reloading.
    pulltorefreshlistview_guanzhu.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    mMineGuanZhuAdapter = new MineGuanZhuAdapter(this, mData);
    mlistView.setAdapter(mMineGuanZhuAdapter);
    // The empty view is added to the list's parent and starts hidden, so setEmptyView can show it
    // when the adapter has no rows.
    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
    emptyView.setVisibility(View.GONE);
    ((ViewGroup) pulltorefreshlistview_guanzhu.getParent()).addView(emptyView);
    pulltorefreshlistview_guanzhu.setEmptyView(emptyView);
    loadFansData();
  }

  @Override protected void setListener() {
    pulltorefreshlistview_guanzhu.setOnRefreshListener(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);

  }

  @Override public void onRefresh(PullToRefreshBase refreshView) {
    IS_FIRSE_REFRESH = false;
    // Example: after page 1 loads, the first pull asks for page 2. If that fails, onError sets
    // page back to 1, so the next pull asks for page 2 again.
    page++;
    loadFansData();
  }

  private void loadFansData() {
    showProgressDialog("正在加载");
    MyHttpRequestVo requestVo = new MyHttpRequestVo();
    requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "" + page));
    requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "" + 15));
    requestVo.params.add(new MyHttpRequestVo.Param("fanId", readConfigString("ID")));
    requestVo.url = "/api/v43/concern/users";
    requestVo.aClass = MyAttentionListBean.class;
    getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
      @Override public void onError(Request request, Exception e) {
        // The page never goes below 1, so a failed first load retries page 1.
        if (page > 1) {
          page--;
        }
        // onRefreshComplete runs on both paths, so the pull indicator always stops.
        pulltorefreshlistview_guanzhu.onRefreshComplete();
        closeProgressDialog();
      }

      @Override public void onResponse(Object result) {
        pulltorefreshlistview_guanzhu.onRefreshComplete();
        MyAttentionListBean myAttentionListBean = (MyAttentionListBean) result;
        closeProgressDialog();
        // A null list and an empty list are handled the same way: the "no more" toast appears only
        // after a user pull, never on the first load.
        if (myAttentionListBean.getData() == null) {
          if (!IS_FIRSE_REFRESH) {
            showToast("没有更多了");
          }
        } else {
          if (myAttentionListBean.getData() != null && myAttentionListBean.getData().size() > 0) {
            // Pages are appended and mData is never cleared, so the list grows as the user pages
            // through.
            mData.addAll(myAttentionListBean.getData());
            mMineGuanZhuAdapter.notifyDataSetChanged();
          } else {
            if (!IS_FIRSE_REFRESH) {
              showToast("没有更多了");
            }
          }
        }
      }
    });

  }
}
