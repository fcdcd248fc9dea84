/*
 * Shows a day's venue exercise summary that arrives through the intent: total calories, the number
 * of exercise types, total time, and two lists split by the youyangMap and wuyangMap extras.
 * initData reads the extras, fills the summary labels, and reveals each section only when its map
 * has entries. It builds one adapter per map from getArrayList, which folds each type's records
 * into a single row. Item clicks read the tapped summary back from the matching adapter and open
 * HickeyConsumeDetailActivity for that type and the current date.
 */
package elvalix.cc.offline.activity.equipment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.CustomerSportDateBean;
import elvalix.cc.offline.adapter.VenueHickeyConsumeAdapter;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.widget.MyListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VenueActivity extends BaseActivity {

    @BindView(R.id.tv_venue_project)
    TextView tv_venue_project;

    @BindView(R.id.tv_venue_time)
    TextView tv_venue_time;

    @BindView(R.id.tv_venue_kcal)
    TextView tv_venue_kcal;

    @BindView(R.id.rl_youyang_hickey)
    RelativeLayout rl_youyang_hickey;

    @BindView(R.id.rl_wuyang_hickey)
    RelativeLayout rl_wuyang_hickey;

    @BindView(R.id.mlv_youyang_hickey)
    MyListView mlv_youyang_hickey;
    @BindView(R.id.mlv_wuyang_hickey)
    MyListView mlv_wuyang_hickey;

    @BindView(R.id.tv_hickey_num)
    TextView tv_hickey_num;

    @BindView(R.id.tv_no_hickey_num)
    TextView tv_no_hickey_num;

    /**
     * Keyed by sport type id, each value holding that type's records; these empty maps are
     * replaced by the intent extras in initData.
     */
    private Map<Integer, ArrayList<CustomerSportDateBean.DataBean>> youyangMap = new HashMap<>();
    private Map<Integer, ArrayList<CustomerSportDateBean.DataBean>> wuyangMap = new HashMap<>();
    private boolean IS_YOUYANG = false;
    private boolean IS_WUYANG = false;
    /**
     * Both come from intent extras and default to 0 when absent; sportTime is divided by 60 before
     * display.
     */
    private int sportTime = 0;
    private int kcal = 0;
    private VenueHickeyConsumeAdapter youyangHickeyConsumeAdapter;
    private VenueHickeyConsumeAdapter wuyangHickeyConsumeAdapter;

    private CustomerSportDateBean sportDateBean;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_venue);
        setTitleBarView(null, R.drawable.ic_black_back, "场馆", R.drawable.ground, null);
    }

    @Override
    protected void initData() {
        // Both map extras have to be present, because their sizes are read below without a null
        // check.
        sportDateBean = (CustomerSportDateBean) getIntent().getSerializableExtra("sportDateBean");
        youyangMap = (Map<Integer, ArrayList<CustomerSportDateBean.DataBean>>) getIntent().getSerializableExtra("youyangMap");
        wuyangMap = (Map<Integer, ArrayList<CustomerSportDateBean.DataBean>>) getIntent().getSerializableExtra("wuyangMap");
        kcal = getIntent().getIntExtra("kcal", 0);
        sportTime = getIntent().getIntExtra("sportTime", 0);

        tv_venue_kcal.setText(kcal + "");  //消耗热量
        // The project count is the number of keys across both maps, zero-padded to two digits: 3 +
        // 4 gives "07", while 6 + 5 gives "11".
        tv_venue_project.setText(((youyangMap.size() + wuyangMap.size()) < 10 ? "0" + (youyangMap.size() + wuyangMap.size()) : youyangMap.size() + wuyangMap.size()) + "");  //锻炼项目
        // Integer division drops any remainder, so a sportTime of 150 is passed on as 2.
        tv_venue_time.setText(DateUtil.getHourAndMinTime(sportTime / 60));

        // When a map is empty, its header and list keep the visibility the layout gave them.
        if (youyangMap.size() > 0) {  //有氧列表
            rl_youyang_hickey.setVisibility(View.VISIBLE);
            tv_hickey_num.setText(youyangMap.size() + "项目");
            mlv_youyang_hickey.setVisibility(View.VISIBLE);
        }
        if (wuyangMap.size() > 0) {   //其他运动列表
            rl_wuyang_hickey.setVisibility(View.VISIBLE);
            tv_no_hickey_num.setText(wuyangMap.size() + "项目");
            mlv_wuyang_hickey.setVisibility(View.VISIBLE);
        }
        // Adapters are set even for empty maps, which just gives lists with no rows.
        youyangHickeyConsumeAdapter = new VenueHickeyConsumeAdapter(getArrayList(youyangMap), VenueActivity.this);
        wuyangHickeyConsumeAdapter = new VenueHickeyConsumeAdapter(getArrayList(wuyangMap), VenueActivity.this);
        mlv_youyang_hickey.setAdapter(youyangHickeyConsumeAdapter);
        mlv_wuyang_hickey.setAdapter(wuyangHickeyConsumeAdapter);
    }

    @Override
    protected void setListener() {
        mlv_youyang_hickey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VenueActivity.this, HickeyConsumeDetailActivity.class);
                CustomerSportDateBean.DataBean dataBean = (CustomerSportDateBean.DataBean) youyangHickeyConsumeAdapter.getItem(position);
                // The adapter row is a per-type summary; the detail screen loads that type's
                // records of the day by its "type" and "data" (date) extras.
                ArrayList<CustomerSportDateBean.DataBean> list = youyangMap.get(dataBean.getSportTypeId());
                intent.putExtra("type", dataBean.getSportTypeId()).putExtra("data", DateUtil.getDate());
                startActivity(intent);
            }
        });
        // Same flow as the first list, but the row is read from wuyangHickeyConsumeAdapter, so the
        // position indexes this list's summaries.
        mlv_wuyang_hickey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VenueActivity.this, HickeyConsumeDetailActivity.class);
                CustomerSportDateBean.DataBean dataBean = (CustomerSportDateBean.DataBean) wuyangHickeyConsumeAdapter.getItem(position);
                ArrayList<CustomerSportDateBean.DataBean> list = wuyangMap.get(dataBean.getSportTypeId());
                intent.putExtra("type", dataBean.getSportTypeId()).putExtra("data", DateUtil.getDate());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void rightTitleClick() {
        // The right title-bar icon set in loadViewLayout leads to HickeyActivity.
        forward(HickeyActivity.class);
    }


    /**
     * Returns one summary bean per map key, in the map's key iteration order. For each key it
     * counts the records into trainNum, sums their calories and their sportTime, and copies the
     * sport type id from the records. Example: two records with 12.5 and 7.25 calories and
     * sportTime 300 and 600 give kaluli 19.75, sportTime 900 and trainNum 2. A key with an empty
     * list still yields a bean with zero totals and no type id set.
     */
    private ArrayList getArrayList(Map<Integer, ArrayList<CustomerSportDateBean.DataBean>> maps) {
        ArrayList<CustomerSportDateBean.DataBean> list = new ArrayList<>();
        for (Integer key : maps.keySet()) {
            ArrayList<CustomerSportDateBean.DataBean> lists = maps.get(key);
            CustomerSportDateBean.DataBean bean = new CustomerSportDateBean.DataBean();
            double kcal = 0;
            int sportTime = 0;
            int trainNum = 0;
            for (CustomerSportDateBean.DataBean dataBean : lists) {
                bean.setSportTypeId(dataBean.getSportTypeId());
                trainNum++;
                // The running total is wrapped as new BigDecimal of a double, which takes its
                // exact binary value, and the sum goes back to a double on each pass.
                kcal = new BigDecimal(Double.valueOf(kcal)).add((new BigDecimal(dataBean.getKaluli()))).doubleValue();
                sportTime = sportTime + dataBean.getSportTime();
            }
            bean.setKaluli(kcal);
            bean.setSportTime(sportTime);
            bean.setTrainNum(trainNum);
            list.add(bean);
        }
        return list;
    }

}
