/*
 * Shows the detail screen of one group course, fetched from the server, and sends reserve, queue,
 * cancel, sign-in, purchase and share requests from it. initData reads the course keys from the
 * launching Intent, attaches the coach and FAQ adapters to lists the activity owns, and requests
 * the detail. The response stores its first record in dataBean, and initViewFromData fills every
 * section and picks the bottom action layout from status codes. Click handlers choose their
 * request from dataBean and from the button labels set during that fill. Each successful action
 * sets result 200 and fetches the detail again so the bottom area redraws.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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

/**
 * The activity object is the click listener for its own views, and every click is routed through
 * onClick below.
 */
public class TrainingCampDetailActivity extends BaseActivity {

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
    TextView mTvPeriodoftime;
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

    @BindView(R.id.id_faq_blew_title)
    View mFaqBlewTitle;
    @BindView(R.id.id_jianjie_layout)
    LinearLayout mKeChengJianJieLayout;
    @BindView(R.id.id_faq_layout)
    LinearLayout mFaqLayout;

    /**
     * courseDate, courseId, flag and storeId come from the launching Intent and are sent unchanged
     * as the detail request's parameters. An absent extra stays null.
     */
    private String courseDate;
    private String courseId;
    /**
     * This list is shared with mCoachAdapter. It is cleared and refilled in place, so assigning a
     * new list object would detach it from the adapter.
     */
    private List<TroupeDetailBean.DataBean.CoachListBean> coachList = new ArrayList<>();
    /**
     * Holds the first record of the last successful detail response. It stays null until that
     * response arrives and is replaced on every refetch.
     */
    private TroupeDetailBean.DataBean dataBean;
    private CoachListAdapter mCoachAdapter;
    private CourseDetailFAQAdapter mCourseDetailFAQAdapter;
    /**
     * This list is shared with the FAQ adapter in the same way as coachList, and is refilled by
     * converting the detail's common problems.
     */
    private List<SjCourseDetailBean.DataBean.QuestionListBean> mQuestionListBeen = new ArrayList<>();
    /**
     * The page opened when the notice text is tapped. It is assigned only when the detail carries
     * a non-empty notice.
     */
    private String mUrl;
    /**
     * flag is forwarded to every request this screen makes and to the purchase checks and order
     * screen.
     */
    private String flag;
    private String courseName;
    private String storeId;

    /**
     * The layout must be set before views can be bound. The title bar's right icon is the share
     * entry handled by rightTitleClick.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_training_camp_detail);
        setTitleBarView(null, R.drawable.ic_black_back, "课程详情", R.drawable.share_black, null);
    }

    /**
     * The adapters are attached to their empty lists before the request goes out. The response
     * then only needs to refill the lists and notify the adapters.
     */
    @Override
    protected void initData() {
        courseId = getIntent().getStringExtra("courseId");
        courseDate = getIntent().getStringExtra("courseDate");
        flag = getIntent().getStringExtra("flag");
        storeId = getIntent().getStringExtra("storeId");

        mCoachAdapter = new CoachListAdapter(TrainingCampDetailActivity.this, coachList);
        mlvCoachList.setAdapter(mCoachAdapter);

        mCourseDetailFAQAdapter = new CourseDetailFAQAdapter(TrainingCampDetailActivity.this, mQuestionListBeen);
        mMlvFaq.setAdapter(mCourseDetailFAQAdapter);

        // true shows a progress dialog for the first load. Refetches after an action pass false,
        // because that action has already closed its own dialog.
        getCourseDetail(true);
    }

    /**
     * This method needs dataBean to be set. It runs again after every refetch, so each step
     * overwrites or rebuilds what the previous run showed.
     */
    private void initViewFromData() {
        // When the image list is null or empty, the banner keeps whatever visibility the layout
        // gives it.
        if (dataBean.getCommTurnImgs() != null && dataBean.getCommTurnImgs().size() != 0) {
            mBanner.setVisibility(View.VISIBLE);
            //初始化轮播图
            mBanner.setUrlList(dataBean.getCommTurnImgs(), null);
        }

        if (!TextUtils.isEmpty(dataBean.getCommTags())) {
            // Old tag chips are removed first, so a refetch does not add a second copy of each
            // tag.
            mFlTag.removeAllViews();
            mFlTag.setVisibility(View.VISIBLE);
            // Splitting on commas follows Java's rule that inner empty pieces are kept and
            // trailing ones dropped. For example "a,b," gives two chips, while "a,,b" gives three,
            // the middle one empty.
            String[] tags = dataBean.getCommTags().split(",");
            for (int i = 0; i < tags.length; i++) {
                TextView tv = new TextView(this);
                tv.setTextSize(12);
                tv.setBackgroundResource(R.drawable.club_text_view_border);
                tv.setTextColor(Color.parseColor("#ff5533"));
                tv.setText(tags[i]);

                FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, passed without any density conversion, so the gap
                // between chips changes from screen to screen.
                layoutParam.setMargins(10, 10, 10, 10);
                tv.setLayoutParams(layoutParam);
                //把标签 TextView 添加到 FlexboxLayout 中
                mFlTag.addView(tv);
                mFlTag.invalidate();
            }
        }

        //主教练和教练
        if (dataBean.getCoachList() != null) {
            // A coach list that is present but empty still shows this row, with an empty list.
            // Only a null list hides it.
            mRlCoachItem.setVisibility(View.VISIBLE);
            coachList.clear();
            coachList.addAll(dataBean.getCoachList());
            mCoachAdapter.notifyDataSetChanged();
        } else {
            mRlCoachItem.setVisibility(View.GONE);
        }

        //FAQ
        if (dataBean.getCommonProblem() != null) {
            // A null or empty FAQ list hides the whole FAQ section. Otherwise each problem is
            // copied into the question type that CourseDetailFAQAdapter displays, mapping question
            // description to question and answer text to answer.
            if (dataBean.getCommonProblem().size() == 0) {
                mFaqLayout.setVisibility(View.GONE);
            } else {
                mQuestionListBeen.clear();
                for (TroupeDetailBean.DataBean.CommonProblemBean questionListBean : dataBean.getCommonProblem()) {
                    SjCourseDetailBean.DataBean.QuestionListBean bean = new SjCourseDetailBean.DataBean.QuestionListBean();
                    bean.setQuestion(questionListBean.getQuestionDesc());
                    bean.setAnswer(questionListBean.getAnswerText());
                    mQuestionListBeen.add(bean);
                }
                mCourseDetailFAQAdapter.notifyDataSetChanged();
            }
        } else {
            mFaqLayout.setVisibility(View.GONE);
        }

        // Returns the scroll to the top after the content is refilled, so a refetch starts at the
        // banner.
        sc_scrollview.smoothScrollTo(0, 0);
        //注意事项
        mTvShiXiang.setText(dataBean.getMatterAttention());
        //课程简介
        String _jianjie = dataBean.getCommDesc();
        // An empty intro hides its whole layout. Training effect and suitable population only hide
        // their own text and title, shown just below.
        if (TextUtils.isEmpty(_jianjie)) {
            mKeChengJianJieLayout.setVisibility(View.GONE);
        } else {
            mTvJianJie.setText(_jianjie);
        }
        //训练效果
        String _xiaoguo = dataBean.getTrainEffect();
        if (TextUtils.isEmpty(_xiaoguo)) {
            mTvXiaoGuo.setVisibility(View.GONE);
            mTvXiaoGuoTitle.setVisibility(View.GONE);
        } else {
            mTvXiaoGuo.setText(_xiaoguo);
        }
        //适宜人群
        String _renqun = dataBean.getSuitablePopulation();
        if (TextUtils.isEmpty(_renqun)) {
            mTvRenQun.setVisibility(View.GONE);
            mTvRenQunTitle.setVisibility(View.GONE);
        } else {
            mTvRenQun.setText(_renqun);
        }
        // The divider above the intro block goes away only when all three texts are empty. In
        // every other case it keeps the visibility it already has.
        if (TextUtils.isEmpty(_jianjie) && TextUtils.isEmpty(_xiaoguo) && TextUtils.isEmpty(_renqun)) {
            mJianJieTopView.setVisibility(View.GONE);
        }

        mTvCourseName.setText(dataBean.getCourseName());
        mTvKcal.setText(dataBean.getFatBurning());
        mTvTime.setText(dataBean.getClassHour());
        mTvVenueName.setText(dataBean.getOrgName());
        mTvVenueLoca.setText(dataBean.getAddress());
        mTvCourseTime.setText(dataBean.getWeekdays());
        mTvPeriodoftime.setText(dataBean.getValiditydays());
        // The class-hour value feeds both mTvTime above and this count view.
        mTvSourceCount.setText(dataBean.getClassHour());
        mTvSingleTime.setText(dataBean.getCourseTime());
        String _notice = dataBean.getNotice();
        // The shown text is a fixed HTML label with a colored, underlined title. The notice value
        // itself is not displayed; it is kept in mUrl as the page to open on tap.
        if (!TextUtils.isEmpty(_notice)) {
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(Html.fromHtml("重要：成功预约本课程既表示已阅读并同意<font color='#ff5533'><u>《示例健身注意事项及免责说明》</u></font>"));
            mUrl = _notice;
        }

        //底部按钮区域
        if ("0".equals(dataBean.getIs_buy())) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            //是否有课时
            if ("0".equals(dataBean.getIsBuy())) {    //会员没有课时
                mTvSingleState.setVisibility(View.GONE);
                mRlItemOne.setVisibility(View.GONE);
                mRlItemTwo.setVisibility(View.GONE);
                mRlBuy.setVisibility(View.VISIBLE);
                // Price and class hours are joined as text. A price of "199" and hours of "10"
                // show "¥199" and "/10课时起".
                mTvSourcePrice.setText("¥" + dataBean.getCommPrice());
                mTvSourceNum.setText("/" + dataBean.getClassHour() + "课时起");
            } else {
                // Status "7", "8" and "9" hide the bar. The switch below has no case for them or
                // for any other unknown code, so the rows inside keep the visibility from the
                // previous fill.
                if (dataBean.getIsFull().equals("7") || dataBean.getIsFull().equals("8") || dataBean.getIsFull().equals("9")) {
                    rl_bottom.setVisibility(View.GONE);
                } else {
                    rl_bottom.setVisibility(View.VISIBLE);
                }
                // Codes "1" and "2" show the two-label row, used for cancelling and then for
                // sign-in or the queued state. "3" and "4" show one plain status text. "5" and "6"
                // show the one-button row with a progress bar.
                switch (dataBean.getIsFull()) {
                    case "1":   //已预约
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.VISIBLE);
                        mTvSingleState.setVisibility(View.GONE);
                        mTvLeftState.setText("取消预约");
                        // onClick compares against this exact "签到" text before it sends a sign-in,
                        // so the two strings must stay identical.
                        mTvRightState.setText("签到");
                        mTvRightState.setTextColor(Color.parseColor("#ffffff"));
                        mTvRightState.setBackgroundResource(R.drawable.button_slimming);
                        break;
                    case "2":   //已排队
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.VISIBLE);
                        mTvSingleState.setVisibility(View.GONE);
                        // onClick uses this "取消排队" label to send a cancel of type "4". "取消预约", set
                        // in case "1", sends type "2".
                        mTvLeftState.setText("取消排队");
                        mTvRightState.setText("已加入队列");
                        mTvRightState.setTextColor(Color.parseColor("#ff5533"));
                        mTvRightState.setBackgroundColor(Color.parseColor("#ffddd5"));
                        break;
                    case "3":   //未开放
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.VISIBLE);
                        mTvSingleState.setText("未开放");
                        break;
                    case "4":   //已结束
                        mRlItemOne.setVisibility(View.GONE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.VISIBLE);
                        mTvSingleState.setText("已结束");
                        break;
                    case "5":   //排队中
                        // onClick decides between queueing and reserving by comparing against this
                        // label. If the text changes here, the comparison there must change too.
                        mBtnCommit.setText("排队");
                        mRlItemOne.setVisibility(View.VISIBLE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.GONE);
                        mTvNoticeState.setText("已约满" + dataBean.getQueuqeNum() + "人排队中");
                        // Both values go through Integer.parseInt, so these fields must hold whole
                        // numbers. With "20" people and a queue of "3", the bar fills 3 of 20.
                        mProgress.setMax(Integer.parseInt(dataBean.getPeopleNum()));
                        mProgress.setProgress(Integer.parseInt(dataBean.getQueuqeNum()));
                        break;
                    case "6":   //预约中
                        mBtnCommit.setText("预约");
                        mRlItemOne.setVisibility(View.VISIBLE);
                        mRlItemTwo.setVisibility(View.GONE);
                        mTvSingleState.setVisibility(View.GONE);
                        // With 8 reserved out of 20, the text reads "已约8/20" and the bar fills 8
                        // of 20.
                        mTvNoticeState.setText("已约" + dataBean.getOrderNum() + "/" + dataBean.getPeopleNum());
                        mProgress.setMax(Integer.parseInt(dataBean.getPeopleNum()));
                        mProgress.setProgress(Integer.parseInt(dataBean.getOrderNum()));
                        break;

                }
            }
        }
    }

    /**
     * All six views send their clicks to onClick below. The two state labels share one handler
     * each, and what they do depends on their current text.
     */
    @Override
    protected void setListener() {
        mIvCallPhone.setOnClickListener(this);
        mTvLeftState.setOnClickListener(this);
        mTvRightState.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mRlBtnBuy.setOnClickListener(this);
        mNotice.setOnClickListener(this);

    }

    /**
     * The base class handles the click first, then the view id selects the action.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_callPhone:
                // The dialer opens only once the detail has loaded and carries a phone number.
                // ACTION_DIAL pre-fills the number without placing the call.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getOrgContactPhone())) {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                            + dataBean.getOrgContactPhone()));
                    startActivity(phoneIntent);
                }
                break;
            case R.id.btn_commit:
                //底部按钮
                if (!readConfigBol("IS_BIND_CARD")) {
                    DialogUtils.getInstance().
                            showViewDialog(mContext, R.drawable.vip_gray, "您当前不能" + mBtnCommit.getText().toString(), "请到会员中心绑定会员卡！", new DialogUtils.OnClickListener() {
                                @Override
                                public void confirm() {
                                    setResult(10003);
                                    finish();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else {
                    if (mBtnCommit.getText().toString().equals("预约")) {
                        orderGroupCourse();
                    } else if (mBtnCommit.getText().toString().equals("排队")) {
                        joinQueue();
                    }
                }
                break;
            case R.id.tv_leftState:
                //底部取消预约
                if (mTvLeftState.getText().toString().equals("取消预约")) {
                    DialogUtils.getInstance()
                            .setContext(mContext)
                            .setContentImg(R.drawable.icon_train_gray)
                            .setContentUp("这次真的不练了吗", "#333333")
                            .setContentLeft("下次再约", "#333333")
                            .setContentRight("坚持上课", "#ff5533")
                            .showView(new DialogUtils.ClickCallBack() {

                                @Override
                                public void onRightClick() {    //坚持上课
                                }

                                @Override
                                public void onLeftClick() {     //下次再约
                                    cancleQueueOrOrder("2");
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
            case R.id.tv_rightState:
                //签到
                if (mTvRightState.getText().toString().equals("签到")) {
                    // The sign-in content joins course id, date and start time. For id C, date D
                    // and start S it is "C_D*S", using the same date*time form that the reserve
                    // and queue requests send.
                    String time = dataBean.getCourseDate() + "*" + dataBean.getCourseStartTime();
                    String courseId = dataBean.getCourseId();
                    scanSign(courseId + "_" + time);
                }
                break;
            case R.id.rl_btn_buy:
                //底部购买
                JudgeBuyUtil judge = new JudgeBuyUtil();
                // The check receives store id, commodity id, flag and 1. Of the result codes, only
                // 1 continues to the order screen.
                judge.initJudge(this, dataBean.getStoreId(), dataBean.getCommId(), flag, 1, new JudgeBuyUtil.OnResultBuyCode() {
                    @Override
                    public void onBuyCode(int code) {
                        if (code == 1) {
                            buySource();
                        }
                    }
                });
                break;

            case R.id.tv_noice:
                // mUrl is assigned only in the branch that makes this notice view visible.
                Intent intent = new Intent(mContext, LoadH5Activity.class);
                intent.putExtra("url", mUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * The order screen receives the commodity id under the "courseId" key, along with price, class
     * hours, order type "1" and flag.
     */
    private void buySource() {
        if (dataBean != null) {
            Intent intentBuy = new Intent(this, DingDanDetailActivity.class);
            intentBuy.putExtra("courseName", dataBean.getCourseName());
            intentBuy.putExtra("courseId", dataBean.getCommId());
            intentBuy.putExtra("commPrice", dataBean.getCommPrice());
            intentBuy.putExtra("courseNum", dataBean.getClassHour());
            intentBuy.putExtra("orderType", "1");
            intentBuy.putExtra("flag", flag);
            startActivity(intentBuy);
        }
    }

    /**
     * Sends the Intent's keys with the user id read from config. Only the first record of a
     * successful, non-empty response is shown. A network error, a result other than 1, or empty
     * data shows a toast and closes the screen.
     */
    private void getCourseDetail(boolean isShow) {
        if (isShow)
            showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("courseId", courseId));
        pairs.add(new MyHttpRequestVo.Param("courseDate", courseDate));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        pairs.add(new MyHttpRequestVo.Param("storeId", storeId));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/group/course";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = TroupeDetailBean.class;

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
                TroupeDetailBean troupeDetailBean = (TroupeDetailBean) entity;
                // result must be 1 and data must be non-empty before get(0) is safe. Any extra
                // records are ignored.
                if (troupeDetailBean.getResult() == 1 && troupeDetailBean.getData() != null && troupeDetailBean.getData().size() != 0) {
                    dataBean = troupeDetailBean.getData().get(0);
                    initViewFromData();
                } else {
                    showToast(troupeDetailBean.getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * Sharing does nothing until the detail has loaded. The id and flag are appended to the share
     * path as query parameters.
     */
    @Override
    protected void rightTitleClick() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.aClass = ShareDataEntity.class;
        if (dataBean == null) {
            return;
        }
        requestVo.url = "/api/share/v44-基础团课" + "?" + "id=" + dataBean.getCourseId() + "&flag=" + flag;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                // Only result "1" shares. The course image is used when present, otherwise the
                // bundled logo. Any exception from the share call is caught and printed, and
                // network errors are ignored.
                if (entity.result.equals("1")) {
                    UMImage localImage;
                    if (dataBean != null && !StringUtil.isNullOrEmpty(dataBean.getCourseImg())) {
                        localImage = new UMImage(mContext, dataBean.getCourseImg());
                    } else {
                        localImage = new UMImage(mContext, BitmapFactory.decodeResource(
                                getResources(), R.drawable.logo));
                    }
                    try {
                        UMShareUtils.doShare(re_title_right,
                                localImage, entity.data.toString(), "啡哈！你的移动健身教练",
                                dataBean.getShareDesc(), mContext, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends store, course and the start and end as date*time strings. Each of result 0, 1 and 2
     * gets its own response; other codes only close the progress dialog.
     */
    private void orderGroupCourse(){
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId", dataBean.getStoreId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("startDate", dataBean.getCourseDate()+"*"+dataBean.getCourseStartTime()));
        pairs.add(new MyHttpRequestVo.Param("endDate", dataBean.getCourseDate()+"*"+dataBean.getCourseEndTime()));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/group/course/on";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // The response is parsed from its string form with Gson, while the other calls
                // here cast the entity directly.
                CommentBean commentBean = new Gson().fromJson(entity.toString(), CommentBean.class);
                if (commentBean.getResult() == 0) {
                    showToast(commentBean.getMessage());
                } else if (commentBean.getResult() == 1) {
                    setResult(200);
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_order_success,
                            "预约成功！", "留意上课时间喔~！", null);
                    // The refetch redraws the bottom area, normally into the reserved layout with
                    // cancel and sign-in.
                    getCourseDetail(false);
                } else if (commentBean.getResult() == 2) {
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.img_yy_fail, null);
                }
            }
        });
    }

    /**
     * No progress dialog is shown, and both errors and unsuccessful results pass silently. Only
     * result 1 refetches, this time with a dialog, and sets result 200.
     */
    private void scanSign(String content) {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/signIn";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo,
                new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Object entity) {
                        CommentBean commentBean = (CommentBean) entity;
                        if (commentBean.getResult() == 1) {
                            getCourseDetail(true);
                            setResult(200);
                        }
                    }
                });
    }

    /**
     * Takes the same parameters as orderGroupCourse, sent to the queue endpoint. Any result other
     * than 1 shows the server's message.
     */
    public void joinQueue(){
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId", dataBean.getStoreId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        pairs.add(new MyHttpRequestVo.Param("startDate", dataBean.getCourseDate()+"*"+dataBean.getCourseStartTime()));
        pairs.add(new MyHttpRequestVo.Param("endDate", dataBean.getCourseDate()+"*"+dataBean.getCourseEndTime()));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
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
                BaseEntity baseEntity = (BaseEntity) entity;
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
     * type "2" cancels a reservation and "4" leaves the queue. The success dialog text is chosen
     * from the same value. Results other than 1 only close the progress dialog, with no message.
     */
    private void cancleQueueOrOrder(String type){
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        // groupBookId comes from the loaded detail and identifies the booking being cancelled.
        pairs.add(new MyHttpRequestVo.Param("groupBookId", dataBean.getGroupBookId()));
        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));
        //"2" 取消预约，"4" 取消排队
        pairs.add(new MyHttpRequestVo.Param("type", type));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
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
                CommentBean commentBean = (CommentBean) entity;
                if (commentBean.getResult() == 1) {
                    setResult(200);
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_sign_successful,
                            type.equals("2")? "取消预约成功！" : "取消排队成功！", null, null);
                    getCourseDetail(false);
                }
            }
        });

    }
}
