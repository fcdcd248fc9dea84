/*
 * Shows one gym's detail screen: store data, facility tags, a banner, a hot-product list that
 * expands and collapses, a strip of popular coaches, and a seven-day pager with one course
 * fragment per day. loadViewLayout sets the layout and reads the intent extras orgId, orgName,
 * orgImg and flag. initData and setListener rely on those values and on footMoreView, so
 * loadViewLayout must run first. initData builds the pager and starts four independent requests;
 * each callback fills its own section and shows it only when data arrives, so sections appear in
 * whatever order replies come. The day buttons and the pager stay in step through
 * initDateScreenView, and each day fragment reports a content height that is used to resize the
 * pager to the visible page.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.ViewPagerHeightCallback;
import elvalix.cc.offline.activity.CoachListActivity;
import elvalix.cc.offline.activity.StoreDetailActivity;
import elvalix.cc.offline.activity.VipCardListActivity;
import elvalix.cc.offline.adapter.BasicVenueDetailVpAdapter;
import elvalix.cc.offline.adapter.VenlueDetailCoachListAdapter;
import elvalix.cc.offline.adapter.VenueDetailTagAdapter;
import elvalix.cc.offline.adapter.VenueVipCardAdapter;
import elvalix.cc.offline.callback.IntentListener;
import elvalix.cc.offline.entity.CourseBasicBean;
import elvalix.cc.offline.entity.HotCoachBean;
import elvalix.cc.offline.entity.HotShopBean;
import elvalix.cc.offline.entity.StoreClassBean;
import elvalix.cc.offline.entity.StoreDetailBean;
import elvalix.cc.offline.entity.VenueComplementInfoBean;
import elvalix.cc.offline.entity.VenueDetailBean;
import elvalix.cc.offline.fragment.BasicVenueDetailFragment;
import elvalix.cc.offline.utils.CommonRequest;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.VenueHorizontalScrollView;
import elvalix.cc.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：场馆详情
 */

public class VenueDetailActivity extends BaseActivity implements VenueHorizontalScrollView.ViewClickCallBack, INaviInfoCallback, IntentListener, ViewPagerHeightCallback {
    //banner
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.tv_venueName)//场馆名称
            TextView mTvVenueName;
    @BindView(R.id.tv_venueLoca)//场馆位置
            TextView mTvVenueLoca;
    @BindView(R.id.iv_callPhone)//电话
            TextView mIvCallPhone;
    /**
     * Facility tag grid. It is filled from the comma-separated infrastructure text in
     * getStoreDetail and disabled in setListener.
     */
    @BindView(R.id.fle_tags)
    GridView fle_tags;
    @BindView(R.id.lv_coachList)//教练列表
            VenueHorizontalScrollView mLvCoachList;
    /**
     * Container of the coach strip. It is made visible only when the hot-coach request returns at
     * least one coach.
     */
    @BindView(R.id.rlv_personalCourse)//私教
    RelativeLayout rlv_personalCourse;

    @BindView(R.id.vsv_vipCard)//会员卡列表
            MyListView vsv_vipCard;

    /**
     * Shown only when the store's first info entry has non-empty infrastructure text.
     */
    @BindView(R.id.store_detail_layout)
    RelativeLayout mStoreDetailLayout;
    @BindView(R.id.store_detail)
    TextView mStoreDetailView;
    /**
     * Hot-product section. It is made visible only when at least one product comes back.
     */
    @BindView(R.id.store_vip_layout)
    RelativeLayout mStoreVipLayout;
    @BindView(R.id.coach_more)
    TextView mCoachMoreView;

    /**
     * The seven day buttons, one per pager page in the same order; initData gathers them into
     * dateViews.
     */
    @BindView(R.id.rb_screenOne)
    RadioButton rb_screenOne;
    @BindView(R.id.rb_screenTwo)
    RadioButton rb_screenTwo;
    @BindView(R.id.rb_screenThree)
    RadioButton rb_screenThree;
    @BindView(R.id.rb_screenFour)
    RadioButton rb_screenFour;
    @BindView(R.id.rb_screenFive)
    RadioButton rb_screenFive;
    @BindView(R.id.rb_screenSix)
    RadioButton rb_screenSix;
    @BindView(R.id.rb_screenSeven)
    RadioButton rb_screenSeven;
    /**
     * Its height is set in code from the heights the day fragments report, not from its own
     * measured content.
     */
    @BindView(R.id.vpBaseGroupCourse)
    ViewPager vpBaseGroupCourse;

    @BindView(R.id.tv_vip_title)
    TextView mVipTitleView;
    @BindView(R.id.tv_coach_title)
    TextView mCoachTitleView;

    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    /**
     * Tapping it opens the address held in mWholeAddr in a web page screen.
     */
    @BindView(R.id.whole)
    TextView mWholeView;

    private BasicVenueDetailVpAdapter mVpAdapter;
    /**
     * The seven day buttons indexed like the pager pages, so button i and page i always stand for
     * the same date.
     */
    private RadioButton[] dateViews;
    /**
     * Assigned only in getVenueDetailDate. The group-course and VIP-card branches of
     * horzontalViewClickCallBack read it.
     */
    private VenueDetailBean venueDetailBean;
    /**
     * Store detail from the last successful getStoreDetail reply. It is null until then, and while
     * it is null, phone and map taps do nothing.
     */
    private StoreDetailBean.DataBean storeDetailBean;
    /**
     * First entry of the store's info list, passed whole to the store detail screen. It stays null
     * if that list is missing or empty.
     */
    private StoreDetailBean.DataBean.GymInfoBean storeDetailGymInfoBean;
    private String orgId;
    /**
     * After loadViewLayout this is never null: a missing extra becomes an empty string, so it can
     * be concatenated into request URLs and intent extras.
     */
    private String flag;
    private List<StoreClassBean.DataBean> groupDataBeanList = new ArrayList<>();
    /**
     * The rows the product list shows: either the first three items of temporaryVipList or all of
     * them. It is cleared and refilled in place and never reassigned, and the adapter is then
     * notified.
     */
    private List<HotShopBean.DataBean> vipDataBeanList = new ArrayList<>();
    private String orgName;
    private String orgImg;//详情分享也用到的场馆图片
    /**
     * Set by initDateScreenView to the full date string of the selected day.
     */
    private String date = ""; //当前选中的日期
    private String sportType = "";
    private VenueVipCardAdapter vipCardAdapter;
    private VenlueDetailCoachListAdapter coachListAdapter;
    /**
     * True while the product list shows every item; the footer tap toggles it.
     */
    private boolean isExpandVip = false;
    private List<String> venueListData;
    /**
     * All products from the last hot-shop reply. Positions in the product list map directly into
     * this list because the shown rows are always a prefix of it.
     */
    private List<HotShopBean.DataBean> temporaryVipList = new ArrayList<>();
    /**
     * All coaches from the last hot-coach reply. Both the coach strip taps and the coach list
     * screen read from it.
     */
    private List<HotCoachBean.DataBean> temporaryCoachList = new ArrayList<>();
    /**
     * Footer row, added under the product list only when there are more than three products. Its
     * label shows how many products are hidden.
     */
    private View footMoreView;

    private boolean isScrollToTop = true;
    /**
     * Panorama address from store detail. It stays the empty string until the reply arrives or
     * when the server sends none.
     */
    private String mWholeAddr = "";

    /**
     * The seven day fragments in pager order, handed to the pager adapter.
     */
    private ArrayList<BasicVenueDetailFragment> fragments = new ArrayList<>();
    /**
     * Last reported content height for each pager page. It lets a height reported while another
     * page was showing be applied when its page is selected.
     */
    private HashMap<Integer, Integer> mViewPagerHeightMaps = new HashMap<>();


    /**
     * Sets the layout and reads the extras; orgId and flag go out with every later request and are
     * passed to every child screen.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_venue_detail);

        orgId = getIntent().getStringExtra("orgId");
        orgName = getIntent().getStringExtra("orgName");
        orgImg = getIntent().getStringExtra("orgImg");
        flag = getIntent().getStringExtra("flag") == null ? "" : getIntent().getStringExtra("flag");
        // Inflated once with no parent, so the same footer view can be added to the list later and
        // its label changed on each toggle.
        footMoreView = getLayoutInflater().inflate(R.layout.layout_foot_more, null);
        // Falls back to a fixed title when no venue name was passed. The right-hand share icon is
        // handled by rightTitleClick.
        setTitleBarView(null, R.drawable.ic_black_back, TextUtils.isEmpty(orgName) ? "场馆详情" : orgName, R.drawable.share_black, null);

    }

    /**
     * Builds the seven-day pager, selects day 0, then fires the four section requests. The
     * requests do not depend on one another, so their callbacks may run in any order.
     */
    @Override
    protected void initData() {


        // Must be built before the fragment loop and initDateScreenView, which both index into it.
        // Its length fixes the page count at seven.
        dateViews = new RadioButton[]{rb_screenOne, rb_screenTwo, rb_screenThree,
                rb_screenFour, rb_screenFive, rb_screenSix,
                rb_screenSeven};

        // get7date must return at least seven entries, one per button, or dates.get(i) fails;
        // entry i becomes the date of page i.
        List<String> dates = DateUtil.get7date();
        for (int i = 0; i < dateViews.length; i++) {
            BasicVenueDetailFragment fragment = new BasicVenueDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("date", dates.get(i));
            bundle.putString("orgId", orgId);
            bundle.putString("flag", flag);
            // The page index is stored as text in the fragment's arguments.
            bundle.putString("position", i + "");
            fragment.setArguments(bundle);
            // The activity listens to every fragment for intent requests and height reports, and
            // the height reports are what resize the pager.
            fragment.setIntentListener(this);
            fragment.setViewPagerHeghtListener(this);
            fragments.add(fragment);
        }
        mVpAdapter = new BasicVenueDetailVpAdapter(getSupportFragmentManager(), fragments);
        vpBaseGroupCourse.setAdapter(mVpAdapter);
        // The buttons are set to match page 0 by calling initDateScreenView directly rather than
        // waiting on a page change.
        vpBaseGroupCourse.setCurrentItem(0);
        initDateScreenView(0);


        loadVenueComplementInfo();
        getHotShop();
        getHotCoach();
        getStoreDetail();
    }

    //按子页面内容动态设置ViewPager高度
    private void setViewPagerHeight(int height) {
        ViewGroup.LayoutParams linearParams = vpBaseGroupCourse.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = height;// 控件的高强制设成固定高度
        // Reassigning the layout params makes the pager lay itself out again at the new height.
        vpBaseGroupCourse.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }


    /**
     * The activity itself handles clicks for the text views, the day buttons, the panorama label
     * and the product footer, and onClick tells them apart by id.
     */
    @Override
    protected void setListener() {
        // Disables the facility tag grid so it does not react to presses; it has no item listener.
        fle_tags.setEnabled(false);
        mTvVenueLoca.setOnClickListener(this);
        mIvCallPhone.setOnClickListener(this);
        mStoreDetailView.setOnClickListener(this);
        mCoachMoreView.setOnClickListener(this);
        rb_screenOne.setOnClickListener(this);
        rb_screenTwo.setOnClickListener(this);
        rb_screenThree.setOnClickListener(this);
        rb_screenFour.setOnClickListener(this);
        rb_screenFive.setOnClickListener(this);
        rb_screenSix.setOnClickListener(this);
        rb_screenSeven.setOnClickListener(this);
        mWholeView.setOnClickListener(this);

        footMoreView.setOnClickListener(this);

        vsv_vipCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent vipCardDetailIntent = new Intent(mContext, VipCardDetailActivity.class);
                // The position maps straight into temporaryVipList because the shown rows are
                // always its first items. The product id is sent as a string, with type 0.
                vipCardDetailIntent.putExtra("commId", temporaryVipList.get(position).getGoodsId() + "");
                vipCardDetailIntent.putExtra("orgId", orgId);
                vipCardDetailIntent.putExtra("flag", flag);
                vipCardDetailIntent.putExtra("type", 0);
                startActivity(vipCardDetailIntent);
            }
        });

        // Both swipes and button taps end here, so the day buttons and the pager height follow the
        // page however it changed.
        vpBaseGroupCourse.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initDateScreenView(position);
                // A page whose fragment has not reported a height yet keeps the pager's present
                // height. If that page is still current when its height arrives, onReceivedHeight
                // resizes it.
                if (mViewPagerHeightMaps.get(position) != null) {
                    setViewPagerHeight(mViewPagerHeightMaps.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Checks one day button and unchecks the rest. The chosen button shows a short dotted label at
     * 10sp, the others show weekday names at 14sp, and date takes the chosen day's full string.
     */
    private void initDateScreenView(int position) {
        for (int i = 0; i < dateViews.length; i++) {
            if (i == position) {
                dateViews[i].setTextSize(10f);
                // The date string must have at least three dash-separated parts. Parts one and
                // two, counting from zero, form the label, so a value shaped a-b-c shows as b.c.
                String[] sqile = DateUtil.get7date().get(i).split("-");
                dateViews[i].setText(sqile[1] + "." + sqile[2]);
                dateViews[i].setChecked(true);
                date = DateUtil.get7date().get(i);
            } else {
                dateViews[i].setTextSize(14f);
                // getSingleWeek must also supply at least seven entries, matched to the days by
                // index.
                dateViews[i].setText(DateUtil.getSingleWeek().get(i));
                dateViews[i].setChecked(false);
            }
        }
    }

    /**
     * Fetches share data for this venue and opens the share panel only when the reply's result is
     * "1". A failed request does nothing and shows no message.
     */
    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        MyHttpRequestVo requestVo1 = new MyHttpRequestVo();
        requestVo1.aClass = ShareDataEntity.class;
        requestVo1.url = "/api/share/v44-场馆详情?id=" + orgId + "&flag=" + flag;

        getDataFromServer(1, requestVo1, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                if (entity.result.equals("1")) {
                    UMImage localImage;
                    // Uses the app logo when no venue image was passed in the intent, otherwise
                    // the image address itself.
                    if (orgImg == null || orgImg.equals("")) {
                        //使用本地资源作为分享图片
                        localImage = new UMImage(mContext,
                                BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    } else {//使用网络图片
                        localImage = new UMImage(mContext, orgImg);
                    }

                    try {
                        // Share errors are caught and only printed, so none escapes this callback.
                        UMShareUtils.doShare(re_title_right, localImage, entity.data.toString(), "我在【" + orgName + "】健身，大家一起来吧", "环境优雅，设备齐全，知名优质教练任你选", mContext, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The base class sees the click first, then this method dispatches on view id. Day buttons
     * only move the pager, and the page listener does the rest.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_callPhone:
                // Needs store detail to have arrived. Before that, or with no phone number, the
                // tap does nothing.
                if (storeDetailBean != null && !TextUtils.isEmpty(storeDetailBean.getTelephone())) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeDetailBean.getTelephone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                break;
            case R.id.tv_venueLoca:
                // Both coordinates must be non-empty. They are parsed as decimal numbers, and the
                // store name becomes the destination point.
                if (storeDetailBean != null && !TextUtils.isEmpty(storeDetailBean.getLatitude()) && !TextUtils.isEmpty(storeDetailBean.getLongitude())) {
                    LatLng latLng = new LatLng(Double.parseDouble(storeDetailBean.getLatitude()),
                            Double.parseDouble(storeDetailBean.getLongitude()));
                    // Only the destination is given, with driving as the mode. This activity
                    // receives the navigation callbacks.
                    AmapNaviPage.getInstance().showRouteActivity(this.getApplicationContext(),
                            new AmapNaviParams(null, null, new Poi(storeDetailBean.getGymName(), latLng, ""), AmapNaviType.DRIVER),
                            this);
                }
                break;
            case R.id.rb_screenOne:
                // 移动ViewPager到第1页
                isScrollToTop = false;
                setInnerVpCurrentItem(0);
                break;
            case R.id.rb_screenTwo:
                // 移动ViewPager到第2页
                isScrollToTop = false;
                setInnerVpCurrentItem(1);
                break;
            case R.id.rb_screenThree:
                // 移动ViewPager到第3页
                isScrollToTop = false;
                setInnerVpCurrentItem(2);
                break;
            case R.id.rb_screenFour:
                // 移动ViewPager到第4页
                isScrollToTop = false;
                setInnerVpCurrentItem(3);
                break;
            case R.id.rb_screenFive:
                // 移动ViewPager到第5页
                isScrollToTop = false;
                setInnerVpCurrentItem(4);
                break;
            case R.id.rb_screenSix:
                // 移动ViewPager到第6页
                isScrollToTop = false;
                setInnerVpCurrentItem(5);
                break;
            case R.id.rb_screenSeven:
                // 移动ViewPager到第7页
                isScrollToTop = false;
                setInnerVpCurrentItem(6);
                break;
            case R.id.whole: {
                // Before store detail arrives, mWholeAddr is still the empty string, so that is
                // the url passed.
                Intent intent=new Intent(this, LoadH5Activity.class);
                intent.putExtra("url",mWholeAddr);
                startActivity(intent);
                break;
            }
            case R.id.store_detail: {
                Intent intent=new Intent(this, StoreDetailActivity.class);
                // Passes the first store info entry, which is null if store detail has not arrived
                // or had no info entries.
                intent.putExtra("info",storeDetailGymInfoBean);
                startActivity(intent);
                break;
            }
            case R.id.coach_more://更多教练
                Intent intent1 = new Intent(this, CoachListActivity.class);
                // Copies the coaches into an ArrayList so the intent can carry them as one extra.
                ArrayList<HotCoachBean.DataBean> courseList = new ArrayList<HotCoachBean.DataBean>();
                courseList.addAll(temporaryCoachList);
                intent1.putExtra("data", courseList);
                intent1.putExtra("flag", flag);
                startActivity(intent1);
                break;
            case R.id.vip_more:
                // The shown list is cleared first, so each toggle rebuilds it from
                // temporaryVipList instead of appending. With five products, expanding shows five
                // rows and relabels the footer to collapse; collapsing shows three rows and the
                // footer counts 2 hidden.
                vipDataBeanList.clear();
                if (!isExpandVip) {
                    vipDataBeanList.addAll(temporaryVipList);
                    isExpandVip = true;
                    ((TextView) footMoreView.findViewById(R.id.all_vip)).setText("收起");
                } else {
                    vipDataBeanList.addAll(temporaryVipList.subList(0, 3));
                    isExpandVip = false;
                    ((TextView) footMoreView.findViewById(R.id.all_vip)).setText("更多热销产品(" + (temporaryVipList.size() - 3) + ")");
                }
                // The adapter was built over vipDataBeanList in getHotShop, so notifying it
                // redraws the rebuilt rows.
                vipCardAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /**
     * When the page actually changes, moving the pager fires onPageSelected, which updates the
     * buttons and the height.
     */
    private void setInnerVpCurrentItem(int index) {
        vpBaseGroupCourse.setCurrentItem(index);
    }

    private void loadVenueComplementInfo() {
        // The first argument, GYMSIGN, selects this kind of supplement request. Only the banner
        // is used from the reply, and only when the list is not empty.
        CommonRequest.getInstance(mContext).getYiYunSupplementInfo(CommonRequest.GYMSIGN, orgId, flag, VenueComplementInfoBean.class, new CommonRequest.YiYunSupplementInfoCallBack() {
            @Override
            public void onYiYunSupplementInfoCallBack(boolean isSuccess, Object object) {
                if (isSuccess) {
                    VenueComplementInfoBean venueComplementInfoBean = (VenueComplementInfoBean) object;
                    if (venueComplementInfoBean != null && venueComplementInfoBean.getData() != null) {
                        if (venueComplementInfoBean.getData().getBanners() != null && venueComplementInfoBean.getData().getBanners().size() != 0) {
                            banner.setUrlList(venueComplementInfoBean.getData().getBanners(), null);
                        }
                    }
                }
            }
        });

    }

    /**
     * Requests store detail by gym id and fills the name, address, phone, panorama link and
     * facility tags. On error only the progress dialog is closed, so these views keep whatever
     * text the layout gave them.
     */
    private void getStoreDetail() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("gymId", orgId));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/gym/gymDetail";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = StoreDetailBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                if (entity != null) {
                    // The reply is read from its string form into a StoreDetailBean.
                    StoreDetailBean bean = new Gson().fromJson(entity.toString(), StoreDetailBean.class);
                    if (bean != null && bean.getData() != null) {
                        storeDetailBean = bean.getData();
                        if (storeDetailBean != null) {
                            mTvVenueName.setText(storeDetailBean.getGymName());
                            mTvVenueLoca.setText(storeDetailBean.getAddr());
                            mIvCallPhone.setText(storeDetailBean.getTelephone());
                            // A null panorama becomes an empty string, so the panorama click
                            // always passes a non-null url.
                            mWholeAddr = storeDetailBean.getPanorama() == null ? "" : storeDetailBean.getPanorama();
                            // Only the first info entry is used.
                            if (storeDetailBean.getGymInfo() != null && storeDetailBean.getGymInfo().size() > 0) {
                                storeDetailGymInfoBean = storeDetailBean.getGymInfo().get(0);
                                if (storeDetailGymInfoBean!=null&&storeDetailGymInfoBean.getInfrastructure()!=null&&!storeDetailGymInfoBean.getInfrastructure().equals("")) {
                                    mStoreDetailLayout.setVisibility(View.VISIBLE);
                                    // The facility text is split on commas, one tag per piece; the
                                    // check above keeps empty text from reaching here.
                                    venueListData = Arrays.asList(storeDetailGymInfoBean.getInfrastructure().split(","));
                                    int size = venueListData.size();
                                    // At most ten tags are shown. With twelve pieces only the
                                    // first ten reach the adapter; with ten or fewer, all of them
                                    // do.
                                    if (size > 10) {
                                        venueListData = venueListData.subList(0, 10);
                                        VenueDetailTagAdapter adapter = new VenueDetailTagAdapter(VenueDetailActivity.this, venueListData, false);
                                        fle_tags.setAdapter(adapter);

                                    } else {
                                        VenueDetailTagAdapter adapter = new VenueDetailTagAdapter(VenueDetailActivity.this, venueListData, false);
                                        fle_tags.setAdapter(adapter);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads venue detail by orgId and flag and fills the name, address and phone. A result other
     * than 1, or missing data, shows a toast and closes the screen.
     */
    private void getVenueDetailDate() {
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("orgId", orgId));
        requestVo.params.add(new MyHttpRequestVo.Param("flag", flag));
        requestVo.url = "/hosa/c/gym";
        requestVo.aClass = VenueDetailBean.class;
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                // Kept in the field because the horizontal strip callbacks read course and card
                // data from it.
                venueDetailBean = new Gson().fromJson(result.toString(), VenueDetailBean.class);
                if (venueDetailBean.getResult() == 1 && venueDetailBean.getData() != null) {
                    mTvVenueName.setText(venueDetailBean.getData().getOrgName());
                    mTvVenueLoca.setText(venueDetailBean.getData().getOrgAddress());
                    mIvCallPhone.setText(venueDetailBean.getData().getOrgTel());
                } else {
                    showToast("数据不完整");
                    finish();
                }
            }
        });
    }

    /**
     * Coach and course detail screens are started with request code 200. When one of them finishes
     * with 10003, this screen passes the same code back and closes as well, so the result moves up
     * one more level.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && resultCode == 10003) {
            setResult(10003);
            finish();
        }
    }

    /**
     * Dispatches taps from the horizontal strips by kind code. Coach taps read temporaryCoachList,
     * while course and card taps read venueDetailBean.
     */
    @Override
    public void horzontalViewClickCallBack(int seatSign, int position) {
        switch (seatSign) {
            case VenueHorizontalScrollView.PERSON_COURSE_CLICK:
                Intent coachDeyailIntent = new Intent(this, CoachDetailActivity.class);
                coachDeyailIntent.putExtra("coachId", temporaryCoachList.get(position).getId() + "");
                coachDeyailIntent.putExtra("flag", flag);
                // Started for a result with code 200 so that a 10003 reply can close this screen
                // in onActivityResult.
                startActivityForResult(coachDeyailIntent, 200);
                break;
            case VenueHorizontalScrollView.GROUP_COURSE_MORE:
                //group course
                Intent intentSGC = new Intent();
                intentSGC.putExtra("orgId", orgId);
                intentSGC.putExtra("orgName", orgName);
                intentSGC.putExtra("flag", flag);
                // Returns 10002 to the caller with the venue id, name and flag, then closes
                // instead of opening a new screen.
                setResult(10002, intentSGC);
                finish();
                break;
            case VenueHorizontalScrollView.GROUP_COURSE_CLICK:
                Intent intent = new Intent(mContext, SmallCourseDetailActivity.class);
                intent.putExtra("coachId", venueDetailBean.getData().getSmallCourseList().get(position).getCoachId());
                intent.putExtra("coachName", venueDetailBean.getData().getSmallCourseList().get(position).getCoachName());
                intent.putExtra("courseName", venueDetailBean.getData().getSmallCourseList().get(position).getSmallCourseName());
                intent.putExtra("commId", venueDetailBean.getData().getSmallCourseList().get(position).getSmallCourseId() + "");
                intent.putExtra("storeId", venueDetailBean.getData().getOrgId() + "");
                intent.putExtra("commImg", venueDetailBean.getData().getSmallCourseList().get(position).getSmallCourseImg());
                intent.putExtra("flag", flag);
                startActivityForResult(intent, 200);
                break;
            case VenueHorizontalScrollView.VIP_CARD_MORE:
                //check all vipcard list
                Intent vipCardListIntent = new Intent(mContext, VipCardListActivity.class);
                vipCardListIntent.putExtra("orgId", venueDetailBean.getData().getOrgId() + "");
                vipCardListIntent.putExtra("flag", flag);
                startActivity(vipCardListIntent);
                break;
            case VenueHorizontalScrollView.VIP_CARD_CLICK: //check vip card
                Intent vipCardDetailIntent = new Intent(mContext, VipCardDetailActivity.class);
                vipCardDetailIntent.putExtra("commId", venueDetailBean.getData().getMemberCardList().get(position).getCommId() + "");
                vipCardDetailIntent.putExtra("orgId", venueDetailBean.getData().getOrgId() + "");
                vipCardDetailIntent.putExtra("flag", flag);
                vipCardDetailIntent.putExtra("type", venueDetailBean.getData().getType());
                startActivity(vipCardDetailIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Loads the venue's hot products by gym id. With more than three, the footer is added and only
     * the first three are shown: seven products give three rows, a footer counting 4 more, and a
     * title counting 7.
     */
    private void getHotShop() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("gymId", orgId));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/gym/hotShop";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CourseBasicBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                if (entity != null) {
                    HotShopBean hotShopBean = new Gson().fromJson(entity.toString(), HotShopBean.class);
                    // A missing or empty list leaves the section hidden.
                    if (hotShopBean != null && hotShopBean.getData() != null&&hotShopBean.getData().size()>0) {
                        mStoreVipLayout.setVisibility(View.VISIBLE);
                        // Replaces the list instead of merging, so temporaryVipList always matches
                        // the latest reply.
                        temporaryVipList = hotShopBean.getData();
                        if (temporaryVipList.size() > 3) {
                            // The footer is added before setAdapter below, since older platform
                            // versions reject a footer added after the adapter is set.
                            vsv_vipCard.addFooterView(footMoreView);
                            vipDataBeanList.addAll(temporaryVipList.subList(0, 3));
                            ((TextView) footMoreView.findViewById(R.id.all_vip)).setText("更多热销产品(" + (temporaryVipList.size() - 3) + ")");
                        } else {
                            vipDataBeanList.addAll(temporaryVipList);
                        }
                        mVipTitleView.setText("热销产品(" + temporaryVipList.size() + ")");
                        vipCardAdapter = new VenueVipCardAdapter(VenueDetailActivity.this, vipDataBeanList);
                        vsv_vipCard.setAdapter(vipCardAdapter);
                    }
                }
            }
        });
    }

    /**
     * Loads popular coaches by gym id. With at least one coach, it shows the section, counts the
     * coaches in the title and builds the strip with this activity as its tap callback.
     */
    private void getHotCoach() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("gymId", orgId));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/gym/hotCoach";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CourseBasicBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                if (entity != null) {
                    HotCoachBean hotCoachBean = new Gson().fromJson(entity.toString(), HotCoachBean.class);
                    if (hotCoachBean != null && hotCoachBean.getData() != null&&hotCoachBean.getData().size()>0) {
                        temporaryCoachList = hotCoachBean.getData();
                        rlv_personalCourse.setVisibility(View.VISIBLE);
                        mCoachTitleView.setText("人气教练(" + hotCoachBean.getData().size() + ")");
                        mLvCoachList.initPersonCourseView(mContext, hotCoachBean.getData(), VenueDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * These navigation callbacks are required by the interface and do nothing; this screen does
     * not use routing results.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    /**
     * Intent requests from the day fragments arrive here but are not acted on.
     */
    @Override
    public void onReceivedIntent(int index) {

    }

    /**
     * Stores each page's reported height and applies it at once only if that page is showing. If
     * page 3 reports 900 while page 0 is shown, the value waits in the map until page 3 is
     * selected.
     */
    @Override
    public void onReceivedHeight(int position, int height) {
        mViewPagerHeightMaps.put(position, height);
        if (vpBaseGroupCourse.getCurrentItem() == position) {
            setViewPagerHeight(height);
        }
    }

    /**
     * Applies the height directly without touching the per-page map, so a later page selection can
     * restore a cached value over it.
     */
    @Override
    public void onResetHeight(int height) {
        setViewPagerHeight(height);
    }

}
