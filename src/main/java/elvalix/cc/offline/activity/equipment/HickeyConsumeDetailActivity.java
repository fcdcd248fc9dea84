/*
 * Shows one day's record for a single sport or equipment type: three labelled totals, a total
 * duration, a list of entries and a banner carousel. initData reads the type and date from the
 * intent, attaches the adapter to detailBeanList and sets the title from getHickeyName. It then
 * starts two separate requests, one for banner pictures and one for the day's sport data. Their
 * callbacks write into the bound views, and detailBeanList is changed in place so the adapter sees
 * each refill.
 */
package elvalix.cc.offline.activity.equipment;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.HickeyConsumeDetailAdapter;
import elvalix.cc.entity.CircleLunBoBean;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.entity.VenueDateDetailBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class HickeyConsumeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_venue_project)
    TextView tv_venue_project;
    @BindView(R.id.tv_venue_time)
    TextView tv_venue_time;
    @BindView(R.id.tv_venue_kcal)
    TextView tv_venue_kcal;
    @BindView(R.id.tv_zong_time)
    TextView tv_zong_time;
    @BindView(R.id.ll_showitem)
    LinearLayout ll_showitem;
    @BindView(R.id.mly_consume_detail)
    ListView mly_consume_detail;

    private String data; //上一个页面传过来的时间
    /**
     * Sport type id from the intent. It picks the title, the banner module and the sportType
     * request parameter.
     */
    private int type;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled, never reassigned.
     */
    private ArrayList<VenueDateDetailBean.DataBean.DataListBean> detailBeanList = new ArrayList<>();
    private HickeyConsumeDetailAdapter detailAdapter;
    @BindView(R.id.tv_one_danwei)
    TextView tvOneDanwei;
    @BindView(R.id.tv_two_danwei)
    TextView tvTwoDanwei;
    @BindView(R.id.tv_three_danwei)
    TextView tvThreeDanwei;


    @BindView(R.id.banner)
    BannerView banner;


    private int zongZhongLiang = 0;

    private int consumeKcal = 0;
    private int zongJuLi = 0;
    private int zongCishu = 0;
    private int sportTypeId;
    /**
     * Banner picture paths, rebuilt on each successful banner response.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_hickey_consume_detail);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; getHickeyName maps 0 to 其他, and loadLunBoData
        // treats it like any type other than 1.
        type = intent.getIntExtra("type", 0);
        // getStringExtra returns null when the extra is absent, and that value goes as is into the
        // date parameter.
        data = intent.getStringExtra("data");
        // The adapter is attached before any request, so the list starts empty and fills when the
        // response arrives.
        detailAdapter = new HickeyConsumeDetailAdapter(this, detailBeanList);
        mly_consume_detail.setAdapter(detailAdapter);
        // For example, type 4 gives the title 动感单车记录.
        setTitleBarView(null, R.drawable.ic_black_back, getHickeyName(type) + "记录", null, null);
        // The two requests are independent, and nothing orders which response arrives first.
        loadLunBoData(type);
        getCustomerSportData();
    }

    private void getCustomerSportData() {
        // The dialog is closed in both onError and onResponse, so it does not stay up on failure.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.params.add(new MyHttpRequestVo.Param("phone", readConfigString("MOBILE")));
        vo.params.add(new MyHttpRequestVo.Param("date", data));
        // Sends the type as text, for example 4 becomes "4".
        vo.params.add(new MyHttpRequestVo.Param("sportType", type + ""));
        vo.serviceType = 2;
        vo.url = "http://api.sportdata.example/open-api-v2/sport/getDateSport";
        vo.aClass = VenueDateDetailBean.class;
        getDataFromServer(4, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // The cast holds because vo.aClass names VenueDateDetailBean as the response type.
                VenueDateDetailBean dateDetailBean = (VenueDateDetailBean) entity;
                // The clear happens before the code check. A reply whose code is not 200, or whose
                // data is null, empties the list but leaves the summary labels with their earlier
                // text.
                detailBeanList.clear();
                if (dateDetailBean.getCode() == 200 && dateDetailBean.getData() != null) {
                    tv_venue_project.setText(dateDetailBean.getData().getFieldOne());
                    // The unit is wrapped into a label, for example unit 次 gives 总次数.
                    tvOneDanwei.setText("总" + dateDetailBean.getData().getFieldOneUnit() + "数");
                    tv_venue_time.setText(dateDetailBean.getData().getFieldTwo());
                    tvTwoDanwei.setText(dateDetailBean.getData().getFieldTwoUnit());
                    tv_venue_kcal.setText(dateDetailBean.getData().getFieldThree());
                    // For example, unit 千卡 gives 总消耗(千卡).
                    tvThreeDanwei.setText("总消耗(" + dateDetailBean.getData().getFieldThreeUnit() + ")");
                    detailBeanList.addAll(dateDetailBean.getData().getDataList());
                    tv_zong_time.setText(DateUtil.getHMStime(dateDetailBean.getData().getTotalTime()));
                }
                // Runs outside the success branch, so the cleared list is also redrawn when the
                // response fails.
                detailAdapter.notifyDataSetChanged();// 刷新界面
            }
        });
    }

    /**
     * 加载轮播图数据
     */
    private void loadLunBoData(int type) {
        // Type 1 asks for module 50201, and every other type, including 0, asks for 50202.
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        if (type == 1) {
            requestVo.params.add(new MyHttpRequestVo.Param("module", "50201"));
        } else {
            requestVo.params.add(new MyHttpRequestVo.Param("module", "50202"));
        }
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.cacheUrl = "slimming_lun_bo_pic_a";
        requestVo.url = "/api/scroll/pic";

        requestVo.aClass = CircleLunBoBean.class;
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                CircleLunBoBean bean = (CircleLunBoBean) result;
                // Only a result of 1 updates the banner; any other value leaves it unchanged.
                if (bean.getResult() == 1) {
                    List<CircleLunBoData> list = bean.getData();
                    // urlList is cleared first, so a second callback (cache then network) replaces
                    // the paths.
                    urlList.clear();
                    // Paths are added in list order, so urlList entry i matches list item i when
                    // both go to the banner.
                    for (int i = 0; i < list.size(); i++) {
                        urlList.add(list.get(i).getPath());
                    }
                    banner.setUrlLunBoList(urlList, list);
                }
            }
        });
    }

    /**
     * Nothing is registered; the screen only shows data.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Maps a sport type id to its display name. Ids 1 to 35 and 38 have names, and any other id,
     * such as 0, 36, 37 or a negative one, falls to 其他.
     */
    public String getHickeyName(int i) {
        String hickeyName = "";
        switch (i) {
            case 1:
                hickeyName = "跑步机";
                break;
            case 2:
                hickeyName = "步行";
                break;
            case 3:
                hickeyName = "有氧舞蹈";
                break;
            case 4:
                hickeyName = "动感单车";
                break;
            case 5:
                hickeyName = "杠铃操";
                break;
            case 6:
                hickeyName = "搏击操";
                break;
            case 7:
                hickeyName = "椭圆机";
                break;
            case 8:
                hickeyName = "坐式划船";
                break;
            case 9:
                hickeyName = "肩胸后展";
                break;
            case 10:
                hickeyName = "高拉背肌";
                break;
            case 11:
                hickeyName = "坐式背肌";
                break;
            case 12:
                hickeyName = "坐姿飞鸟";
                break;
            case 13:
                hickeyName = "坐式提膝";
                break;
            case 14:
                hickeyName = "坐式伸腿";
                break;
            case 15:
                hickeyName = "坐式屈腿";
                break;
            case 16:
                hickeyName = "大腿外展";
                break;
            case 17:
                hickeyName = "大腿内收";
                break;
            case 18:
                hickeyName = "肩胸推举";
                break;
            case 19:
                hickeyName = "坐式推胸";
                break;
            case 20:
                hickeyName = "蝴蝶扩胸";
                break;
            case 21:
                hickeyName = "卧式屈腿";
                break;
            case 22:
                hickeyName = "二头双向";
                break;
            case 23:
                hickeyName = "三头双向";
                break;
            case 24:
                hickeyName = "立式伸腿";
                break;
            case 25:
                hickeyName = "坐式蹬腿";
                break;
            case 26:
                hickeyName = "立式摆腿";
                break;
            case 27:
                hickeyName = "游泳";
                break;
            case 28:
                hickeyName = "健身操";
                break;
            case 29:
                hickeyName = "跳绳";
                break;
            case 30:
                hickeyName = "龙门架";
                break;
            case 31:
                hickeyName = "助力引体向上";
                break;
            case 32:
                hickeyName = "上肢屈伸训练器(跪式)";
                break;
            case 33:
                hickeyName = "坐姿反向飞鸟";
                break;
            case 34:
                hickeyName = "多功能器械";
                break;
            case 35:
                hickeyName = "臀部复合训练器";
                break;
            case 38:
                hickeyName = "腿部内外弯训练器";
                break;


            default:
                hickeyName = "其他";
                break;
        }
        return hickeyName;
    }


}
