/*
 * Shows a paged list of posts filtered by the "type" and "sorttype" extras, with pull-to-refresh
 * at the top and load-more at the bottom. The pull-event listener records the drag direction in
 * IS_REFRESH. The refresh callback then either resets the page and timestamp or advances the page,
 * and both paths go through loadData. loadData requests that page and merges the parsed result
 * into dynamicList, which backs the adapter. The adapter reports taps through the
 * CircleDongTaiBack methods, which open the detail or video screens, share, or mark a like. Before
 * those screens open, the row index is stored under "DynamicPosition" so that onActivityResult can
 * apply the returned like and comment changes to that row.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.PlayVideoActivity;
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

public class HotVideoDynamicActivity extends BaseActivity implements CircleDongTaiBack {

    @BindView(R.id.lv_content)
    PullToRefreshListView lv_content;
    private ListView listView;
    // true when pulled from the top (refresh), false when pulled from the bottom (load more)
    private boolean IS_REFRESH = false;
    private Intent mIntent;
    /**
     * The page number counts from 1. It is sent as pageNo and decides whether a response replaces
     * the list or is appended.
     */
    private int page = 1;
    ArrayList<DynamicEntity> dynamicList = null;
    DynamicListAdapter adapter = null;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;


    /**
     * It is empty for a first-page request and takes the server's timestamp from a non-empty first
     * page. That value is then sent with each later page.
     */
    private String timestamp = "";
    private String otherId = "";
    private String type = "";

    private String sorttype = "";


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_circle_hot_video_dynamic);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "精选视频", null, null);
        listView = lv_content.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        // BOTH allows pulls from the top and the bottom, which the IS_REFRESH switch below relies
        // on.
        lv_content.setMode(PullToRefreshBase.Mode.BOTH);
        mIntent = getIntent();
        if (mIntent != null) {
            type = mIntent.getStringExtra("type");
            sorttype = mIntent.getStringExtra("sorttype");
        }

        dynamicList = new ArrayList<>();
        adapter = new DynamicListAdapter(mContext, dynamicList, this);
        lv_content.setAdapter(adapter);

        // The empty view is inflated without a parent and added beside the list in the list's own
        // parent. The list shows it only while the adapter has no rows.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) lv_content.getParent()).addView(emptyView);
        lv_content.setEmptyView(emptyView);

        // The first load asks for page 1 with an empty timestamp.
        refreshData();

    }

    @Override
    protected void setListener() {
        lv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // The flag holds the last direction recorded by the pull-event listener. Its start
                // value of false means load more.
                if (IS_REFRESH) {
                    refreshData();
                } else {
                    loadMoreData();
                }
            }
        });
        lv_content.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

                // The direction is recorded only in the PULL_TO_REFRESH state, and other states
                // leave the flag as it was.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                        IS_REFRESH = true;
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                        IS_REFRESH = false;
                    }
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    private void refreshData() {
        // Resetting the page and clearing the timestamp makes the request ask for a fresh first
        // page rather than continue the last one.
        page = 1;
        timestamp = "";
        loadData();
    }

    private void loadMoreData() {
        // The page is advanced before the request and is rolled back on an error, but not on an
        // empty result. After an empty result, another pull from the bottom asks for the page after
        // that.
        page++;
        loadData();
    }

    private void loadData() {
        MyHttpRequestVo request = new MyHttpRequestVo();
        request.params.add(new MyHttpRequestVo.Param("pageNo", page + ""));
        // The page size is fixed at 20 rows per request.
        request.params.add(new MyHttpRequestVo.Param("pageSize", "20"));
        if (!TextUtils.isEmpty(otherId)) {
            request.params.add(new MyHttpRequestVo.Param("customerid", otherId));
        }
        request.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));

        if (!TextUtils.isEmpty(type)){
            request.params.add(new MyHttpRequestVo.Param("type", type));
        }
        if (!TextUtils.isEmpty(sorttype)){
            request.params.add(new MyHttpRequestVo.Param("sorttype",sorttype));
        }

        // The timestamp is always sent, even as an empty string after a refresh.
        request.params.add(new MyHttpRequestVo.Param("timestamp", timestamp));
        request.url = "/api/v36/dynamic/list";
        request.aClass = CircleCircleListBean.class;
        // Here the response arrives as a JSON string and is parsed with Gson. clickShare's call
        // casts its response straight to the entity instead.
        getDataFromServer(2, request, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                lv_content.onRefreshComplete();
                // The page is rolled back so the next pull repeats the failed page. For example,
                // if a request for page 3 fails, page returns to 2, and the next pull asks for 3
                // again.
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                CircleCircleListBean data = gson.fromJson((String) response, CircleCircleListBean.class);
                // The spinner is stopped before the result is checked, so it ends on success, on
                // an empty result and on a server error alike.
                lv_content.onRefreshComplete();
                if (data.getResult() == 1) {

                    if (data.getData() != null && data.getData().size() > 0) {

                        // Only a non-empty first page clears the list. A refresh that returns no
                        // rows keeps the old rows and shows a toast instead.
                        if (page == 1) {
                            timestamp = data.getTimestamp();
                            if (dynamicList != null && dynamicList.size() > 0) dynamicList.clear();
                        }
                        dynamicList.addAll(data.getData());
                        adapter.notifyDataSetChanged();

                    } else {
                        if (page == 1)
                            showToast("没有数据");
                        else
                            showToast("没有更多");
                    }
                } else {
                    // A result other than 1 rolls the page back as an error does, and shows the
                    // server's message.
                    if (page > 1) page--;
                    showToast(data.getMessage());
                }
            }

        });
    }

    @Override
    public void clickShare(String id, final String logo, final String title, final String content) {
        // Fetches the share data for the post id, then shares it with the given title, content and
        // an image picked from the logo.
        MyHttpRequestVo request = new MyHttpRequestVo();
        request.aClass = ShareDataEntity.class;
        request.url = "/api/share/v36-动态详情/" + id;
        getDataFromServer(1, request, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                ShareDataEntity data = (ShareDataEntity) response;
                if (data.result.equals("1")) {
                    UMImage image = null;
                    if (!TextUtils.isEmpty(logo)) {
                        // Only a logo containing that prefix is loaded through getThumbnail. Any
                        // other logo, or an empty one, falls back to the app's logo drawable.
                        if (logo.contains("http://ws")) {
                            image = new UMImage(mContext, getThumbnail(logo));
                        } else {
                            image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                        }
                    } else {
                        image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    // ll_parent is passed as the view that the share UI is shown over.
                    UMShareUtils.doShare(ll_parent,
                            image,
                            data.data,
                            content,
                            title,
                            mContext, null);
                }

            }

        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the CircleRequestCode screens are handled, and only when they return
        // CircleResultCode with an intent.
        switch (requestCode) {
            case Macros.CircleRequestCode:
                if (resultCode == Macros.CircleResultCode && data != null) {
                    int position = readConfigInt("DynamicPosition");
                    // The stored row index must be in range for the current list, and -1 is
                    // excluded, because the list may have changed since the screen opened.
                    if (position != -1 && position < dynamicList.size()) {
                        // A like flag of 1 marks the row liked and adds one to its like count. The
                        // returned comment count is always added. For example, a row with 5 likes
                        // and 2 comments gets a result with a like flag of 1 and 3 comments, and
                        // becomes 6 and 5.
                        if (data.getIntExtra("CircleZanResultKey", 0) == 1) {
                            dynamicList.get(position).setIslaud("1");
                            int zan = dynamicList.get(position).getLauds();
                            dynamicList.get(position).setLauds(zan + 1);
                        }
                        int countNum = dynamicList.get(position).getComments();
                        dynamicList.get(position).setComments(countNum + data.getIntExtra("CircleCommentResultKey", 0));
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
    @Override
    public void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int position, String islaud) {
        // The index is stored so onActivityResult can update this row when the detail screen
        // returns.
        writeConfig("DynamicPosition", position);
        Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
        // The item is taken from the list the adapter passed in, which may differ from
        // dynamicList.
        intent.putExtra("data", mData.get(position));
        startActivityForResult(intent, Macros.CircleRequestCode);
    }

    @Override
    public void clickZan(int position) {
        // Only the liked flag is set here, and the like count is left unchanged.
        dynamicList.get(position).setIslaud("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoClick(int position) {
        // Rows without videos ignore the tap. Otherwise only the first video is played, and the
        // row index is stored for the result handler.
        if (dynamicList.get(position).getVideos().size()>0) {
            writeConfig("DynamicPosition", position);
            Intent intent = new Intent(mContext, PlayVideoActivity.class);
            intent.putExtra("video_name", "");
            intent.putExtra("video_tag", 1);
            intent.putExtra("video_path", dynamicList.get(position).getVideos().get(0));
            intent.putExtra("itemId", dynamicList.get(position).getId());
            intent.putExtra("isNeed", true);
            startActivityForResult(intent, Macros.CircleRequestCode);
        }
    }
}
