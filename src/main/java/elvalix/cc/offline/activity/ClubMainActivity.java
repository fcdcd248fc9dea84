/*
 * Hosts the club section as four fixed pages in a pager, switched by radio buttons, and keeps one
 * shared filter (name, distance or area) that it pushes to the page being shown. Pages register a
 * ToFragmentShiftyInform under their position string through bindFragmentShiftyInform. Each page
 * change and each filter change calls the entry for the current item. The venue popup reports
 * choices back through VenueScreenCallback, and results for request code 200 set the name and move
 * to page 1.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.ViewPagerAdapter;
import elvalix.cc.offline.callback.ToFragmentShiftyInform;
import elvalix.cc.offline.callback.VenueScreenCallback;
import elvalix.cc.offline.fragment.CourseFragment;
import elvalix.cc.offline.fragment.MemberInfoFragment;
import elvalix.cc.offline.fragment.OrderFragment;
import elvalix.cc.offline.fragment.VenueFragment;
import elvalix.cc.offline.popup.VenueStorePopupWindow;
import elvalix.cc.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubMainActivity extends BaseActivity implements VenueScreenCallback {


    @BindView(R.id.rb_venue)
    RadioButton mRbVenue;
    @BindView(R.id.rb_course)
    RadioButton mRbCourse;
    @BindView(R.id.rb_myCourse)
    RadioButton mRbMyCourse;
    @BindView(R.id.rb_menmber)
    RadioButton mRbMenmber;
    @BindView(R.id.vp_viewGroup)
    NoScrollViewPager vp_viewGroup;
    @BindView(R.id.space_line)
    TextView mSpaceLine;


    private VenueStorePopupWindow venueStorePopupWindow;

    /**
     * Keyed by page position as a string, for example page 2 under "2"; registering the same key
     * again replaces the earlier callback.
     */
    private Map<String, ToFragmentShiftyInform> callbackList = new HashMap<>();

    public void bindFragmentShiftyInform(String position, ToFragmentShiftyInform callback) {
        callbackList.put(position, callback);
    }

    /**
     * After any filter change at most one of these three is non-empty, because each callback
     * clears the other two.
     */
    private String localDistance ="";
    private String localName ="";
    private String localArea ="";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_club_main);
    }

    @Override
    protected void initData() {

        // This order fixes the page indexes that onClick, onPageSelected and changeCourseFragment
        // rely on.
        fragmentList.add(new VenueFragment());
        fragmentList.add(new CourseFragment());
        fragmentList.add(new OrderFragment());
        fragmentList.add(new MemberInfoFragment());
        vp_viewGroup.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        vp_viewGroup.setNoScroll(true);
        // With four pages, a limit of 3 keeps every page created, so none is destroyed when
        // another is shown.
        vp_viewGroup.setOffscreenPageLimit(3);
        vp_viewGroup.setCurrentItem(0);

        // Passes this activity as the VenueScreenCallback that receives the popup's choices.
        venueStorePopupWindow = new VenueStorePopupWindow(mContext, this);
    }


    @Override
    protected void setListener() {
        mRbVenue.setOnClickListener(this);
        mRbCourse.setOnClickListener(this);
        mRbMyCourse.setOnClickListener(this);
        mRbMenmber.setOnClickListener(this);

        vp_viewGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pushes the current filter to the newly shown page before syncing its radio
                // button; position 1 looks up key "1".
                callbackList.get(position + "").onFragmentShiftyInform(localName,localDistance,localArea);
                switch (position) {
                    case 0:
                        mRbVenue.setChecked(true);
                        break;
                    case 1:
                        mRbCourse.setChecked(true);
                        break;
                    case 2:
                        mRbMyCourse.setChecked(true);
                        break;
                    case 3:
                        mRbMenmber.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_venue:
                vp_viewGroup.setCurrentItem(0);
                break;
            case R.id.rb_course:
                vp_viewGroup.setCurrentItem(1);
                break;
            case R.id.rb_myCourse:
                vp_viewGroup.setCurrentItem(2);
                break;
            case R.id.rb_menmber:
                vp_viewGroup.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both result codes set localName from the "orgName" extra, clear distance and area, and
        // show page 1; they differ only in the value given to changeCourseFragment (2 or 1). If
        // the page changes, onPageSelected then delivers the new name.
        if (requestCode == 200) {
            switch (resultCode) {
                case 10001:
                    localName = data.getStringExtra("orgName");
                    localDistance = "";
                    localArea = "";
                    vp_viewGroup.setCurrentItem(1);
                    changeCourseFragment(2);
                    break;
                case 10002:
                    localName = data.getStringExtra("orgName");
                    localDistance = "";
                    localArea = "";
                    vp_viewGroup.setCurrentItem(1);
                    changeCourseFragment(1);
                    break;
            }
        }
    }

    public ViewPager getViewPager() {
        return vp_viewGroup;
    }


    public void showVenueScreenPopup() {
        // The popup is shown anchored to mSpaceLine.
        venueStorePopupWindow.show(mSpaceLine);

    }

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public void changeCourseFragment(int current) {
        // Forwards only when page 1 holds a CourseFragment.
        if (fragmentList.get(1) instanceof CourseFragment) {
            ((CourseFragment) fragmentList.get(1)).setCurrent(current);
        }
    }

    @Override
    public void onVenueScreenCallBack(String name) {
        // Repeating the current value does nothing. Example: name "A" after distance "5" sets name
        // to "A", clears distance, and notifies the current page with ("A", "", "").
        if (!localName.equals(name)){
            localName = name;
            localDistance ="";
            localArea = "";
            callbackList.get(vp_viewGroup.getCurrentItem() + "").onFragmentShiftyInform(localName,localDistance,localArea);
        }
    }

    @Override
    public void onDistanceCallBack(String distance) {
        // Same rule as onVenueScreenCallBack: a new distance clears name and area before the
        // current page is told.
        if (!localDistance.equals(distance)){
            localDistance = distance;
            localName ="";
            localArea = "";
            callbackList.get(vp_viewGroup.getCurrentItem() + "").onFragmentShiftyInform(localName,localDistance,localArea);
        }

    }

    @Override
    public void onAreaCallBack(String area) {
        // A new area clears name and distance, so the page receives ("", "", area).
        if (!localArea.equals(area)){
            localArea = area;
            localName ="";
            localDistance = "";
            callbackList.get(vp_viewGroup.getCurrentItem() + "").onFragmentShiftyInform(localName,localDistance,localArea);
        }

    }
}
