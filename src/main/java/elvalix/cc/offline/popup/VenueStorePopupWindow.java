/*
 * Filter window, sized to its parent, for choosing a distance, an area or a venue, with a left
 * list of provinces and a right panel that depends on the selected row. Row 0 is a fixed "附近"
 * entry that shows distance options; every other row shows an expandable list of that province's
 * cities and their entries. Province data arrives asynchronously from the server and is appended
 * after the fixed row, so row n of provinceList maps to allAeraList[n - 1]. Picking a distance,
 * area or venue reports its label to VenueScreenCallback and closes the window.
 */
package elvalix.cc.offline.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.VenueCityAdapter;
import elvalix.cc.offline.adapter.VenueExpandAdapter;
import elvalix.cc.offline.callback.VenueScreenCallback;
import elvalix.cc.offline.entity.VenueAeraBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 门店筛选弹窗
 */

public class VenueStorePopupWindow extends PopupWindow {

    private BaseActivity context;
    private ListView province_list;
    private ListView nearby_list;
    private ExpandableListView area_list;
    private VenueCityAdapter provinceAdapter;
    private VenueCityAdapter nearbyAdapter;
    private VenueExpandAdapter expandAdapter;
    /**
     * Selected row of the province list; 0 means the distance panel, and any other value n selects
     * allAeraList[n - 1].
     */
    private int currentProvincePosition = 0;

    /**
     * Server provinces only, without the fixed first row, so lookups into it subtract one from the
     * selected row.
     */
    private List<VenueAeraBean.DataBean> allAeraList;
    private List<VenueAeraBean.DataBean> provinceList;
    /**
     * Fixed distance labels; row 0 repeats "附近" as a header and is ignored on click.
     */
    private List<VenueAeraBean.DataBean> nearbyList;
    /**
     * Backing list of expandAdapter; it is refilled in place when a province is chosen, so the
     * adapter keeps the same list object.
     */
    private List<VenueAeraBean.DataBean.CityBean> mGroupList;
    private VenueScreenCallback callback;

    /**
     * Views are looked up before initData, which attaches adapters to them, and setListener runs
     * last.
     */
    public VenueStorePopupWindow(BaseActivity context, VenueScreenCallback callback) {
        this.context = context;
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_venue_screen,null);
        //设置view
        this.setContentView(view);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体可触摸
        this.setTouchable(true);
        // 设置点击弹窗外是否可点击
        this.setOutsideTouchable(false);
        // 实例化一个ColorDrawable颜色为白色
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        TextView mTitleView = view.findViewById(R.id.tv_title);
        mTitleView.setText("选择区域");
        RelativeLayout mLeftBackView = view.findViewById(R.id.re_title_left);
        mLeftBackView.setOnClickListener(new onBackViewClick());

        province_list = view.findViewById(R.id.city_list);
        area_list = view.findViewById(R.id.area_list);
        nearby_list = view.findViewById(R.id.nearby_list);

        //加载数据
        initData();

        setListener();
    }

    /**
     * Adapters are created before setViewDisplay, which uses provinceAdapter and area_list; the
     * server request goes out last and fills the province list when it returns.
     */
    private void initData() {
        generateProvinceData();
        generateNearbyData();
        generateExpandData();
        setViewDisplay();
        getVenueList();
    }

    /**
     * Anchors the window directly below rootView with no offset.
     */
    public void show(View rootView) {
        showAsDropDown(rootView,0,0);
    }

    /**
     * Seeds the province list with the fixed "附近" row at index 0, which keeps later server rows
     * offset by one.
     */
    private void generateProvinceData() {
        provinceList = new ArrayList<>();
        allAeraList = new ArrayList<>();

        VenueAeraBean.DataBean bean = new VenueAeraBean.DataBean();
        bean.setProvice("附近");
        provinceList.add(bean);
        provinceAdapter = new VenueCityAdapter(context,provinceList);
        province_list.setAdapter(provinceAdapter);
    }

    private void generateNearbyData() {
        nearbyList = new ArrayList<>();
        VenueAeraBean.DataBean bean = new VenueAeraBean.DataBean();
        bean.setProvice("附近");
        nearbyList.add(bean);

        VenueAeraBean.DataBean bean_1 = new VenueAeraBean.DataBean();
        bean_1.setProvice("500米");
        nearbyList.add(bean_1);

        VenueAeraBean.DataBean bean_2 = new VenueAeraBean.DataBean();
        bean_2.setProvice("1000米");
        nearbyList.add(bean_2);

        VenueAeraBean.DataBean bean_3 = new VenueAeraBean.DataBean();
        bean_3.setProvice("2000米");
        nearbyList.add(bean_3);

        VenueAeraBean.DataBean bean_4 = new VenueAeraBean.DataBean();
        bean_4.setProvice("5000米");
        nearbyList.add(bean_4);

        nearbyAdapter = new VenueCityAdapter(context,nearbyList);
        nearby_list.setAdapter(nearbyAdapter);
    }

    /**
     * Starts with no groups; province clicks fill mGroupList later.
     */
    private void generateExpandData() {
        mGroupList = new ArrayList<>();
        expandAdapter = new VenueExpandAdapter(context,mGroupList);
        area_list.setAdapter(expandAdapter);
        area_list.setGroupIndicator(null);
    }

    /**
     * Applies the initial selection; with currentProvincePosition 0 the distance list is shown and
     * the area list hidden.
     */
    private void setViewDisplay() {
        provinceAdapter.setCurrentItemPosition(currentProvincePosition);
        provinceAdapter.notifyDataSetChanged();
        area_list.expandGroup(0);

        if (currentProvincePosition == 0) { //附近
            nearby_list.setVisibility(View.VISIBLE);
            area_list.setVisibility(View.GONE);
        } else { //其他
            nearby_list.setVisibility(View.GONE);
            area_list.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        province_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping row 2, for example, loads the cities of allAeraList[1] into mGroupList
                // below.
                currentProvincePosition = position;
                provinceAdapter.setCurrentItemPosition(position);
                provinceAdapter.notifyDataSetChanged();

                if (position == 0) { //附近
                    nearby_list.setVisibility(View.VISIBLE);
                    area_list.setVisibility(View.GONE);
                } else { //其他
                    nearby_list.setVisibility(View.GONE);
                    area_list.setVisibility(View.VISIBLE);
                    mGroupList.clear();
                    mGroupList.addAll(allAeraList.get(position-1).getCity());
                }
                area_list.expandGroup(0);
                expandAdapter.notifyDataSetChanged();
            }
        });

        nearby_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "附近" header; any other row sends its label, such as "500米" for row
                // 1, and closes the window.
                if (position != 0) {
                    callback.onDistanceCallBack(nearbyList.get(position).getProvice());
                    dismiss();
                }
            }
        });

        area_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The entry is found with the same offset as the province list, using
                // currentProvincePosition - 1 and the tapped group and child. Type "1" goes to
                // onAreaCallBack and any other type to onVenueScreenCallBack; both pass the
                // entry's gym name.
                if(allAeraList.get(currentProvincePosition-1).getCity().get(groupPosition).getValue().get(childPosition).getType().equals("1")){
                    callback.onAreaCallBack(allAeraList.get(currentProvincePosition-1).getCity().get(groupPosition).getValue().get(childPosition).getGymName());
                }else{
                    callback.onVenueScreenCallBack(allAeraList.get(currentProvincePosition-1).getCity().get(groupPosition).getValue().get(childPosition).getGymName());
                }
                dismiss();
                return false;
            }
        });

        area_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                expandAdapter.setCurrentItemPosition(groupPosition);
                expandAdapter.notifyDataSetChanged();
                int count = area_list.getExpandableListAdapter().getGroupCount();
                for (int j = 0; j < count; j++) {
                    if (j != groupPosition) {
                        area_list.collapseGroup(j);
                    }
                }
            }
        });
    }

    /**
     * Requests the city and gym tree with no parameters; errors are ignored, so after a failure
     * the window offers only the distance panel.
     */
    private void getVenueList() {
        final ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/gym/cityGym";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = VenueAeraBean.class;

        context.getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {
                if (entity != null) {
                    // The entity's toString text is parsed by Gson into VenueAeraBean.
                    VenueAeraBean venueAeraBean = new Gson().fromJson(entity.toString(), VenueAeraBean.class);
                    if (venueAeraBean != null) {
                        if (venueAeraBean.getData() != null && venueAeraBean.getData().size()>0) {
                            // Both lists receive the same rows, so provinceList row n and
                            // allAeraList[n - 1] stay aligned; only the province adapter needs a
                            // refresh, because the area list is filled on click.
                            provinceList.addAll(venueAeraBean.getData());
                            allAeraList.addAll(venueAeraBean.getData());
                            provinceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Back button in the title bar; it closes the window without any callback.
     */
    class onBackViewClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
