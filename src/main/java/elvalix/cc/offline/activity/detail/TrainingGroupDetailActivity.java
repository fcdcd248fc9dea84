/*
 * Shows one group training course and lets the user book it, join its queue, cancel either, sign
 * in, buy class hours, call the venue, read the notice page or share it. initData reads the course
 * keys from the Intent, attaches the coach and FAQ adapters, and calls getCourseDetail. A good
 * response stores dataBean, and initViewFromData draws every section from it. onClick branches on
 * dataBean and on the texts initViewFromData left on the buttons, and each successful action sets
 * result 200 and reloads the detail so the buttons show the new state.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.CoachListAdapter;
import elvalix.cc.offline.adapter.CourseDetailFAQAdapter;
import elvalix.cc.offline.entity.SjCourseDetailBean;
import elvalix.cc.offline.entity.TroupeDetailBean;
import elvalix.cc.offline.utils.JudgeBuyUtil;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.StringUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class TrainingGroupDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    BannerView mBanner;
    @BindView(R.id.tv_courseName)
    TextView mTvCourseName;
    @BindView(R.id.fl_tag)
    FlexboxLayout mFlTag;
    @BindView(R.id.tv_kcal)
    TextView mTvKcal;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_venueName)
    TextView mTvVenueName;
    @BindView(R.id.tv_venueLoca)
    TextView mTvVenueLoca;
    @BindView(R.id.tv_courseTime)
    TextView mTvCourseTime;
    @BindView(R.id.iv_callPhone)
    ImageView mIvCallPhone;
    @BindView(R.id.rl_coachItem)
    RelativeLayout mRlCoachItem;
    @BindView(R.id.mlv_coachList)
    MyListView mlvCoachList;
    @BindView(R.id.tv_jianJie)
    TextView mTvJianJie;
    @BindView(R.id.id_jianjie_title)
    TextView mTvJianJieTitle;
    @BindView(R.id.tv_xiaoGuo)
    TextView mTvXiaoGuo;
    @BindView(R.id.id_xiaoguo_title)
    TextView mTvXiaoGuoTitle;
    @BindView(R.id.tv_renQun)
    TextView mTvRenQun;
    @BindView(R.id.id_renqun_title)
    TextView mTvRenQunTitle;
    @BindView(R.id.tv_shiXiang)
    TextView mTvShiXiang;
    @BindView(R.id.id_jianjie_top_view)
    View mJianJieTopView;
    @BindView(R.id.mlv_faq)
    MyListView mMlvFaq;
    @BindView(R.id.id_faq_title)
    TextView mMlvFaqTitle;
    @BindView(R.id.id_faq_title_top_view)
    View mMlvFaqTitleTopView;
    @BindView(R.id.tv_noticeState)
    TextView mTvNoticeState;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.rl_itemOne)
    RelativeLayout mRlItemOne;
    @BindView(R.id.tv_leftState)
    TextView mTvLeftState;
    @BindView(R.id.tv_rightState)
    TextView mTvRightState;
    @BindView(R.id.rl_itemTwo)
    RelativeLayout mRlItemTwo;
    @BindView(R.id.tv_singleState)
    TextView mTvSingleState;
    @BindView(R.id.tv_period_of_time)
    LinearLayout mTvPeriodoftime;
    @BindView(R.id.tv_source_count)
    TextView mTvSourceCount;
    @BindView(R.id.tv_single_time)
    TextView mTvSingleTime;
    @BindView(R.id.rl_buy)
    RelativeLayout mRlBuy;
    @BindView(R.id.tv_source_price)
    TextView mTvSourcePrice;
    @BindView(R.id.tv_source_num)
    TextView mTvSourceNum;
    @BindView(R.id.rl_btn_buy)
    RelativeLayout mRlBtnBuy;
    @BindView(R.id.sc_scrollview)
    ScrollView sc_scrollview;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_noice)
    TextView mNotice;

    /**
     * courseDate, courseId, flag and storeId come from the launching Intent and are sent unchanged
     * as getCourseDetail parameters; flag is also forwarded to every action request and to
     * buySource.
     */
    private String courseDate;
    private String courseId;
    private CoachListAdapter mCoachAdapter;
/**
 * The list given to mCoachAdapter. initViewFromData clears and refills this same instance, then
 * calls notifyDataSetChanged, rather than assigning a new list.
 */
private List<TroupeDetailBean.DataBean.CoachListBean> coachList=new ArrayList<>();
    private CourseDetailFAQAdapter mCourseDetailFAQAdapter;
    /**
     * FAQ rows use SjCourseDetailBean's question type. initViewFromData converts each of
     * TroupeDetailBean's common problems into one of these, question and answer, before notifying
     * mCourseDetailFAQAdapter.
     */
    private List<SjCourseDetailBean.DataBean.QuestionListBean> mQuestionListBeen=new ArrayList<>();
    @BindView(R.id.id_faq_layout)
    LinearLayout mFaqLayout;
    @BindView(R.id.id_jianjie_layout)
    LinearLayout mKeChengJianJieLayout;
    @BindView(R.id.id_faq_blew_title)
    View mFaqBlewTitle;
    private String flag;
    private String storeId;
    private String courseName;
    /**
     * Null until the first successful detail response, then replaced on each reload. The
     * iv_callPhone branch, buySource and rightTitleClick check for null; the booking, cancel,
     * sign-in and buy paths expect it already set.
     */
    private TroupeDetailBean.DataBean dataBean;
    /**
     * Set to the notice value only when that value is non-empty; the tv_noice tap passes it to
     * LoadH5Activity as the "url" extra.
     */
    private String mUrl;

    @Override
    protected void loadViewLayout() {
        // Sets the content view and a title bar with a back icon, the page title and a share icon.
        setContentView(R.layout.activity_training_group_detail);
        setTitleBarView(null,R.drawable.ic_black_back,"课程详情", R.drawable.share_black,null);
    }

    @Override
    protected void initData() {
        // Missing extras give null here, and null is sent as the parameter value.
        courseId=getIntent().getStringExtra("courseId");
        courseDate=getIntent().getStringExtra("courseDate");
        flag=getIntent().getStringExtra("flag");
        storeId=getIntent().getStringExtra("storeId");
        // Adapters are attached before the request starts, so the list views already have them
        // when initViewFromData refills the lists and notifies.
        mCoachAdapter=new CoachListAdapter(this,coachList);
        mlvCoachList.setAdapter(mCoachAdapter);
        mCourseDetailFAQAdapter=new CourseDetailFAQAdapter(this,mQuestionListBeen);
        mMlvFaq.setAdapter(mCourseDetailFAQAdapter);
        // true shows the progress dialog for this first load.
        getCourseDetail(true);

    }

    /**
     * Precondition: dataBean is non-null. It runs again on every reload, so sections it builds
     * dynamically (tags, difficulty stars, both lists) are emptied first. The banner and the
     * notice are only ever made visible here, never hidden again.
     */
    private void initViewFromData() {
        if (dataBean.getCommTurnImgs()!=null&&dataBean.getCommTurnImgs().size()!=0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setUrlList(dataBean.getCommTurnImgs(),null);
        }
        if (!TextUtils.isEmpty(dataBean.getCommTags())){
            mFlTag.removeAllViews();
            mFlTag.setVisibility(View.VISIBLE);
            // A comma-separated string gives one chip per piece: "yoga,core" yields two chips. An
            // inner empty piece such as "a,,b" yields an empty chip, while trailing empty pieces
            // are dropped by split.
            String[] tags=dataBean.getCommTags().split(",");
            for (int i=0;i<tags.length;i++){
                TextView tv=new TextView(this);
                tv.setTextSize(12);
                tv.setBackgroundResource(R.drawable.club_text_view_border);
                tv.setTextColor(Color.parseColor("#ff5533"));
                tv.setText(tags[i]);
                FlexboxLayout.LayoutParams layoutParam=new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the 10 px gap between chips does not scale with
                // screen density.
                layoutParam.setMargins(10,10,10,10);
                tv.setLayoutParams(layoutParam);
                mFlTag.addView(tv);
                mFlTag.invalidate();
            }
        }
        // Only null hides the coach row; a non-null empty list shows the row with no entries.
        if (dataBean.getCoachList()!=null){
            mRlCoachItem.setVisibility(View.VISIBLE);
            coachList.clear();
            coachList.addAll(dataBean.getCoachList());
            mCoachAdapter.notifyDataSetChanged();
        }else {
            mRlCoachItem.setVisibility(View.GONE);
        }
        // A null or empty problem list hides the whole FAQ layout. A non-empty one replaces the
        // old rows.
        if(dataBean.getCommonProblem()!=null){
            if (dataBean.getCommonProblem().size()==0){
                mFaqLayout.setVisibility(View.GONE);
            }else {
                mQuestionListBeen.clear();
                for (TroupeDetailBean.DataBean.CommonProblemBean problemBean:dataBean.getCommonProblem()){
                    SjCourseDetailBean.DataBean.QuestionListBean bean=new SjCourseDetailBean.DataBean.QuestionListBean();
                    bean.setQuestion(problemBean.getQuestionDesc());
                    bean.setAnswer(problemBean.getAnswerText());
                    mQuestionListBeen.add(bean);
                }
                mCourseDetailFAQAdapter.notifyDataSetChanged();
            }
        }else {
            mFaqLayout.setVisibility(View.GONE);
        }
        // Returns the scroll view to the top after the content changes.
        sc_scrollview.smoothScrollTo(0, 0);
        mTvShiXiang.setText(dataBean.getMatterAttention());
        //课程简介
        String _jianjie = dataBean.getCommDesc();
        if (TextUtils.isEmpty(_jianjie)) {
            mKeChengJianJieLayout.setVisibility(View.GONE);
        } else {
             mTvJianJie.setText(_jianjie);
        }
        //课程效果
        String _xiaoguo = dataBean.getTrainEffect();
        if (TextUtils.isEmpty(_xiaoguo)) {
            mTvXiaoGuo.setVisibility(View.GONE);
            mTvXiaoGuoTitle.setVisibility(View.GONE);
        } else {
            mTvXiaoGuo.setText(_xiaoguo);
        }
        //适合人群
        String _renqun = dataBean.getSuitablePopulation();
        if (TextUtils.isEmpty(_renqun)) {
            mTvRenQun.setVisibility(View.GONE);
            mTvRenQunTitle.setVisibility(View.GONE);
        } else {
            mTvRenQun.setText(_renqun);
        }
        // The top divider of the intro area goes only when all three texts are empty.
        if (TextUtils.isEmpty(_jianjie) && TextUtils.isEmpty(_xiaoguo) && TextUtils.isEmpty(_renqun)) {
            mJianJieTopView.setVisibility(View.GONE);
        }

        mTvCourseName.setText(dataBean.getCourseName());
        mTvKcal.setText(dataBean.getFatBurning());
        mTvTime.setText(dataBean.getClassHour());
        mTvVenueName.setText(dataBean.getOrgName());
        mTvVenueLoca.setText(dataBean.getAddress());
        mTvCourseTime.setText(dataBean.getWeekdays());
        mTvPeriodoftime.removeAllViews();
        String _diff=dataBean.getDegreeDifficulty();
        if (!TextUtils.isEmpty(_diff)){
            // The difficulty must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException. "3" adds three star images; "0" or a negative number adds
            // none.
            int _diffInt=Integer.valueOf(_diff);
            if (_diffInt!=0){
                for (int i=0;i<_diffInt;i++){
                    ImageView imageView=new ImageView(mContext);
                    imageView.setImageResource(R.drawable.img_start);
                    mTvPeriodoftime.addView(imageView);
                }
            }
        }
        mTvSourceCount.setText(dataBean.getFatBurning());
        mTvSingleTime.setText(dataBean.getCourseTime());

        // The notice value is not displayed. It is kept as the link opened by tapping the fixed
        // HTML line, whose title is drawn in the accent colour and underlined.
        String _notice = dataBean.getNotice();
        if (!TextUtils.isEmpty(_notice)) {
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(Html.fromHtml("重要：成功预约本课程既表示已阅读并同意<font color='#ff5533'><u>《浩沙运动注意事项及免责说明》</u></font>"));
            mUrl=_notice;
        }

        // getIs_buy "0" hides the whole bottom bar. Otherwise getIsBuy "0" shows the purchase row:
        // price "99" and class hours "10" show "¥99" and "/10课时起". Any other value picks the row
        // by getIsFull.
        if ("0".equals(dataBean.getIs_buy())){
            rl_bottom.setVisibility(View.GONE);
        }else {
            rl_bottom.setVisibility(View.VISIBLE);
            if ("0".equals(dataBean.getIsBuy())){
                mTvSingleState.setVisibility(View.GONE);
                mRlItemOne.setVisibility(View.GONE);
                mRlItemTwo.setVisibility(View.GONE);
                mRlBuy.setVisibility(View.VISIBLE);
                mTvSourcePrice.setText("¥"+dataBean.getCommPrice());
                mTvSourceNum.setText("/"+dataBean.getClassHour()+"课时起");
            }else {
                // getIsFull must be non-null, because equals is called on it. Codes 7, 8 and 9
                // hide the bar, and no case below handles them, so the three row views keep their
                // earlier visibility.
                if (dataBean.getIsFull().equals("7")|| dataBean.getIsFull().equals("8")|| dataBean.getIsFull().equals("9")){
                    rl_bottom.setVisibility(View.GONE);
                }else {
                    rl_bottom.setVisibility(View.VISIBLE);
                }
                // Each case picks one of three rows: the two-button row mRlItemTwo, the status
                // text mTvSingleState, or mRlItemOne with progress and the commit button. The
                // texts set here are the strings onClick compares, so both places must change
                // together. A value outside 1–9 leaves the rows as they were.
                switch (dataBean.getIsFull()){
                    case "1":
                        //签到
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.VISIBLE);
                        mTvSingleState.setVisibility(View.GONE);
                        mTvLeftState.setText("取消预约");
                        mTvRightState.setText("签到");
                        mTvRightState.setTextColor(Color.parseColor("#ffffff"));
                        mTvRightState.setBackgroundResource(R.drawable.button_slimming);
                        break;
                    case "2":
                        //取消排队
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.VISIBLE);
                        mTvSingleState.setVisibility(View.GONE);
                        mTvLeftState.setText("取消排队");
                        mTvRightState.setText("已加入队列");
                        mTvRightState.setTextColor(Color.parseColor("#ff5533"));
                        mTvRightState.setBackgroundColor(Color.parseColor("#ffddd5"));
                        break;
                    case "3":
                        //"未开放"
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.VISIBLE);
                        mTvSingleState.setText("未开放");
                        break;
                    case "4":
                        //"已结束"
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.VISIBLE);
                        mTvSingleState.setText("已结束");
                        break;
                    case "5":
                        //"排队"
                        mBtnCommit.setText("排队");
                        mRlItemOne.setVisibility(View.VISIBLE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.GONE);
                        mTvNoticeState.setText("已约满"+dataBean.getQueuqeNum()+"人排队中");
                        // Both counts must parse as integers. With capacity "20" and queue "3",
                        // the bar reads 3 of 20 and the text "已约满3人排队中".
                        mProgress.setMax(Integer.parseInt(dataBean.getPeopleNum()));
                        mProgress.setProgress(Integer.parseInt(dataBean.getQueuqeNum()));
                        break;
                    case "6":
                        //"预约"
                        mBtnCommit.setText("预约");
                        mRlItemOne.setVisibility(View.VISIBLE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.GONE);
                        // With order count "12" and capacity "20", the text reads "已约12/20" and
                        // the bar sits at 12 of 20.
                        mTvNoticeState.setText("已约"+dataBean.getOrderNum()+"/"+dataBean.getPeopleNum());
                        mProgress.setMax(Integer.parseInt(dataBean.getPeopleNum()));
                        mProgress.setProgress(Integer.parseInt(dataBean.getOrderNum()));
                        break;
                }

            }
        }

    }

    @Override
    protected void setListener() {
        // All six taps go to onClick, which tells them apart by view id.
        mIvCallPhone.setOnClickListener(this);
        mTvLeftState.setOnClickListener(this);
        mTvRightState.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mRlBtnBuy.setOnClickListener(this);
        mNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first for every tap.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_callPhone://联系电话
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; the branch is skipped when no phone number is known.
                if (dataBean!=null&& !TextUtils.isEmpty(dataBean.getOrgContactPhone()))
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + dataBean.getOrgContactPhone())));
                break;
            case R.id.btn_commit://预约、排队
                //绑定会员卡
                if (!readConfigBol("IS_BIND_CARD")){
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.vip_gray, "您当前不能"+mBtnCommit.getText().toString(), "请到会员中心绑定会员卡！", new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            setResult(10003);
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else {
                    // The action follows the button text set in initViewFromData: "预约" books, "排队"
                    // joins the queue.
                    if (mBtnCommit.getText().toString().equals("预约")){
                        orderGroupCourse();
                    }else if (mBtnCommit.getText().toString().equals("排队")){
                        joinQueue();
                    }
                }
                break;
            case R.id.tv_leftState://取消预约、队列
                // The cancel-booking dialog acts on its left button and sends type "2"; the
                // leave-queue dialog acts on confirm and sends type "4". Dismissing either sends
                // nothing.
                if (mTvLeftState.getText().toString().equals("取消预约")) {
                    DialogUtils.getInstance().setContext(mContext).setContentImg(R.drawable.icon_train_gray)
                            .setContentUp("这次真的不练了吗", "#333333")
                            .setContentLeft("下次再约", "#333333")
                            .setContentRight("坚持上课", "#ff5533")
                            .showView(new DialogUtils.ClickCallBack() {
                                @Override
                                public void onLeftClick() {
                                    cancleQueueOrOrder("2");
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                } else if (mTvLeftState.getText().toString().equals("取消排队")) {
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_cry, "确定要退出队列吗", null, new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            cancleQueueOrOrder("4");
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
                break;
            case R.id.tv_rightState://签到
                if (mTvRightState.getText().toString().equals("签到")){
                    // Builds the sign-in content as courseId + "_" + courseDate + "*" + start
                    // time. Course "C7", date "D" and start "S" give "C7_D*S".
                    String time=dataBean.getCourseDate()+"*"+dataBean.getCourseStartTime();
                    String courseId=dataBean.getCourseId();
                    scanSign(courseId+"_"+time);
                }
                break;
            case R.id.rl_btn_buy:
                JudgeBuyUtil judge=new JudgeBuyUtil();
                // buySource runs only when the JudgeBuyUtil callback reports code 1; any other
                // code does nothing here.
                judge.initJudge(this,dataBean.getStoreId(),dataBean.getCommId(), flag, 1, new JudgeBuyUtil.OnResultBuyCode() {
                    @Override
                    public void onBuyCode(int code) {
                        if (code==1){
                            buySource();
                        }

                    }
                });

                break;
            case R.id.tv_noice:
                Intent intent=new Intent(mContext,LoadH5Activity.class);
                // mUrl is null if no notice has arrived, and that null is passed as the extra.
                intent.putExtra("url",mUrl);
                startActivity(intent);
            break;
        }
    }

    /**
     * Opens the order page. The "courseId" extra carries the commodity id, not the course id, and
     * "courseNum" carries the class hours. Nothing happens while dataBean is null.
     */
    private void buySource() {
        if (dataBean!=null){
        Intent intent=new Intent(this,DingDanDetailActivity.class);
        intent.putExtra("courseName",dataBean.getCourseName());
        intent.putExtra("courseId",dataBean.getCommId());
        intent.putExtra("commPrice",dataBean.getCommPrice());
        intent.putExtra("courseNum",dataBean.getClassHour());
        intent.putExtra("orderType","1");
        intent.putExtra("flag",flag);
        startActivity(intent);}
    }

    /**
     * isShow is true on first load and after sign-in, false after booking, queueing and
     * cancelling. Any network error, non-1 result or empty data list shows a toast and closes the
     * page, refreshes included. Only the first data element is used.
     */
    private void getCourseDetail(boolean isShow) {
        if (isShow)showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs=new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("courseId",courseId));
        pairs.add(new MyHttpRequestVo.Param("courseDate",courseDate));
        pairs.add(new MyHttpRequestVo.Param("flag",flag));
        pairs.add(new MyHttpRequestVo.Param("storeId",storeId));
        MyHttpRequestVo myHttpRequestVo=new MyHttpRequestVo();
        myHttpRequestVo.url="/hosa/c/new/group/course";
        myHttpRequestVo.params=pairs;
        myHttpRequestVo.aClass=TroupeDetailBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("网络请求失败");
                finish();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                TroupeDetailBean troupeDetailBean= (TroupeDetailBean) entity;
                // All three conditions must hold before data is read, so a result of 1 with an
                // empty list still ends in the error branch.
                if(troupeDetailBean.getResult()==1 && troupeDetailBean.getData() != null && troupeDetailBean.getData().size() !=0) {
                    dataBean = troupeDetailBean.getData().get(0);
                    initViewFromData();
                }else {
                    showToast(troupeDetailBean.getMessage());
                    finish();
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {
        if (dataBean == null) {
            return;
        }
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // The response is expected as ShareDataEntity; only a result of "1" leads to sharing, and
        // request errors are ignored.
        requestVo.aClass = ShareDataEntity.class;
        // Reads dataBean, so a tap before the detail load has finished does nothing.
        requestVo.url = "/api/share/v44-基础团课?id=" + dataBean.getCourseId()+"&flag="+flag;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                if (entity.result.equals("1")) {
                    UMImage localImage;
                    // Uses the course image URL when present, and otherwise decodes the bundled
                    // logo as the share image.
                    if (dataBean != null && !StringUtil.isNullOrEmpty(dataBean.getCourseImg())) {
                        localImage = new UMImage(mContext, dataBean.getCourseImg());//网络图
                    } else {
                        localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));//本地图片
                    }
                    try {
                        // entity.data's string form is passed as a share argument next to the
                        // fixed title and the course's share description. Exceptions from the
                        // share call are printed and otherwise ignored.
                        UMShareUtils.doShare(re_title_right, localImage, entity.data.toString(),
                                "啡哈！你的移动健身教练", dataBean.getShareDesc(), mContext, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Books the course for the signed-in user. Start and end are sent as date + "*" + time, for
     * example "D*S" and "D*E". A network error only closes the progress dialog.
     */
    private void orderGroupCourse() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs=new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId",dataBean.getStoreId()));
        pairs.add(new MyHttpRequestVo.Param("courseId",dataBean.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("startDate",dataBean.getCourseDate()+"*"+dataBean.getCourseStartTime()));
        pairs.add(new MyHttpRequestVo.Param("endDate",dataBean.getCourseDate()+"*"+dataBean.getCourseEndTime()));
        pairs.add(new MyHttpRequestVo.Param("flag",flag));
        MyHttpRequestVo myHttpRequestVo=new MyHttpRequestVo();
        myHttpRequestVo.url="/hosa/c/group/course/on";
        myHttpRequestVo.params=pairs;
        myHttpRequestVo.aClass=CommentBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // Parses entity's string form with Gson instead of casting it, as the other
                // callbacks do.
                CommentBean commentBean=new Gson().fromJson(entity.toString(),CommentBean.class);
                // Result 0 shows the server message, 1 sets result 200, shows the success dialog
                // and reloads quietly, and 2 shows the failure image. Any other value closes the
                // dialog and does nothing more.
                if (commentBean.getResult()==0){
                    showToast(commentBean.getMessage());
                }else if (commentBean.getResult()==1) {
                    setResult(200);
                    DialogUtils.getInstance().showV45Dialog(mContext,R.drawable.icon_order_success,"预约成功！","留意上课时间喔~！",null);
                    getCourseDetail(false);
                }else if (commentBean.getResult()==2){
                    DialogUtils.getInstance().showImgDialog(mContext,R.drawable.img_yy_fail,null);
                }


            }
        });
    }
    /**
     * Sends the content built in onClick. No progress dialog is shown, and errors and non-1
     * results are silent. Success reloads with a dialog and sets result 200.
     */
    private void scanSign(String content) {
        ArrayList<MyHttpRequestVo.Param> pairs=new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content",content));
        pairs.add(new MyHttpRequestVo.Param("flag",flag));
        MyHttpRequestVo myHttpRequestVo=new MyHttpRequestVo();
        myHttpRequestVo.url="/hosa/c/signIn";
        myHttpRequestVo.params=pairs;
        myHttpRequestVo.aClass=CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {
                CommentBean commentBean= (CommentBean) entity;
                if (commentBean.getResult()==1){
                    getCourseDetail(true);
                    setResult(200);
                }

            }
        });

    }

    /**
     * 排队
     */
    public void joinQueue() {
        // Sends the same parameters as orderGroupCourse to the queue endpoint. The response is
        // read as BaseEntity, and any non-1 result shows the server message.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs=new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId",dataBean.getStoreId()));
        pairs.add(new MyHttpRequestVo.Param("courseId",dataBean.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("startDate",dataBean.getCourseDate()+"*"+dataBean.getCourseStartTime()));
        pairs.add(new MyHttpRequestVo.Param("endDate",dataBean.getCourseDate()+"*"+dataBean.getCourseEndTime()));
        pairs.add(new MyHttpRequestVo.Param("flag",flag));
        MyHttpRequestVo  myHttpRequestVo=new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/exercise/queue";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = BaseEntity.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                BaseEntity baseEntity=(BaseEntity)entity;
                if (baseEntity.getResult()==1){
                    setResult(200);
                    DialogUtils.getInstance().showV45Dialog(mContext,R.drawable.icon_join_ed,"已加入队列！","请留意预约消息~！",null);
                    getCourseDetail(false);
                }else {
                    showToast(baseEntity.getMessage());
                }

            }
        });
    }

    /**
     * type comes from onClick: "2" cancels a booking, "4" leaves the queue. The record is named by
     * dataBean's groupBookId. Errors and non-1 results only close the progress dialog.
     */
    private void cancleQueueOrOrder(String type) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs=new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("groupBookId",dataBean.getGroupBookId()));
        pairs.add(new MyHttpRequestVo.Param("courseId",dataBean.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("type",type));
        pairs.add(new MyHttpRequestVo.Param("flag",flag));
        MyHttpRequestVo  myHttpRequestVo=new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/cancelOrder";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                CommentBean baseEntity=(CommentBean)entity;
                if (baseEntity.getResult()==1){
                    setResult(200);
                    // The success text is picked by type: "2" gives the booking-cancelled message,
                    // and any other value gives the queue-cancelled one.
                    DialogUtils.getInstance().showV45Dialog(mContext,R.drawable.icon_sign_successful,type.equals("2")?"取消预约成功！":"取消排队成功！",null,null);
                    getCourseDetail(false);
                }
            }
        });
    }

}
