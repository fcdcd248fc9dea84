/*
 * Shows a QR code built from the qrString extra, alongside the course name, coach and time. It
 * closes itself when a START_CLASS broadcast arrives carrying this course's id. loadViewLayout
 * reads all the extras, and initData relies on them already being read: it registers the receiver,
 * encodes the QR bitmap and fills the text. On a matching broadcast the activity returns result
 * code 200 to its caller and finishes. onDestroy removes the receiver.
 */
package elvalix.cc.offline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

/**
 * 生成上课二维码
 */
public class StartLessActivity extends BaseActivity {

    @BindView(R.id.iv_qrCode)
    ImageView iv_qrCode;
    @BindView(R.id.tv_courseName)
    TextView tv_courseName;
    @BindView(R.id.tv_coachName)
    TextView tv_coachName;

    @BindView(R.id.tv_courseTime)
    TextView tv_courseTime;


    /**
     * Filled from intent extras in loadViewLayout. Each is null when its extra is missing.
     */
    private String qrString;
    private String coachName;
    private String courseTime;
    private String courseName;
    private String courseId;

    private StartClassReceiver receiver;
    private IntentFilter filter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_start_less);
        setTitleBarView(null, R.drawable.ic_black_back, "扫码上课", null, null);

        //获取课程信息
        qrString = getIntent().getStringExtra("qrString");
        // These extras are read in loadViewLayout so they are ready before initData uses them.
        coachName = getIntent().getStringExtra("coachName");
        courseTime = getIntent().getStringExtra("courseTime");
        courseName = getIntent().getStringExtra("courseName");
        courseId = getIntent().getStringExtra("courseId");

    }

    @Override
    protected void initData() {

        //广播
        receiver = new StartClassReceiver();
        // Kept as a field but used only for this registration.
        filter = new IntentFilter();
        filter.addAction("android.intent.action.START_CLASS");
        registerReceiver(receiver, filter);

        //生成课程二维码
        iv_qrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(qrString, 300, Color.parseColor("#000000")));

        //设置课程信息
        tv_courseName.setText(courseName);
        // setText with a null extra leaves the view showing no text.
        tv_coachName.setText(coachName);
        tv_courseTime.setText(courseTime);
    }

    @Override
    protected void setListener() {

    }


    /**
     * 广播接收，方便后面回调 finish
     */
    public class StartClassReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderId = intent.getStringExtra("orderId");
            // Logs the received id, even when it is null.
            Log.e("LOGCESHI", orderId + "接sssssorderId");
            // A null id is ignored. Otherwise the ids must be equal strings: an orderId of "12"
            // finishes this screen only when courseId is "12".
            if (orderId != null && StartLessActivity.this.courseId.equals(orderId)) {
                Toast toast = Toast.makeText(StartLessActivity.this, "开始上课", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Result code 200 is set before finish so the caller receives it.
                StartLessActivity.this.setResult(200);
                StartLessActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        unregisterReceiver(receiver);
    }
}
