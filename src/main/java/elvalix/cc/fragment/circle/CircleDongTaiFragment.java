/*
 * Shows a circle feed page inside a lazily built pager: a banner, up to two topic cards, one hot
 * subject card and a paged list of dynamics split across two grids. initData starts the hot
 * subject request and the banner request. The banner request, whether it succeeds or fails, calls
 * loadTopic, which sends the topic request and then calls refreshData, so topics and the first
 * list page follow the banner. Of page one, the first TUIJIANDANAMICNUM items fill the first grid
 * and the rest go to the second, and later pages are appended to the second grid. The pull
 * direction sets IS_REFRESH, which decides between refresh and load more. Item taps store a
 * combined position in config so that onActivityResult can write like and comment counts back into
 * the right grid.
 */
package elvalix.cc.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.activity.circle.circle.HotVideoDynamicActivity;
import elvalix.cc.activity.circle.circle.HuaTiListActivity;
import elvalix.cc.activity.circle.circle.TopicDetailActivity;
import elvalix.cc.adapter.CircleDongTaiGridViewAdapter;
import elvalix.cc.entity.CiecleHotSpecialBean;
import elvalix.cc.entity.CirCleHuaTiBean;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.CircleLunBoBean;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.entity.TopicDetail;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.popupwindow.AddDynamicPopupWindow;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.utils.ToolUtils;
import elvalix.cc.widget.MyGridView;
import elvalix.cc.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈动态
 */
public class CircleDongTaiFragment extends BaseFragment
        implements XBanner.XBannerAdapter, LazyFragmentPagerAdapter.Laziable {

    /**
     * Bundle key that newInstance writes and onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    @BindView(R.id.scrollView_parent)
    PullToRefreshScrollView scrollView_parent;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.iv_next_topic)
    ImageView iv_next_topic;
    @BindView(R.id.rl_topic_one)
    RelativeLayout rl_topic_one;
    @BindView(R.id.iv_topic_one)
    ImageView iv_topic_one;
    @BindView(R.id.tv_topic_one)
    TextView tv_topic_one;
    @BindView(R.id.rl_topic_two)
    RelativeLayout rl_topic_two;
    @BindView(R.id.iv_topic_two)
    ImageView iv_topic_two;
    @BindView(R.id.tv_topic_two)
    TextView tv_topic_two;
    @BindView(R.id.ll_list_one)
    LinearLayout ll_list_one;
    @BindView(R.id.gv_list_one)
    MyGridView gv_list_one;
    @BindView(R.id.ll_coach_parent)
    LinearLayout ll_coach_parent;
    @BindView(R.id.ll_coach)
    LinearLayout ll_coach;
    @BindView(R.id.ll_list_two)
    LinearLayout ll_list_two;
    @BindView(R.id.gv_list_two)
    GridView gv_list_two;
    @BindView(R.id.iv_issus_tongtai)
    ImageView iv_issus_tongtai;
    @BindView(R.id.rl_hot_video)
    RelativeLayout rl_hot_video;
    @BindView(R.id.iv_next_hot)
    ImageView iv_next_hot;
    @BindView(R.id.iv_hot_special_bg)
    ImageView iv_hot_special_bg;
    @BindView(R.id.tv_hot_special_title)
    TextView tv_hot_special_title;
    @BindView(R.id.tv_hot_special_desc)
    TextView tv_hot_special_desc;

    /**
     * Banner image paths kept in the same order and length as lunBoData, so loadBanner and the
     * banner click listener map one position to the same entry.
     */
    private List<String> imgesUrl = new ArrayList<>();
    private List<CircleLunBoData> lunBoData = new ArrayList<>();

    /**
     * Topic shown on each card; both stay null until a topic response fills them, and the card
     * click cases check for null so that a tap before then does nothing.
     */
    private TopicDetail mDataBeanOne = null;
    private TopicDetail mDataBeanTwo = null;

    /**
     * The list is handed to its adapter in initData and afterwards changed only in place, each
     * change followed by notifyDataSetChanged on the adapter.
     */
    private List<DynamicEntity> mListOne = null;
    private CircleDongTaiGridViewAdapter mGridAdapterOne = null;

    private List<DynamicEntity> mListTwo = null;
    private CircleDongTaiGridViewAdapter mGridAdapterTwo = null;

    /**
     * Written by the pull event listener and read by the refresh listener: true for a pull from
     * the top, false for a pull from the bottom; it starts false.
     */
    private boolean IS_REFRESH = false;

    /**
     * One-based page number sent as pageNo. refreshData resets it to 1 and loadMoreData raises it;
     * for example, a refresh sends pageNo 1, and the next pull from the bottom sends pageNo 2.
     */
    private int page = 1;
    /**
     * Empty on refresh, then set from the first page's response and sent again with every later
     * page of the same list.
     */
    private String timestamp = "";

    /**
     * Holds one response's items only while they are split between the grids; it is cleared at the
     * end of each non-empty response, so on later pages it holds just that page.
     */
    private List<DynamicEntity> mListAll = new ArrayList<>();

    /**
     * Replaced by the hot subject response's list; the tap handler uses only its first element.
     */
    private List<CiecleHotSpecialBean.DataBean> hotSpecialList = new ArrayList<>();

    /**
     * Number of items in the first grid, and the offset added to positions in the second grid:
     * index 1 of the second grid is stored as 5.
     */
    private int TUIJIANDANAMICNUM = 4;

    public CircleDongTaiFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when present, so a fragment built with the bare constructor
        // keeps mParam1 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_circle_dong_tai, container, false);
        // Fills every @BindView field from the inflated layout before the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The parameter travels in the arguments bundle, which the platform keeps when it recreates
     * the fragment; onCreate reads it back from there.
     */
    public static CircleDongTaiFragment newInstance(String param1) {
        CircleDongTaiFragment fragment = new CircleDongTaiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Stores the value under the HEARTBEAT_F config key, as it stands.
        writeConfig("HEARTBEAT_F","301");
        // BOTH allows pulling from the top and from the bottom; loadData later narrows this to
        // PULL_FROM_START when the network check returns 0.
        scrollView_parent.setMode(PullToRefreshBase.Mode.BOTH);
        //banner
        loadLunBoData()   ;
        //热门视频专题
        loadHotSpecial();

        //推荐动态
        mListOne = new ArrayList<DynamicEntity>();
        // Each grid gets its own adapter over its own list; the response handling below clears and
        // refills these lists in place.
        mGridAdapterOne = new CircleDongTaiGridViewAdapter(mContext, mListOne);
        gv_list_one.setAdapter(mGridAdapterOne);
        // Keeps the grid from taking focus inside the enclosing scroll view.
        gv_list_one.setFocusable(false);
        //最新动态
        mListTwo = new ArrayList<DynamicEntity>();
        mGridAdapterTwo = new CircleDongTaiGridViewAdapter(mContext, mListTwo);
        gv_list_two.setAdapter(mGridAdapterTwo);
        gv_list_two.setFocusable(false);
    }



    @Override
    protected void setListener() {
        // Click listeners on these views all route to onClick below, which tells them apart by
        // view id.
        iv_next_hot.setOnClickListener(this);

        iv_next_topic.setOnClickListener(this);
        rl_topic_one.setOnClickListener(this);
        rl_topic_two.setOnClickListener(this);

        rl_hot_video.setOnClickListener(this);
        iv_issus_tongtai.setOnClickListener(this);
        iv_hot_special_bg.setOnClickListener(this);

        scrollView_parent.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
                // Direction is recorded only in the PULL_TO_REFRESH state, so IS_REFRESH is
                // already set when onRefresh fires for that pull.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
                    //正在下拉或者上拉
                    if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                        //下拉刷新
                        IS_REFRESH = true;
                    } else if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
                        //上拉加载更多
                        IS_REFRESH = false;
                    }
                }
            }
        });
        scrollView_parent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                if (IS_REFRESH) {
                    refreshData();
                } else {
                    loadMoreData();
                }
            }
        });

        gv_list_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first grid stores its own index (0 to 3) as DynamicPosition before the
                // detail screen opens, so onActivityResult knows which item to update.
                if (isLogin()) {
                    writeConfig("DynamicPosition", position);
                    Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
                    // The entity goes into the intent as a Serializable extra, so DynamicEntity
                    // must implement Serializable or this cast throws.
                    intent.putExtra("data", (Serializable) mListOne.get(position));
                    startActivityForResult(intent, Macros.CircleRequestCode);
                }else {
                    forward(LoginActivity.class);
                }
            }
        });

        gv_list_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isLogin()) {
                    // The offset separates the two grids in one stored number: tapping index 2
                    // here stores 6, which onActivityResult maps back to mListTwo index 2.
                    writeConfig("DynamicPosition", position  + TUIJIANDANAMICNUM);
                    Intent intent = new Intent(mContext, DynamicItemDetailActivity.class);
                    intent.putExtra("data", (Serializable) mListTwo.get(position));
                    startActivityForResult(intent, Macros.CircleRequestCode);
                }else {
                    forward(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Base class handling runs before the view-specific cases.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_next_topic:
                //进入话题
                if (isLogin()) {
                    Intent intentAddTips = new Intent(mContext, HuaTiListActivity.class);
                    startActivity(intentAddTips);
                }else {
                    forward(LoginActivity.class);
                }
                break;
            case R.id.rl_topic_one:
                // The topic card opens its detail only after loadTopic has filled mDataBeanOne;
                // before that the tap does nothing.
                if (mDataBeanOne != null) {
                    Intent intentCircleDynamic = new Intent(mContext, TopicDetailActivity.class);
                    intentCircleDynamic.putExtra("topicName", mDataBeanOne.getName());
                    startActivity(intentCircleDynamic);
                }
                break;
            case R.id.rl_topic_two:
                if (mDataBeanTwo != null) {
                    Intent intentCircleDynamic = new Intent(mContext, TopicDetailActivity.class);
                    intentCircleDynamic.putExtra("topicName", mDataBeanTwo.getName());
                    startActivity(intentCircleDynamic);
                }
                break;
            case R.id.iv_next_hot:
                //专题列表网页
                if (isLogin()) {
                    intent = new Intent(mContext, LoadH5Activity.class);
                    // The page address is the stored SERVER_ADDRESS config value followed by
                    // /f/sub.
                    intent.putExtra("url", NoClearSharedPrefer.getInstance(mContext).readConfigString("SERVER_ADDRESS") + "/f/sub");
                    startActivity(intent);
                }else {
                    forward(LoginActivity.class);
                }
                break;
            case R.id.iv_hot_special_bg:
                // Only the first hot subject is opened, and nothing happens until a response has
                // filled the list.
                if (hotSpecialList.size() > 0) {
                    intent = new Intent(mContext, LoadH5Activity.class);
                    intent.putExtra("url",hotSpecialList.get(0).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.rl_hot_video:
                //热门视频
                if (isLogin()) {
                    Intent intentCircleDynamic = new Intent(mContext, HotVideoDynamicActivity.class);
                    // type and sorttype are passed as string extras, as they stand.
                    intentCircleDynamic.putExtra("type", "2");
                    intentCircleDynamic.putExtra("sorttype", "1");
                    startActivity(intentCircleDynamic);
                }else {
                    forward(LoginActivity.class);
                }
                break;
            case R.id.iv_issus_tongtai:
                // A new popup is built on each tap and shown at the bottom of the window, using
                // the button as its anchor view.
                AddDynamicPopupWindow dynamicPopupWindow = new AddDynamicPopupWindow(mContext);
                dynamicPopupWindow.showAtLocation(iv_issus_tongtai, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 100 with result code 200 reloads only the dynamics list from page 1;
            // the banner, topics and hot subject are not requested again.
            case 100:
                if (resultCode == 200) {
                    refreshData();
                }
                break;
            case Macros.CircleRequestCode:
                // Counts are updated only when the detail screen returns the circle result code
                // together with an intent.
                if (resultCode == Macros.CircleResultCode && data != null) {
                    int position = readConfigInt("DynamicPosition");
                    // Example: with four items in mListOne, a stored 2 updates mListOne index 2. A
                    // stored 5 fails this test and goes to the second grid branch as index 1. A
                    // stored 3 with only three items also fails it, but 3 minus 4 is negative, so
                    // neither grid changes.
                    if (position != -1 && position < mListOne.size()) {
                        // A like flag of 1 marks the item liked and adds one like; the returned
                        // comment count, which defaults to 0, is always added.
                        if (data.getIntExtra("CircleZanResultKey", 0) == 1) {
                            mListOne.get(position).setIslaud("1");
                            int lauds = mListOne.get(position).getLauds();
                            mListOne.get(position).setLauds(lauds + 1);
                        }
                        int comment = mListOne.get(position).getComments();
                        mListOne.get(position).setComments(comment + data.getIntExtra("CircleCommentResultKey", 0));
                        mGridAdapterOne.notifyDataSetChanged();
                    } else {
                        // Positions at or above TUIJIANDANAMICNUM belong to the second grid; for
                        // example a stored position of 6 maps to index 2 of mListTwo. The check
                        // against 0 keeps positions below TUIJIANDANAMICNUM out of the second grid.
                        if ((position - TUIJIANDANAMICNUM >= 0) && (position - TUIJIANDANAMICNUM < mListTwo.size())) {
                            if (data.getIntExtra("CircleZanResultKey", 0) == 1) {
                                mListTwo.get(position - TUIJIANDANAMICNUM).setIslaud("1");
                                int lauds = mListTwo.get(position - TUIJIANDANAMICNUM).getLauds();
                                mListTwo.get(position - TUIJIANDANAMICNUM).setLauds(lauds + 1);
                            }
                            int comment = mListTwo.get(position - TUIJIANDANAMICNUM).getComments();
                            mListTwo.get(position - TUIJIANDANAMICNUM).setComments(comment + data.getIntExtra("CircleCommentResultKey", 0));
                            mGridAdapterTwo.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void rightTitleClick() {

    }

    private void refreshData() {
        // Resetting page and timestamp makes the next request fetch a fresh first page, which also
        // supplies a new timestamp.
        page = 1;
        timestamp = "";
        loadData();
    }

    private void loadMoreData() {
        // Page is raised before the request and is lowered again if the request fails.
        page++;
        loadData();
    }

    private void loadData() {
        // The dialog is closed again in both callbacks below.
        showProgressDialog("正在加载");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "" + page));
        // Six items per page: a full first page puts four in the first grid and two in the second.
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "6"));
        requestVo.params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "0"));
        requestVo.params.add(new MyHttpRequestVo.Param("sorttype", "2"));
        requestVo.params.add(new MyHttpRequestVo.Param("timestamp", timestamp));

        requestVo.cacheUrl = "circle_dongtai_list_a";
        requestVo.url = "/api/v36/dynamic/list";
        requestVo.aClass = CircleCircleListBean.class;
        // The response is parsed as CircleCircleListBean and cached under the cacheUrl key; the
        // leading 1 is passed as it stands.
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed first page hides both list sections.
                if (page == 1) {
                    ll_list_one.setVisibility(View.GONE);
                    ll_list_two.setVisibility(View.GONE);
                }
                if (page > 1) {
                    page--;
                }
                scrollView_parent.onRefreshComplete();
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                // When the network check returns 0, only pull-from-top stays enabled, so loading
                // more is off until a later response sees the network again.
                if (CommonUtil.isNetworkAvailable(mContext) == 0){
                    scrollView_parent.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else{
                    scrollView_parent.setMode(PullToRefreshBase.Mode.BOTH);
                }
                //设置刷新完成
                scrollView_parent.onRefreshComplete();
                closeProgressDialog();
                CircleCircleListBean circleCircleListBean = (CircleCircleListBean) result;
                if (circleCircleListBean.getData() != null && circleCircleListBean.getData().size() > 0) {
                    if (page == 1) {
                        // The timestamp is taken only from a first page and then reused by later
                        // pages.
                        timestamp = circleCircleListBean.getTimestamp();
                        mListAll.clear();
                    }
                    mListAll.addAll(circleCircleListBean.getData());
                    // Example: a first page of 3 items shows only the first grid. A first page of
                    // 6 fills the first grid with items 0 to 3 and the second with items 4 and 5.
                    if (page == 1 && mListAll.size() <= TUIJIANDANAMICNUM) {
                        ll_list_one.setVisibility(View.VISIBLE);
                        ll_list_two.setVisibility(View.GONE);
                        mListOne.clear();
                        mListOne.addAll(mListAll);
                        mGridAdapterOne.notifyDataSetChanged();
                        ToolUtils.setListViewHeightBasedOnChildren(gv_list_one);
                    } else {
                        ll_list_one.setVisibility(View.VISIBLE);
                        ll_list_two.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            mListOne.clear();
                            // addAll copies the elements out of the subList view, so clearing
                            // mListAll below leaves both grid lists intact.
                            mListOne.addAll(mListAll.subList(0, TUIJIANDANAMICNUM));
                            mGridAdapterOne.notifyDataSetChanged();
                            ToolUtils.setListViewHeightBasedOnChildren(gv_list_one);

                            mListTwo.clear();
                            mListTwo.addAll(mListAll.subList(TUIJIANDANAMICNUM,mListAll.size()));
                            mGridAdapterTwo.notifyDataSetChanged();
                            ToolUtils.setListViewHeightBasedOnChildren(gv_list_two);
                        } else {
                            // On later pages mListAll holds only this page, so the second grid
                            // grows; for example, from 2 items to 8 after a full second page.
                            mListTwo.addAll(mListAll);
                            mGridAdapterTwo.notifyDataSetChanged();
                            ToolUtils.setListViewHeightBasedOnChildren(gv_list_two);
                        }
                    }

                    // Only a first page scrolls back to the top; pages loaded from the bottom keep
                    // the current scroll position.
                    if (page == 1) {
                        scrollView_parent.setFocusable(true);
                        scrollView_parent.setFocusableInTouchMode(true);
                        //滑动至顶端
                        scrollView_parent.getRefreshableView().smoothScrollTo(0, 0);
                    }

                    // Cleared so that the next response starts from an empty list.
                    mListAll.clear();
                } else {
                    // An empty first page hides both sections; an empty later page keeps what is
                    // shown and only shows a toast.
                    if (page == 1) {
                        ll_list_one.setVisibility(View.GONE);
                        ll_list_two.setVisibility(View.GONE);
                    }else{
                        showToast("没有更多");
                    }
                }
            }
        });
    }


    /**
     * Builds the topic request from the shared page field, then calls refreshData right after
     * sending, without waiting for the topic answer.
     */
    private void loadTopic() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", "" + page));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "3"));
        requestVo.cacheUrl = "hua_ti_list_a";
        // The first request is built with page still 1, so it asks for the first three topics;
        // later calls run once the banner request has answered, whether it succeeded or failed.
        requestVo.url = "/api/v32/topic/list";
        requestVo.aClass = CirCleHuaTiBean.class;
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {
                CirCleHuaTiBean bean = (CirCleHuaTiBean) result;
                // Cards change only for result 1 with non-null data; any other answer, and
                // onError, leave the topic section as it was.
                if (bean != null && bean.getResult() == 1 && bean.getData() != null) {
                    // By count: 0 hides the section; 1 fills the first card and makes the second
                    // invisible and unclickable; 2 fills both cards; 3 fills both and also shows
                    // the arrow to the full list. No branch matches a count above 3.
                    if (bean.getData().size() == 0) {
                        ll_topic.setVisibility(View.GONE);
                    } else if (bean.getData().size() == 1) {
                        iv_next_topic.setVisibility(View.GONE);
                        ll_topic.setVisibility(View.VISIBLE);
                        rl_topic_two.setVisibility(View.INVISIBLE);
                        rl_topic_two.setClickable(false);
                        // Each card shows the first of its topic's background URLs.
                        GlideUtils.loadImageWithUrl(CircleDongTaiFragment.this, bean.getData().get(0).getBackgroundUrls().get(0), iv_topic_one);
                        tv_topic_one.setText(bean.getData().get(0).getName() + "");
                        mDataBeanOne = bean.getData().get(0);
                    } else if (bean.getData().size() == 2) {
                        iv_next_topic.setVisibility(View.GONE);
                        ll_topic.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageWithUrl(CircleDongTaiFragment.this, bean.getData().get(0).getBackgroundUrls().get(0), iv_topic_one);
                        tv_topic_one.setText(bean.getData().get(0).getName() + "");
                        mDataBeanOne = bean.getData().get(0);
                        GlideUtils.loadImageWithUrl(CircleDongTaiFragment.this, bean.getData().get(1).getBackgroundUrls().get(0), iv_topic_two);
                        tv_topic_two.setText(bean.getData().get(1).getName() + "");
                        mDataBeanTwo = bean.getData().get(1);
                    } else if (bean.getData().size() == 3) {
                        iv_next_topic.setVisibility(View.VISIBLE);
                        ll_topic.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageWithUrl(CircleDongTaiFragment.this, bean.getData().get(0).getBackgroundUrls().get(0), iv_topic_one);
                        tv_topic_one.setText(bean.getData().get(0).getName() + "");
                        mDataBeanOne = bean.getData().get(0);
                        GlideUtils.loadImageWithUrl(CircleDongTaiFragment.this, bean.getData().get(1).getBackgroundUrls().get(0), iv_topic_two);
                        tv_topic_two.setText(bean.getData().get(1).getName() + "");
                        mDataBeanTwo = bean.getData().get(1);
                    }
                }
            }
        });
        // Runs as soon as the topic request is sent, so the first list page is requested alongside
        // the topics.
        refreshData();
    }

    //加载轮播图片地址
    private void loadLunBoData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();

        // module and type are sent as they stand.
        requestVo.params.add(new MyHttpRequestVo.Param("module", "11"));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.cacheUrl = "circle_lun_bo_pic_a";
        requestVo.url = "/api/scroll/pic";
        requestVo.aClass = CircleLunBoBean.class;
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                loadTopic();
            }

            @Override
            public void onResponse(Object result) {
                CircleLunBoBean bean = (CircleLunBoBean) result;
                // Only result 1 replaces the banner data. Null data leaves lunBoData empty, and
                // then the banner is not set up again.
                if (bean.getResult() == 1) {
                    lunBoData.clear();
                    if (bean.getData() != null) {
                        lunBoData.addAll(bean.getData());
                    }
                    if (lunBoData.size() > 0 && lunBoData != null) {
                        imgesUrl.clear();
                        // Paths are copied in order, so banner position i shows lunBoData entry i.
                        for (int i = 0; i < lunBoData.size(); i++) {
                            imgesUrl.add(lunBoData.get(i).getPath());
                        }
                        // The banner is set up only when the result holds items; topics and the
                        // list load after every banner answer.
                        initNetBanner(imgesUrl);
                    }
                }
                // Topics and the list load after every non-error answer, including one whose
                // result is not 1.
                loadTopic();
            }
        });
    }

    //加载热门专题
    private void loadHotSpecial() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // Asks for one subject; only the first element of the answer is shown.
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", "1"));
        requestVo.cacheUrl = "circle_hot_special_a";
        requestVo.url = "/api/v43/subject/list";
        requestVo.aClass = CiecleHotSpecialBean.class;
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                CiecleHotSpecialBean bean = (CiecleHotSpecialBean) result;
                if ((bean.getResult() == 1) && (bean.getData() != null) && (bean.getData().size() !=0)) {
                    // Keeps the list for the iv_hot_special_bg tap, which opens the URL of its
                    // first entry.
                    hotSpecialList = bean.getData();

                    GlideUtils.loadImageWithUrl(mContext,bean.getData().get(0).getBackground(),iv_hot_special_bg);
                    // The title is shown wrapped in # marks.
                    tv_hot_special_title.setText("#" + bean.getData().get(0).getTitle() + "#");
                    tv_hot_special_desc.setText(bean.getData().get(0).getDescription());
                }
            }
        });
    }


    //开始轮播图片播放
    private void initNetBanner(List<String> imgeUrl) {
        // This fragment supplies each banner image through loadBanner.
        xbanner.setmAdapter(this);
        xbanner.setData(imgeUrl, null);
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Taps do nothing when the network check returns 0, and only entries with
                // redirecttype 1 open their URL in a page.
                if (CommonUtil.isNetworkAvailable(mContext) != 0) {
                    if (lunBoData.get(position).getRedirecttype() == 1) {
                        Intent intent = new Intent(mContext, LoadH5Activity.class);
                        intent.putExtra("url", lunBoData.get(position).getUrl());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The banner position indexes imgesUrl, which has one path for each banner entry.
        GlideUtils.loadImageWithUrl(this, imgesUrl.get(position), (ImageView) view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the fragment is resumed; onPause stops it again.
        xbanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        xbanner.stopAutoPlay();
    }
}
