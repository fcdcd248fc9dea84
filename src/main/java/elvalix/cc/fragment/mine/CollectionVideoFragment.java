/*
 * Shows the user's favorited items (type 1, module 3) from /api/favor/mine, 30 per page, in a
 * swipe-menu list inside a pull-to-refresh scroll view. A pull from the top clears the list and
 * reloads page 1, and a pull from the bottom appends the next page. pageNo and arrayList are
 * shared between the pull handler, the response callbacks and the swipe action. Swiping an entry
 * offers one action that posts a status-0 update to /api/favor/update and, on success, reloads
 * from page 1. Tapping an entry requests its detail from /api/favor/compati/detail.
 */
package elvalix.cc.fragment.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.adapter.CollectionRadiumAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CollRadiumData;
import elvalix.cc.entity.CollectionRadiumBean;
import elvalix.cc.entity.VideoBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.widget.MySwipeMenuListView;

import java.util.ArrayList;

public class CollectionVideoFragment extends BaseFragment {
	@BindView(R.id.ptrsv_mine_collection_radium)
	PullToRefreshScrollView ptrsv_mine_collection_radium;
	@BindView(R.id.smlv_mine_collection_radium)
	MySwipeMenuListView smlv_mine_collection_radium;
	@BindView(R.id.textview_mine_collection_no)
	TextView textview_mine_collection_no;
	/**
	 * This is the same list instance the adapter gets in initData, so it is changed in place and
	 * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
	 * old one.
	 */
	private ArrayList<CollRadiumData> arrayList = new ArrayList<>();
	/**
	 * 1-based page index sent as pageIndex; it is reset to 1 by a top pull and after a successful
	 * cancel.
	 */
	private int pageNo = 1;
	private String pageSize = "30";
	private CollectionRadiumAdapter collectionRadiumAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container adds the returned view itself.
		View inflate = inflater.inflate(R.layout.fragment_mine_collecion_radium, container, false);
		ButterKnife.bind(this, inflate);
		return inflate;
	}

	@Override
	protected void initData() {
		// The creator adds a single item, so index 0 is the only menu index that onMenuItemClick
		// handles.
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem item = new SwipeMenuItem(mContext);
				item.setBackground(new ColorDrawable(Color.rgb(255, 85, 51)));
				item.setTitle("取消收藏");
				item.setTitleColor(Color.WHITE);
				// Converts 100 dp to pixels for the current screen density.
				item.setWidth(DpUtils.dip2px(mContext, 100));
				item.setTitleSize(15);
				menu.addMenuItem(item);
			}
		};
		smlv_mine_collection_radium.setMenuCreator(creator);
		// BOTH enables pulls from the start and from the end, and the pull-event listener below
		// handles each of them.
		ptrsv_mine_collection_radium.setMode(PullToRefreshBase.Mode.BOTH);
		collectionRadiumAdapter = new CollectionRadiumAdapter(arrayList, mContext);
		smlv_mine_collection_radium.setAdapter(collectionRadiumAdapter);

	}

	@Override
	protected void rightTitleClick() {

	}

	@Override
	protected void setListener() {
		smlv_mine_collection_radium.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
					case 0:
						// position indexes arrayList directly, because the adapter shows that list
						// in the same order.
						CollRadiumData collRadiumData = arrayList.get(position);
						loadCancleCollection(collRadiumData.getItemid(), position);
						break;
				}
				return false;
			}
		});
		smlv_mine_collection_radium.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				CollRadiumData collRadiumData = arrayList.get(i);
				int id = collRadiumData.getItemid();
				//获取点播的详情
				getVideoDianBo("" + id);
			}
		});
		ptrsv_mine_collection_radium.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				// Acts on entering REFRESHING, which happens once per released pull, so each pull
				// starts exactly one load.
				if (state == PullToRefreshBase.State.REFRESHING) {
					if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {//下拉
						// The list is cleared before the request, so the reply replaces the old
						// rows rather than being appended after them.
						arrayList.clear();
						collectionRadiumAdapter.notifyDataSetChanged();
						pageNo = 1;
						loadCollectionRadium();
					} else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {//上拉
						// The page is advanced before the request; a failed reply steps it back,
						// an empty one leaves pageNo past the last loaded page.
						pageNo++;
						loadCollectionRadium();
					}
				}
			}
		});
	}

	public void loadCollectionRadium() {
		MyHttpRequestVo requestVo = new MyHttpRequestVo();
		// Example: starting from page 1, two bottom pulls send pageIndex "3".
		requestVo.params.add(new MyHttpRequestVo.Param("pageIndex", pageNo + ""));
		requestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
		requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
		requestVo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
		requestVo.params.add(new MyHttpRequestVo.Param("module", "3"));
		requestVo.url = "/api/favor/mine";
		requestVo.aClass = CollectionRadiumBean.class;
		getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
			@Override
			public void onError(Request request, Exception e) {
				closeProgressDialog();
				ptrsv_mine_collection_radium.onRefreshComplete();
				// The guard keeps pageNo at 1 or more; for example, a failed load of page 3 sets
				// it back to 2, so the next bottom pull retries page 3.
				if (pageNo > 1) {
					pageNo--;
				}
			}

			@Override
			public void onResponse(Object result) {
				closeProgressDialog();
				// onRefreshComplete runs on both callbacks, so the pull indicator is always
				// released.
				ptrsv_mine_collection_radium.onRefreshComplete();
				CollectionRadiumBean collectionRadiumBean = (CollectionRadiumBean) result;
				// A result other than 1 shows the server message and leaves pageNo where it is.
				if (collectionRadiumBean.getResult() == 1) {
					if (collectionRadiumBean.getData().size() > 0) {
						arrayList.addAll(collectionRadiumBean.getData());
						collectionRadiumAdapter.notifyDataSetChanged();
					} else {
						// An empty first page means there are no favorites, so the list is hidden
						// and the empty text is shown; an empty later page only raises a toast.
						if (pageNo == 1) {
							ptrsv_mine_collection_radium.setVisibility(View.GONE);
							textview_mine_collection_no.setVisibility(View.VISIBLE);
						} else {
							showToast("没有更多了");
						}
					}
				} else {
					showToast(collectionRadiumBean.getMessage());
				}


			}
		});
	}

	/**
	 * 取消收藏
	 */
	private void loadCancleCollection(int itemId, int position) {
		MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
		ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
		params.add(new MyHttpRequestVo.Param("itemId", itemId + ""));
		params.add(new MyHttpRequestVo.Param("type", "1"));
		params.add(new MyHttpRequestVo.Param("status", "0"));
		params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
		params.add(new MyHttpRequestVo.Param("module", "3"));
		// Here params is replaced by a fresh list rather than added to, unlike in
		// loadCollectionRadium.
		requestVoCollection.params = params;
		requestVoCollection.url = "/api/favor/update";
		requestVoCollection.aClass = BaseEntity.class;
		getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(Object entity) {
				BaseEntity entity1 = (BaseEntity) entity;
				if (entity1.getResult() == 1) {
					showToast("取消收藏");
					// After a successful cancel, the whole list is cleared and reloaded from page
					// 1 rather than dropping a single row, so any pages after the first disappear
					// until they are pulled again.
					arrayList.clear();
					collectionRadiumAdapter.notifyDataSetChanged();
					pageNo = 1;
					// the reload shows the empty view itself when nothing is left
					loadCollectionRadium();
				} else {
					showToast(entity1.getMessage());
				}
			}
		});
	}

	/**
	 * 获取点播的数据
	 */
	private void getVideoDianBo(String videoId) {
		ArrayList<MyHttpRequestVo.Param> radium = new ArrayList<>();
		radium.add(new MyHttpRequestVo.Param("type", "db"));
		radium.add(new MyHttpRequestVo.Param("id", videoId));
		MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
		myHttpRequestVo.url = "/api/favor/compati/detail";
		myHttpRequestVo.params = radium;
		// aClass receives a Gson Type from TypeToken here; for the non-generic VideoBean this Type
		// is the class VideoBean itself.
		myHttpRequestVo.aClass = new TypeToken<VideoBean>() {
		}.getType();
		getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(Object entity) {

				VideoBean result = (VideoBean) entity;
				// The chain of checks guards against a null reply, null or empty data, and a null
				// first element before the toast is shown.
				if (result != null && result.getData() != null && result.getData().size() > 0 && result.getData().get(0) != null) {
					showToast("DianboPlayActivity");
				}
			}
		});
	}
}
