/*
 * Shows one small group course: reads course, store, coach and flag ids from the launching Intent,
 * then requests supplementary banner and tag data plus the main course detail through callbacks.
 * The detail callback fills price, hours, descriptions, address and a coach card with one star per
 * level, and keeps the parsed bean in sgcDetailBean. The click handlers and the share action read
 * that bean later, so dialing a number or opening the order page does nothing until it has loaded.
 * Buying also needs a stored card-binding flag; without it a dialog offers to close the page with
 * a result code.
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
import android.widget.RelativeLayout;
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
import elvalix.cc.offline.entity.SGCDetailBean;
import elvalix.cc.offline.utils.CommonRequest;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.RoundImageView;
import elvalix.cc.widget.banner.BannerView;

import java.util.ArrayList;

public class SmallCourseDetailActivity extends BaseActivity {
    /**
     * Each annotated field is filled by the matching ViewBinder; the views are only usable after
     * binding and until unbinding.
     */
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.tv_venueLoca)
    TextView mTvVenueLoca;
    @BindView(R.id.iv_storePhone)
    ImageView mIvStorePhone;
    @BindView(R.id.rl_local)
    RelativeLayout mRlLocal;
    @BindView(R.id.tv_summary_content)
    TextView mTvSummaryContent;
    @BindView(R.id.ll_tags)
    LinearLayout mLlTags;
    @BindView(R.id.tv_trainResult)
    TextView mTvTrainResult;
    @BindView(R.id.tv_fitCrowd)
    TextView mTvFitCrowd;
    @BindView(R.id.tv_careThings)
    TextView mTvCareThings;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;

    /**
     * Filled from the Intent extras of the same names in initData; any missing extra stays null
     * and is still sent as a request parameter.
     */
    private String commId;
    private String storeId;
    private String courseName;
    private String coachId;
    private String coachName;
    private String commImg;
    /**
     * Null until the detail response arrives; every reader below checks it or its data first,
     * apart from the share text.
     */
    private SGCDetailBean sgcDetailBean;
    private String flag;

    @BindView(R.id.thick_line)
    View thick_line;

    @BindView(R.id.iv_coachImg)
    RoundImageView iv_coachImg;
    @BindView(R.id.tv_coachName)
    TextView tv_coachName;
    @BindView(R.id.iv_callPhone)
    ImageView iv_callPhone;
    @BindView(R.id.tv_summaryContent)
    TextView tv_summaryContent;
    @BindView(R.id.fle_tags)
    FlexboxLayout fle_tags;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_coachLever)
    LinearLayout ll_coachLever;

    /**
     * Sets the layout whose ids the ViewBinder looks up.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sgc_detail);
    }

    @Override
    protected void initData() {
        // All seven values are plain String extras, so a caller that puts a number instead of a
        // string yields null here.
        commId = getIntent().getStringExtra("commId");
        storeId = getIntent().getStringExtra("storeId");
        courseName = getIntent().getStringExtra("courseName");
        coachId = getIntent().getStringExtra("coachId");

        coachName = getIntent().getStringExtra("coachName");
        commImg = getIntent().getStringExtra("commImg");
        flag = getIntent().getStringExtra("flag");

        // An empty or missing courseName falls back to the fixed default title; the right title
        // icon is the share button handled in rightTitleClick.
        setTitleBarView(null, R.drawable.ic_black_back, TextUtils.isEmpty(courseName) ? "小团课详情" : courseName, R.drawable.share_black, null);

        // The supplementary request and the detail request are independent: one drives banner and
        // tags, the other the text fields, so either may answer first.
        loadVenueComplementInfo();

        getSmallCourseDetail();
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, so all three clicks land in onClick below.
        mIvStorePhone.setOnClickListener(this);
        iv_callPhone.setOnClickListener(this);
        mBtnBuy.setOnClickListener(this);
    }

    //分享
    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        MyHttpRequestVo requestVo1 = new MyHttpRequestVo();
        requestVo1.aClass = ShareDataEntity.class;
        // The ids are concatenated into the query string unencoded; a null id appears as the text
        // null.
        requestVo1.url = "/api/share/v44-小团课?coachId=" + coachId + "&commId=" + commId + "&storeId=" + storeId + "&flag=" + flag;
        getDataFromServer(1, requestVo1, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                UMImage localImage;
                // Uses the course image URL when present, otherwise decodes the bundled logo as
                // the share image.
                if (commImg != null && !commImg.equals("")) {
                    localImage = new UMImage(mContext, commImg);
                } else {
                    localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                }
                // The description text reads the price from sgcDetailBean, so any exception here,
                // including one raised before the detail has loaded, is caught and printed and no
                // share sheet opens. A failed share request also ends silently in the empty
                // onError.
                try {
                    UMShareUtils.doShare(re_title_right, localImage, entity.data.toString(), "我在绿洲运动参加了" + courseName + "小团课，大牛教练等你来", "健身想约就约，优质高效小团课仅需" + sgcDetailBean.getData().getCommPrice() + "元", mContext, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_callPhone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved; with no loaded detail or an empty number the tap is
                // ignored.
                if (sgcDetailBean != null && sgcDetailBean.getData() != null && !TextUtils.isEmpty(sgcDetailBean.getData().getCoachTel())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sgcDetailBean.getData().getCoachTel()));
                    startActivity(intent);

                }
                break;
            case R.id.iv_storePhone:
                if (sgcDetailBean != null && sgcDetailBean.getData() != null && !TextUtils.isEmpty(sgcDetailBean.getData().getOrgTel())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sgcDetailBean.getData().getOrgTel()));
                    startActivity(intent);

                }
                break;
            case R.id.btn_buy:
                // The card-binding flag comes from stored configuration; only when it is true can
                // the order page open.
                boolean bindCard = readConfigBol("IS_BIND_CARD");
                if (bindCard) {
                    if (sgcDetailBean != null && sgcDetailBean.getData() != null) {
                        // Passes course fields from the loaded detail but coach name and id from
                        // the Intent, with orderType fixed to "1".
                        Intent intent = new Intent(this, DingDanDetailActivity.class);
                        intent.putExtra("courseName", sgcDetailBean.getData().getCommName());
                        intent.putExtra("courseId", sgcDetailBean.getData().getCommId());
                        intent.putExtra("commPrice", sgcDetailBean.getData().getCommPrice());
                        intent.putExtra("courseNum", sgcDetailBean.getData().getClassHour());
                        intent.putExtra("coachName", coachName);
                        intent.putExtra("coachId", coachId);
                        intent.putExtra("orderType", "1");
                        intent.putExtra("flag", flag);
                        startActivity(intent);
                    }
                } else {
                    // Without a bound card a dialog is shown instead; cancel leaves the page as it
                    // is.
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.vip_gray, "您当前不能购买", "请到会员中心绑定会员卡！", new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            // Result 10003 tells the calling activity why this page closed, so the
                            // caller must have started it for a result to react.
                            setResult(10003);
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * A progress dialog is shown first and closed in both callbacks, so any outcome removes it.
     */
    private void getSmallCourseDetail() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("coachId", coachId));
        pairs.add(new MyHttpRequestVo.Param("commId", commId));
        pairs.add(new MyHttpRequestVo.Param("storeId", storeId));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/coach/group/course";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = SGCDetailBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request closes the page after the toast, so the user never sees an
                // empty detail screen.
                closeProgressDialog();
                showToast("数据不完整");
                finish();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // Stored before the data check, which is why the click handlers also test getData
                // for null.
                sgcDetailBean = (SGCDetailBean) entity;
                if (sgcDetailBean.getData() != null) {
                    // The values are concatenated as they come, e.g. price 99 and 12 hours give
                    // ￥99 and 共12课时.
                    mTvPrice.setText("￥" + sgcDetailBean.getData().getCommPrice());
                    mTvHour.setText("共" + sgcDetailBean.getData().getClassHour() + "课时");
                    mTvSummaryContent.setText(sgcDetailBean.getData().getCommDesc());
                    mTvTrainResult.setText(sgcDetailBean.getData().getTrainEffect());
                    mTvFitCrowd.setText(sgcDetailBean.getData().getSuitablePop());
                    mTvCareThings.setText(sgcDetailBean.getData().getMatterAttention());
                    if (!TextUtils.isEmpty(sgcDetailBean.getData().getOrgAddress())) {
                        // Only a non-empty address replaces the layout's default location text.
                        mTvVenueLoca.setText(sgcDetailBean.getData().getOrgAddress());
                    }
                    GlideUtils.loadHeadIco(mContext, sgcDetailBean.getData().getCoachImg(), iv_coachImg);
                    tv_coachName.setText(sgcDetailBean.getData().getCoachName());
                    // Clearing first keeps stars from piling up if a response is handled more than
                    // once; a level of 3 adds three star images, and 0 or below adds none.
                    ll_coachLever.removeAllViews();
                    int loopNum=sgcDetailBean.getData().getCoachLevel();
                    for (int i=0;i<loopNum;i++){
                        ImageView imageView=new ImageView(mContext);
                        imageView.setImageResource(R.drawable.sijiaoke_icon_star);
                        ll_coachLever.addView(imageView);
                    }
                    tv_summaryContent.setText(sgcDetailBean.getData().getCoachGood());
                } else {
                    showToast("数据不完整");
                    finish();
                }
            }
        });
    }

    private void loadVenueComplementInfo() {
        // The supplementary lookup is keyed by COURSESIGN, the course id and flag; a failure
        // leaves banner and tags in their layout visibility.
        CommonRequest.getInstance(mContext).getYiYunSupplementInfo(CommonRequest.COURSESIGN, commId, flag, CourseComplementInfoBean.class, new CommonRequest.YiYunSupplementInfoCallBack() {
            @Override
            public void onYiYunSupplementInfoCallBack(boolean isSuccess, Object object) {
                if (isSuccess) {
                    CourseComplementInfoBean complementInfoBean = (CourseComplementInfoBean) object;
                    // The banner and its divider appear only for a non-empty list; otherwise they
                    // stay as the layout set them.
                    if (null != complementInfoBean&&null != complementInfoBean.getData()&&null!= complementInfoBean.getData().getBanners()&& complementInfoBean.getData().getBanners().size() != 0){
                        thick_line.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.VISIBLE);
                        banner.setUrlList(complementInfoBean.getData().getBanners(), null);
                    }
                    if (complementInfoBean != null && complementInfoBean.getData() != null && complementInfoBean.getData().getTags() != null && complementInfoBean.getData().getTags().size() != 0) {
                        fle_tags.setVisibility(View.VISIBLE);
                        // Each tag becomes a 12sp text view with a border and fixed colour,
                        // appended in list order, so the flexbox wraps them onto new rows as
                        // needed.
                        for (int i = 0; i < complementInfoBean.getData().getTags().size(); i++) {
                            TextView tv = new TextView(SmallCourseDetailActivity.this);
                            tv.setTextSize(12);
                            tv.setBackgroundResource(R.drawable.club_text_view_border);
                            tv.setTextColor(Color.parseColor("#ff5533"));
                            tv.setText(complementInfoBean.getData().getTags().get(i));

                            // The 10 margins are in pixels, not dp.
                            FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParam.setMargins(10, 10, 10, 10);
                            tv.setLayoutParams(layoutParam);
                            fle_tags.addView(tv);
                            // Called after every added tag, so a list of five tags triggers five
                            // redraw requests.
                            fle_tags.invalidate();
                        }
                    }
                }
            }
        });
    }

}
