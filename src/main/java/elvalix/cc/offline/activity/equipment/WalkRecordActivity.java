/*
 * Shows the step, distance, duration and calorie values of a GetSportInfoEntity passed in the
 * "sportInfo" extra. When the step count is non-zero, it also fetches sport detail rows for the
 * stored customer ID and lists them. The per-step distance computed in initData is handed to
 * WalkRecordDetailAdapter along with the fetched rows.
 */
package elvalix.cc.offline.activity.equipment;

import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.WalkRecordDetailAdapter;
import elvalix.cc.entity.GetSportDetailDataEntity;
import elvalix.cc.entity.GetSportInfoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.HickeyHomeActivity;
import elvalix.cc.widget.MyListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*
 * 步行记录
 *
 * */
public class WalkRecordActivity extends BaseActivity {

    @BindView(R.id.tv_walknum)
    TextView tv_walknum;

    @BindView(R.id.tv_total_m)
    TextView tv_total_m;

    @BindView(R.id.tv_total_step)
    TextView tv_total_step;

    @BindView(R.id.tv_total_cal)
    TextView tv_total_cal;
    @BindView(R.id.mlv_list)
    MyListView mlv_list;

    private WalkRecordDetailAdapter walkRecordDetailAdapter;
    private List<GetSportDetailDataEntity.DataBean> list = new ArrayList<>();
    private GetSportInfoEntity sportInfo;

    /**
     * Distance divided by steps, rounded to two decimals; it stays 0 when the step count is 0.
     */
    private float stepdistance;  //每步的距离

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_walkrecord);
        setTitleBarView(null, R.drawable.ic_black_back, "步行记录", null, null);
    }

    @Override
    protected void initData() {
        sportInfo = (GetSportInfoEntity) getIntent().getSerializableExtra("sportInfo");
        tv_walknum.setText(sportInfo.getData().getStep() + "");
        tv_total_m.setText(sportInfo.getData().getDistance() + "");
        tv_total_step.setText(sportInfo.getData().getDuration() + "");
        tv_total_cal.setText(sportInfo.getData().getCalorie() + "");
        // Zero steps skip both the division, which BigDecimal would reject, and the detail
        // request, so the list stays empty.
        if (sportInfo.getData().getStep() != 0) {
            // Going through Double.toString keeps each value's decimal form: a distance of 1234.5
            // over 1500 steps gives 0.823, rounded half up to 0.82.
            BigDecimal distance = new BigDecimal(Double.toString(sportInfo.getData().getDistance()));
            BigDecimal steps = new BigDecimal(Double.toString(sportInfo.getData().getStep()));
            stepdistance = (float) distance.divide(steps, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            loadSportDetailData();
        }
    }

    private void loadSportDetailData() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v42/sportDetail/summary";
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.aClass = GetSportDetailDataEntity.class;
        // Errors are ignored, leaving the list without an adapter.
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                GetSportDetailDataEntity entity = (GetSportDetailDataEntity) response;
                // A null or empty data list leaves mlv_list untouched.
                if (null != entity.getData() && entity.getData().size() != 0) {
                    walkRecordDetailAdapter = new WalkRecordDetailAdapter(mContext, entity.getData(), stepdistance);
                    mlv_list.setAdapter(walkRecordDetailAdapter);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void rightTitleClick() {
        forward(HickeyHomeActivity.class);
    }
}
