/*
 * Shows a training catalogue as a row of category tabs above a ViewPager of fragments, with a
 * filter popup whose choices are pushed to the current page. initData requests the category list
 * and the filter data from the server. When the categories arrive, initTabColumn builds one
 * RadioButton and one AddTrainFragmentItem per category, with an "all courses" entry placed first.
 * Each fragment registers a callback keyed by its category value through backInterface. The
 * activity keeps the last chosen part, level and instrument and sends them to the selected tab's
 * callback whenever the page changes or the popup confirms, while scrollToChild keeps the tab
 * strip following the pager's swipe.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.adapter.ViewPagerAdapter;
import elvalix.cc.callback.OnAddTrainPopupCallBack;
import elvalix.cc.entity.AddTrainShaiXuanBean;
import elvalix.cc.entity.AddTrainTitleBean;
import elvalix.cc.entity.AddTrainTitleData;
import elvalix.cc.fragment.train.AddTrainFragmentItem;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.HickeyHomeActivity;
import elvalix.cc.popupwindow.AddTrainPopupWindow;
import elvalix.cc.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTrainActivity extends BaseActivity implements AddTrainFragmentItem.BackInterface {
    @BindView(R.id.textview_shai_xuan)
    TextView textview_shai_xuan;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_hickey)
    ImageView iv_hickey;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.linearParent)
    LinearLayout linearParent;//全部容器
    @BindView(R.id.mColumnHorizontalScrollView)
    HorizontalScrollView mColumnHorizontalScrollView;
    @BindView(R.id.mRadioGroup_content)
    RadioGroup mRadioGroup_content;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.relativeShaiXuan)
    RelativeLayout relativeShaiXuan;
    /**
     * Stays null until the category request succeeds; its indexes match titleList and the pager
     * positions.
     */
    private RadioButton[] arrRadioButton = null;
    @BindView(R.id.vpAddTrain)
    ViewPager vpAddTrain;
    private int witch;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private AddTrainPopupWindow popupWindow;
    /**
     * Keyed by category value, the tag on each tab; a later registration with the same value
     * replaces the earlier callback.
     */
    private Map<String, OnAddTrainPopupCallBack> callBackMap = new HashMap<>();
    private List<AddTrainTitleData> titleList = new ArrayList<>();
    /**
     * The filters start as empty strings, so a fragment that registers before any popup choice
     * receives three empty filters.
     */
    private String trainPart = "";//部位
    private String trainLevel = "";//等级
    private String trainInstrument = "";//器械
    /**
     * Category value of the currently selected tab, used to pick the callback from callBackMap.
     */
    private String value;
    /**
     * Last applied scroll position, compared so that scrollTo is skipped when x has not changed.
     */
    private int lastScrollX = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_trainaddtrain);

    }

    @Override
    protected void initData() {
        tvTitle.setText("全部训练");
        writeConfig("HEARTBEAT_F", "105");
        loadTrainItem();
        loadShaiXuanData();
    }

    @Override
    protected void setListener() {
        textview_shai_xuan.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_hickey.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        vpAddTrain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is the swipe fraction times the current tab's width, e.g. 0.5 across
                // a 200 px tab gives 100, so the strip moves halfway toward the next tab.
                scrollToChild(position, (int) (positionOffset * mRadioGroup_content.getChildAt(position).getWidth()));
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the tab keeps the strip in step when the page changes by swiping rather
                // than by tapping.
                arrRadioButton[position].setChecked(true);
                value = (String) arrRadioButton[position].getTag();
                // Sends the current filters to the newly shown page so it matches the latest popup
                // choice.
                if (callBackMap != null && callBackMap.get(value) != null)
                    callBackMap.get(value).onSelectOk(trainPart, trainLevel, trainInstrument);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the swipe settles, the strip is realigned to the resting tab with no
                // partial offset.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scrollToChild(vpAddTrain.getCurrentItem(), 0);
                }
            }
        });
    }

    /**
     * 设置标题之间的滚动
     * 根据pager当前的下标position和偏移offset滚动标题栏
     */
    private void scrollToChild(int position, int offset) {
        // There is nothing to scroll before the categories have loaded and the tabs exist.
        if (titleList.size() == 0) {
            return;
        }
        int newScrollX = mRadioGroup_content.getChildAt(position).getLeft() + offset;
        // Example: a tab with left 300 and width 150 at position 2 with offset 0 gives 300 - 150 =
        // 150, so the previous tab stays visible; at position 0 with offset 0 the strip goes to
        // the first tab's left edge.
        if (position > 0 || offset > 0) {//若不是第一个tab,则需要向左偏移一个tab，以便于显示当前tab的前一个tab
            newScrollX -= arrRadioButton[position].getWidth();
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            mColumnHorizontalScrollView.scrollTo(newScrollX, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search://搜索
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("ISSTATE", true);
                startActivity(intent);
                break;
            case R.id.iv_back:
                //返回
                onBackPressed();
                break;
            case R.id.iv_hickey:
                //设备
                forward(HickeyHomeActivity.class);
                break;
            case R.id.textview_shai_xuan:
                // Any nonzero result from isNetworkAvailable is treated as a connection.
                if (CommonUtil.isNetworkAvailable(mContext) != 0) {
                    // popupWindow exists only after the filter data has arrived, so the button
                    // does nothing before then or while the popup is already open.
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        popupWindow.show(textview_shai_xuan);
                        textview_shai_xuan.setBackground(getResources().getDrawable(R.drawable.ic_open_pop));
                    }
                } else {
                    showToast("请检查网络连接...");
                }
                break;
        }
    }

    /***
     * 加载训练分类标题
     */
    private void loadTrainItem() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/trainitem/itemtype";
        vo.aClass = AddTrainTitleBean.class;
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object response) {
                final AddTrainTitleBean addTrainTitleBean = (AddTrainTitleBean) response;
                // An empty category list leaves no tabs or pages built.
                if (addTrainTitleBean.getData().size() > 0) {
                    // This entry with value "0" is placed at index 0, ahead of the server
                    // categories, so it becomes the first tab and the first page.
                    AddTrainTitleData addTrainTitleData = new AddTrainTitleData("", "0", "全部课程");
                    titleList.addAll(addTrainTitleBean.getData());
                    titleList.add(0, addTrainTitleData);
                    initTabColumn();
                }
            }
        });
    }

    /**
     * 初始化Column栏目项
     */
    private void initTabColumn() {
        // Sized from titleList, which already includes the leading entry.
        arrRadioButton = new RadioButton[titleList.size()];
        if (titleList.size() > 0) {
            for (int i = 0; i < titleList.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 60;
                params.rightMargin = 60;
                final RadioButton radioButton = new RadioButton(mContext);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.drawable_slide);
                radioButton.setLayoutParams(params);
                radioButton.setText(titleList.get(i).getLabel());
                radioButton.setPadding(40, 5, 40, 5);
                radioButton.setTextColor(getResources().getColorStateList(R.color.drawable_shai_xuan_title));
                radioButton.setGravity(Gravity.CENTER);
                // The category value stored as the tag is read back later to choose the callback
                // in callBackMap.
                radioButton.setTag(titleList.get(i).getValue());
                arrRadioButton[i] = radioButton;
                mRadioGroup_content.addView(radioButton);
                // A final copy of the loop index, so each click listener selects its own page.
                final int finalI = i;
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the page leads to onPageSelected, which checks the tab and
                        // forwards the filters; setChecked marks the tapped tab right away.
                        vpAddTrain.setCurrentItem(finalI);
                        radioButton.setChecked(true);

                    }
                });
                AddTrainFragmentItem fragment = new AddTrainFragmentItem();
                Bundle bundle = new Bundle();
                // Each fragment receives its whole category entry under the key "func".
                bundle.putSerializable("func", titleList.get(i));
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
            vpAddTrain.setAdapter(mViewPagerAdapter);
            // The first tab is selected by default and its value recorded, so callBackMap lookups
            // work before any page change.
            arrRadioButton[0].setChecked(true);
            value = (String) arrRadioButton[0].getTag();
        }
    }

    /***
     * 加载筛选数据
     */
    private void loadShaiXuanData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/trainitem/filterlist";
        requestVo.aClass = AddTrainShaiXuanBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object response) {
                AddTrainShaiXuanBean addTrainShaiXuanBean = (AddTrainShaiXuanBean) response;
                // Created only when the filter request succeeds; the popup gets callback so that
                // confirming a choice updates the stored filters.
                popupWindow = new AddTrainPopupWindow(mContext, addTrainShaiXuanBean, callback, textview_shai_xuan);
            }
        });
    }

    /**
     * Stores the popup's choice and forwards it only to the callback registered for the current
     * tab; other pages receive it the next time they are selected, through onPageSelected.
     */
    OnAddTrainPopupCallBack callback = new OnAddTrainPopupCallBack() {
        @Override
        public void onSelectOk(String trainPart, String trainLevel, String trainInstrument) {
            AddTrainActivity.this.trainPart = trainPart;
            AddTrainActivity.this.trainLevel = trainLevel;
            AddTrainActivity.this.trainInstrument = trainInstrument;
            if (callBackMap != null && callBackMap.get(value) != null)
                callBackMap.get(value).onSelectOk(AddTrainActivity.this.trainPart, AddTrainActivity.this.trainLevel, AddTrainActivity.this.trainInstrument);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the popup if it is still showing when the user leaves.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        finish();
    }

    @Override
    public void backInterface(String value, OnAddTrainPopupCallBack callBack) {
        this.callBackMap.put(value, callBack);
        if (callBackMap.get(value) != null) {
            callBackMap.get(value).onSelectOk(trainPart, trainLevel, trainInstrument);
        }
    }
}
