/*
 * Shows a user's training history. Summary totals come from a TrainRecordEntity passed in the
 * intent extra "info", and paged history rows are fetched from /api/train/trainHistory into an
 * expandable list inside a pull-to-refresh scroll view. initData fills the totals and requests
 * page 1. A pull from the top resets to page 1, and a pull from the bottom asks for the next page.
 * The response callback adds rows to a shared list, rebuilds the adapter and updates the progress
 * bar. pageNo and lastPageNo are shared between the pull listener and the callbacks so that a
 * failed request restores the previous page.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TrainAllTrainListAdapter;
import elvalix.cc.callback.ShareCallback;
import elvalix.cc.entity.TrainHistoryEntity;
import elvalix.cc.entity.TrainRecordEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.ImageUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyExpandabeListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

// 训练记录
public class AllTrainActivity extends BaseActivity {

	@BindView(R.id.tv_train_all_min)
	TextView tv_train_all_min;
	@BindView(R.id.tv_train_all_finish)
	TextView tv_train_all_finish;
	@BindView(R.id.tv_train_all_leiji)
	TextView tv_train_all_leiji;
	@BindView(R.id.tv_train_all_xiaohao)
	TextView tv_train_all_xiaohao;
	@BindView(R.id.pb_train_all_jindu)
	ProgressBar pb_train_all_jindu;
	@BindView(R.id.mlv_train_all)
	MyExpandabeListView mlv_train_all;
	@BindView(R.id.imageViewNoData)
	ImageView imageViewNoData;
	@BindView(R.id.tv_train_all_fa)
	TextView tv_train_all_fa;
	@BindView(R.id.pullToRefreshScrollView)
	PullToRefreshScrollView pullToRefreshScrollView;

	/**
	 * Replaced on every non-empty page, so it always wraps the whole accumulated list rather than
	 * only the newest page.
	 */
	private BaseExpandableListAdapter adapter;
	private TrainRecordEntity trainInfo;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_train_all);
		setTitleBarView(null, R.drawable.ic_black_back, "所有训练历史", R.drawable.share_black, null);
	}

	@Override
	protected void initData() {
		writeConfig("HEARTBEAT_F", "101");
		// BOTH allows pulls from either end; setListener maps them to a reload and to the next
		// page.
		pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		if (getIntent() != null) {
			trainInfo = (TrainRecordEntity)getIntent().getSerializableExtra("info");
			// If the extra is missing or has no data, the four summary views keep their layout
			// defaults.
			if (null != trainInfo && null != trainInfo.data) {
				tv_train_all_min.setText(trainInfo.data.minuteCount + "");
				tv_train_all_finish.setText(trainInfo.data.timeCount + "次");
				tv_train_all_leiji.setText(trainInfo.data.dayCount + "天");
				tv_train_all_xiaohao.setText(trainInfo.data.caloriesCount + "千卡");
			}
		}
		// Hiding the indicator, together with the group click handler below, means groups can't be
		// collapsed by the user and stay expanded as onResponse leaves them.
		mlv_train_all.setGroupIndicator(null);
		loadMyTrainHistory();
	}

	@Override
	protected void setListener() {
		re_title_left.setOnClickListener(this);
		mlv_train_all.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes the click, so the list never toggles the group.
				return true;
			}
		});
		pullToRefreshScrollView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state,
									PullToRefreshBase.Mode direction) {
				// Acts only when a released pull enters REFRESHING, so each pull gesture triggers
				// one request.
				if (state == PullToRefreshBase.State.REFRESHING) {
					if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
						// Pulling from the top restarts at page 1; old rows are dropped when that
						// page arrives so it is not appended after them.
						lastPageNo = pageNo;
						pageNo = 1;
						loadMyTrainHistory();
					} else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
						// lastPageNo lets onError roll back. For example, on page 2 a pull-up sets
						// lastPageNo 2 and pageNo 3; if that request fails, pageNo returns to 2,
						// so the next pull-up asks for page 3 again.
						lastPageNo = pageNo;
						pageNo ++;
						loadMyTrainHistory();
					}
				}
			}
		});
	}

	@Override
	protected void rightTitleClick() {
		// Passing a title-bar view lets getShareBitmap reach the window root through it.
		getShareBitmap(re_title_right);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.re_title_left:
			finish();
			break;
		}
	}

	private void getShareBitmap(View v) {
		// The root view covers the whole window, title bar included. The drawing cache must be
		// enabled and built before getDrawingCache returns the snapshot.
		View view = v.getRootView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		final String filePath = ImageUtils.saveImage50(view.getDrawingCache());
		UMImage umImage = new UMImage(mContext, BitmapFactory.decodeFile(filePath));
		// The saved image file is deleted in the share callback whatever the platform or error, so
		// a file is written and removed for each share.
		UMShareUtils.doShare(v,umImage,"","","",mContext,new ShareCallback() {
			@Override
			public void onResult(SHARE_MEDIA platform, Throwable t, int type) {
				if (new File(filePath).exists())
					new File(filePath).delete();
			}
		});
	}

	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 does not change the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	private int pageNo = 1;
	private int lastPageNo = 1;
	private int pageSize = 30;
	/**
	 * Accumulates rows across pages and is cleared only by a successful page-1 response.
	 */
	private ArrayList<TrainHistoryEntity.Total> list = new ArrayList<>();
	private void loadMyTrainHistory() {
		MyHttpRequestVo requestVo = new MyHttpRequestVo();
		requestVo.url = "/api/train/trainHistory";
		requestVo.aClass = TrainHistoryEntity.class;
		// The customer id comes from the stored config value "ID".
		requestVo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
		requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "" + pageNo));
		requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "" + pageSize));
		requestVo.params.add(new MyHttpRequestVo.Param("module", "10"));
		requestVo.params.add(new MyHttpRequestVo.Param("time", "4"));
		getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
			@Override
			public void onError(Request request, Exception e) {
				// Ending the refresh in both callbacks returns the scroll view to its idle state
				// so another pull can start.
				pullToRefreshScrollView.onRefreshComplete();
				pageNo = lastPageNo;
				showToast("加载失败");
			}

			@Override
			public void onResponse(Object response) {
				pullToRefreshScrollView.onRefreshComplete();
				TrainHistoryEntity historyEntity = (TrainHistoryEntity) response;
				// Any result other than "1" only shows the server message, leaving the list and
				// pageNo as they are.
				if (historyEntity.getResult().equals("1")) {
					// Clearing here, after success, rather than when the pull starts keeps the old
					// rows visible if a refresh fails.
					if (pageNo == 1) {
						list.clear();
					}
					// A page counts as empty if the message is the no-data text or the total list
					// is null or empty.
					if (!historyEntity.getMessage().equals("暂无数据") &&
							historyEntity.getData().getTotal() != null && historyEntity.getData().getTotal().size() > 0) {
						list.addAll(historyEntity.getData().getTotal());
						adapter = null;
						adapter = new TrainAllTrainListAdapter(mContext, list);
						mlv_train_all.setAdapter(adapter);
						mlv_train_all.setVisibility(View.VISIBLE);
						imageViewNoData.setVisibility(View.GONE);
						int count = mlv_train_all.getCount();
						// Expanding each group shows all child rows, since the user cannot expand
						// them by tapping.
						for (int i = 0; i < count; i++) {
							mlv_train_all.expandGroup(i);
						}
						tv_train_all_fa.setText(historyEntity.getData().getMaxCountDay() + "天/" + historyEntity.getData().getCountDay() + "天");
						// Max is countDay and progress is maxCountDay, matching the "max/count"
						// label. For example, "12天/30天" gives a bar filled 12 of 30.
						pb_train_all_jindu.setMax(Integer.parseInt(historyEntity.getData().getCountDay()));
						pb_train_all_jindu.setProgress(Integer.parseInt(historyEntity.getData().getMaxCountDay()));
					} else {
						// An empty first page swaps the list for the no-data image. An empty later
						// page keeps the rows already shown and only shows a toast.
						if (pageNo == 1) {
							mlv_train_all.setVisibility(View.GONE);
							imageViewNoData.setVisibility(View.VISIBLE);
						} else {
							showToast("没有更多记录");
						}
					}
				} else {
					showToast(historyEntity.getMessage());
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards activity results to the share SDK so it receives the outcome of share screens
		// it started.
		UMShareAPI.get(mContext).onActivityResult(requestCode,resultCode,data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Closes any open progress dialog before the activity's window is destroyed.
		closeProgressDialog();
		super.onDestroy();
	}
}
