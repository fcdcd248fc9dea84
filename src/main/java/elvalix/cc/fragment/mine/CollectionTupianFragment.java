/*
 * Shows the user's collected images as a paged list inside a pull-to-refresh scroll view. A swipe
 * action removes an entry, and a tap opens the picture in a dialog. initData builds the one-item
 * swipe menu and the adapter over arrayList, setListener wires the swipe, tap and pull handlers,
 * and onResume reloads from the first page. arrayList and pageNo are the shared state: loading
 * appends a page to arrayList, pull-down and removal clear it and reset pageNo to 1, and pull-up
 * increments pageNo before loading.
 */
package elvalix.cc.fragment.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.adapter.CollectionRadiumAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CollRadiumData;
import elvalix.cc.entity.CollectionRadiumBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.WindowManagerUtil;
import elvalix.cc.widget.MySwipeMenuListView;

import java.util.ArrayList;

/**
 * 我的  收藏
 */
public class CollectionTupianFragment extends BaseFragment {

    // 列表、适配
    private CollectionRadiumAdapter collectionRadiumAdapter;
    @BindView(R.id.smlv_mine_collection_radium)
    MySwipeMenuListView smlv_mine_collection_radium;
    /**
     * Backs the adapter directly, so each change is followed by notifyDataSetChanged, and row
     * positions from the list view index straight into it.
     */
    private ArrayList<CollRadiumData> arrayList = new ArrayList<CollRadiumData>();
    // 图片、对话框
    private ImageView mImageVieBig;
    /**
     * Holds the most recently created dialog so the image click listener can dismiss it.
     */
    private Dialog imageDialog;

    @BindView(R.id.ptrsv_mine_collection_radium)
    PullToRefreshScrollView ptrsv_mine_collection_radium;
    private String pageSize = "30";
    /**
     * One-based page index sent as pageIndex; it is reset to 1 whenever the list is cleared and
     * increased by one for each pull-up.
     */
    private int pageNo = 1;

    @BindView(R.id.textview_mine_collection_no)
    TextView textview_mine_collection_no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_collecion_radium, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // 放item
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // The menu holds a single item, so it appears as index 0 in the click listener;
                // its width is 100 dp converted to pixels for the device.
                SwipeMenuItem openItem_edit = new SwipeMenuItem(mContext);
                openItem_edit.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x55, 0x33)));
                openItem_edit.setTitle("取消收藏");
                openItem_edit.setTitleColor(Color.WHITE);
                openItem_edit.setWidth(DpUtils.dip2px(mContext, 100));
                openItem_edit.setTitleSize(15);
                menu.addMenuItem(openItem_edit);
            }
        };
        smlv_mine_collection_radium.setMenuCreator(creator);
        // 模式
        ptrsv_mine_collection_radium.setMode(PullToRefreshBase.Mode.BOTH);
        //适配列表
        collectionRadiumAdapter = new CollectionRadiumAdapter(arrayList, mContext);
        smlv_mine_collection_radium.setAdapter(collectionRadiumAdapter);
    }

    @Override
    protected void setListener() {
        //取消收藏
        smlv_mine_collection_radium.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the remove item created in initData, and the row's itemid is the
                // value sent to the server.
                switch (index) {
                    case 0:
                        CollRadiumData collRadiumData = arrayList.get(position);
                        loadCancleCollection(collRadiumData.getItemid(), position);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        //点击事件
        smlv_mine_collection_radium.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Trims the icon URL before loading, so surrounding whitespace in the data never
                // reaches the image loader.
                CollRadiumData collRadiumData = arrayList.get(position);
                showImageDialog(collRadiumData.getItemico().trim());
            }
        });

        //上拉加载，下拉刷新
        ptrsv_mine_collection_radium.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Loading starts once the pull is released past the threshold.
                if (state == PullToRefreshBase.State.REFRESHING) {
                    // Pull-down discards the loaded rows and restarts at page 1, so the list shows
                    // only what the server returns now.
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                        arrayList.clear();
                        collectionRadiumAdapter.notifyDataSetChanged();
                        pageNo = 1;
                        loadCollectionRadium();
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                        // Pull-up requests the next page; if that request errors, onError steps
                        // pageNo back so the next pull retries the same page.
                        pageNo++;
                        loadCollectionRadium();
                    }
                }
            }

        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * 我的收藏radium
     */
    public void loadCollectionRadium() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // The query is built from the current pageNo and pageSize plus the customer id stored
        // under the config key ID.
        requestVo.params.add(new MyHttpRequestVo.Param("pageIndex", "" + pageNo));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        requestVo.params.add(new MyHttpRequestVo.Param("module", "601"));
        requestVo.url = "/api/favor/mine";
        requestVo.aClass = CollectionRadiumBean.class;


        // Both outcomes stop the refresh spinner, so the scroll view leaves its refreshing state
        // even after a failure.
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                ptrsv_mine_collection_radium.onRefreshComplete();
                // Undoes the pull-up increment: a failed load of page 3 leaves pageNo at 2, while
                // a failed page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                ptrsv_mine_collection_radium.onRefreshComplete();
                CollectionRadiumBean collectionRadiumBean = (CollectionRadiumBean) response;
                if (collectionRadiumBean.getResult() == 1) {
                    // Non-empty data is appended rather than replaced, which is why every reload
                    // path clears arrayList first.
                    if (collectionRadiumBean.getData().size() > 0) {
                        ptrsv_mine_collection_radium.setVisibility(View.VISIBLE);
                        textview_mine_collection_no.setVisibility(View.GONE);
                        arrayList.addAll(collectionRadiumBean.getData());
                        collectionRadiumAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page with no rows loaded means there are no collections, so the
                        // empty text replaces the list. An empty page after earlier rows only
                        // means the end was reached.
                        if (arrayList.size() == 0) {
                            ptrsv_mine_collection_radium.setVisibility(View.GONE);
                            textview_mine_collection_no.setVisibility(View.VISIBLE);
                        } else {
                            showToast("没有更多了");
                        }
                    }

                } else {
                    // Any result other than 1 shows the server's message and leaves the list as it
                    // was.
                    showToast(collectionRadiumBean.getMessage());
                }
            }
        });

    }

    /**
     * 取消收藏
     *
     * @param id
     * @param position
     */
    private void loadCancleCollection(int id, final int position) {
        // Builds its own parameter list and assigns it to params, whereas loadCollectionRadium
        // adds to the existing one.
        MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> paramsCollection = new ArrayList<>();
        paramsCollection.add(new MyHttpRequestVo.Param("itemId", "" + id));
        paramsCollection.add(new MyHttpRequestVo.Param("type", "1"));
        paramsCollection.add(new MyHttpRequestVo.Param("status", "0"));
        paramsCollection.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        paramsCollection.add(new MyHttpRequestVo.Param("module", "601"));
        requestVoCollection.params = paramsCollection;
        requestVoCollection.url = "/api/favor/update";
        requestVoCollection.aClass = BaseEntity.class;

        getDataFromServer(1, requestVoCollection, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("取消收藏失败");
            }

            @Override
            public void onResponse(Object response) {
                BaseEntity basebean = (BaseEntity) response;
                // On success the whole list is reloaded from page 1 instead of removing only the
                // row at position.
                if (basebean.getResult() == 1) {
                    showToast("取消收藏");
                    arrayList.clear();
                    collectionRadiumAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    loadCollectionRadium();
                    // arrayList was cleared just above, so this shows the empty text unless the
                    // reload has already filled it; a later non-empty response brings the list
                    // back into view.
                    if (arrayList != null && arrayList.size() == 0) {
                        ptrsv_mine_collection_radium.setVisibility(View.GONE);
                        textview_mine_collection_no.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The progress dialog is closed here only on failure; on success the reload's
                    // own callbacks close it.
                    closeProgressDialog();
                    showToast(basebean.getMessage());
                }
            }
        });
    }

    /**
     * 图片点击弹出大图
     *
     * @param itemIcon
     */
    private void showImageDialog(String itemIcon) {
        View imageDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_big_image, null);
        mImageVieBig = (ImageView) imageDialogView.findViewById(R.id.imageview_touxiang_mine);

        imageDialog = new Dialog(mContext, R.style.style_dialog);
        // Sets the image height to three quarters of the screen height, for example 1440 px on a
        // 1920 px screen.
        mImageVieBig.getLayoutParams().height = (int) (WindowManagerUtil.getintence(mContext).getScreenheight() * 0.75);
        GlideUtils.loadImageWithUrl(mContext, itemIcon, mImageVieBig);
        imageDialog.setContentView(imageDialogView);
        Window dialogWindow = imageDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Sets the dim behind the dialog to its maximum of 1.0.
        lp.dimAmount = 1.0f;
        imageDialog.show();

        // 点击大图关闭对话框
        mImageVieBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog stored in the field, which is the one created by the latest
                // call.
                imageDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume discards the loaded rows and fetches page 1 again, so changes made elsewhere
        // appear on return; this relies on the adapter already created in initData.
        super.onResume();
        // 我的收藏radium
        arrayList.clear();
        collectionRadiumAdapter.notifyDataSetChanged();
        pageNo = 1;
        loadCollectionRadium();
    }

}
