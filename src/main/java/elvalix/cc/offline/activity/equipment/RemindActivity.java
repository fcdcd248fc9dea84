/*
 * Shows three reminder switches for a Bluetooth wristband: incoming calls, app notifications and
 * anti-loss. The first two are local settings, read from and written to the app config under
 * IS_NOTICE_PHONE and IS_NOTICE_MESSAGE. The anti-lost setting lives on the device. Once the base
 * class reports a connection, the callback is installed and the anti-lost value is read; the reply
 * sets isSelect_lose and the third image. A later tap requests the opposite value, and the image
 * flips when the device confirms the set. Callback results are applied through runOnUiThread
 * because they change views.
 */
package elvalix.cc.offline.activity.equipment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.drariro.air.ble.BleOptionCallBack;
import com.drariro.air.ble.ConfigTag;
import com.drariro.air.ble.DetailSpData;

import elvalix.cc.R;
import elvalix.cc.activity.BaseBluetoothActivity;
import elvalix.cc.service.NotificationMonitorService;

import java.util.HashMap;
import java.util.Set;

public class RemindActivity extends BaseBluetoothActivity {
    @BindView(R.id.im_remind1)
    ImageView imRemind1;
    @BindView(R.id.im_remind2)
    ImageView imRemind2;
    @BindView(R.id.im_remind3)
    ImageView imRemind3;
    /**
     * Current switch states. isSelect_lose stays null until the device reports its anti-lost
     * value, and taps on the third switch are ignored while it is null.
     */
    private Boolean isSelect_phone;
    private Boolean isSelect_app;
    private Boolean isSelect_lose;

    //蓝牙设置回调
    BleOptionCallBack callBack = new BleOptionCallBack() {
        @Override
        public void receiveCurSpDataCall(long curStep, long curCal, long curTime, long lastSyncDay) {

        }

        @Override
        public void receiveHisSpDataCall(String data, long roundStartTime, long roundEndTime, long lastSyncTime) {

        }

        @Override
        public void receiveDetailSpDataCall(DetailSpData detailSpData, int isSendFlag, byte[] calendar_byte) {

        }

        @Override
        public void receiveTimeSyncCall(int type) {

        }

        @Override
        public void receiveDeviceConfigInfo(final HashMap hashMap) {
            super.receiveDeviceConfigInfo(hashMap);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The reply map may carry other tags. Only when the anti-lost entry is present
                    // is the progress dialog from initData closed and the third switch drawn from
                    // the reported value.
                    if(hashMap.get(ConfigTag.TAG_ANTILOST_ENABLE)!=null){
                        closeProgressDialog();
                        isSelect_lose = (Boolean) hashMap.get(ConfigTag.TAG_ANTILOST_ENABLE);
                        if (isSelect_lose) {
                            imRemind3.setBackgroundResource(R.drawable.myclock_openlong);
                        } else {
                            imRemind3.setBackgroundResource(R.drawable.myclock_closedlong);
                        }
                    }
                }
            });
        }

        @Override
        public void receiveSetDeviceConfig(ConfigTag configTag) {
            super.receiveSetDeviceConfig(configTag);
            // The set reply carries no value, so the local state is toggled to mirror what onClick
            // requested. The switch is re-enabled here after being disabled while the request was
            // pending.
            if(configTag == ConfigTag.TAG_ANTILOST_ENABLE){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imRemind3.setEnabled(true);
                        isSelect_lose=!isSelect_lose;
                        if (isSelect_lose) {
                            imRemind3.setBackgroundResource(R.drawable.myclock_openlong);
                        } else {
                            imRemind3.setBackgroundResource(R.drawable.myclock_closedlong);
                        }
                    }
                });
            }
        }

        @Override
        public void receiveDeviceCtrl(ConfigTag configTag) {

        }
    };
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_remind);
        setTitleBarView(null, R.drawable.ic_black_back, "提醒", null, null);
    }

    @Override
    protected void initData() {
        // The stored flags decide the first images of the first two switches; the anti-lost switch
        // keeps its layout image until the device answers.
        isSelect_phone=readConfigBol("IS_NOTICE_PHONE");
        isSelect_app=readConfigBol("IS_NOTICE_MESSAGE");
        if(isSelect_phone){
            imRemind1.setBackground(getResources().getDrawable(R.drawable.myclock_openlong));
        }else{
            imRemind1.setBackground(getResources().getDrawable(R.drawable.myclock_closedlong));
        }
        if(isSelect_app){
            imRemind2.setBackgroundResource(R.drawable.myclock_openlong);
        }else{
            imRemind2.setBackgroundResource(R.drawable.myclock_closedlong);
        }
        // This dialog stays open until receiveDeviceConfigInfo delivers the anti-lost value.
        showProgressDialog("连接中...");
    }

    /**
     * True when this app's package is among those the user has granted notification-listener
     * access in system settings.
     */
    private boolean isNotificationListenerServiceEnabled() {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(mContext);
        return packageNames.contains(mContext.getPackageName());
    }
    @Override
    protected void onBluetoothConnected() {
        // Without a binder the device cannot be reached, so the screen shows a toast and closes.
        if(mBinder!=null) {
            mBinder.setBleOptionCallBack(callBack);
            // The answer arrives in callBack.receiveDeviceConfigInfo, which is why the callback
            // must be set before the read.
            mBinder.readDeviceConfig(ConfigTag.TAG_ANTILOST_ENABLE);
        }else{
            showToast("请重新连接设备");
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void setListener() {
        imRemind1.setOnClickListener(this);
        imRemind2.setOnClickListener(this);
        imRemind3.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.im_remind1:
                // The phone reminder is only a local flag: the image and state flip together, then
                // the new value is persisted.
                if(isSelect_phone){
                    imRemind1.setBackground(getResources().getDrawable(R.drawable.myclock_closedlong));
                    isSelect_phone=false;
                }else{
                    imRemind1.setBackground(getResources().getDrawable(R.drawable.myclock_openlong));
                    isSelect_phone=true;
                }
                writeConfig("IS_NOTICE_PHONE",isSelect_phone);
                break;
            case R.id.im_remind2:
                if(isSelect_app){
                    imRemind2.setBackgroundResource(R.drawable.myclock_closedlong);
                    isSelect_app=false;
                }else{
                    // Turning app reminders on needs notification access. Without it the user is
                    // sent to the listener settings screen, and return skips writing the config,
                    // so the switch stays off until a later tap made after access is granted.
                    if (!isNotificationListenerServiceEnabled()) {
                        Intent intent =new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                        startActivity(intent);
                        return;
                    }else{
                        toggleNotificationListenerService();
                        imRemind2.setBackgroundResource(R.drawable.myclock_openlong);
                        isSelect_app=true;
                    }
                }
                writeConfig("IS_NOTICE_MESSAGE",isSelect_app);
                break;
            case R.id.im_remind3:
                // Requests the opposite of the current device value and disables the switch until
                // receiveSetDeviceConfig arrives, so a second tap cannot send another request
                // against a state not yet flipped. Example: with isSelect_lose true, false is
                // sent; the reply then flips isSelect_lose to false and shows the closed image.
                if (mBinder != null && isSelect_lose!=null) {
                    imRemind3.setEnabled(false);
                    mBinder.setLostSwitch(isSelect_lose ? false:true);
                }
                break;
        }
    }
    /**
     * Switches the NotificationMonitorService component off and then on again, with DONT_KILL_APP
     * so the running process is kept; the order leaves the component enabled at the end.
     */
    private void toggleNotificationListenerService() {
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationMonitorService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(this, NotificationMonitorService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
