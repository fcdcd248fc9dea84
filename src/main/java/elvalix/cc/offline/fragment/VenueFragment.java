/*
 * Lists gyms under an image carousel inside a scroll view, filtered by name, distance and area
 * that the host ClubMainActivity pushes through onFragmentShiftyInform. initData and each changed
 * filter refetch the list into venueListData, which the adapter renders; emptyView shows whenever
 * that list is empty. The carousel's image paths are fetched once and kept index-aligned with
 * lunBoData. Scrolling fades the title bar from transparent to white, and its store label from
 * white to black, over a span measured after the first layout.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.entity.CircleLunBoBean;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.VenueSearchActivity;
import elvalix.cc.offline.activity.detail.VenueDetailActivity;
import elvalix.cc.offline.adapter.ClubVenueAdapter;
import elvalix.cc.offline.callback.ToFragmentShiftyInform;
import elvalix.cc.offline.entity.VenueListData;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆
 */

public class VenueFragment extends BaseFragment implements XBanner.XBannerAdapter, ToFragmentShiftyInform, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.club_xbanner)
    XBanner clubXbanner;
    @BindView(R.id.lv_venue)
    ListView lv_venue;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_search)
    TextView searchView;
    @BindView(R.id.tv_store)
    TextView storeView;

    /**
     * The host activity, cast in onAttach; onStoreClick relies on it.
     */
    private ClubMainActivity activity;
    private List<VenueListData.DataBean> venueListData = new ArrayList<>();
    private List<CircleLunBoData> lunBoData = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    private ClubVenueAdapter clubVenueAdapter;
    /**
     * Current filters. Empty strings mean unset, and they start empty, so the first fetch is
     * unfiltered.
     */
    private String localDistance = "", localName = "", localArea = "";
    /**
     * clubXbannerHeight is the scroll span over which the title bar fades. scollHeight is the last
     * scroll offset, which onResume restores.
     */
    private int clubXbannerHeight, scollHeight;

    @Override
    public void onAttach(Context context) {
        // After the base attach, the fragment registers with the host under key "0" so the
        // activity can push filter changes. A host that is not a ClubMainActivity fails the cast
        // with ClassCastException.
        super.onAttach(context);
        ((ClubMainActivity) context).bindFragmentShiftyInform("0", this);
        activity = (ClubMainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_venue, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * @param name     名字
     * @param distance 距离
     * @param area     地区
     */
    @Override
    public void onFragmentShiftyInform(String name, String distance, String area) {
        // A push with identical values is ignored, so no redundant fetch is made.
        if (!localName.equals(name) || !localDistance.equals(distance) || !localArea.equals(area)) {
            localName = name;
            localDistance = distance;
            localArea = area;
            getVenueListData();
            // The label shows the name first, then the distance, then the area, then 附近. For
            // example, name "" with distance "1000米" shows 1000米.
            storeView.setText(localName.equals("") ? (localDistance.equals("") ? (localArea.equals("") ? "附近" : localArea) : localDistance) : localName);
        }
    }

    @Override
    protected void initData() {
        clubVenueAdapter = new ClubVenueAdapter(mContext, venueListData);
        // setEmptyView hides the list and shows emptyView whenever the adapter has no rows.
        lv_venue.setEmptyView(emptyView);
        lv_venue.setAdapter(clubVenueAdapter);
        loadLunBoData();
        getVenueListData();
        storeView.setText(localName.equals("") ? (localDistance.equals("") ? (localArea.equals("") ? "附近" : localArea) : localDistance) : localName);
    }

    @Override
    protected void setListener() {
        lv_venue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, VenueDetailActivity.class);
                // Position i indexes venueListData directly because no header views are added to
                // the list.
                intent.putExtra("orgId", venueListData.get(i).getId());//场馆的id
                intent.putExtra("flag", venueListData.get(i).getFlag());
                // Started through the host activity with request code 200, so the result is
                // delivered to the activity's onActivityResult.
                getActivity().startActivityForResult(intent, 200);
            }
        });
        //轮播图点击
        clubXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Clicks are ignored when no network is available. Only entries with redirect type
                // 1 open a web page; other types do nothing.
                if (CommonUtil.isNetworkAvailable(mContext) != 0) {
                    if (lunBoData.get(position).getRedirecttype() == 1) {
                        Intent intent = new Intent(mContext, LoadH5Activity.class);
                        intent.putExtra("url", lunBoData.get(position).getUrl());
                        startActivity(intent);
                    }
                }
            }
        });
        ViewTreeObserver vto = clubXbanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the height is measured only on the first layout
                // pass.
                clubXbanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The fade span is the part of the carousel that scrolls under the title bar. For
                // example, a 600 px carousel with a 120 px bar gives 480.
                clubXbannerHeight = clubXbanner.getHeight() - titleBar.getHeight();
                // The scroll listener is attached only after measuring, so onScrollChanged never
                // runs with the span still unset.
                scrollView.setScrollViewListener(VenueFragment.this);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.tv_search)
    public void onSearchClick(View v) {
        forward(VenueSearchActivity.class);
    }

    @OnClick(R.id.tv_store)
    public void onStoreClick(View v) {
        activity.showVenueScreenPopup();
    }

    @Override
    public void onResume() {
        super.onResume();
        clubXbanner.startAutoPlay();
        // Restores the offset saved in onScrollChanged, so returning to the fragment keeps its
        // scroll position.
        scrollView.smoothScrollTo(0, scollHeight);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay runs only while the fragment is resumed.
        clubXbanner.stopAutoPlay();
    }

    /**
     * 轮播图
     */
    private void loadLunBoData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("module", "50101"));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.url = "/api/scroll/pic";
        requestVo.aClass = CircleLunBoBean.class;
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entry) {
                CircleLunBoBean cirCleData = (CircleLunBoBean) entry;
                // Only result 1 replaces the carousel data; any other result leaves lunBoData and
                // imgList untouched.
                if (cirCleData.getResult() == 1) {
                    lunBoData.clear();
                    if (cirCleData.getData() != null) {
                        lunBoData.addAll(cirCleData.getData());
                    }
                    if (lunBoData.size() > 0 && lunBoData != null) {
                        imgList.clear();
                        // imgList is rebuilt in the same order as lunBoData, so one carousel
                        // position indexes both lists.
                        for (int i = 0; i < lunBoData.size(); i++) {
                            imgList.add(lunBoData.get(i).getPath());
                        }
                        // The adapter and images are set only when there is at least one entry, so
                        // an empty list leaves the carousel as it was.
                        clubXbanner.setmAdapter(VenueFragment.this);
                        clubXbanner.setData(imgList, null);
                    }
                }
            }
        });
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // Called by the carousel for each page; position indexes imgList.
        GlideUtils.loadImageWithUrl(mContext, imgList.get(position), (ImageView) view);
    }

    /**
     * 获取场馆列表数据
     */
    private void getVenueListData() {
        // The dialog is closed in both callbacks.
        showProgressDialog("");
        String distance = "";//距离
        // Maps the distance label to its request value, e.g. "2000米" sends "2". Any other label,
        // including the unset "", sends "".
        switch (localDistance) {
            case "500米":
                distance = "0.5";
                break;
            case "1000米":
                distance = "1";
                break;
            case "2000米":
                distance = "2";
                break;
            case "5000米":
                distance = "5";
                break;
        }

        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        // Coordinates come from the LONGITUDE and LATITUDE values stored through
        // NoClearSharedPrefer.
        pairs.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));//经度
        pairs.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));//纬度
        pairs.add(new MyHttpRequestVo.Param("gymName", localName));
        pairs.add(new MyHttpRequestVo.Param("area", localArea));
        pairs.add(new MyHttpRequestVo.Param("distance", distance));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/gym/fitlerGym";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = VenueListData.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entry) {

                closeProgressDialog();
                // The response is re-parsed from its string form with Gson rather than cast.
                VenueListData venueData = new Gson().fromJson(entry.toString(), VenueListData.class);
                if (venueData.getData() != null) {
                    venueListData.clear();
                    venueListData.addAll(venueData.getData());
                    clubVenueAdapter.notifyDataSetChanged();
                } else {
                    venueListData.clear();
                    clubVenueAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        scollHeight = y;
        // At or above the top, the bar is fully transparent and the label is white.
        if (y <= 0) {
            titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            storeView.setTextColor(Color.rgb(255, 255, 255));
        } else if (y > 0 && y <= clubXbannerHeight) {
            // Inside the span, alpha grows linearly. For example, span 480 and y 120 give scale
            // 0.25 and alpha 63, so the bar is argb(63,255,255,255) and the label
            // rgb(192,192,192). This branch is reached only when the span is positive, so the
            // division never divides by zero.
            float scale = (float) y / clubXbannerHeight;
            float alpha = (255 * scale);
            titleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            storeView.setTextColor(Color.rgb(255 - (int) alpha, 255 - (int) alpha, 255 - (int) alpha));
        } else {
            titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            storeView.setTextColor(Color.rgb(0, 0, 0));
        }
    }

}
