/*
 * Shows the membership cards of one venue, identified by the orgId and flag extras, in a list
 * inside a pull-to-refresh scroll view, with an image banner above it loaded by its own request.
 * Cards arrive ten per page: pulling down clears the list and reloads page 1, and pulling up asks
 * for the next page and appends it. The pull handler and the card request's callbacks share
 * pageNo, and the callbacks roll it back when a later page comes back empty or fails. The banner's
 * auto-play follows the screen's resume and pause.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.entity.AllVipCardBean;
import elvalix.cc.entity.CircleLunBoBean;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.detail.VipCardDetailActivity;
import elvalix.cc.offline.adapter.VipCardListAdapter;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡列表
 */
public class VipCardListActivity extends BaseActivity implements XBanner.XBannerAdapter {

    @BindView(R.id.svVipCardList)
    PullToRefreshScrollView svVipCardList;
    @BindView(R.id.mlv_vipCardList)
    MyListView mlv_vipCardList;
    @BindView(R.id.xbanner)
    XBanner xbanner;

    /**
     * lunBoData and imgList run in parallel: imgList holds each banner item's path at the same
     * index, so a banner position reads from both.
     */
    private List<CircleLunBoData> lunBoData = new ArrayList<>();
    private VipCardListAdapter vipCardListAdapter;
    private List<AllVipCardBean.DataBean> vipCardBeanList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    /**
     * The 1-based page last requested; pageSize stays at 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String orgId;//场馆Id
    private String flag;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vipcard_list);
        setTitleBarView(null, R.drawable.ic_black_back, "会员卡列表", null, null);
    }

    @Override
    protected void initData() {

        // getStringExtra returns null when an extra is missing. Both values are passed on
        // unchanged to the card request and the detail page.
        orgId = getIntent().getStringExtra("orgId");
        flag = getIntent().getStringExtra("flag");

        vipCardListAdapter = new VipCardListAdapter(mContext, vipCardBeanList);
        mlv_vipCardList.setAdapter(vipCardListAdapter);
        // BOTH lets the view be pulled from the top to refresh and from the bottom to load more.
        svVipCardList.setMode(PullToRefreshBase.Mode.BOTH);

        // The banner and card requests start together, and neither waits for the other.
        loadLunBoData();
        getAllVipCardData();

    }

    @Override
    protected void setListener() {

        //点击会员卡  跳转详情页
        mlv_vipCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent vipCardDetailIntent = new Intent(mContext, VipCardDetailActivity.class);
                // commId is turned into a string with +"" before it is put in the intent.
                vipCardDetailIntent.putExtra("commId", vipCardBeanList.get(position).getCommId() + "");
                vipCardDetailIntent.putExtra("orgId", orgId);
                vipCardDetailIntent.putExtra("flag", flag);
                startActivity(vipCardDetailIntent);

            }
        });

        svVipCardList.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> scrollView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                if (state == PullToRefreshBase.State.REFRESHING) {
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                        // The list is cleared and redrawn before the request, so old cards
                        // disappear at once and page 1 is appended to an empty list.
                        pageNo = 1;
                        vipCardBeanList.clear();
                        vipCardListAdapter.notifyDataSetChanged();
                        //会员卡
                        getAllVipCardData();
                    } else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
                        // The page number is raised before the request and rolled back if that
                        // page comes back empty or the request fails.
                        pageNo++;
                        //会员卡
                        getAllVipCardData();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the screen is in front; onPause stops it.
        xbanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        xbanner.stopAutoPlay();
    }

    /**
     * 初始化轮播
     *
     * @param imageData
     */
    private void initNetBanner(List<String> imageData) {
        // Setting this activity as the adapter makes the banner call loadBanner for each item. A
        // later banner reload calls this method again and replaces the data and the listener.
        xbanner.setmAdapter(this);
        xbanner.setData(imageData, null);
        xbanner.setOnItemClickListener(new com.stx.xhb.xbanner.XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // A tap is ignored when isNetworkAvailable reports 0.
                if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                    return;
                }
                // Only redirect type 1 opens a web page with the item's url; other types do
                // nothing.
                if (lunBoData.get(position).getRedirecttype() == 1) {
                    Intent intent = new Intent(mContext, LoadH5Activity.class);
                    intent.putExtra("url", lunBoData.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        GlideUtils.loadImageWithUrl(mContext, imgList.get(position), (ImageView) view);
    }

    /*轮播数据加载*/
    private void loadLunBoData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("module", "50103"));
        requestVo.params.add(new MyHttpRequestVo.Param("type", 1 + ""));
        requestVo.url = "/api/scroll/pic";
        requestVo.aClass = CircleLunBoBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object response) {
                CircleLunBoBean circleLunBoBean = (CircleLunBoBean) response;
                // The banner is only touched when result is 1. lunBoData is then replaced, but the
                // banner is rebuilt only if at least one item came back.
                if (circleLunBoBean.getResult() == 1) {
                    lunBoData.clear();
                    if (circleLunBoBean.getData() != null) {
                        lunBoData.addAll(circleLunBoBean.getData());
                    }
                    if (lunBoData.size() > 0 && lunBoData != null) {
                        imgList.clear();
                        for (int i = 0; i < lunBoData.size(); i++) {
                            imgList.add(lunBoData.get(i).getPath());
                        }
                        initNetBanner(imgList);
                    }
                }
            }
        });

    }

    /**
     * 所有会员卡
     */
    private void getAllVipCardData() {
        // Each request shows a dialog, and both callbacks close it and end the pull spinner with
        // onRefreshComplete.
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("pageNo", pageNo + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("pageSize", pageSize + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("orgId", orgId));
        requestVo.params.add(new MyHttpRequestVo.Param("flag", flag));
        requestVo.url = "/hosa/c/cards";
        requestVo.aClass = AllVipCardBean.class;

        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                svVipCardList.onRefreshComplete();
                // Rolls back the page number a pull-up raised. For example, if loading page 3
                // fails, pageNo returns to 2, so the next pull-up asks for page 3 again. Page 1 is
                // never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                svVipCardList.onRefreshComplete();
                AllVipCardBean allVipCardBean = (AllVipCardBean) response;
                if (allVipCardBean.getData() == null || allVipCardBean.getData().size() == 0) {
                    // On page 1 the server's message is shown. On a later page the user is told
                    // there is nothing more and pageNo drops back, so an empty page 4 leaves
                    // pageNo at 3.
                    if (pageNo == 1) {
                        showToast(allVipCardBean.getMessage());
                    } else {
                        showToast("暂无更多");
                        pageNo--;
                    }
                } else {
                    // Each page's cards are appended; only a pull-down clears the list first.
                    vipCardBeanList.addAll(allVipCardBean.getData());
                    vipCardListAdapter.notifyDataSetChanged();
                }
            }
        });

    }
}
