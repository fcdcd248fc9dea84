/*
 * Shows one group course's details and drives booking, queueing, cancelling and QR sign-in for it.
 * initData reads the course keys from the launching intent and starts getCourseDetail, whose
 * response stores the first data item in dataBean and hands it to initViewFromData to fill the
 * views. initViewFromData also picks the bottom bar from isFull and writes the action labels.
 * onClick later compares those same label texts to decide which request to send, so the two must
 * agree. Each successful action sets result code 200 and reloads the detail without a progress
 * dialog, which redraws the bar for the new state.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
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
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.offline.adapter.CoachListAdapter;
import elvalix.cc.offline.adapter.CourseDetailFAQAdapter;
import elvalix.cc.offline.entity.SjCourseDetailBean;
import elvalix.cc.offline.entity.TroupeDetailBean;
import elvalix.cc.offline.utils.JudgeBuyUtil;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.StringUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyListView;
import elvalix.cc.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团课详情页
 */
public class TroupeClassDetailActivity extends BaseActivity {


    /**
     * Assigned by the companion view binder after the layout is inflated. Each field's declared
     * type has to match the cast done there.
     */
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
    TextView mIvCallPhone;
    @BindView(R.id.rl_coachItem)
    RelativeLayout mRlCoachItem;
    @BindView(R.id.mlv_coachList)
    MyListView mlvCoachList;
    @BindView(R.id.tv_jianJie)
    TextView mTvJianJie;
    @BindView(R.id.tv_xiaoGuo)
    TextView mTvXiaoGuo;
    @BindView(R.id.tv_renQun)
    TextView mTvRenQun;
    @BindView(R.id.tv_shiXiang)
    TextView mTvShiXiang;
    @BindView(R.id.mlv_faq)
    MyListView mMlvFaq;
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
    @BindView(R.id.ll_hard)
    LinearLayout ll_hard;
    @BindView(R.id.sc_scrollview)
    ScrollView sc_scrollview;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_notice)
    LinearLayout mNoticeLayout;
    @BindView(R.id.ll_faq)
    LinearLayout mFAQLayout;
    @BindView(R.id.ll_jianjie)
    LinearLayout mJianJieLayout;



    /**
     * courseId, courseDate, flag and storeId are read from intent extras in initData and sent with
     * every detail request. flag is also added to the queue, booking, sign-in and cancel requests,
     * the booking check and the share URL.
     */
    private String courseId;
    private String courseDate;
    private String flag;
    private String storeId;
    private CoachListAdapter mCoachAdapter;
    /**
     * Backing list shared with mCoachAdapter. Each load clears and refills it in place, so the
     * adapter keeps working on the same list object.
     */
    private List<TroupeDetailBean.DataBean.CoachListBean> coachList = new ArrayList<>();
    /**
     * Set only after a successful detail response. The phone and share actions check it; the
     * other click handlers assume the first load has already succeeded.
     */
    private TroupeDetailBean.DataBean dataBean;
    private CourseDetailFAQAdapter mCourseDetailFAQAdapter;
    /**
     * The FAQ list reuses SjCourseDetailBean's question type, so initViewFromData copies each
     * problem's text into new beans of that type.
     */
    private List<SjCourseDetailBean.DataBean.QuestionListBean> mQuestionListBeen = new ArrayList<>();



    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_troupe_detail);
        setTitleBarView(null, R.drawable.ic_black_back,"课程详情",R.drawable.share_black,null);
    }

    @Override
    protected void initData() {
        courseId = getIntent().getStringExtra("courseId");
        courseDate = getIntent().getStringExtra("courseDate");
        flag = getIntent().getStringExtra("flag");
        storeId = getIntent().getStringExtra("storeId");
        // Both adapters are attached to the still-empty backing lists before the first request, so
        // later loads only refill the lists and notify.
        mCoachAdapter = new CoachListAdapter(this,coachList);
        mlvCoachList.setAdapter(mCoachAdapter);
        mCourseDetailFAQAdapter = new CourseDetailFAQAdapter(this,mQuestionListBeen);
        mMlvFaq.setAdapter(mCourseDetailFAQAdapter);
        // The first load shows a progress dialog. Reloads after an action pass false.
        getCourseDetail(true);
    }

    @Override
    protected void setListener() {
        // All four views report to this activity's onClick. The two state labels act only when
        // their current text matches a label written by initViewFromData.
        mIvCallPhone.setOnClickListener(this);
        mTvLeftState.setOnClickListener(this);
        mTvRightState.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The switch then handles only the four IDs
        // registered in setListener.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_callPhone:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getOrgContactPhone())){
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + dataBean.getOrgContactPhone())));
                }
                break;
            case R.id.btn_commit:
                // The button text carries the state: initViewFromData sets "排队" when isFull is "5"
                // and "预约" when it is "6", so these comparisons must use the same strings. Any
                // other text makes a tap do nothing.
                if (mBtnCommit.getText().toString().equals("排队")){
                    joinQueue();
                }else if (mBtnCommit.getText().toString().equals("预约")){
                    // JudgeBuyUtil is given dataBean's store and comm IDs plus flag. Only a
                    // callback code of 1 continues to confirmOrder; any other code ends the tap
                    // here.
                    JudgeBuyUtil judge = new JudgeBuyUtil();
                    judge.initJudge(this,dataBean.getStoreId(), dataBean.getCommId(), flag, 0, new JudgeBuyUtil.OnResultBuyCode() {
                        @Override
                        public void onBuyCode(int code) {
                            if (code == 1){
                                confirmOrder();
                            }
                        }
                    });
                }
                break;
            case R.id.tv_leftState:
                // "取消预约" is written when isFull is "1" and "取消排队" when it is "2". Each opens a
                // confirmation dialog before any request is sent.
                if (mTvLeftState.getText().toString().equals("取消预约")){
                    DialogUtils.getInstance().setContext(mContext).setContentImg(R.drawable.icon_train_gray)
                            .setContentUp("这次真的不练了吗", "#333333")
                            .setContentLeft("下次再约", "#333333")
                            .setContentRight("坚持上课", "#ff5533")
                            .showView(new DialogUtils.ClickCallBack() {
                                @Override
                                public void onLeftClick() {
                                    // Only the dialog's left button sends the cancel, with type
                                    // "2". The right button just closes the dialog.
                                    cancleQueueOrOrder("2");
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                }else if (mTvLeftState.getText().toString().equals("取消排队")){
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_cry, "确定要退出队列吗", null, new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            // Confirming sends type "4". cancleQueueOrOrder uses the type to pick
                            // its success message.
                            cancleQueueOrOrder("4");
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.tv_rightState:
                // Only state "1" shows "扫码签到". In state "2" the right label reads "已加入队列" and a
                // tap matches nothing.
                if (mTvRightState.getText().toString().equals("扫码签到")){
                    Intent intent=new Intent(TroupeClassDetailActivity.this,ScanningQRCodeActivity.class);
                    intent.putExtra("message", getString(R.string.club_scanning_message));
                    // Request code 100 starts the QR scanner; its result signs in with scanSign.
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }



    /**
     * Fills every view from dataBean and expects it to be non-null. It runs after each successful
     * load, so the sections that add child views clear them first and the lists are refilled in
     * place.
     */
    private void initViewFromData() {
        //初始化banner
        if (dataBean.getCommTurnImgs() != null && dataBean.getCommTurnImgs().size() != 0){
            // Reached only when there are images. With none, the banner keeps whatever visibility
            // the layout gave it.
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setUrlList(dataBean.getCommTurnImgs(),null);
        }

        //标签初始化
        if (!TextUtils.isEmpty(dataBean.getCommTags())){
            mFlTag.setVisibility(View.VISIBLE);
            mFlTag.removeAllViews();
            // Tags arrive as one comma-separated string. For example, "yoga,core" becomes two
            // bordered chips, each with 10-pixel margins on every side.
            String[] tags = dataBean.getCommTags().split(",");
            for (int i = 0; i < tags.length; i++) {
                TextView tv = new TextView(this);
                tv.setTextSize(12);
                tv.setBackgroundResource(R.drawable.club_text_view_border);
                tv.setTextColor(Color.parseColor("#ff5533"));
                tv.setText(tags[i]);
                FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam.setMargins(10, 10, 10, 10);
                tv.setLayoutParams(layoutParam);
                // Old chips are removed before the loop, so a reload after an action shows each tag
                // only once.
                mFlTag.addView(tv);
                mFlTag.invalidate();
            }
        }

        //初始化教练
        if (dataBean.getCoachList() != null){
            mRlCoachItem.setVisibility(View.VISIBLE);
            coachList.clear();
            coachList.addAll(dataBean.getCoachList());
            mCoachAdapter.notifyDataSetChanged();
        }else {
            mRlCoachItem.setVisibility(View.GONE);
        }

        //问答
        if (dataBean.getCommonProblem() != null && dataBean.getCommonProblem().size() > 0){
            // A non-empty problem list replaces the FAQ rows. Clearing and refilling keeps the
            // list object the adapter was built with.
            mQuestionListBeen.clear();
            for (TroupeDetailBean.DataBean.CommonProblemBean problemBean : dataBean.getCommonProblem()){
                // Only the question description and the answer text are carried over into the
                // adapter's bean type.
                SjCourseDetailBean.DataBean.QuestionListBean bean = new SjCourseDetailBean.DataBean.QuestionListBean();
                bean.setQuestion(problemBean.getQuestionDesc());
                bean.setAnswer(problemBean.getAnswerText());
                mQuestionListBeen.add(bean);
            }
            mCourseDetailFAQAdapter.notifyDataSetChanged();
        }else {
            // With no problems, the FAQ section is hidden and the list keeps its earlier rows.
            mFAQLayout.setVisibility(View.GONE);
        }

        // The notice section hides for an empty string or the value "无". A null value leaves it
        // shown.
        if ("".equals(dataBean.getMatterAttention()) || "无".equals(dataBean.getMatterAttention())){
            mNoticeLayout.setVisibility(View.GONE);
        }

        // The intro section hides only when all three texts equal the empty string. Any one
        // non-empty or null value keeps it shown.
        if ("".equals(dataBean.getCommDesc()) &&
                "".equals(dataBean.getTrainEffect()) &&
                "".equals(dataBean.getSuitablePopulation())){
            mJianJieLayout.setVisibility(View.GONE);
        }

        //初始化基本信息
        sc_scrollview.smoothScrollTo(0, 0);
        mTvJianJie.setText(dataBean.getCommDesc());
        mTvXiaoGuo.setText(dataBean.getTrainEffect());
        mTvRenQun.setText(dataBean.getSuitablePopulation());
        mTvShiXiang.setText(dataBean.getMatterAttention());
        mTvCourseName.setText(dataBean.getCourseName());
        mTvKcal.setText(dataBean.getFatBurning());
        mTvTime.setText(dataBean.getCourseTime());
        mTvVenueName.setText(dataBean.getOrgName());
        mTvVenueLoca.setText(dataBean.getAddress());

        try {
            ll_hard.removeAllViews();
            // Difficulty is a star count: "3" adds three star images. A value that does not parse
            // throws before the first add, so the row stays empty and the error is only printed.
            for (int i = 0; i < Integer.parseInt(dataBean.getDegreeDifficulty()); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.icon_star_black);
                ll_hard.addView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Worked trace: a start of "09:30:00" and an end of "10:45" give "09:30-10:45". The
            // date is split on "-", and pieces 1 and 2 become month and day. A missing piece or a
            // null value throws; the throw is caught below and the time view keeps its earlier
            // text.
            String[] spileStartTime = dataBean.getCourseStartTime().trim().split(":");
            String[] spileEndTime = dataBean.getCourseEndTime().trim().split(":");
            String[] spileData = dataBean.getCourseDate().trim().split("-");
            // The weekday text comes from DateUtil applied to the raw course date and is placed
            // after "星期".
            String courseWeek = "星期" + DateUtil.getSingleWeek(dataBean.getCourseDate());
            String showTime = spileData[1] + "月" + spileData[2] + "日 " + courseWeek + " " + spileStartTime[0] + ":" +spileStartTime[1] + "-"
                    + spileEndTime[0] + ":" +spileEndTime[1];
            mTvCourseTime.setText(showTime);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // An is_order of "0" hides the whole bottom bar. Any other value shows the bar and lets
        // isFull choose its content.
        if ("0".equals(dataBean.getIs_order())){
            rl_bottom.setVisibility(View.GONE);
        }else {
            rl_bottom.setVisibility(View.VISIBLE);
            // isFull picks one of three layouts. "1" and "2" show the two-label row mRlItemTwo,
            // "3" and "4" show the single status label, and "5" and "6" show the progress row
            // mRlItemOne with mBtnCommit. Any other value leaves the bar as it was.
            switch (dataBean.getIsFull()){
                case "1":
                    // In state "1", the left label cancels with type "2" and the right label opens
                    // the QR scanner.
                    mRlItemOne.setVisibility(View.GONE);
                    mRlItemTwo.setVisibility(View.VISIBLE);
                    mTvSingleState.setVisibility(View.GONE);
                    mTvLeftState.setText("取消预约");
                    mTvRightState.setText("扫码签到");
                    mTvRightState.setTextColor(Color.parseColor("#ffffff"));
                    mTvRightState.setBackgroundResource(R.drawable.button_slimming);
                    break;
                case "2":
                    // In state "2", the left label cancels with type "4". The right label is
                    // status text only and has no click action.
                    mRlItemOne.setVisibility(View.GONE);
                    mRlItemTwo.setVisibility(View.VISIBLE);
                    mTvSingleState.setVisibility(View.GONE);
                    mTvLeftState.setText("取消排队");
                    mTvRightState.setText("已加入队列");
                    mTvRightState.setTextColor(Color.parseColor("#ff5533"));
                    mTvRightState.setBackgroundColor(Color.parseColor("#ffddd5"));
                    break;
                case "3":
                    // States "3" and "4" show only status text, which no branch in onClick
                    // matches.
                    mRlItemOne.setVisibility(View.GONE);
                    mRlItemTwo.setVisibility(View.GONE);
                    mTvSingleState.setVisibility(View.VISIBLE);
                    mTvSingleState.setText("未开放");
                    break;
                case "4":
                    mRlItemOne.setVisibility(View.GONE);
                    mRlItemTwo.setVisibility(View.GONE);
                    mTvSingleState.setVisibility(View.VISIBLE);
                    mTvSingleState.setText("已结束");
                    break;
                case "5":
                    // The bar shows the queue count against capacity. For example, peopleNum "20"
                    // and queuqeNum "5" give a maximum of 20 and a progress of 5. The text "排队"
                    // makes a tap call joinQueue.
                    mBtnCommit.setText("排队");
                    mRlItemOne.setVisibility(View.VISIBLE);
                    mRlItemTwo.setVisibility(View.GONE);
                    mTvSingleState.setVisibility(View.GONE);
                    mTvNoticeState.setText("已约满" + dataBean.getQueuqeNum() + "人排队中");
                    mProgress.setMax(Integer.parseInt(dataBean.getPeopleNum()));
                    mProgress.setProgress(Integer.parseInt(dataBean.getQueuqeNum()));
                    break;
                case "6":
                    // With orderNum "8" and peopleNum "20", the label reads "已约8/20" and the bar
                    // stands at 8 of 20. The text "预约" sends a tap through the booking check.
                    mBtnCommit.setText("预约");
                    mRlItemOne.setVisibility(View.VISIBLE);
                    mRlItemTwo.setVisibility(View.GONE);
                    mTvSingleState.setVisibility(View.GONE);
                    mTvNoticeState.setText("已约" + dataBean.getOrderNum() + "/" + dataBean.getPeopleNum());
                    mProgress.setMax(Integer.parseInt(dataBean.getPeopleNum()));
                    mProgress.setProgress(Integer.parseInt(dataBean.getOrderNum()));
                    break;
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-in runs only for the scanner started with request code 100 that ends with
        // Macros.QR_RESULT_CODE. The scanned text is read from the "QR_RESULT_CONTENT" extra.
        if (requestCode == 100 && resultCode == Macros.QR_RESULT_CODE) {
            scanSign(data.getStringExtra("QR_RESULT_CONTENT"));
        }
    }

    //扫描智能硬件
    private void scanHardWare(String content,String flag,String type) {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url= "/hosa/c/smart/hardware/scan";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity1) {
            }
        });
    }

    private void getCourseDetail(Boolean isShow) {
        // isShow only controls whether a progress dialog opens. Both callbacks close the dialog
        // either way.
        if (isShow){
            showProgressDialog("");
        }
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("courseId", courseId));
        pairs.add(new MyHttpRequestVo.Param("courseDate", courseDate));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        pairs.add(new MyHttpRequestVo.Param("storeId", storeId));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url= "/hosa/c/new/group/course";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = TroupeDetailBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure closes the screen, including on reloads after an action.
                closeProgressDialog();
                showToast("网络请求失败");
                finish();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                TroupeDetailBean troupeDetailBean = (TroupeDetailBean) entity;
                // Success needs result 1 and a non-empty data list, and only the first item is
                // used.
                if (troupeDetailBean.getResult() == 1 && troupeDetailBean.getData() != null && troupeDetailBean.getData().size() != 0){
                    // dataBean is replaced on every successful load, so later action requests use
                    // the latest server values.
                    dataBean = troupeDetailBean.getData().get(0);
                    initViewFromData();
                }else {
                    // A reply that is not a success shows the server message and also closes the
                    // screen.
                    showToast(troupeDetailBean.getMessage());
                    finish();
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {
        // Nothing is shared before the first load has succeeded.
        if (dataBean == null) {
            return;
        }
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.aClass = ShareDataEntity.class;
        // The course id and flag go in as query parameters on a fixed path. No user id is sent.
        requestVo.url = "/api/share/v44-基础团课" + "?id=" + dataBean.getCourseId() + "&flag=" + flag;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                // Only result "1" leads to sharing. Other results and request errors do nothing.
                if (entity.result.equals("1")) {
                    UMImage localImage;
                    // The course image URL is used when present. Otherwise the bundled logo bitmap
                    // is shared.
                    if (dataBean != null && !StringUtil.isNullOrEmpty(dataBean.getCourseImg())) {
                        localImage = new UMImage(mContext, dataBean.getCourseImg());
                    } else {
                        localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    try {
                        // entity.data is passed as text together with the fixed title and the
                        // course's share description. Any exception thrown while sharing is caught
                        // and printed.
                        UMShareUtils.doShare(re_title_right, localImage, entity.data.toString(), "啡哈！你的移动健身教练", dataBean.getShareDesc(), mContext, null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 排队
     */
    public void joinQueue() {
        // Start and end are sent as the course date and time joined by "*". For example, a date D
        // with a start of "09:30" becomes "D*09:30".
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId", dataBean.getStoreId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("startDate", dataBean.getCourseDate() + "*" + dataBean.getCourseStartTime()));
        pairs.add(new MyHttpRequestVo.Param("endDate", dataBean.getCourseDate() + "*" + dataBean.getCourseEndTime()));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/exercise/queue";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = BaseEntity.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // An error only closes the dialog. No message is shown and the screen stays open.
                closeProgressDialog();

            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                BaseEntity baseEntity = (BaseEntity) entity;
                // On success the result is set and a confirmation dialog appears. The detail then
                // reloads, so isFull moves the bar to its next state.
                if (baseEntity.getResult() == 1) {
                    setResult(200);
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_join_ed, "已加入队列！", "请留意预约消息~！", null);
                    getCourseDetail(false);
                } else {
                    showToast(baseEntity.getMessage());
                }
            }
        });
    }

    /**
     * 预约
     */
    public void confirmOrder() {
        // This first request carries only the course id. A result of 1 opens a confirmation
        // dialog, and only confirming it sends the actual booking through orderGroupCourse.
        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/courses/cancelOrderCue";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = BaseEntity.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("查询课程失败，请稍后重试");

            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                BaseEntity baseEntity = (BaseEntity) entity;
                if (baseEntity.getResult() == 1) {
                    setResult(200);
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_order_success, "距上课时间已经很近了", "确认后将不可取消预约", new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            orderGroupCourse();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    showToast(baseEntity.getMessage());
                }
            }
        });
    }

    //预约课程
    private void orderGroupCourse(){
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId", dataBean.getStoreId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        // Uses the same "date*time" format for start and end as joinQueue.
        pairs.add(new MyHttpRequestVo.Param("startDate", dataBean.getCourseDate() + "*" + dataBean.getCourseStartTime()));
        pairs.add(new MyHttpRequestVo.Param("endDate", dataBean.getCourseDate() + "*" + dataBean.getCourseEndTime()));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url= "/hosa/c/group/course/on";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        // Unlike the other requests here, this one passes 2 as the first argument. Its callback
        // rebuilds the CommentBean from the entity's string form with Gson instead of casting it.
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                CommentBean commentBean = new Gson().fromJson(entity.toString(), CommentBean.class);
                // Result 0 shows the server message. Result 1 sets the result and reloads. Result
                // 2 shows the existing-booking dialog without setting a result. Any other value
                // only closes the progress dialog.
                if (commentBean.getResult() == 0) {
                    showToast(commentBean.getMessage());
                } else if (commentBean.getResult() == 1) {
                    setResult(200);
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_order_success, "预约成功！", "留意上课时间喔~！", null);
                    getCourseDetail(false);
                } else if (commentBean.getResult() == 2) {
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.img_dialog_jiebang, "同一时间内已有预约", "不能再预约其他课程", null);

                }
            }
        });
    }

    //扫码签到
    private void scanSign(String content){
        // Sends the scanned QR text with the user id and flag. No progress dialog is shown for
        // this request.
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url= "/hosa/c/signIn";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity1) {
                CommentBean commentBean = (CommentBean) entity1;
                // Only result 1 has any effect: a success image, result 200 and a reload. Other
                // results and errors are silent.
                if (commentBean.getResult() == 1) {
                    setResult(200);
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.qd_success, null);
                    getCourseDetail(false);
                }
            }
        });

    }

   /**
     * 取消排队/预约
     */
    private void cancleQueueOrOrder(String type) {
        // Needs a loaded dataBean, since groupBookId and courseId are read from it.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("groupBookId", dataBean.getGroupBookId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        // type is "2" from the booking-cancel dialog or "4" from the queue-cancel dialog, and it
        // is sent unchanged.
        pairs.add(new MyHttpRequestVo.Param("type", type));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url= "/hosa/c/group/course/cancelOrder";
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
                CommentBean commentBean = (CommentBean) entity;
                if (commentBean.getResult() == 1) {
                    setResult(200);
                    // Any type other than "2" gets the queue-cancel message.
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_sign_successful, type.equals("2") ? "取消预约成功！" : "取消排队成功！", null, null);
                    getCourseDetail(false);
                }
            }
        });
    }

}
