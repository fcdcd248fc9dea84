/*
 * Shows one group course and lets the user call the coach or venue, book, cancel a booking, sign
 * in by QR scan, and share. initData reads the course id, date, name and flag from the launching
 * intent and then fires two independent requests. One loads banners and tags. The other loads the
 * course detail, whose first element becomes dataBean and drives initializationView.
 * initializationView sets the bottom button's label from the course state, and onClick compares
 * that label to decide whether to book or to scan. Booking, cancelling and signing in each reload
 * the detail and set result code 200 on success, so the screen is redrawn from fresh data.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.GroupCourseDetailBean;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.offline.entity.CourseComplementInfoBean;
import elvalix.cc.offline.utils.CommonRequest;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.StringUtil;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.RoundImageView;
import elvalix.cc.widget.banner.BannerView;

import java.util.ArrayList;

public class GroupCourseDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    BannerView banner;  //  头部的轮播图
    @BindView(R.id.iv_coachImg)
    RoundImageView iv_coachImg;    //  教练的头像
    @BindView(R.id.tv_coachName)
    TextView tv_coachName;  //  教练名称
    @BindView(R.id.iv_callPhone)
    ImageView iv_callPhone; //  拨打教练电话
    @BindView(R.id.tv_summary_content)
    TextView tv_summary_content;    //  课程简介内容
    @BindView(R.id.tv_summaryContent)
    TextView tv_summaryContent; //  教练简介内容
    @BindView(R.id.tv_courseTime)
    TextView tv_courseTime; //  课程时间
    @BindView(R.id.tv_venueLoca)
    TextView tc_venueLoca;   //  场馆位置
    @BindView(R.id.iv_storePhone)
    ImageView iv_storePhone;    //  拨打场馆电话
    @BindView(R.id.tv_trainResult)
    TextView tv_trainResult;    //  训练好处
    @BindView(R.id.tv_fitCrowd)
    TextView tv_fitCrowd;   //  适合人群
    @BindView(R.id.tv_careThings)
    TextView tv_careThings; //  注意事项
    @BindView(R.id.tv_cancelYY)
    TextView tv_canceYY;    //  取消预约
    @BindView(R.id.btn_scanQr)
    Button btn_scanQr;  //  预约课程或扫码上课
    @BindView(R.id.sc_scrollview)
    ScrollView scrollview;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.fle_tags)
    FlexboxLayout fle_tags;
    @BindView(R.id.ll_coachLever)
    LinearLayout ll_coachLever;



    /**
     * These three values, like flag, are read once from intent extras in initData and are null
     * when the extra is absent.
     */
    private String courseId;//课程ID

    private String courseDate;//课程日期

    private String courseName;//课程名称

    /**
     * Sent unchanged as the "flag" parameter in every request made here, and appended to the share
     * URL.
     */
    private String flag;

    /**
     * Only the first element of the response list is kept. It is null until the first successful
     * detail load, so clicks on the cancel or book controls before then dereference
     * null.
     */
    private GroupCourseDetailBean.DataBean dataBean;//课程详情的Bean类


    @Override
    protected void loadViewLayout() {
        // Inflates the layout whose ids the ViewBinder looks up.
        setContentView(R.layout.activity_bgc_detail);
    }


    @Override
    protected void initData() {
        this.courseId = getIntent().getStringExtra("courseId");
        this.courseDate = getIntent().getStringExtra("courseDate");
        this.courseName = getIntent().getStringExtra("courseName");
        this.flag = getIntent().getStringExtra("flag");

        // TextUtils.isEmpty is true for both null and "", so a missing course name falls back to
        // the default title.
        setTitleBarView(null, R.drawable.ic_black_back, TextUtils.isEmpty(courseName)?"基础团课详情":courseName,
                R.drawable.share_black, null);

        // The two requests run independently and may answer in either order. The supplementary one
        // touches only the banner and tags, and the detail one touches the remaining views.
        loadVenueComplementInfo();  //加载轮播图
        getBasicCourseDetail();//加载数据

    }

    /**
     * Runs only from the detail response, after dataBean has been assigned. It runs again on every
     * reload, so each step must overwrite what the previous run set.
     */
    private void initializationView() {


        //  教练头像
        GlideUtils.loadHeadIco(mContext, dataBean.getCoachHeadIco(), iv_coachImg);

        //  教练昵称
        tv_coachName.setText(dataBean.getCoachName());

        tv_summaryContent.setText(dataBean.getCoachGood());//教练简介

        tv_summary_content.setText(dataBean.getCommDesc());//课程简介

        tv_trainResult.setText(dataBean.getTrainEffect()); //训练成果

        tv_fitCrowd.setText(dataBean.getSuitablePopulation());//适合人群

        tv_careThings.setText(dataBean.getMatterAttention());//注意事项

        tc_venueLoca.setText(dataBean.getAddress());//场馆位置

        // Both times must contain at least hours and minutes. For example, "09:30:00" splits into
        // "09", "30", "00", and only the first two parts are used.
        String[] spileStartDate = dataBean.getCourseStartTime().split(":");
        String[] spileEndDate = dataBean.getCourseEndTime().split(":");

        //上课时间
        tv_courseTime.setText(dataBean.getCourseDate().replace("-", ".") + "  " + spileStartDate[0] + ":" + spileStartDate[1]+ "-" +
                spileEndDate[0] + ":" + spileEndDate[1]);


        //  教练等级
        if (!TextUtils.isEmpty(dataBean.getCoachLevel())) {

            // Earlier stars are cleared first, because this method runs again after each booking,
            // cancellation or sign-in reload.
            ll_coachLever.removeAllViews();

            // One star is added per level, so "3" gives three stars and "0" gives none. A
            // non-numeric level makes Integer.parseInt throw NumberFormatException.
            for (int i = 0; i < Integer.parseInt(dataBean.getCoachLevel()); i++) {

                ImageView imageView = new ImageView(this);

                imageView.setImageResource(R.drawable.sijiaoke_icon_star);

                ll_coachLever.addView(imageView);

            }
        }


        //is_order为0时隐藏底部布局，否则按课程状态显示
        if (!TextUtils.isEmpty(dataBean.getIs_order()) && dataBean.getIs_order().equals("0")) {

            mRlBottom.setVisibility(View.GONE);

        } else {


            // This is a switch on a String, so a null isFull throws NullPointerException. A value
            // outside "0" to "5" leaves the cancel and bottom buttons as they were.
            switch (dataBean.getIsFull()) {

                case "0":  //能预约此课程

                    // Only "0" and "3" pass a background drawable. The others pass a grey
                    // background colour instead, and each label here is what onClick later
                    // matches.
                    setStyleOfCourseState(View.GONE, View.VISIBLE, Color.parseColor("#ffffff"), "预约课程", 0,
                            getResources().getDrawable(R.drawable.btn_bj_color));

                    break;

                case "1":  //已约满


                    setStyleOfCourseState(View.GONE, View.VISIBLE, Color.parseColor("#999999"), "已约满", Color.parseColor("#cccccc"), null);

                    break;

                case "2":  //已签到

                    setStyleOfCourseState(View.GONE, View.VISIBLE, Color.parseColor("#999999"), "已签到", Color.parseColor("#cccccc"), null);

                    break;

                case "3":  //扫码上课

                    // State "3" is the only case that makes the cancel-booking text visible. It
                    // also turns the bottom button into the scan action.
                    setStyleOfCourseState(View.VISIBLE, View.VISIBLE, Color.parseColor("#ffffff"), "扫码上课", 0,
                            getResources().getDrawable(R.drawable.btn_bj_color));

                    break;

                case "4":  //未上课

                    setStyleOfCourseState(View.GONE, View.VISIBLE, Color.parseColor("#999999"), "未上课", Color.parseColor("#cccccc"), null);

                    break;

                case "5":  //已结束

                    setStyleOfCourseState(View.GONE, View.VISIBLE, Color.parseColor("#999999"), "已结束", Color.parseColor("#cccccc"), null);

                    break;

            }

        }

    }


    /**
     * 根据课程状态设置取消预约按钮和底部按钮的样式
     *
     * @param ivCanceState 取消预约按钮的可见性
     * @param btniVState   底部按钮的可见性
     * @param btnColor     底部按钮的文字颜色
     * @param btnTitle     底部按钮的文字
     * @param align        底部按钮的背景色，为0时不设置
     * @param btnBj        底部按钮的背景图，为null时不设置
     */
    private void setStyleOfCourseState(int ivCanceState, int btniVState, int btnColor, String btnTitle, int align, Drawable btnBj) {

        tv_canceYY.setVisibility(ivCanceState);

        btn_scanQr.setVisibility(btniVState);

        btn_scanQr.setText(btnTitle);

        btn_scanQr.setTextColor(btnColor);

        if (btnBj!=null){

            btn_scanQr.setBackground(btnBj);

        }

        // 0 is treated as "no colour". Because 0 is also fully transparent, a transparent
        // background cannot be requested this way.
        if (align!=0){

            btn_scanQr.setBackgroundColor(align);

        }


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on the four view ids registered in setListener.
        switch (v.getId()) {

            case R.id.iv_callPhone://拨打教练电话

                if (dataBean != null && !TextUtils.isEmpty(dataBean.getCoachPhone())) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + dataBean.getCoachPhone())));
                }

                break;

            case R.id.iv_storePhone://拨打场馆电话

                if (dataBean != null && !TextUtils.isEmpty(dataBean.getOrgContactPhone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + dataBean.getOrgContactPhone())));
                }
                break;

            case R.id.tv_cancelYY://取消预约

                // The cancel request is sent only from the dialog's confirm callback. Dismissing
                // with cancel does nothing.
                DialogUtils.getInstance().showViewDialog(mContext, R.drawable.img_order, "确定取消课程预约吗", "取消前请查看规则", new DialogUtils.OnClickListener() {
                    @Override
                    public void confirm() {

                        cancleOrderGroupCourse();
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;

            case R.id.btn_scanQr://预约课程或扫码上课

                // The action is chosen by the exact button label set in setStyleOfCourseState.
                // Labels such as "已约满" or "已结束" match neither check, so the tap does nothing.
                if (btn_scanQr.getText().toString().trim().equals("预约课程")) {

                    orderGroupCourse();
                }

                if (btn_scanQr.getText().toString().trim().equals("扫码上课")) {

                    Intent intent = new Intent(this, ScanningQRCodeActivity.class);

                    intent.putExtra("message", getString(R.string.club_scanning_message));

                    // Request code 100; onActivityResult signs in with the scanned code.
                    startActivityForResult(intent, 100);
                }

                break;
        }
    }


    /**
     * Only these four views get click handling. The banner and tags are display-only.
     */
    @Override
    protected void setListener() {
        iv_callPhone.setOnClickListener(this);  //拨打教练电话
        iv_storePhone.setOnClickListener(this);//拨打场馆电话
        tv_canceYY.setOnClickListener(this);//取消预约
        btn_scanQr.setOnClickListener(this);//预约课程或扫码上课

    }


    /**
     * 获取课程轮播图和标签数据
     */
    private void loadVenueComplementInfo() {
        // COURSESIGN is passed unchanged to getYiYunSupplementInfo. Banners and tags are shown
        // only on success and when their lists are non-empty.
        CommonRequest.getInstance(mContext).getYiYunSupplementInfo(CommonRequest.COURSESIGN, courseId, flag, CourseComplementInfoBean.class,
                new CommonRequest.YiYunSupplementInfoCallBack() {
                    @Override
                    public void onYiYunSupplementInfoCallBack(boolean isSuccess, Object object) {
                        if (isSuccess) {
                            CourseComplementInfoBean complementInfoBean = (CourseComplementInfoBean) object;
                            // The null checks run outermost first, so a failed parse, a missing
                            // data object or an empty list each leave the banner hidden.
                            if (complementInfoBean != null && complementInfoBean.getData() != null && complementInfoBean.getData().getBanners() != null && complementInfoBean.getData().getBanners().size() != 0) {
                                banner.setVisibility(View.VISIBLE);
                                banner.setUrlList(complementInfoBean.getData().getBanners(), null);
                            }
                            if (complementInfoBean != null && complementInfoBean.getData() != null && complementInfoBean.getData().getTags() != null && complementInfoBean.getData().getTags().size() != 0) {
                                fle_tags.setVisibility(View.VISIBLE);
                                // Tags are appended without clearing the layout first. This is
                                // fine only because this request is made once, from initData.
                                for (int i = 0; i < complementInfoBean.getData().getTags().size(); i++) {
                                    TextView tv = new TextView(GroupCourseDetailActivity.this);
                                    // setTextSize with one argument is in sp, while setMargins
                                    // below is in pixels. Each tag is a wrap-content TextView with
                                    // 10px margins that the FlexboxLayout wraps onto new lines.
                                    tv.setTextSize(12);
                                    tv.setBackgroundResource(R.drawable.club_text_view_border);
                                    tv.setTextColor(Color.parseColor("#ff5533"));
                                    tv.setText(complementInfoBean.getData().getTags().get(i));
                                    FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(
                                            FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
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
     * 加载基础团课详情
     */
    private void getBasicCourseDetail() {


        // The dialog is closed in both onError and onResponse, so it never stays up after the
        // request finishes.
        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();

        // The user id is read from stored configuration under the key "ID" and is sent with every
        // request in this class.
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));

        pairs.add(new MyHttpRequestVo.Param("courseId", courseId));

        pairs.add(new MyHttpRequestVo.Param("courseDate", courseDate));

        pairs.add(new MyHttpRequestVo.Param("flag", flag));

        MyHttpRequestVo getTogetherCourseList = new MyHttpRequestVo();
        getTogetherCourseList.url = "/hosa/c/group/course";
        getTogetherCourseList.params = pairs;
        getTogetherCourseList.aClass = GroupCourseDetailBean.class;

        getDataFromYiYunServer(1, getTogetherCourseList, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

                closeProgressDialog();

            }

            @Override
            public void onResponse(Object entity) {

                closeProgressDialog();

                // The cast relies on aClass being GroupCourseDetailBean, which tells the HTTP
                // layer what to parse the response into.
                GroupCourseDetailBean groupCourseDetailBean = (GroupCourseDetailBean) entity;

                // A null or empty list leaves dataBean and the views from the previous load
                // unchanged.
                if (groupCourseDetailBean.getData() != null && groupCourseDetailBean.getData().size() != 0) {

                    dataBean = groupCourseDetailBean.getData().get(0);

                    initializationView();
                }
            }
        });

    }

    @Override
    protected void rightTitleClick() {

        if (dataBean == null) {
            return;
        }
        final MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.aClass = ShareDataEntity.class;
        // The course id comes from dataBean, so a tap on share before the detail has loaded does
        // nothing.
        requestVo.url = "/api/share/v44-基础团课" + "?id=" + dataBean.getCourseId() + "&flag=" + flag;

        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {
                ShareDataEntity entity = (ShareDataEntity) result;
                // The share is attempted only when the server's result equals "1". Any other
                // result is ignored silently.
                if (entity.result.equals("1")) {
                    UMImage image;
                    // When the course has no image URL, the bundled logo bitmap is used as the
                    // share picture instead.
                    if (dataBean != null && !StringUtil.isNullOrEmpty(dataBean.getCourseImg())) {
                         image = new UMImage(mContext, dataBean.getCourseImg());
                    } else {
                         image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }

                    // Any exception thrown while sharing is caught and printed, so a share failure
                    // does not end the activity.
                    try {
                        UMShareUtils.doShare(re_title_right, image, entity.data.toString(),
                                "啡哈！你的移动健身教练", dataBean.getShareDesc(), mContext, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 together with Macros.QR_RESULT_CODE is handled. A cancelled scan
        // returns a different code and is ignored.
        if (requestCode == 100 && resultCode == Macros.QR_RESULT_CODE) {
            scanSign(data.getStringExtra("QR_RESULT_CONTENT"));
        }
    }

    private void scanHardWare(String content, String flag, String date) {


        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();

        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));

        pairs.add(new MyHttpRequestVo.Param("content", content));

        pairs.add(new MyHttpRequestVo.Param("flag", flag));

        MyHttpRequestVo hardwaveScan = new MyHttpRequestVo();
        hardwaveScan.url = "/hosa/c/smart/hardware/scan";
        hardwaveScan.params = pairs;
        hardwaveScan.aClass = CommentBean.class;

        getDataFromYiYunServer(1, hardwaveScan, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {

            }
        });
    }


    /**
     * 预约基础团课
     */
    private void orderGroupCourse() {


        // The dialog is closed in both callbacks below.
        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();

        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));

        pairs.add(new MyHttpRequestVo.Param("storeId", dataBean.getStoreId()));

        pairs.add(new MyHttpRequestVo.Param("courseId", dataBean.getCourseId()));

        // Date and time are joined with "*". For a course date D and start "09:30:00" the value is
        // "D*09:30:00", and the end date is built the same way.
        pairs.add(new MyHttpRequestVo.Param("startDate", dataBean.getCourseDate() + "*" + dataBean.getCourseStartTime()));

        pairs.add(new MyHttpRequestVo.Param("endDate", dataBean.getCourseDate() + "*" + dataBean.getCourseEndTime()));

        pairs.add(new MyHttpRequestVo.Param("flag", flag));

        MyHttpRequestVo hardwaveScan = new MyHttpRequestVo();
        hardwaveScan.url = "/hosa/c/group/course/on";
        hardwaveScan.params = pairs;
        hardwaveScan.aClass = CommentBean.class;

        getDataFromYiYunServer(2, hardwaveScan, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

                closeProgressDialog();

            }

            @Override
            public void onResponse(Object entity) {


                closeProgressDialog();

                // Unlike the other callbacks, this one parses entity.toString() with Gson again
                // instead of casting the parsed object.
                CommentBean commentBean = new Gson().fromJson(entity.toString(), CommentBean.class);

                // Result 0 shows the server message and 2 shows the failure image. Any other value
                // only closes the dialog.
                if (commentBean.getResult() == 0) {

                    showToast(commentBean.getMessage());

                } else if (commentBean.getResult() == 1) {


                    // A result code of 200 tells the launching activity that the booking state
                    // changed. The reload then redraws the bottom button with the new state.
                    setResult(200);

                    getBasicCourseDetail();

                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.order_success, null);


                } else if (commentBean.getResult() == 2) {

                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.img_yy_fail, null);
                }
            }
        });
    }


    /**
     * 扫码签到上课
     */
    private void scanSign(String content) {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("content", content));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo groupCourseSmartHardwavesScan = new MyHttpRequestVo();
        groupCourseSmartHardwavesScan.url = "/hosa/c/signIn";
        groupCourseSmartHardwavesScan.params = pairs;
        groupCourseSmartHardwavesScan.aClass = CommentBean.class;
        getDataFromYiYunServer(1, groupCourseSmartHardwavesScan, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object entity) {
                CommentBean commentBean = (CommentBean) entity;
                if (commentBean.getResult() == 1) {
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.qd_success, null);
                    // The reload switches the bottom button away from "扫码上课" once the server
                    // reports the new state.
                    getBasicCourseDetail();
                    setResult(200);
                }
            }
        });
    }


    /**
     * 取消基础团课预约
     */
    private void cancleOrderGroupCourse() {

        showProgressDialog("");

        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();

        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));

        // The booking id comes from the last loaded detail. It is sent together with the user id
        // and flag to the cancel endpoint.
        pairs.add(new MyHttpRequestVo.Param("groupBookId", dataBean.getGroupBookId()));

        pairs.add(new MyHttpRequestVo.Param("flag", flag));

        MyHttpRequestVo hardwaveScan = new MyHttpRequestVo();
        hardwaveScan.url = "/hosa/c/group/course/off";
        hardwaveScan.params = pairs;
        hardwaveScan.aClass = CommentBean.class;

        getDataFromYiYunServer(1, hardwaveScan, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

                closeProgressDialog();

            }

            @Override
            public void onResponse(Object entity) {


                closeProgressDialog();

                CommentBean commentBean = (CommentBean) entity;

                // Only 1 counts as success. Any other result just closes the dialog, with no
                // message shown.
                if (commentBean.getResult() == 1) {

                    showToast("取消预约成功");

                    // The reload refreshes the bottom layout, which hides the cancel text again
                    // when the state is no longer "3".
                    getBasicCourseDetail();

                    setResult(200);
                }
            }
        });
    }
}
