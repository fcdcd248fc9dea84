/*
 * Shows a seven-day course schedule: seven radio buttons sit above a ViewPager that holds one
 * GroupInnerFragment per day, each created with its own date. Swipes and button taps stay in step
 * through onPageSelected and initDateScreenView. A type filter is fetched from the server on the
 * first tap of tv_screenType and picked in a ScreenListPopupWindow. Picking a type, or a
 * beginRefreshData call with changed values, pushes the name, distance, type and area to all seven
 * day fragments. The day fragments report back through onReceivedIntent, which switches the host
 * activity's outer pager.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.adapter.GroupInnerVpAdapter;
import elvalix.cc.offline.callback.IntentListener;
import elvalix.cc.offline.entity.ScreenGroupTypeBean;
import elvalix.cc.popupwindow.ScreenListPopupWindow;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下 -> 训练营 -> 分类（课程=》）
 * 课程控制器
 */
public class CourseTrainClubFragment extends BaseFragment implements ScreenListPopupWindow.PopupWindowClickObserver,IntentListener {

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
    @BindView(R.id.tv_screenType)
    TextView tv_screenType;
    @BindView(R.id.vpTrainCamp)
    ViewPager vpTrainCamp;
    private ScreenListPopupWindow screennListPopupWindow;
    private GroupInnerVpAdapter mVpAdapter;
    /**
     * The seven day buttons in page order, so index i matches page i of vpTrainCamp.
     */
    private RadioButton[] dateViews;

    private List<ScreenGroupTypeBean.DataBean.NodesBean> typeBeanList;
    private List<String> courseTypeList = new ArrayList<>();
    /**
     * Stays -1 until the user picks a type.
     */
    private int clickPosition = -1;//类型列表中选中的位置
    private NoScrollViewPager vp_viewGroup;//线下点击item的viewpager
    private ArrayList<GroupInnerFragment> fragments = new ArrayList<>();
    /**
     * Last filter values pushed to the day fragments; they start as empty strings so that
     * beginRefreshData can call equals on them.
     */
    private String localDistance = "", localName = "", localType = "", localArea = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ClubMainActivity; any other context makes this cast throw
        // ClassCastException.
        vp_viewGroup = (NoScrollViewPager) ((ClubMainActivity) context).getViewPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_camp_incourse, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        dateViews = new RadioButton[]{rb_screenOne, rb_screenTwo, rb_screenThree, rb_screenFour, rb_screenFive, rb_screenSix, rb_screenSeven};
        screennListPopupWindow = new ScreenListPopupWindow(mContext, this);

        // dates.get(i) runs for i from 0 to 6, so get7date must return at least seven entries.
        List<String> dates = DateUtil.get7date();
        for (int i = 0; i < dateViews.length; i++) {
            GroupInnerFragment fragment = new GroupInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("date", dates.get(i));
            fragment.setArguments(bundle);
            fragment.setIntentListener(this);
            fragments.add(fragment);
        }
        mVpAdapter = new GroupInnerVpAdapter(getChildFragmentManager(), fragments);
        // With seven pages, a limit of 6 keeps every other day within range from any position;
        // from page 0, pages 1 to 6 are all kept rather than destroyed.
        vpTrainCamp.setOffscreenPageLimit(6);
        vpTrainCamp.setAdapter(mVpAdapter);
        vpTrainCamp.setCurrentItem(0);
        // Highlights the first day directly, because no page change takes place for item 0 here.
        initDateScreenView(0);
    }

    @Override
    protected void setListener() {
        rb_screenOne.setOnClickListener(this);
        rb_screenTwo.setOnClickListener(this);
        rb_screenThree.setOnClickListener(this);
        rb_screenFour.setOnClickListener(this);
        rb_screenFive.setOnClickListener(this);
        rb_screenSix.setOnClickListener(this);
        rb_screenSeven.setOnClickListener(this);
        tv_screenType.setOnClickListener(this);

        // Both swipes and button taps arrive at onPageSelected, so the highlight follows the page
        // shown however it was reached.
        vpTrainCamp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initDateScreenView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each day button only moves the pager to the page with the same index; the highlight is
        // then updated through onPageSelected.
        switch (v.getId()) {
            case R.id.rb_screenOne:
                setInnerVpCurrentItem(0);
                break;
            case R.id.rb_screenTwo:
                setInnerVpCurrentItem(1);
                break;
            case R.id.rb_screenThree:
                setInnerVpCurrentItem(2);
                break;
            case R.id.rb_screenFour:
                setInnerVpCurrentItem(3);
                break;
            case R.id.rb_screenFive:
                setInnerVpCurrentItem(4);
                break;
            case R.id.rb_screenSix:
                setInnerVpCurrentItem(5);
                break;
            case R.id.rb_screenSeven:
                setInnerVpCurrentItem(6);
                break;
            case R.id.tv_screenType:
                // An empty list means the types are not loaded yet: getGroupType fetches them and
                // opens the popup in its response, while later taps open the popup from the cached
                // list.
                if (courseTypeList.size() != 0) {
                    //显示筛选列表
                    screennListPopupWindow.initScreenListView("类型", clickPosition, courseTypeList);
                    screennListPopupWindow.showAtLocation(tv_screenType, Gravity.BOTTOM, 0, 0);
                } else {
                    getGroupType();
                }
                break;
        }
    }

    public void beginRefreshData(String name, String distance, String pArea, String pPart) {
        // Refreshes only when at least one of the four values differs from the last ones pushed. A
        // repeat call with identical values does nothing, and so does a first call with four empty
        // strings.
        if (!localName.equals(name) || !localDistance.equals(distance) || !localArea.equals(pArea) || !localType.equals(pPart)) {
            this.localName = name;
            this.localDistance = distance;
            this.localArea = pArea;
            this.localType = pPart;

            for (GroupInnerFragment fragment : fragments) {
                fragment.beginRefreshData(localName, localDistance, localType, localArea);
            }
        }
    }


    /***
     * 设置内部viewpager当前页面
     */
    private void setInnerVpCurrentItem(int index) {
        vpTrainCamp.setCurrentItem(index);
    }

    //初始化课程时间view
    private void initDateScreenView(int position) {
        // Resets all seven buttons to their weekday label, 14sp and unchecked, so the previously
        // selected button loses its date text.
        for (int i = 0; i < dateViews.length; i++) {
            dateViews[i].setTextSize(14);
            dateViews[i].setText(DateUtil.getSingleWeek().get(i));
            dateViews[i].setChecked(false);
        }
        dateViews[position].setTextSize(10);
        // Takes the second and third dash-separated parts of this day's date, so a value shaped
        // A-B-C shows as B.C on the selected button.
        String[] split = DateUtil.get7date().get(position).split("-");
        dateViews[position].setText(split[1] + "." + split[2]);
        dateViews[position].setChecked(true);
    }


    @Override
    public void popupWindowClickCallBack(int position) {
        // Stored so the next opening of the popup marks this choice. Unlike beginRefreshData, this
        // refreshes every day fragment even when the same type is picked again.
        clickPosition = position;
        localType = courseTypeList.get(position);
        for (GroupInnerFragment fragment : fragments) {
            fragment.beginRefreshData(localName, localDistance, localType, localArea);
        }
    }

    //获取类型
    private void getGroupType() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/type";
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("flag", "101"));
        myHttpRequestVo.aClass = ScreenGroupTypeBean.class;
        // Errors are ignored and courseTypeList stays empty, so the next tap on tv_screenType
        // sends the request again.
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object entity) {
                ScreenGroupTypeBean screenGroupTypeBean = (ScreenGroupTypeBean) entity;
                // Only the nodes of the first data entry are used; their texts are appended in
                // server order, and popupWindowClickCallBack indexes this list.
                typeBeanList = screenGroupTypeBean.getData().get(0).getNodes();
                for (ScreenGroupTypeBean.DataBean.NodesBean bean : typeBeanList) {
                    courseTypeList.add(bean.getText());
                }
                screennListPopupWindow.initScreenListView("类型", clickPosition, courseTypeList);
                screennListPopupWindow.showAtLocation(tv_screenType, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public void onReceivedIntent(int position) {
        // Reached from the day fragments through the IntentListener set in initData; it moves the
        // activity's outer pager, not vpTrainCamp.
        vp_viewGroup.setCurrentItem(position);
    }

}
