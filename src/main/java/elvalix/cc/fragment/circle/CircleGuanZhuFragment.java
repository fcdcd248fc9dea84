/*
 * Shows a paged list of dynamic posts in a pull-to-refresh list when the user is logged in, and a
 * login prompt otherwise. The page, timestamp and dynamicList fields are shared by every load
 * path. Pulling down, logging in or returning after a new post resets them to page 1 and an empty
 * list. Pulling up advances the page. The first page's response sets the timestamp that all later
 * pages send. The adapter calls back through CircleDongTaiBack for sharing, liking, opening a post
 * and playing a video. The post's index is stored under DynamicPosition first so that
 * onActivityResult can update that item's like and comment counts when the user returns.
 */
package elvalix.cc.fragment.circle;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.adapter.DynamicListAdapter;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.popupwindow.AddDynamicPopupWindow;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 动态-关注
 */

public class CircleGuanZhuFragment extends BaseFragment implements CircleDongTaiBack, LazyFragmentPagerAdapter.Laziable {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.lv_content)
    PullToRefreshListView lv_content;
    private String mParam1;
    @BindView(R.id.relative_parent)
    RelativeLayout relative_parent;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.iv_issus_tongtai)
    ImageView iv_issus_tongtai;

    /**
     * Starts at 1; pull-up increments it before loading and a failed load decrements it, but never
     * below 1.
     */
    private int page = 1;//页码标识
    /**
     * Created in initData, so onResume, the refresh listener and onActivityResult rely on initData
     * having run first.
     */
    ArrayList<DynamicEntity> dynamicList = null;
    DynamicListAdapter adapter = null;
    /**
     * Empty when requesting page 1; set from the page 1 response and sent unchanged with every
     * later page.
     */
    private String timestamp = "";

    public static CircleGuanZhuFragment newInstance(String param1) {
        CircleGuanZhuFragment fragment = new CircleGuanZhuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_guan_zhu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Resets the new-post flag so the onResume check does not reload straight after this
        // initial load.
        writeConfig("ADD_DYNAMIC", false);
        writeConfig("HEARTBEAT_F", "305");
        // BOTH turns on pull-down refresh and pull-up loading; onResponse may narrow it again.
        lv_content.setMode(PullToRefreshBase.Mode.BOTH);
        dynamicList = new ArrayList<>();
        // The fragment passes itself as the adapter's callback, which is how clickShare, clickZan
        // and the navigation methods below get called.
        adapter = new DynamicListAdapter(mContext, dynamicList, this);
        adapter.addContext(this);
        lv_content.setAdapter(adapter);
        // The inflated empty layout is shown by the list whenever the adapter has no rows.
        View headerLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_circle_guan_zhu_empty, null);
        lv_content.setEmptyView(headerLayout);

        // A logged-in user gets a fresh load from page 1; otherwise the list is hidden and the
        // login prompt is shown.
        if (isLogin()) {
            lv_content.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            tv_login.setVisibility(View.GONE);
            page = 1;
            timestamp = "";
            dynamicList.clear();
            loadData();
        } else {
            lv_content.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true ADD_DYNAMIC triggers a full reload on every resume, since only initData sets the
        // flag back to false.
        if (readConfigBol("ADD_DYNAMIC")) {//是否发布了新动态
            if (isLogin()) {
                page = 1;
                timestamp = "";
                dynamicList.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        }
        // The publish icon is made visible here once the user is logged in.
        if (isLogin()) {
            iv_issus_tongtai.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        iv_issus_tongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the icon opens the post-publishing popup, anchored to the bottom of the
                // icon's window.
                AddDynamicPopupWindow dynamicPopupWindow = new AddDynamicPopupWindow(mContext);
                dynamicPopupWindow.showAtLocation(iv_issus_tongtai, Gravity.BOTTOM, 0, 0);
            }
        });

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward(LoginActivity.class);
            }
        });

        //上拉加载，下拉刷新
        lv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The visible header or footer tells which pull direction triggered the refresh.
                if (lv_content.isHeaderShown()) {//下拉刷新
                    page = 1;
                    timestamp = "";
                    dynamicList.clear();
                    // Notifying before the request clears the rows on screen while the new first
                    // page is loading.
                    adapter.notifyDataSetChanged();
                    loadData();
                } else if (lv_content.isFooterShown()) {//上拉加载
                    // The page number is incremented before the request and stepped back if it
                    // fails.
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int position;
        switch (requestCode) {
            // After login the list is shown and a fresh load from page 1 is started.
            case 100://登陆
                // Only result code 200 from request 100 is treated as a finished login; the login
                // state is then checked again.
                if (resultCode == 200) {
                    if (isLogin()) {
                        lv_content.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        tv_login.setVisibility(View.GONE);
                        page = 1;
                        timestamp = "";
                        dynamicList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                    } else {
                        lv_content.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                        tv_login.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // For an item with 4 lauds and 7 comments, a like flag of 1 and 2 new comments leave
            // it liked with 5 lauds and 9 comments.
            case Macros.CircleRequestCode://转到动态详情页返回
                if (resultCode == Macros.CircleResultCode && data != null) {
                    position = readConfigInt("DynamicPosition");
                    // The stored index is range-checked because the list may have been reloaded
                    // while the other screen was open.
                    if (position != -1 && position < dynamicList.size()) {
                        if (data.getIntExtra("CircleZanResultKey", 0) == 1) {
                            dynamicList.get(position).setIslaud("1");
                            int lauds = dynamicList.get(position).getLauds();
                            dynamicList.get(position).setLauds(lauds + 1);
                        }
                        int comment = dynamicList.get(position).getComments();
                        dynamicList.get(position).setComments(comment + data.getIntExtra("CircleCommentResultKey", 0));
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            // A video return only adds the new comment count; the like state is left unchanged.
            case Macros.PlayVideoRequestCode:
                if (resultCode == Macros.CircleResultCode && data != null) {
                    position = readConfigInt("DynamicPosition");
                    if (position >= 0 && position < dynamicList.size()) {
                        int comment = data.getIntExtra("CircleCommentResultKey", 0);
                        dynamicList.get(position).setComments(dynamicList.get(position).getComments() + comment);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showProgressDialog("正在加载");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // Pages are 1-based and hold 10 items, so page 3 asks for items 21 to 30.
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "" + page));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "10"));
        requestVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "0"));
        requestVo.params.add(new MyHttpRequestVo.Param("sorttype", "3"));
        requestVo.params.add(new MyHttpRequestVo.Param("timestamp", timestamp));
        requestVo.cacheUrl = "circle_guan_zhu_a";
        requestVo.url = "/api/v36/dynamic/list";
        requestVo.aClass = CircleCircleListBean.class;
        // Results are loaded through the cached loader under the circle_guan_zhu_a key.
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On error the refresh animation and dialog are closed, and the page is stepped
                // back so the next pull-up asks for the same page again.
                lv_content.onRefreshComplete();
                closeProgressDialog();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object result) {
                // When isNetworkAvailable returns 0 only pull-down stays enabled; any other value
                // turns pull-up loading back on.
                if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                    lv_content.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    lv_content.setMode(PullToRefreshBase.Mode.BOTH);
                }
                CircleCircleListBean circleCircleListBean = (CircleCircleListBean) result;
                if (circleCircleListBean.getData() != null && circleCircleListBean.getData().size() > 0) {//判断是否有数据
                    // For example, page 1 returns timestamp T, and pages 2 and 3 then send T with
                    // their requests.
                    if (page == 1) {
                        timestamp = circleCircleListBean.getTimestamp();
                    }
                    dynamicList.addAll(circleCircleListBean.getData());
                } else {
                    // An empty page after the first shows a no-more toast, and page keeps its
                    // incremented value. An empty first page leaves the empty view showing.
                    if (page != 1 && isLogin()) {
                        showToast("没有更多");
                    }
                }
                adapter.notifyDataSetChanged();
                lv_content.onRefreshComplete();
                closeProgressDialog();
            }
        });
    }

    @Override
    public void clickShare(String id, final String logo, final String title, final String content) {
        MyHttpRequestVo shareRequestVo = new MyHttpRequestVo();
        shareRequestVo.params.add(new MyHttpRequestVo.Param("dynamicid", id));
        shareRequestVo.params.add(new MyHttpRequestVo.Param("module", "13"));
        shareRequestVo.aClass = ShareDataEntity.class;
        shareRequestVo.url = "/api/share/v36-动态详情/" + id;
        getDataFromServer(1, shareRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                if (entity.result.equals("1")) {
                    UMImage umImage;
                    if (!TextUtils.isEmpty(logo)) {
                        if (logo.contains("http://ws")) {
                            umImage = new UMImage(mContext, getThumbnail(logo));
                        } else {
                            umImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                        }
                    } else {
                        umImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    UMShareUtils.doShare(relative_parent, umImage, entity.data, content, title, mContext, null);
                }
            }
        });
    }

    @Override
    public void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int position, String islaud) {
        writeConfig("DynamicPosition", position);
        Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
        intent.putExtra("data", mData.get(position));
        startActivityForResult(intent, Macros.CircleRequestCode);
    }

    @Override
    public void clickZan(int position) {
        // A like only sets the islaud flag here; the laud count is not changed.
        dynamicList.get(position).setIslaud("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoClick(int position) {
        // Only the first video is played. The result returns under CircleRequestCode, so it is
        // handled by the detail-screen branch of onActivityResult.
        if (dynamicList.get(position).getVideos().size() > 0) {//播放第一个视频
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
