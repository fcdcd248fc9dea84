/*
 * Shows the dynamic posts for the stored user ID in a list that loads ten at a time as the user
 * pulls from the bottom. An empty view appears when there are no rows. loadTrainDynamicList
 * fetches page pageNo and either appends it or, on page 1, replaces the list. The adapter calls
 * back into this activity for share, like, video and detail clicks. Detail and video screens are
 * opened for a result. The row position is saved to config first so that onActivityResult can
 * patch that row's like and comment counts.
 */
package elvalix.cc.activity.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.activity.circle.circle.GalleryActivity;
import elvalix.cc.adapter.DynamicListAdapter;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.utils.UMShareUtils;

import java.util.ArrayList;

public class MyDynamicListActivity extends BaseActivity implements CircleDongTaiBack {

	@BindView(R.id.ptrlv_myDynamicList) PullToRefreshListView ptrlv_myDynamicList;

	@BindView(R.id.tv_title_right) TextView tvTitleRight;

	private ArrayList<DynamicEntity> dynamicList = new ArrayList<>();
	private DynamicListAdapter adapter;

	/**
	 * pageSize is sent as a string parameter. pageNo counts from 1.
	 */
	private String pageSize = "10";
	private int pageNo = 1;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_my_dynamic_list);
	}

	@Override
	protected void initData() {
		setTitleBarView(null, R.drawable.ic_black_back, "我的动态", null, "相册");
		tvTitleRight.setTextColor(getResources().getColor(R.color.common_purple_red_color));

		// Only pulling from the end is enabled, which is what reaches the footer branch of
		// onRefresh. Page 1 is loaded by initData.
		ptrlv_myDynamicList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		adapter = new DynamicListAdapter(mContext, dynamicList, this);
		ptrlv_myDynamicList.setAdapter(adapter);

		// The empty view starts hidden and is attached to the list's parent before being
		// registered as the list's empty view.
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
		contentView.setVisibility(View.GONE);
		((ViewGroup) (ptrlv_myDynamicList.getParent())).addView(contentView);
		ptrlv_myDynamicList.setEmptyView(contentView);

		loadTrainDynamicList();
	}

	@Override
	protected void setListener() {

		ptrlv_myDynamicList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (ptrlv_myDynamicList.isHeaderShown()) {
					pageNo = 1;
					loadTrainDynamicList();
				} else if (ptrlv_myDynamicList.isFooterShown()) {
					// Advanced before the request; a failed request rolls it back, but an empty
					// page does not, so the next pull asks for the following page.
					pageNo++;
					loadTrainDynamicList();
				}

			}
		});
	}

	@Override
	protected void rightTitleClick() {
		Intent intent = new Intent(mContext, GalleryActivity.class);
		intent.putExtra("id", readConfigString("ID"));
		startActivity(intent);
	}

	/**
	 * 请求网络加载动态列表数据
	 */
	private void loadTrainDynamicList() {

		MyHttpRequestVo vo = new MyHttpRequestVo();
		vo.url = "/api/v36/dynamic/list";
		vo.aClass = CircleCircleListBean.class;
		vo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
		vo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
		// Both customerid and userid carry the same stored ID.
		vo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
		vo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
		vo.params.add(new MyHttpRequestVo.Param("type", "0"));
		vo.params.add(new MyHttpRequestVo.Param("sorttype", "0"));

		getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
			@Override
			public void onError(Request request, Exception e) {
				// This undoes the footer-pull increment so the same page is asked for next time.
				// pageNo never drops below 1.
				if (pageNo > 1)
					pageNo--;
				ptrlv_myDynamicList.onRefreshComplete();
			}

			@Override
			public void onResponse(Object response) {
				closeProgressDialog();
				ptrlv_myDynamicList.onRefreshComplete();

				CircleCircleListBean bean = (CircleCircleListBean) response;

				// A null or empty reply leaves the list untouched, even on page 1. For example,
				// with 20 rows loaded, a 10-row reply for page 3 grows the list to 30. A 10-row
				// reply for page 1 replaces everything with those 10 rows.
				if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
					if (pageNo == 1)
						dynamicList.clear();
					dynamicList.addAll(bean.getData());
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void clickShare(String id, final  String logo, final String  title, final String content) {
		MyHttpRequestVo shareVo = new MyHttpRequestVo();
		shareVo.aClass = ShareDataEntity.class;
		// The post id is appended to the share path. The reply's data field is passed to doShare
		// together with the post's content and title.
		shareVo.url = "/api/share/v36-动态详情/" + id;
		getDataFromServer(1, shareVo, new OkHttpClientManager.ResultCallback() {
			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(Object response) {

				ShareDataEntity entity = (ShareDataEntity) response;

				// Sharing happens only when result equals "1"; any other reply does nothing.
				if (entity.result.equals("1")) {

					UMImage localImage;
					if (!TextUtils.isEmpty(logo)) {

						if (logo.contains("http://ws")){
							localImage = new UMImage(mContext,getThumbnail(logo));
						}else {
							localImage = new UMImage(mContext,
								BitmapFactory.decodeResource(getResources(), R.drawable.logo));
						}
					} else {
						localImage = new UMImage(mContext,
							BitmapFactory.decodeResource(getResources(), R.drawable.logo));
					}

					UMShareUtils.doShare(ptrlv_myDynamicList, localImage, entity.data, content, title, mContext, null);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case Macros.CircleRequestCode:
				if (resultCode == Macros.CircleResultCode && null != data) {
					// The position was saved before the detail or video screen opened. The bounds
					// check covers a list that was reloaded shorter since then.
					int position = readConfigInt("DynamicPosition");
					if(position != -1 && position < dynamicList.size()){
						//点赞
						int isZan = data.getIntExtra("CircleZanResultKey", 0);
						// A like flag of 1 marks the row liked and adds one to lauds. The returned
						// comment count is added to the stored count, so 5 comments plus a reply
						// of 2 gives 7.
						if(isZan == 1){
							dynamicList.get(position).setIslaud("1");
							int lauds = dynamicList.get(position).getLauds();
							dynamicList.get(position).setLauds(lauds + 1);
						}
						//评论
						int commentNum = dynamicList.get(position).getComments();
						dynamicList.get(position).setComments(commentNum + data.getIntExtra("CircleCommentResultKey", 0));
						adapter.notifyDataSetChanged();
					}
				}
				break;
			// This applies the same update as the detail result and expects the same result code.
			case Macros.PlayVideoRequestCode:

				if (resultCode == Macros.CircleResultCode && null != data) {

					int position = readConfigInt("DynamicPosition");
					if(position != -1 && position < dynamicList.size()){
						//点赞
						int isZan = data.getIntExtra("CircleZanResultKey", 0);
						if(isZan == 1){
							dynamicList.get(position).setIslaud("1");
							int lauds = dynamicList.get(position).getLauds();
							dynamicList.get(position).setLauds(lauds + 1);
						}
						//评论
						int commentNum = dynamicList.get(position).getComments();
						dynamicList.get(position).setComments(commentNum + data.getIntExtra("CircleCommentResultKey", 0));
						adapter.notifyDataSetChanged();
					}
				}

				break;
		}
	}

	@Override
	public void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int i, String islaud) {

		// The row index is stored in config so that onActivityResult knows which row to update
		// when the detail screen returns.
		writeConfig("DynamicPosition", i);

		Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
		intent.putExtra("data", mData.get(i));
		startActivityForResult(intent, Macros.CircleRequestCode);
	}

	@Override
	public void clickZan(int position) {
		// This marks the row as liked locally and leaves its lauds count unchanged.
		dynamicList.get(position).setIslaud("1");
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onVideoClick(int position) {

		// This only opens the video player for rows that have at least one video
		// and ignores the rest.
		if (dynamicList.get(position).getVideos().size() > 0){
			// The position is saved here as for the detail screen. Because the player is started
			// with CircleRequestCode, its result goes through the first case of onActivityResult.
			writeConfig("DynamicPosition", position);
			Intent intent = new Intent(mContext, PlayVideoActivity.class);
			intent.putExtra("video_name", "");
			intent.putExtra("video_tag", 1);
			// Only the row's first video is played.
			intent.putExtra("video_path", dynamicList.get(position).getVideos().get(0));
			intent.putExtra("itemId", dynamicList.get(position).getId());
			intent.putExtra("isNeed", true);
			startActivityForResult(intent, Macros.CircleRequestCode);
		}
	}
}
