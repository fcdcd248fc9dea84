/*
 * Shows a private course's details. The layout, title and request parameters come from the
 * launching intent, and then two independent requests fill the screen. The detail request writes
 * the description texts, the FAQ list and the banner, and it closes the screen on failure or
 * missing data. The supplement request can replace the banner and adds tag chips. The loaded
 * detail bean is kept for the share action on the title bar's right button, which fetches a share
 * link before opening the share panel.
 */
package elvalix.cc.offline.activity.detail;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.adapter.CourseDetailFAQAdapter;
import elvalix.cc.offline.entity.CourseComplementInfoBean;
import elvalix.cc.offline.entity.SjCourseDetailBean;
import elvalix.cc.offline.utils.CommonRequest;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PrivateCourseDetailActivity extends BaseActivity {
    /**
     * Read once from the intent and sent with every request here: detail, supplement and share.
     */
    private String courseId;
    private String courseName;
    /**
     * Stays null until the detail request succeeds, so rightTitleClick cannot share before the
     * details arrive.
     */
    private SjCourseDetailBean sjCourseDetailBean;
    private String flag;
    private String orgName;
    private CourseDetailFAQAdapter mCourseDetailFAQAdapter;
    /**
     * The same list instance is handed to the FAQ adapter, so responses add into it and notify the
     * adapter instead of replacing it.
     */
    private List<SjCourseDetailBean.DataBean.QuestionListBean> mQuestionListBeen = new ArrayList<>();
    @BindView(R.id.tv_summary_content)
    TextView mTvSummaryContent; //简介内容
    @BindView(R.id.tv_train_result)
    TextView mTvTrainResult; //训练效果
    @BindView(R.id.tv_fit_Crowd)
    TextView mTvFitCrowd; //适合人群
    @BindView(R.id.tv_care_things)
    TextView mTvCareThings; //注意事项
    @BindView(R.id.fle_tags)
    FlexboxLayout fle_tags;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.mlv_faq)
    MyListView mlv_faq;
    @BindView(R.id.sv_courseDetail)
    ScrollView sv_courseDetail;//详情

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_private_course_detail);
        // Extras may be absent. A missing courseName gives the fallback title below, and a missing
        // orgName turns sharing off.
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        orgName = getIntent().getStringExtra("orgName");
        flag = getIntent().getStringExtra("flag");
        setTitleBarView(null, R.drawable.ic_black_back, TextUtils.isEmpty(courseName) ? "课程详情" : courseName, R.drawable.share_black, null);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the requests start, because the detail response only adds
        // to mQuestionListBeen and notifies.
        mCourseDetailFAQAdapter = new CourseDetailFAQAdapter(PrivateCourseDetailActivity.this, mQuestionListBeen);
        mlv_faq.setAdapter(mCourseDetailFAQAdapter);
        // Both requests run at once with no set order. Each one that finds banner images installs
        // its own adapter and data, so whichever response arrives last decides what the banner
        // shows.
        getPersonalCourseDetail();
        loadVenueComplementInfo();
    }

    @Override
    protected void setListener() {

    }

    public void onResume() {
        super.onResume();
        // Autoplay is tied to resume and pause, so the banner only scrolls while the screen is in
        // front.
        xBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        xBanner.stopAutoPlay();
    }

    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        // Sharing needs the loaded course for its image and orgName for the share text. Without
        // both, a tap does nothing.
        if (sjCourseDetailBean != null && orgName != null) {
            MyHttpRequestVo requestVo = new MyHttpRequestVo();
            requestVo.aClass = ShareDataEntity.class;
            requestVo.url = "/api/share/v44-私教课程?id=" + courseId + "&flag=" + flag;
            getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
                // A failed share-link request is ignored, so the tap gives no panel and no
                // message.
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(Object result) {
                    ShareDataEntity shareDataEntity = (ShareDataEntity) result;
                    UMImage umImage;
                    // The course's commImg URL is used when it is non-null and non-empty.
                    // Otherwise the bundled logo is decoded as a bitmap for the share thumbnail.
                    if (sjCourseDetailBean.getData().getCommImg() != null && !sjCourseDetailBean.getData().getCommImg().equals("")) {
                        umImage = new UMImage(mContext, sjCourseDetailBean.getData().getCommImg());
                    } else {
                        umImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }
                    // The link from the response's data is the share target, anchored to the right
                    // title button, with text built from orgName and courseName.
                    UMShareUtils.doShare(re_title_right, umImage, shareDataEntity.data.toString(), orgName + "场馆教练" + courseName + "私教课，效果真的很不错", "让私人订制，更快更好打造你的完美身材", mContext, null);
                }
            });
        }
    }

    private void getPersonalCourseDetail() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("commId", courseId));
        requestVo.params.add(new MyHttpRequestVo.Param("flag", flag));
        requestVo.url = "/hosa/c/coach/course";
        requestVo.aClass = SjCourseDetailBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Any request failure closes the screen, since nothing here can show without the
                // details.
                finish();
            }

            @Override
            public void onResponse(Object result) {
                sjCourseDetailBean = (SjCourseDetailBean) result;
                if (sjCourseDetailBean.getData() != null) {
                    sv_courseDetail.smoothScrollTo(0, 0);
                    mTvSummaryContent.setText(sjCourseDetailBean.getData().getCommDesc());
                    mTvTrainResult.setText(sjCourseDetailBean.getData().getTrainEffect());
                    mTvFitCrowd.setText(sjCourseDetailBean.getData().getSuitablePopulation());
                    mTvCareThings.setText(sjCourseDetailBean.getData().getMatterAttention());
                    if (sjCourseDetailBean.getData().getQuestionList() != null) {
                        // Items are appended, not replaced. The list starts empty and this request
                        // runs once per initData, so it ends up holding only this response's
                        // questions.
                        mQuestionListBeen.addAll(sjCourseDetailBean.getData().getQuestionList());
                        mCourseDetailFAQAdapter.notifyDataSetChanged();
                    }
                    // The banner is shown only for a non-empty image list. With no images it keeps
                    // whatever visibility the layout or the supplement response gave it.
                    if (sjCourseDetailBean.getData().getCommTurnImgs() != null && sjCourseDetailBean.getData().getCommTurnImgs().size() != 0) {
                        xBanner.setVisibility(View.VISIBLE);
                        xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {

                                // The item is read again from the bean by position; every banner
                                // entry is a URL string.
                                GlideUtils.loadImageWithUrl(PrivateCourseDetailActivity.this, sjCourseDetailBean.getData().getCommTurnImgs().get(position), (ImageView) view);
                            }
                        });
                        xBanner.setData(sjCourseDetailBean.getData().getCommTurnImgs(), null);
                    }

                } else {
                    // A response with no data object shows a toast and closes the screen, the same
                    // outcome as a request error.
                    showToast("数据不完整");
                    finish();
                }
            }
        });
    }

    private void loadVenueComplementInfo() {
        // Asks the shared CommonRequest helper for the course's supplement info, parsed as
        // CourseComplementInfoBean. The callback reports success and the parsed object separately.
        CommonRequest.getInstance(mContext).getYiYunSupplementInfo(CommonRequest.COURSESIGN, courseId, flag, CourseComplementInfoBean.class, new CommonRequest.YiYunSupplementInfoCallBack() {
            @Override
            public void onYiYunSupplementInfoCallBack(boolean isSuccess, Object object) {
                // On failure nothing changes, so the banner and tags keep their current state.
                if (isSuccess == true) {
                    CourseComplementInfoBean complementInfoBean = (CourseComplementInfoBean) object;
                    // getData() is checked for null before its banners are read.
                    if (complementInfoBean != null && complementInfoBean.getData() != null && complementInfoBean.getData().getBanners() != null && complementInfoBean.getData().getBanners().size() != 0) {
                        xBanner.setVisibility(View.VISIBLE);
                        xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {

                                // Loads each banner image by position from the supplement's banner
                                // list, whose entries are image URLs.
                                GlideUtils.loadImageWithUrl(mContext, complementInfoBean.getData().getBanners().get(position), (ImageView) view);
                            }
                        });
                        xBanner.setData(complementInfoBean.getData().getBanners(), null);
                    }
                    // The same null chain guards the tags. Banners and tags are handled
                    // independently, so either can appear without the other.
                    if (complementInfoBean != null && complementInfoBean.getData() != null && complementInfoBean.getData().getTags() != null && complementInfoBean.getData().getTags().size() != 0) {
                        fle_tags.setVisibility(View.VISIBLE);
                        // One TextView per tag is added in list order. The layout is not cleared
                        // first, so these chips add to any views already in fle_tags.
                        for (int i = 0; i < complementInfoBean.getData().getTags().size(); i++) {
                            TextView textView = new TextView(PrivateCourseDetailActivity.this);
                            // Size 12 is in scaled pixels, the unit that setTextSize(float) uses.
                            textView.setTextSize((float) 12);

                            textView.setBackgroundResource(R.drawable.club_text_view_border);
                            textView.setTextColor(Color.parseColor("#ff5533"));
                            textView.setText(complementInfoBean.getData().getTags().get(i));
                            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                            // The 10-unit margins are raw pixels, so the spacing between chips
                            // changes with screen density.
                            lp.setMargins(10, 10, 10, 10);
                            textView.setLayoutParams(lp);
                            fle_tags.addView(textView);
                            fle_tags.invalidate();
                        }
                    }
                }
            }
        });
    }
}
