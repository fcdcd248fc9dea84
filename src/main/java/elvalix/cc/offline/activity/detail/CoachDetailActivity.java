/*
 * Shows one coach's profile (photo, star rating, name, skills, venue and tags) with a list of that
 * coach's courses, and leads on to phoning, route navigation, sharing, course detail pages and
 * buying. initData reads coachId and flag from the launching intent, attaches the list adapter,
 * and then starts two independent requests. One request fills the tag strip. The other loads the
 * coach detail into coachBean and copies its course list into sjkBeanList. coachBean stays null
 * until that response arrives; the share, phone and navigation paths check for it, while the buy
 * and list-item paths read it directly. The adapter reports the chosen course through
 * onCourseChecked, and the buy button needs that choice before it goes on.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.CoachCourseDetailAdapter;
import elvalix.cc.offline.entity.CoachComplementInfoBean;
import elvalix.cc.offline.entity.CoachDetailBean;
import elvalix.cc.offline.utils.CommonRequest;
import elvalix.cc.offline.utils.JudgeBuyUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, list-item listener, navigation callback and course-selection
 * observer; every navigation callback below is empty.
 */
public class CoachDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, INaviInfoCallback, CoachCourseDetailAdapter.SelectCourseObsever{

    /**
     * Each annotated view is assigned by CoachDetailActivity$$ViewBinder and set back to null by
     * its unbinder, which is why these fields are package-private rather than private.
     */
    @BindView(R.id.tv_summary_content)
    TextView tv_summary_content;
    @BindView(R.id.sv_out)
    ScrollView sv_out;
    @BindView(R.id.lv_courseList)
    MyListView lv_courseList;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.iv_callPhone)
    ImageView iv_callPhone;
    @BindView(R.id.riv_coach_headimg)
    RoundImageView riv_coach_headimg;
    @BindView(R.id.tv_coachName)
    TextView tv_coachName;
    @BindView(R.id.tv_venueName)
    TextView tv_venueName;
    @BindView(R.id.tv_venueLoca)
    TextView tv_venueLoca;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.fle_tags)
    FlexboxLayout fle_tags;
    @BindView(R.id.tv_renzhenTag)
    TextView tv_renzhenTag;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_courseNum)
    TextView tv_courseNum;
    @BindView(R.id.tv_coursePrice)
    TextView tv_coursePrice;
    @BindView(R.id.rlTag)
    RelativeLayout rlTag;
    @BindView(R.id.ll_coachLever)
    LinearLayout ll_coachLever;

    /**
     * Both are read from the launching intent's extras and may be null; they are passed unchanged
     * into every request and into the extras of each screen opened from here.
     */
    private String coachId;
    private String flag;

    /**
     * Stays null until getCoachDetailInfo receives a response, and stays null if that response is
     * null.
     */
    private CoachDetailBean coachBean;
    /**
     * This one list object is handed to the adapter once; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the current courses.
     */
    private List<CoachDetailBean.DataBean.SjkListBean> sjkBeanList = new ArrayList<>();
    private CoachCourseDetailAdapter coachDetailAdapter;
    //选中的单节课
    private CoachDetailBean.DataBean.SjkListBean sjkListBean = null;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coach_detail);
        // The right title icon is the share button; its tap arrives in rightTitleClick.
        setTitleBarView(null,R.drawable.ic_black_back,"教练详情",R.drawable.share_black,null);
    }

    @Override
    protected void initData() {
        coachId = getIntent().getStringExtra("coachId");
        flag = getIntent().getStringExtra("flag");
        // The adapter is built over the still-empty list, with this activity as its selection
        // observer, before either request starts, so every response finds the adapter already set.
        coachDetailAdapter = new CoachCourseDetailAdapter(mContext,sjkBeanList,this);
        lv_courseList.setAdapter(coachDetailAdapter);
        // The two requests are not chained: their responses can arrive in either order, and
        // neither reads the other's result.
        loadVenueComplementInfo();
        getCoachDetailInfo();
    }

    @Override
    protected void setListener() {
        // The three views route taps to onClick in this class; list rows route to onItemClick.
        tv_venueLoca.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        iv_callPhone.setOnClickListener(this);
        lv_courseList.setOnItemClickListener(this);
    }

    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        // A tap before the coach detail has arrived does nothing, with no message shown.
        if (coachBean != null){
            MyHttpRequestVo requestVo1 = new MyHttpRequestVo();
            requestVo1.aClass = ShareDataEntity.class;
            // coachId and flag are appended directly as query values.
            requestVo1.url = "/api/share/v44-教练详情?id="+coachId+"&flag="+flag;
            getDataFromServer(1, requestVo1, new OkHttpClientManager.ResultCallback() {
                // A failed share request is ignored and shows nothing.
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(Object response) {

                    ShareDataEntity shareDataEntity = (ShareDataEntity) response;
                    //分享网络图片

                    UMImage image = null;
                    // Uses the coach photo URL when it is non-null and non-empty; otherwise it
                    // uses the bundled logo bitmap.
                    if (coachBean.getData().getCoachImg() != null && !coachBean.getData().getCoachImg().equals("")){
                        image = new UMImage(mContext, coachBean.getData().getCoachImg());
                    }else {
                        image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(),R.drawable.logo));
                    }
                    try{
                        // The share link is the string form of shareDataEntity.data, and the title
                        // and text are built from the org name, coach name and skills; any
                        // exception from the share call is printed and swallowed.
                        UMShareUtils.doShare(re_title_right, image,shareDataEntity.data.toString(),
                                "我在"+coachBean.getData().getOrgName()+"店接受"+coachBean.getData().getCoachName()+"教练专业健身指导",//标题
                                "擅长课程"+coachBean.getData().getCoachSkill(),
                                mContext, null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            });
        }
    }

    @Override
    public void onCourseChecked(CoachDetailBean.DataBean.SjkListBean sjkListBean) {
        // The adapter calls this when a course is selected or cleared. Null empties both bottom
        // labels; otherwise the price gets a ￥ prefix and the count is wrapped in 共…课时, so commNum
        // 10 shows 共10课时.
        this.sjkListBean = sjkListBean;
        tv_coursePrice.setText(sjkListBean == null ? "" : "￥" + sjkListBean.getCommPrice());
        tv_courseNum.setText(sjkListBean == null ? "" : "共" + sjkListBean.getCommNum() + "课时");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_callPhone:
                // Opens the dialer with tel:<phone> filled in; ACTION_DIAL places no call by
                // itself. Nothing happens when the detail or the phone number is missing.
                if(coachBean!=null&&coachBean.getData()!=null&&!TextUtils.isEmpty(coachBean.getData().getCoachPhone())){
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    Uri data = Uri.parse("tel:" + coachBean.getData().getCoachPhone());
                    phoneIntent.setData(data);
                    startActivity(phoneIntent);
                }
                break;
            case R.id.tv_venueLoca:
                if(coachBean!=null&&coachBean.getData()!=null&&!TextUtils.isEmpty(coachBean.getData().getLatitude())&&!TextUtils.isEmpty(coachBean.getData().getLongitude())){
                    // Both coordinate strings must be non-empty and are parsed as decimal latitude
                    // and longitude; the destination point is labelled with the org name.
                    LatLng latLng = new LatLng(Double.parseDouble(coachBean.getData().getLatitude()),Double.parseDouble(coachBean.getData().getLongitude()));
                    // The start and waypoints are left null and the mode is driving; this activity
                    // receives the navigation page's callbacks.
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), new AmapNaviParams(null, null,new Poi(coachBean.getData().getOrgName() , latLng,""),AmapNaviType.DRIVER), this);
                }

                break;
            case R.id.btn_buy:

                // Buying needs a selected course; without one, a short centred toast asks the user
                // to pick one.
                if (sjkListBean == null) {
                    Toast toast = Toast.makeText(this, "请选择课程", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {

                    //判断状态
                    JudgeBuyUtil judge = new JudgeBuyUtil();
                    // JudgeBuyUtil reports a code through the callback, given the org id, course
                    // id, flag and 1. Only code 1 opens the order screen; any other code does
                    // nothing here.
                    judge.initJudge(this, coachBean.getData().getOrgId(), sjkListBean.getCommId(), flag, 1, new JudgeBuyUtil.OnResultBuyCode() {
                        @Override
                        public void onBuyCode(int code) {
                            //能够进入就允许购买
                            if (code == 1) {
                                Intent intent = new Intent(CoachDetailActivity.this, DingDanDetailActivity.class);
                                // sjkListBean is read when the callback runs, so it reflects the
                                // selection at that moment. Coach name and id are added only for
                                // type "0", and orderType is "0" for that type and "1" for any
                                // other.
                                if(sjkListBean.getType().equals("0")) {
                                    intent.putExtra("coachName", coachBean.getData().getCoachName());
                                    intent.putExtra("coachId",coachBean.getData().getCoachId());
                                }
                                intent.putExtra("courseName", sjkListBean.getCommName());
                                intent.putExtra("courseId", sjkListBean.getCommId());
                                intent.putExtra("commPrice", sjkListBean.getCommPrice());
                                intent.putExtra("courseNum", sjkListBean.getCommNum());
                                intent.putExtra("orderType", sjkListBean.getType().equals("0") ? "0" : "1");
                                intent.putExtra("flag", flag);
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The type check reads from coachBean's list, and some extras read from sjkBeanList. Both
        // hold the same items in the same order, because sjkBeanList is filled with addAll from
        // the same list in getCoachDetailInfo. Type "0" opens PersonalCourseDetailActivity; any
        // other value opens SmallCourseDetailActivity.
        if(coachBean.getData().getSjkList().get(position).getType().equals("0")){

            // The personal-course screen gets the course count and org name, while the store id
            // and course image go only to the small-course screen.
            Intent privateCourseIntent = new Intent(this,PersonalCourseDetailActivity.class);
            privateCourseIntent.putExtra("coachId",coachBean.getData().getCoachId());
            privateCourseIntent.putExtra("coachName",coachBean.getData().getCoachName());
            privateCourseIntent.putExtra("courseNum",sjkBeanList.get(position).getCommNum());
            privateCourseIntent.putExtra("orgName",coachBean.getData().getOrgName());
            privateCourseIntent.putExtra("courseName",sjkBeanList.get(position).getCommName());
            privateCourseIntent.putExtra("courseId",sjkBeanList.get(position).getCommId());
            privateCourseIntent.putExtra("flag", flag);
            startActivity(privateCourseIntent);
        }else{
            Intent smallCourseIntent = new Intent(this,SmallCourseDetailActivity.class);
            smallCourseIntent.putExtra("storeId",coachBean.getData().getOrgId());
            smallCourseIntent.putExtra("coachId",coachBean.getData().getCoachId());
            smallCourseIntent.putExtra("coachName",coachBean.getData().getCoachName());
            smallCourseIntent.putExtra("commImg",coachBean.getData().getSjkList().get(position).getCommImg());
            smallCourseIntent.putExtra("courseName",coachBean.getData().getSjkList().get(position).getCommName());
            smallCourseIntent.putExtra("commId",coachBean.getData().getSjkList().get(position).getCommId());
            smallCourseIntent.putExtra("flag", flag);
            // Only this screen is started for a result, with request code 200, which
            // onActivityResult matches.
            startActivityForResult(smallCourseIntent, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the small-course screen returns 10003, that same code is passed up to this
        // activity's caller and this screen closes; any other result leaves it open.
        if(requestCode == 200 && resultCode == 10003){
            setResult(10003);
            finish();
        }
    }

    private void getCoachDetailInfo(){

        // The dialog is closed in both the error and the response callback.
        showProgressDialog("");

        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("coachId",coachId));
        params.add(new MyHttpRequestVo.Param("flag", flag));

        requestVoComplain.params = params;
        requestVoComplain.url = "/hosa/c/coach" ;
        requestVoComplain.aClass = CoachDetailBean.class;
        getDataFromYiYunServer(1, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

                // A failed request shows a toast and closes the screen, because nothing on it can
                // be filled in.
                closeProgressDialog();
                showToast("数据不完整");
                finish();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();

                // coachBean is assigned before the null check, so a null response leaves it null
                // and the screen finishes.
                coachBean = (CoachDetailBean) response;

                sv_out.smoothScrollTo(0,0);

                if(coachBean != null && coachBean.getData() != null) {

                    // An is_buy value of "0" hides the bottom buy bar; an empty or any other value
                    // leaves the bar showing.
                    if (!TextUtils.isEmpty(coachBean.getData().getIs_buy()) && coachBean.getData().getIs_buy().equals("0")) {
                        rl_bottom.setVisibility(View.GONE);
                    }

                    GlideUtils.loadHeadIco(mContext,coachBean.getData().getCoachImg(),riv_coach_headimg);
                    //添加星级评价
                    ll_coachLever.removeAllViews();
                    // Stars are rebuilt from scratch with one image per level, so a coachLevel of
                    // "4" gives four stars and an empty level gives none. A non-empty level must
                    // be an integer string for parseInt.
                    for(int i=0;i<(TextUtils.isEmpty(coachBean.getData().getCoachLevel())?0:Integer.parseInt(coachBean.getData().getCoachLevel()));i++){
                        ImageView imageView = new ImageView(CoachDetailActivity.this);
                        imageView.setImageResource(R.drawable.sijiaoke_icon_star);
                        ll_coachLever.addView(imageView);
                    }

                    tv_coachName.setText(coachBean.getData().getCoachName());

                    tv_summary_content.setText(coachBean.getData().getCoachSkill());
                    tv_venueName.setText(coachBean.getData().getOrgName());
                    tv_venueLoca.setText(coachBean.getData().getOrgAddress());

                    // A null or empty course list leaves the list and separator unchanged. A
                    // non-empty one replaces sjkBeanList's contents in place and then refreshes
                    // the adapter.
                    if(coachBean.getData().getSjkList()!=null&&coachBean.getData().getSjkList().size()!=0){
                        line.setVisibility(View.VISIBLE);
                        sjkBeanList.clear();
                        sjkBeanList.addAll(coachBean.getData().getSjkList());
                        coachDetailAdapter.notifyDataSetChanged();
                    }
                }else{
                    showToast("数据不完整");
                    finish();
                }
            }
        });
    }

    private void loadVenueComplementInfo() {

        // Requests the COACHSIGN kind of supplement info for this coach; only a successful result
        // with non-empty tags changes the screen, and every other case leaves the tag row hidden.
        CommonRequest.getInstance(mContext).getYiYunSupplementInfo(CommonRequest.COACHSIGN, coachId, flag, CoachComplementInfoBean.class, new CommonRequest.YiYunSupplementInfoCallBack() {
            @Override
            public void onYiYunSupplementInfoCallBack(boolean isSuccess, Object object) {
                if (isSuccess){
                    CoachComplementInfoBean complementInfoBean = (CoachComplementInfoBean) object;
                    if (complementInfoBean == null || complementInfoBean.getData() == null || TextUtils.isEmpty(complementInfoBean.getData().getTags())){
                    }else {
                        //添加标签,有标签就添加，没有就不添加标签
                        rlTag.setVisibility(View.VISIBLE);
                        // Tags are comma-separated and each piece becomes one chip, so "a,b" gives
                        // two chips. Pieces are not trimmed, and a trailing comma adds no empty
                        // chip because split drops trailing empty strings.
                        String[] tags = complementInfoBean.getData().getTags().split(",");
                        for(int i=0; i<tags.length; i++){
                            TextView tv = new TextView(CoachDetailActivity.this);
                            tv.setTextSize(12);
                            tv.setBackgroundResource(R.drawable.club_text_view_border);
                            // An alpha of 51 out of 255 (about 20%) fades only the border
                            // background; the text colour stays fully opaque.
                            tv.getBackground().setAlpha(51);
                            tv.setTextColor(Color.parseColor("#ff5533"));
                            tv.setText(tags[i]);
                            //创建一个 ViewGroup.MarginLayoutParams 对象, FlexboxLayout.LayoutParams 是 ViewGroup.MarginLayoutParams 的子类
                            FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
                            // setMargins takes pixels, so these margins are 10 px and do not scale
                            // with screen density.
                            layoutParam.setMargins(10, 10, 10, 10);
                            tv.setLayoutParams(layoutParam);
                            fle_tags.addView(tv);
                            fle_tags.invalidate();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each navigation callback is empty: the route page runs by itself and nothing on this screen
     * reacts to its events.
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
}
