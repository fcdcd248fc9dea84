/*
 * Shows one booking: header, purchased, finished and remaining period counts, and a QR code for
 * the record at index Cposition. On every resume it asks the server for the remaining time of that
 * record's order; when a time comes back, the QR panel is swapped for a countdown panel. A
 * START_CLASS broadcast carrying the same order id runs the same query. Tapping the finish text
 * posts a finish request and closes the screen on success. The bean and index set in initData are
 * shared by all these paths.
 */
package elvalix.cc.offline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.iwgang.countdownview.CountdownView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.EndLess;
import elvalix.cc.entity.LessSurPlusBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.macro.SPMacros;
import elvalix.cc.offline.entity.XiaoTuanKeYYListBean;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.ArrayList;

public class BeginTrainingXTKActivity extends BaseActivity {
    @BindView(R.id.riv_headimg)
    RoundImageView rivHeadimg;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.tv_yigou)
    TextView tvYigou;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.rl_coach_iteminfo)
    LinearLayout rlCoachIteminfo;
    @BindView(R.id.iv_code_qrCode)
    ImageView ivCodeQrCode;
    @BindView(R.id.tv_code_begin_time)
    TextView tvCodeBeginTime;
    @BindView(R.id.rl_twocode_layout)
    RelativeLayout rlTwocodeLayout;
    @BindView(R.id.count_text_info)
    CountdownView countTextInfo;
    @BindView(R.id.tv_dao_begin_time)
    TextView tvDaoBeginTime;
    @BindView(R.id.tv_dao_finish)
    TextView tvDaoFinish;
    @BindView(R.id.rl_daojishi_layout)
    RelativeLayout rlDaojishiLayout;
    /**
     * Booking passed in the launching intent; every request and the receiver read the record at
     * cposition from it.
     */
    private XiaoTuanKeYYListBean.DataBean bean;
    /**
     * Registered in initData and unregistered in onDestroy, so it lives for the whole activity.
     */
    private StartClassReceiver receiver;
    private IntentFilter filter;
    private int cposition;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_begin_training_xiaotuanke);
        setTitleBarView(null, R.drawable.ic_black_back, "约课", null, null);
    }

    @Override
    protected void initData() {
        receiver = new StartClassReceiver();
        filter = new IntentFilter();
        filter.addAction(Macros.START_CLASS);
        registerReceiver(receiver, filter);
        // The intent must carry a "bean" extra whose record list has an entry at Cposition.
        // Cposition defaults to 0, which selects the first record.
        bean = (XiaoTuanKeYYListBean.DataBean) getIntent().getSerializableExtra("bean");
        cposition = getIntent().getIntExtra("Cposition", 0);
        GlideUtils.loadHeadIco(this, bean.getSmallCourseImg(), rivHeadimg);
        tvPlace.setText(bean.getSmallCourseName());
        tvCoachName.setText(bean.getCoachName());
        tvYigou.setText("已购" + bean.getBuyPeriod() + "课时");
        tvYiwancheng.setText("已完成" + bean.getFinishPeriod() + "课时");
        tvShengyu.setText("剩余" + bean.getSurplusPeriod() + "课时");
        // The record's QR text is encoded synchronously into a 300-pixel black bitmap.
        ivCodeQrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(bean.getRecord().get(cposition).getQrCode(), 300, Color.parseColor("#000000")));
        tvCodeBeginTime.setText("上课时间：" + bean.getRecord().get(cposition).getInvitationTime());
    }

    @Override
    protected void setListener() {
        tvDaoFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTrain();
            }
        });
    }

    /**
     * Sends the user id, the record's order id and the stored club flag. The callback casts the
     * result to LessSurPlusBean, which matches aClass. An error leaves the screen as it is.
     */
    private void getCourseSurplus() {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString(SPMacros.ID)));
        pairs.add(new MyHttpRequestVo.Param("orderId", bean.getRecord().get(cposition).getOrderId()));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString(SPMacros.CLUB_FLAG)));
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/hosa/c/course/surplus";
        vo.params = pairs;
        vo.aClass = LessSurPlusBean.class;
        getDataFromYiYunServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {
                LessSurPlusBean bean = (LessSurPlusBean) entity;
                // A null surplus time keeps the QR panel showing; any other value switches to the
                // countdown panel.
                if (bean.getData().getSurplusTime() != null) {
                    rlTwocodeLayout.setVisibility(View.GONE);
                    rlDaojishiLayout.setVisibility(View.VISIBLE);
                    // The local bean shadows the field, so the outer instance is named here to
                    // reach the booking record.
                    tvDaoBeginTime.setText("上课时间:" + BeginTrainingXTKActivity.this.bean.getRecord().get(cposition).getInvitationTime());
                    // The server gives seconds and the countdown takes milliseconds, so "90"
                    // starts a 90000 ms countdown. A non-numeric value makes parseInt throw.
                    countTextInfo.start(Integer.parseInt(bean.getData().getSurplusTime()) * 1000);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the panels when the user returns from another screen.
        getCourseSurplus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; without it the activity would leave a registered
        // receiver behind.
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Posts the same three parameters to the finish endpoint behind a progress dialog, which both
     * callbacks close.
     */
    private void finishTrain() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString(SPMacros.ID)));
        pairs.add(new MyHttpRequestVo.Param("orderId", bean.getRecord().get(cposition).getOrderId()));
        pairs.add(new MyHttpRequestVo.Param("flag", readConfigString(SPMacros.CLUB_FLAG)));
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/hosa/c/course/finish";
        vo.params = pairs;
        vo.aClass = EndLess.class;
        getDataFromYiYunServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                EndLess bean = (EndLess) entity;
                closeProgressDialog();
                // Only a result of 1 closes the screen; any other value leaves it open with the
                // dialog closed.
                if (bean.getResult() == 1) {
                    finish();
                }
            }
        });

    }

    /**
     * An inner, non-static class, so it can read the activity's bean and cposition.
     */
    public class StartClassReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String  strorderId = intent.getStringExtra("orderId");
            // Broadcasts with no orderId extra, or for a different order, are ignored.
            if(strorderId!=null&&bean.getRecord().get(cposition).getOrderId().equals(strorderId)) {
                getCourseSurplus();
            }
        }
    }
}
