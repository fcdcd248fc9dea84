/*
 * Shows one user's photos as a paged grid, flattening each page of that user's dynamics into one
 * entry per picture. initData reads the user id from the intent, attaches GalleryAdapter to
 * mPhotolist, adds an empty view and loads page 1; pulls call refreshData or loadMoreData by the
 * direction stored in IS_REFRESH. loadMyPhotoData requests a page and on success appends its
 * pictures to mPhotolist and points mBean at that list. Tapping a cell passes mBean and the cell
 * position to GalleryBigImageActivity.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.GalleryAdapter;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.GalleryAdapterBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */

public class GalleryActivity extends BaseActivity {

    /**
     * Set by the generated binder and dereferenced in initData, so binding must come first.
     */
    @BindView(R.id.gv_content)
    PullToRefreshGridView pullgv_content;

    GridView gv_content;
    GalleryAdapter mGalleryAdapter = null;

    private Intent mIntent = null;
    /**
     * Holds the "id" extra, which is null if the intent lacks it; it is sent as customerid to
     * choose whose photos load.
     */
    private String searchId = "";

    /**
     * Handed to GalleryBigImageActivity; it only points at mPhotolist after a load that returned
     * data.
     */
    private GalleryAdapterBean mBean = new GalleryAdapterBean();
    //源数据,包含视频
    private List<GalleryAdapterBean.GalleryBean> mPhotolist;

    private boolean IS_REFRESH = false;
    private int page = 1;
    private String timestamp = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_galery);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back,"相册",null,null);
        mIntent = getIntent();
        if(mIntent != null){
            searchId = mIntent.getStringExtra("id");
        }

        // Only end pulls are enabled, so pulls lead to loadMoreData unless the mode is changed to
        // allow start pulls.
        pullgv_content.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        gv_content = pullgv_content.getRefreshableView();
        mPhotolist = new ArrayList<>();
        mGalleryAdapter = new GalleryAdapter(mContext, mPhotolist);
        gv_content.setAdapter(mGalleryAdapter);

        //设置空界面
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty,null);
        // Starts hidden; it is added to the grid's parent so it sits in the layout, then
        // registered so the pull-to-refresh view can show it when the adapter is empty.
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) pullgv_content.getParent()).addView(emptyView);
        pullgv_content.setEmptyView(emptyView);

        refreshData();
    }


    @Override
    protected void setListener() {
        pullgv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                if (IS_REFRESH) {
                    //当滑动方向为 往下 刷新
                    refreshData();
                } else {
                    //当滑动方向为 往上 加载更多
                    loadMoreData();
                }

            }
        });


        pullgv_content.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<GridView>() {
            @Override
            public void onPullEvent(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> pullToRefreshBase,
                                    PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Only the PULL_TO_REFRESH state updates the flag that the refresh listener reads.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                        //往下
                        //发起更新请求
                        IS_REFRESH = true;
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                        //往上
                        IS_REFRESH = false;
                    }
                }
            }
        });

        gv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, GalleryBigImageActivity .class);
                intent.putExtra("bean",mBean);
                // No offset is applied: position indexes the flattened list held by mBean, so cell
                // 4 is picture entry 4.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    //刷新数据
    private void refreshData() {
        page = 1;
        timestamp = "";
        loadMyPhotoData();
    }

    //加载更多
    private void loadMoreData() {
        page++;
        loadMyPhotoData();
    }

    //我的照片
    private void loadMyPhotoData() {
        // Closed again in both callbacks.
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();

        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", page + ""));
        // Five dynamics per page, not five pictures, so a page can yield any number of grid cells.
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "5"));
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", searchId));//查的customerid
        requestVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));//查询的用户id

        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.params.add(new MyHttpRequestVo.Param("sorttype", "0"));
        requestVo.url = "/api/v36/dynamic/list";
        requestVo.aClass = CircleCircleListBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                pullgv_content.onRefreshComplete();
                // Steps the page back on failure so the next load-more retries it; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                pullgv_content.onRefreshComplete();//没有数据也应该停止刷新了
                CircleCircleListBean circleCircleListBean = (CircleCircleListBean) response;
                if (circleCircleListBean.getResult() == 1) {
                    if (circleCircleListBean.getData() != null && circleCircleListBean.getData().size() > 0) {//有数据得解析

                        // Each dynamic adds one entry per picture, carrying the dynamic, its
                        // createDate and that picture; e.g. five dynamics with 3, 0, 2, 1 and 4
                        // pictures give ten cells, and the one with 0 adds none.
                        for(int i = 0; i < circleCircleListBean.getData().size(); i++){
                            for(int j = 0; j < circleCircleListBean.getData().get(i).getPics().size(); j++) {
                                GalleryAdapterBean.GalleryBean galleryAdapterBean = new GalleryAdapterBean.GalleryBean();
                                galleryAdapterBean.setData(circleCircleListBean.getData().get(i));
                                galleryAdapterBean.setCreateDate(circleCircleListBean.getData().get(i).getCreateDate());
                                galleryAdapterBean.setPic(circleCircleListBean.getData().get(i).getPics().get(j));
                                // Every picture of a dynamic with at least one video gets the
                                // flag, not just one of them.
                                if (circleCircleListBean.getData().get(i).getVideos().size() > 0){
                                    galleryAdapterBean.setVideo(true);
                                } else {
                                    galleryAdapterBean.setVideo(false);
                                }
                                mPhotolist.add(galleryAdapterBean);
                            }
                        }
                        // Points mBean at the grown list so the big-image screen sees every page
                        // loaded so far.
                        mBean.setGalleryBeen(mPhotolist);
                        mGalleryAdapter.notifyDataSetChanged();
                    } else {//无数据得吐司提示
                        // An empty first page shows no toast; the empty view covers that case.
                        if (page != 1) {
                            showToast("暂无更多");
                        }
                    }
                } else {
                    // Any result other than 1 steps the page back like a failure and shows the
                    // server's message.
                    if (page > 1) {
                        page--;
                    }
                    showToast(circleCircleListBean.getMessage());
                }
            }
        });
    }
}
