/*
 * Builds a two-column filter panel for group courses with three modes: day and time slot, store
 * group and store, or course type. setShowStyle picks the mode and fills the left and right
 * ListViews with ScreenGroupCourseAdapter instances. Every adapter reports taps back to
 * screenItemClick, which updates the selection state and reports the chosen filter through
 * ScreenCallBack. Store and type data come from setStoreData and setTypeData; while they are
 * empty, setShowStyle asks the callback for them instead of drawing. The Sign fields keep the
 * highlighted rows between openings, and the SyncSign fields remember which left row the confirmed
 * right choice belongs to.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import elvalix.cc.R;
import elvalix.cc.entity.GroupCourseStoreBean;
import elvalix.cc.entity.StoreBean;
import elvalix.cc.offline.adapter.ScreenGroupCourseAdapter;
import elvalix.cc.offline.entity.ScreenGroupTypeBean;
import elvalix.cc.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 团课页面，筛选列表
 */
public class GroupLessScreenView extends RelativeLayout implements ScreenGroupCourseAdapter.OnItemClickListener {
    private Context context;
    private ListView lv_left;
    private ListView lv_right;
    private ScreenGroupCourseAdapter dateLeftAdapter;
    private ScreenGroupCourseAdapter dateRightAdapter;
    private ScreenGroupCourseAdapter storeLeftAdapter;
    private ScreenGroupCourseAdapter storeRightAdapter;
    //传参属性
    private String storeId;
    private String startTime, endTime;
    /**
     * Starts as the first entry of DateUtil.get7date(). It is replaced whenever a day is picked or
     * the day list is rebuilt, and it is sent together with the time slot in dataTypeCallBack.
     */
    private String date = DateUtil.get7date().get(0);
    private String groupType;

    //接口传进来的数据
    private List<GroupCourseStoreBean.StoreBean> storeList = new ArrayList<>();
    private List<ScreenGroupTypeBean.DataBean.NodesBean> typeBeanList = new ArrayList<>();

    /**
     * Rows currently shown in the right column in store mode, flattened into StoreBean so that a
     * right-column position maps straight to a store id.
     */
    private List<StoreBean> storeRightList = new ArrayList<>();
    private List<String> dateLeftList = new ArrayList<>();
    private List<String> dateRightList = new ArrayList<>();
    private List<String> storeLeftList = new ArrayList<>();

    private ScreenCallBack screenCallBack;

    public GroupLessScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //自己加载自己
        View view = LayoutInflater.from(context).inflate(R.layout.view_screen_group_course, this);
        lv_left = (ListView) view.findViewById(R.id.lv_left);
        lv_right = (ListView) view.findViewById(R.id.lv_right);
    }

    public void setScreenCallBack(ScreenCallBack screenCallBack) {
        this.screenCallBack = screenCallBack;
    }

    public void setStoreData(List<GroupCourseStoreBean.StoreBean> storeBean) {
        this.storeList = storeBean;
    }

    public void setTypeData(List<ScreenGroupTypeBean.DataBean.NodesBean> data) {
        this.typeBeanList = data;
    }

    /**
     * 显示哪个列表
     *
     * @param i 0:日期，1:门店，2:课程分类
     */
    public void setShowStyle(int i) {
        // Mode 1 needs storeList and mode 2 needs typeBeanList. While either is empty, the
        // matching observer method of ScreenCallBack is called and nothing is drawn, so the
        // callback must be set before those modes are requested.
        switch (i) {
            case 0:
                addDateLeftList();
                addDateRightList();
                lv_left.setVisibility(VISIBLE);
                lv_right.setVisibility(VISIBLE);
                break;
            case 1:
                if (storeList.size() == 0) {
                    screenCallBack.storeDataObserver();
                } else {
                    addStoreLeftList();
                    // Opens the right column on the same left row that addStoreLeftList
                    // highlights, namely the one the last confirmed store was chosen under.
                    addStoreRightList(storeSyncSign);
                    lv_left.setVisibility(VISIBLE);
                    lv_right.setVisibility(VISIBLE);
                }

                break;
            case 2:
                if (typeBeanList.size() == 0) {
                    screenCallBack.typeDataObserver();
                } else {
                    //左边栏隐藏，右边栏展示所有数据
                    ScreenGroupCourseAdapter adapter = new ScreenGroupCourseAdapter(context, typeBeanList, 5);
                    adapter.setRightSign(typeSign);
                    lv_right.setAdapter(adapter);
                    adapter.setOnItemClickListener(this);
                    lv_left.setVisibility(GONE);
                    lv_right.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * 左边列表选择的标识，0、1、2....
     * 右边选中标识，-1 表示未选中
     */
    private int dateLeftSign = 0;
    private int dateRightSign = -1;
    private int storeLeftSign = 0;
    private int storeRightSign = -1;
    private int typeSign = -1;
    //是否做了同步标识，上次哪行选中，用来同步
    private int dateSyncSign = 0;
    private int storeSyncSign = 0;

    @Override
    public void screenItemClick(int SEAT, int position) {
        switch (SEAT) {
            case 1:
                dateLeftSign = position;
                // The day is stored at once so that a later slot tap sends it, but no callback
                // fires until a slot is chosen.
                date = DateUtil.get7date().get(position);
                dateLeftAdapter.setLeftSign(position);
                dateLeftAdapter.notifyDataSetChanged();
                if (dateSyncSign == dateLeftSign) {
                    dateRightAdapter.setRightSign(dateRightSign);
                    dateRightAdapter.notifyDataSetChanged();
                } else {
                    dateRightAdapter.setRightSign(-1);
                    dateRightAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // Position 0 maps to 09:00:00–12:00:00, 1 to 12:00:00–18:00:00, and any other
                // position to 18:00:00–22:00:00, matching the three rows of addDateRightList.
                if (position == 0) {
                    startTime = "09:00:00";
                    endTime = "12:00:00";
                } else if (position == 1) {
                    startTime = "12:00:00";
                    endTime = "18:00:00";
                } else {
                    startTime = "18:00:00";
                    endTime = "22:00:00";
                }
                // Confirming a slot ties it to the current day, so its highlight returns only
                // under that day.
                dateSyncSign = dateLeftSign;
                dateRightSign = position;
                screenCallBack.dataTypeCallBack(date, startTime, endTime);
                break;
            case 3:
                storeLeftSign = position;
                storeLeftAdapter.setLeftSign(position);
                storeLeftAdapter.notifyDataSetChanged();
                // Rebuilding the right list applies storeRightSign. The check below then clears it
                // when this left row is not the one the confirmed store came from.
                addStoreRightList(position);
                if (storeSyncSign == storeLeftSign) {
                    storeRightAdapter.setRightSign(storeRightSign);
                    storeRightAdapter.notifyDataSetChanged();
                } else {
                    storeRightAdapter.setRightSign(-1);
                    storeRightAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                storeSyncSign = storeLeftSign;
                storeRightSign = position;
                // storeRightList holds exactly the rows of the current right adapter, so position
                // indexes it directly.
                storeId = storeRightList.get(position).getStoreId();
                screenCallBack.storeTypeCallBack(storeId);
                break;
            case 5:
                typeSign = position;
                groupType = typeBeanList.get(position).getNodeid();
                screenCallBack.sportTypeCallBack(groupType);
                break;
        }
    }

    //====================================================日期相关
    private void addDateLeftList() {
        dateLeftList.clear();
        for (int i = 0; i < 7; i++) {
            String[] str = DateUtil.get7date().get(i).split("-");
            // Each label joins the second and third dash-separated parts of the date string with a
            // dot and appends that day's entry from get7week, so each date string needs at least
            // three parts.
            dateLeftList.add(str[1] + "." + str[2] + DateUtil.get7week().get(i));
        }
        dateLeftAdapter = new ScreenGroupCourseAdapter(context, dateLeftList, 1);
        dateLeftAdapter.setLeftSign(dateSyncSign);
        // Reopening restores the confirmed day rather than the last browsed one and resets date to
        // match, so the next slot is sent with the day shown highlighted.
        dateLeftSign = dateSyncSign;
        date = DateUtil.get7date().get(dateSyncSign);
        lv_left.setAdapter(dateLeftAdapter);
        dateLeftAdapter.setOnItemClickListener(this);
    }

    private void addDateRightList() {
        dateRightList.clear();
        dateRightList.add("上午09:00-12:00");
        dateRightList.add("下午12:00-18:00");
        dateRightList.add("晚上18:00-22:00");
        dateRightAdapter = new ScreenGroupCourseAdapter(context, dateRightList, 2);
        dateRightAdapter.setRightSign(dateRightSign);
        lv_right.setAdapter(dateRightAdapter);
        dateRightAdapter.setOnItemClickListener(this);
    }

    //============================================门店相关
    private void addStoreLeftList() {
        storeLeftList.clear();
        storeLeftList.add("常去门店");
        storeLeftList.add("全部门店");
        // The left column has two fixed rows followed by one row per group in the first store
        // entry's getAll list. This is why addStoreRightList subtracts 2 in its default case.
        for (GroupCourseStoreBean.StoreBean.AllBean allStoreName : storeList.get(0).getAll()) {
            storeLeftList.add(allStoreName.getName());
        }
        storeLeftAdapter = new ScreenGroupCourseAdapter(context, storeLeftList, 3);
        storeLeftAdapter.setLeftSign(storeSyncSign);
        storeLeftSign = storeSyncSign;
        lv_left.setAdapter(storeLeftAdapter);
        storeLeftAdapter.setOnItemClickListener(this);
    }

    /**
     * Fills the right column for left row i. Row 0 lists the first entry's often stores, row 1
     * flattens every group's values into one list, and i of 2 or more lists group i - 2; for
     * example, left row 3 shows the stores of getAll().get(1).
     */
    private void addStoreRightList(int i) {
        storeRightList.clear();
        switch (i) {
            case 0:
                for (GroupCourseStoreBean.StoreBean.OftenBean oftenBean : storeList.get(0).getOften()) {
                    StoreBean bean = new StoreBean();
                    bean.setStoreId(oftenBean.getStoreId());
                    bean.setStoreName(oftenBean.getStoreName());
                    storeRightList.add(bean);
                }
                break;
            case 1:
                for (int j = 0; j < storeList.get(0).getAll().size(); j++) {
                    for (int k = 0; k < storeList.get(0).getAll().get(j).getValue().size(); k++) {
                        StoreBean bean = new StoreBean();
                        bean.setStoreId(storeList.get(0).getAll().get(j).getValue().get(k).getStoreId());
                        bean.setStoreName(storeList.get(0).getAll().get(j).getValue().get(k).getStoreName());
                        storeRightList.add(bean);
                    }
                }
                break;
            default:

                for (GroupCourseStoreBean.StoreBean.AllBean.valueBean valueBean : storeList.get(0).getAll().get(i - 2).getValue()) {
                    StoreBean bean = new StoreBean();
                    bean.setStoreId(valueBean.getStoreId());
                    bean.setStoreName(valueBean.getStoreName());
                    storeRightList.add(bean);
                }
                break;
        }

        storeRightAdapter = new ScreenGroupCourseAdapter(context, storeRightList, 4);
        // Applies the stored right selection whatever i is; screenItemClick overrides it
        // afterwards when the left row differs.
        storeRightAdapter.setRightSign(storeRightSign);
        lv_right.setAdapter(storeRightAdapter);
        storeRightAdapter.setOnItemClickListener(this);
    }

    public interface ScreenCallBack {
        void dataTypeCallBack(String date, String startTime, String endTime);

        void storeTypeCallBack(String storeId);

        void sportTypeCallBack(String groupType);

        void typeDataObserver();

        void storeDataObserver();
    }
}
