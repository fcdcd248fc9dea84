/*
 * Shows a personal training course detail screen. initData reads the course and coach values from
 * the launching Intent, sets the title bar, and then starts two requests: the course detail
 * request fills the image, text sections and buy button visibility, and the supplementary-info
 * request fills a row of tag chips. The stored detail bean is state shared with the title-bar
 * share action, which uses its image. The buy button forwards the Intent values to the order
 * screen when a card is bound, and otherwise shows a dialog that closes this screen.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.CourseComplementInfoBean;
import elvalix.cc.offline.entity.SjCourseDetailBean;
import elvalix.cc.offline.utils.CommonRequest;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;

/**
 * Description 私教课程详情
 */
public class PersonalCourseDetailActivity extends BaseActivity {
    @BindView(R.id.btn_buy)
    Button btn_buy;
    /**
     * Set by the detail response and null until then; the share action does nothing while it is
     * null.
     */
    private SjCourseDetailBean sjCourseDetailBean;
    //总结内容
    @BindView(R.id.tv_summary_content)
    TextView mTvSummaryContent;

    /**
     * 训练效果
     **/
    @BindView(R.id.tv_train_result)
    TextView mTvTrainResult;

    /**
     * 适合人群
     **/
    @BindView(R.id.tv_fit_Crowd)
    TextView mTvFitCrowd;

    /**
     * 注意事项
     **/
    @BindView(R.id.tv_care_things)
    TextView mTvCareThings;
    @BindView(R.id.fle_tags) FlexboxLayout fle_tags;
    @BindView(R.id.iv_courseImg)ImageView iv_courseImg;
    /**
     * All of these come from the launching Intent in initData; courseId and flag are the keys sent
     * to both requests and to the share URL.
     */
    private String courseId,coachId;
    private String courseName,coachName,commNum,orgName,flag;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_course_detail);
    }

    @Override
    protected void initData() {
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        coachId = getIntent().getStringExtra("coachId");
        coachName = getIntent().getStringExtra("coachName");
        commNum = getIntent().getStringExtra("courseNum");
        orgName = getIntent().getStringExtra("orgName");
        flag = getIntent().getStringExtra("flag");
        // The title falls back to a fixed label when courseName is null or empty; the right icon
        // is the share button handled in rightTitleClick.
        setTitleBarView(null, R.drawable.ic_black_back, TextUtils.isEmpty(courseName)?"课程详情":courseName, R.drawable.share_black, null);
        // Both requests start here without waiting for each other; they update different views, so
        // their responses can arrive in either order.
        getPersonalCourseDetail();
        loadVenueComplementInfo();
    }

    @Override
    protected void setListener() {
        // Only the buy button is registered; onClick's default branch ignores any other view.
        btn_buy.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        // Until the detail response has arrived, tapping the share icon does nothing.
        if(sjCourseDetailBean != null ){
            MyHttpRequestVo shareRequestVo = new MyHttpRequestVo();
            shareRequestVo.aClass = ShareDataEntity.class;
            // courseId and flag go into the query; the response's data, as a string, is passed to
            // the share call together with the image and the two fixed text lines.
            shareRequestVo.url = "/api/share/v44-"+ "私教课程" +"?id="+ courseId +"&flag="+ flag;
            getDataFromServer(1, shareRequestVo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {}

                @Override
                public void onResponse(Object result) {
                    ShareDataEntity shareDataEntity = (ShareDataEntity) result;
                    UMImage image;
                    // Example: a commImg of null or "" falls back to the logo bitmap decoded from
                    // resources; any other value is given to UMImage as an image address.
                    if(sjCourseDetailBean.getData() != null && sjCourseDetailBean.getData().getCommImg() != null && !sjCourseDetailBean.getData().getCommImg().equals("") ){
                        image = new UMImage(mContext, sjCourseDetailBean.getData().getCommImg());
                    }else{
                        image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    // Any exception thrown while building or starting the share is caught and only
                    // printed.
                    try {
                        UMShareUtils.doShare(re_title_right,image,shareDataEntity.data.toString(),orgName+"场馆教练"+
                                courseName +"私教课，效果真的很不错",
                                "让私人订制，更快更好打造你的完美身材",mContext,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 点击购买：已绑卡则进入订单页面，否则提示绑定会员卡
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_buy:
                //判断是否绑卡
                if (readConfigBol("IS_BIND_CARD")){
                    Intent intent = new Intent(PersonalCourseDetailActivity.this, DingDanDetailActivity.class);
                    intent.putExtra("courseName", courseName);
                    intent.putExtra("coachName", coachName);
                    intent.putExtra("coachId",coachId);
                    intent.putExtra("courseId", courseId);
                    // orderType is the fixed value "0"; the other extras pass on what this screen
                    // received, with courseNum keeping the same extra name it was read from.
                    intent.putExtra("orderType", "0");
                    intent.putExtra("courseNum",commNum);
                    intent.putExtra("flag",flag);
                    startActivity(intent);
                }else {
                    //提示先绑定会员卡
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.vip_gray, "您当前不能购买", "请到会员中心绑定会员卡！", new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            // Confirming returns result code 200 to the caller and closes this
                            // screen; cancelling leaves everything as it is.
                            setResult(200);
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            default:
                break;
        }




    }

    /**
     * Description 获取私教课程详情
     */
    private void getPersonalCourseDetail() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // courseId is sent under the name commId, together with flag, and the response is parsed
        // into SjCourseDetailBean.
        requestVo.params.add(
                new MyHttpRequestVo.Param("commId", courseId)
        );
        requestVo.params.add(
                new MyHttpRequestVo.Param("flag", flag)
        );
        requestVo.url = "/hosa/c/coach/course";
        requestVo.aClass = SjCourseDetailBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {}

            @Override
            public void onResponse(Object result) {
                sjCourseDetailBean = (SjCourseDetailBean) result;
                // With no data object no view is touched and the layout defaults remain, although
                // the bean is already stored, so sharing becomes possible.
                if(sjCourseDetailBean.getData() != null){
                   if(!TextUtils.isEmpty(sjCourseDetailBean.getData().getIs_buy())){
                       // Example: is_buy "0" hides the buy button, while "1" or any other
                       // non-empty value shows it; null or empty leaves its visibility unchanged.
                       btn_buy.setVisibility(sjCourseDetailBean.getData().getIs_buy().equals("0")?View.GONE:View.VISIBLE);
                   }
                    GlideUtils.loadImageWithUrl(mContext,sjCourseDetailBean.getData().getCommImg(),iv_courseImg);
                    mTvSummaryContent.setText(sjCourseDetailBean.getData().getCommDesc());//内容总结
                    mTvTrainResult.setText(sjCourseDetailBean.getData().getTrainEffect());//训练结果
                    mTvFitCrowd.setText(sjCourseDetailBean.getData().getSuitablePopulation());//适合人群
                    mTvCareThings.setText(sjCourseDetailBean.getData().getMatterAttention());//注意事项
                }
            }
        });
    }
    /**
     * 加载课程补充信息
     */
    private void loadVenueComplementInfo() {
        // Asks the CommonRequest helper for supplementary info of kind COURSESIGN for this
        // courseId and flag, parsed as CourseComplementInfoBean.
        CommonRequest.getInstance(mContext).getYiYunSupplementInfo(CommonRequest.COURSESIGN, courseId, flag, CourseComplementInfoBean.class, new CommonRequest.YiYunSupplementInfoCallBack() {
            @Override
            public void onYiYunSupplementInfoCallBack(boolean isSuccess, Object object) {
                if (isSuccess) {
                    CourseComplementInfoBean complementInfoBean = (CourseComplementInfoBean)object;
                    // The tag row stays hidden unless there is at least one tag; getData() is
                    // checked for null too.
                    if (complementInfoBean != null && complementInfoBean.getData() != null && complementInfoBean.getData().getTags() != null && complementInfoBean.getData().getTags().size() != 0) {
                        fle_tags.setVisibility(View.VISIBLE);
                        // Example: tags ["a","b"] add two TextViews in list order, each with 12sp
                        // text and a bordered background, and 10px margins on every side so the
                        // flexbox wraps them as chips.
                        for (int i = 0; i < complementInfoBean.getData().getTags().size(); i++) {
                            TextView tv = new  TextView(PersonalCourseDetailActivity.this);
                            tv.setTextSize(12);
                            tv.setBackgroundResource(R.drawable.club_text_view_border);
                            tv.setTextColor(Color.parseColor("#ff5533"));
                            tv.setText(complementInfoBean.getData().getTags().get(i));
                            FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParam.setMargins(10,10,10,10);
                            tv.setLayoutParams(layoutParam);
                            fle_tags.addView(tv);
                            fle_tags.invalidate();
                        }

                    }
                }
            }
        });
    }
}
