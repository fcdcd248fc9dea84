/*
 * Hosts three child course fragments as tabs in a ViewPager and keeps them filtered by venue
 * location and course type. The host ClubMainActivity pushes location choices through
 * onFragmentShiftyInform. The first such call builds the child fragments and tabs, and later calls
 * with changed values relabel the venue button and ask each child to refresh. A type filter popup
 * is built from server data in loadShaiXuanData, and its selection flows back through callback
 * into loadCourse. Until the first location push the children are null, so filter selections
 * refresh nothing.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.callback.CoursePopupCallBack;
import elvalix.cc.entity.CircleLunBoBean;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.entity.TrainCourseShaiXuanBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.CourseSearchActivity;
import elvalix.cc.offline.callback.ToFragmentShiftyInform;
import elvalix.cc.popupwindow.TrainCoursePopupWindow;
import elvalix.cc.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

//精品开课fragment
public class CourseFragment extends BaseFragment implements ToFragmentShiftyInform {
    @BindView(R.id.id_screen)
    RelativeLayout mScreen;
    @BindView(R.id.re_title_left)
    RelativeLayout mTitleLeft;
    @BindView(R.id.coordinator_layout)
    RelativeLayout mRootLayout;
    @BindView(R.id.rb_screenVenue)
    TextView mScreenVenue;
    @BindView(R.id.tb_titleBar)
    TabLayout clubTitleBar;
    @BindView(R.id.club_viewPager)
    ViewPager clubViewPager;
    /**
     * 筛选
     */
    @BindView(R.id.id_textview_shai_xuan)
    TextView textview_shai_xuan;
    /**
     * Holds the last location filter applied, where an empty string means no filter. localDistance
     * holds the converted value sent to the children, not the label received.
     */
    private String localDistance = "";
    private String localName = "";
    private String localArea = "";
    private String localPart = "";
    /**
     * Set only by the type popup and passed only to the personal course child.
     */
    private String localPartId;


    private CourseBasicGroupFragment mCourseBGCFragment;//基础团课
    private CourseTrainClubFragment mCourseSGCFragment;//训练营
    private CoursePersonalCourseFragment mCoursePCFragment;//私教课
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private TrainCoursePopupWindow popupWindow;
    private ClubMainActivity activity;
    private String value;
    /**
     * Starts true so the first onFragmentShiftyInform builds the tabs once, after which it is
     * cleared.
     */
    private boolean IS_FIRSE_COME_INTO = true;

    /**
     * Tab titles, in the same order the fragments are added to fragmentList.
     */
    private final static String[] TITLE = {"精品团课", "训练营", "私教课"};
    private List<CircleLunBoData> lunBoData = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        // Registers this fragment with the host under key "1" so the activity can push venue
        // choices to it. Because of the cast, only a ClubMainActivity can host this fragment.
        super.onAttach(context);
        ((ClubMainActivity) context).bindFragmentShiftyInform("1", this);
        activity = (ClubMainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_course, container, false);
        // Fills the @BindView fields with views from this layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        loadShaiXuanData();
        // Stores the pager's current page index as text, for example "0" for the first tab.
        value = clubViewPager.getCurrentItem() + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_title_left:
                //热门搜索
                forward(CourseSearchActivity.class);
                break;
            case R.id.id_screen:
                // A result of 0 means no network, and any other value is treated as connected.
                int i = CommonUtil.isNetworkAvailable(mContext);
                //是否有网络
                if (i != 0) {
                    //弹出筛选框
                    if (popupWindow != null) {
                        popupWindow.show(mRootLayout);
                    } else {
                        // The popup is only created once the filter data arrives, so after this
                        // call the user has to tap again to see it.
                        loadShaiXuanData();
                    }
                } else {
                    showToast("请检查网络连接...");
                }
                break;
            case R.id.rb_screenVenue:
                //调用activity的筛选
                activity.showVenueScreenPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        mScreenVenue.setOnClickListener(this);
        mTitleLeft.setOnClickListener(this);
        mScreen.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFragmentShiftyInform(String name, String distance, String area) {
        // Children and tabs are built on the first location push rather than in onCreateView, so
        // any refresh before that point finds null children.
        if (IS_FIRSE_COME_INTO) {
            mCourseBGCFragment = new CourseBasicGroupFragment();
            mCourseSGCFragment = new CourseTrainClubFragment();
            mCoursePCFragment = new CoursePersonalCourseFragment();

            //设置适配器
            fragmentList.clear();
            fragmentList.add(mCourseBGCFragment);
            fragmentList.add(mCourseSGCFragment);
            fragmentList.add(mCoursePCFragment);
            TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager(), fragmentList, TITLE);
            //为viewpager设置适配器
            clubViewPager.setAdapter(tabPageIndicatorAdapter);
            //指定预加载的页面
            clubViewPager.setOffscreenPageLimit(3);
            //将TabLayout与viewpager关联
            clubTitleBar.setupWithViewPager(clubViewPager);
            //设置指示器的长度
            clubTitleBar.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.setIndicator(clubTitleBar, 30, 30);
                }
            });
            loadLunBoData();
            IS_FIRSE_COME_INTO = false;
        }

        // Refreshes only when at least one of name, distance or area differs from the stored
        // value. The raw values are stored first and distance is converted afterwards.
        if (!localName.equals(name) || !localDistance.equals(distance) || !localArea.equals(area)) {
            localName = name;
            localDistance = distance;
            localArea = area;
            String str = "附近";
            // The label takes the name first, then the distance, then the area, then the str
            // default; for example, name "" and distance "1000米" shows "1000米".
            mScreenVenue.setText(localName.equals("")
                    ? localDistance.equals("") ? localArea.equals("") ? str : localArea : localDistance
                    : localName);
            // The str default means no distance limit and is sent as an empty string. Metre labels
            // become kilometre values, so "2000米" becomes "2", and any other label is passed on
            // unchanged.
            if (distance != null && str.equals(distance)) {
                localDistance = "";
            } else {
                switch (distance) {
                    case "500米":
                        localDistance = "0.5";
                        break;
                    case "1000米":
                        localDistance = "1";
                        break;
                    case "2000米":
                        localDistance = "2";
                        break;
                    case "5000米":
                        localDistance = "5";
                        break;
                    default:
                        break;
                }
            }
            if (mCourseBGCFragment != null) {
                mCourseBGCFragment.beginRefreshData(localName, localDistance, area, localPart);
            }
            if (mCourseSGCFragment != null) {
                mCourseSGCFragment.beginRefreshData(localName, localDistance, area, localPart);
            }
            if (mCoursePCFragment != null) {
                // Only the personal course child also takes the type id.
                mCoursePCFragment.beginRefreshData(localName, localDistance, area, localPart, localPartId);
            }
        }
    }

    /**
     * Switches the visible tab; the index follows the order in TITLE.
     */
    public void setCurrent(int index) {
        clubViewPager.setCurrentItem(index);
    }

    /**
     * Fetches picture data from the scroll endpoint. Errors are ignored, and a response whose
     * result is not 1 leaves both lists unchanged.
     */
    private void loadLunBoData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("module", "50102"));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.url = "/api/scroll/pic";
        requestVo.aClass = CircleLunBoBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                CircleLunBoBean bean = (CircleLunBoBean) response;
                if (bean.getResult() == 1) {
                    // On success the previous entries are replaced. If the data list is null,
                    // lunBoData ends up empty while imgList keeps its old paths.
                    lunBoData.clear();
                    if (bean.getData() != null) {
                        lunBoData.addAll(bean.getData());
                    }
                    if (lunBoData.size() > 0 && lunBoData != null) {
                        imgList.clear();
                        for (int i = 0; i < lunBoData.size(); i++) {
                            imgList.add(lunBoData.get(i).getPath());
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives the type popup's selection and keeps only the part name and part id, dropping the
     * level and instrument values, before refreshing the children.
     */
    CoursePopupCallBack callback = new CoursePopupCallBack() {
        @Override
        public void onSelectOk(String train_part, String train_level, String train_intrument, String trainPartID) {
            localPart = train_part;
            localPartId = trainPartID;
            loadCourse();
        }
    };


    private void loadShaiXuanData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/gym/course/type";
        requestVo.aClass = TrainCourseShaiXuanBean.class;
        // The response is treated as raw JSON text and parsed with Gson here. Each successful call
        // replaces popupWindow with a new one built from the latest data.
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    Gson gson = new Gson();
                    TrainCourseShaiXuanBean venueSearchBean = gson.fromJson(response.toString(), TrainCourseShaiXuanBean.class);
                    popupWindow = new TrainCoursePopupWindow(mContext, venueSearchBean, callback);
                }
            }
        });
    }

    /**
     * Refreshes each child that exists with the full current filter, which combines the stored
     * location with the chosen part.
     */
    private void loadCourse() {
        if (mCourseBGCFragment != null) {
            mCourseBGCFragment.beginRefreshData(localName, localDistance, localArea, localPart);
        }
        if (mCourseSGCFragment != null) {
            mCourseSGCFragment.beginRefreshData(localName, localDistance, localArea, localPart);
        }
        if (mCoursePCFragment != null) {
            mCoursePCFragment.beginRefreshData(localName, localDistance, localArea, localPart, localPartId);
        }
    }
}
