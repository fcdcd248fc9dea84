/*
 * Shows the user's point records (type 1, 10 per page) from /api/pointrecord/list in a
 * pull-to-refresh list. initData hands mData to the adapter and loads page 1, and each pull from
 * the end advances pageNo and appends the next page. The pull-event listener records the pull
 * direction in isRefresh, and the refresh listener reads it to choose between reloading from page
 * 1 and loading more. The response callback shares pageNo, mData and isFirstIn with these calls.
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

/**
 * 积分获取的fragment
 */
public class JiFenHuoQuFragment extends BaseFragment {
	/**
	 * Stays true until the first successful reply; while it is true, an empty reply shows the
	 * empty view instead of a toast.
	 */
	private boolean isFirstIn =true;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.jifen_quanbu_fragment, container, false);
		ButterKnife.bind(this,inflate);
		return inflate;
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void rightTitleClick() {

	}

	@BindView(R.id.pulltorefreshlistview_jifen)
	PullToRefreshListView pulltorefreshlistview_jifen;
	@BindView(R.id.textview_nojifen)
	TextView textview_nojifen;
	ListView mListview;
	List<JiFenBean.DataBean> mData;
	private boolean isRefresh =false;
	/**
	 * Starts at 0, and refreshData sets it to 1 before the first request is sent.
	 */
	private int pageNo;
	private JiFenAdapter adapter;
	@Override
	protected void initData() {
		mListview = pulltorefreshlistview_jifen.getRefreshableView();
		registerForContextMenu(mListview);
		pulltorefreshlistview_jifen.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mData = new ArrayList<>();
		adapter = new JiFenAdapter(mContext, mData);
		mListview.setAdapter(adapter);
		refreshData();
	}

	@Override
	protected void setListener() {
		pulltorefreshlistview_jifen.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// isRefresh was set by the pull-event listener for this same pull, so it reflects
				// the direction the user pulled.
				if(isRefresh){
					refreshData();
				}else{
					loadMoreData();
				}
			}
		});
		pulltorefreshlistview_jifen.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				if (direction== PullToRefreshBase.Mode.PULL_FROM_START){
					isRefresh =true;
				} else if (direction==PullToRefreshBase.Mode.PULL_FROM_END){
					isRefresh =false;
				}
			}
		});
	}
	private void loadMoreData() {
			// For example, page 2 becomes 3; an error or a non-1 result steps it back again.
			pageNo++;
		getFeedBackDataFrom();
	}

	private void refreshData() {
			pageNo = 1;
		// The list is cleared in place because the adapter holds this same instance.
		if (mData.size() > 0 && mData != null) {
			mData.clear();
		}
		getFeedBackDataFrom();
	}

	private void getFeedBackDataFrom() {
		showProgressDialog("");
		MyHttpRequestVo reqVo = new MyHttpRequestVo();
		reqVo.params.add(new MyHttpRequestVo.Param("pageNo",""+pageNo));
		reqVo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
		reqVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
		reqVo.params.add(new MyHttpRequestVo.Param("type", "1"));
		reqVo.url = "/api/pointrecord/list";
		reqVo.aClass = JiFenBean.class;
		getDataFromServer(1, reqVo, new OkHttpClientManager.ResultCallback() {

			@Override
			public void onError(Request request, Exception e) {
				pulltorefreshlistview_jifen.onRefreshComplete();
				// Undoes the loadMoreData increment so the next pull retries the same page; the
				// guard keeps pageNo at 1 or more.
				if (pageNo > 1) {
					pageNo--;
				}
				closeProgressDialog();
			}


			@Override
			public void onResponse(Object result) {
				pulltorefreshlistview_jifen.onRefreshComplete();
				JiFenBean feedBack = (JiFenBean) result;
				// closeProgressDialog is called in both branches, so the dialog opened in
				// getFeedBackDataFrom always closes after a reply.
				if (feedBack.getResult() == 1) {
					closeProgressDialog();
					if (feedBack.getData().size() > 0) {
							// Rows are appended in the order the server returns them, after the
							// rows already loaded.
							for (int i = 0; i < feedBack.getData().size(); i++) {
								mData.add(feedBack.getData().get(i));
							}
						adapter.notifyDataSetChanged();
					} else {
						if (isFirstIn){
							pulltorefreshlistview_jifen.setVisibility(View.GONE);
							textview_nojifen.setVisibility(View.VISIBLE);
						}else{
							showToast("没有更多了！");
						}

					}
					// Cleared after any successful reply, including a non-empty first page, so
					// later empty pages only raise a toast.
					isFirstIn=false;
				} else {
					closeProgressDialog();
					// A server-side failure also rolls back the page, just as a network error
					// does.
					if (pageNo > 1) {
						pageNo--;
					}
					showToast(feedBack.getMessage());

				}
			}
		});
	}


}
