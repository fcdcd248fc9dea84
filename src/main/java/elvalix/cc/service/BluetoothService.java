/*
 * Keeps a BLE link to a wearable and relays phone events to it. Binding creates a BluetoothBinder
 * whose setCallback reads the device address from the bind intent and starts a GATT connection.
 * The connection callback stores the ready Parser, retries up to ten times on early disconnects,
 * and reports success or failure through BluetoothState. The parser field is the shared connection
 * state: each binder command forwards to it only when it is non-null and otherwise does nothing. A
 * broadcast receiver forwards notification texts to the device, and a phone-state listener
 * forwards incoming-call and hang-up events when the IS_NOTICE_PHONE preference is set.
 */
package elvalix.cc.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.drariro.air.ble.BleOptionCallBack;
import com.drariro.air.ble.ConfigTag;
import com.drariro.air.ble.DetailSpData;
import com.drariro.air.ble.DrariroGattCallBack;
import com.drariro.air.ble.Parser;
import com.drariro.air.ble.Weather;

import elvalix.cc.utils.LogUtil;

import java.util.HashMap;

@SuppressLint("NewApi")
public class BluetoothService extends Service {

    /**
     * Set when the SDK finishes initializing on a connected device and cleared on disconnect or
     * unbind; non-null means commands can be sent.
     */
    private Parser parser;
    /**
     * MAC address from the bind intent. connect() does nothing while it is null, and clearing it
     * on unbind keeps the following disconnect from triggering reconnects.
     */
    private String address;
    /**
     * Intent from the most recent onBind, read later by setCallback for its address extra.
     */
    private Intent intent;
    private BluetoothState callBack;
    /**
     * Remaining connection attempts; reset to 10 by setCallback and decremented on each disconnect
     * that comes before initialization.
     */
    private int connectTimes = 10;
    private NotificationBroadcastReceiver receiver;
    private BluetoothBinder binder;
    private SharedPreferences sharedPreferences;
    private PhoneStateListener phoneStateListener;
    public BluetoothService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Shared "config" preferences: read for the call-notice switch and written with the
        // firmware version.
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        // Receives broadcasts with action NOTIFICATION_MESSAGE and forwards them to the device;
        // unregistered in onDestroy.
        receiver = new NotificationBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NOTIFICATION_MESSAGE");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's receiver registration and onStartCommand's phone listener; LISTEN_NONE
        // stops the TelephonyManager callbacks.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        TelephonyManager manager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // Guarded so repeated start commands register only one listener.
        if (phoneStateListener == null) {
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) { // 来电号码
                    // The preference is read on every call-state change, so toggling it takes
                    // effect without restarting the service.
                    if (sharedPreferences.getBoolean("IS_NOTICE_PHONE", false)) {
                        LogUtil.e("BluetoothService", "[Listener]电话号码:" + incomingNumber);
                        switch (state) {
                            case TelephonyManager.CALL_STATE_RINGING:
                                LogUtil.e("BluetoothService", "[Listener]等待接电话:" + incomingNumber);
                                // parser means the device is ready; binder supplies the send
                                // methods and exists only after the first bind, so both must be
                                // present.
                                if (parser != null && binder != null) {
                                    String name = getNameByPhone(incomingNumber);
                                    // Falls back to a fixed caller label when no contact matches,
                                    // since getNameByPhone returns an empty string in that case.
                                    binder.SendPhoneCall(name.equals("")?"来电":name, incomingNumber);
                                }
                                break;
                            case TelephonyManager.CALL_STATE_IDLE:
                                LogUtil.e("BluetoothService", "[Listener]电话挂断:" + incomingNumber);
                                if (parser != null && binder != null) {
                                    binder.SendCallEnd();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_OFFHOOK:
                                LogUtil.e("BluetoothService", "[Listener]通话中:" + incomingNumber);
                                break;
                            default:
                                break;
                        }

                        super.onCallStateChanged(state, incomingNumber);
                    }
                }
            };
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Queries the contacts provider for phone rows whose NUMBER equals phoneNum exactly and
     * returns the first row's display name, or "" when none match. A number stored with different
     * formatting, such as added spaces, does not match.
     */
    public String getNameByPhone(String phoneNum) {
        String contactName = "";
        ContentResolver cr = getApplication().getContentResolver();
        //使用ContentResolver查找联系人数据
        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{phoneNum}, null);

        //取第一条查询结果的联系人名称
        if (pCur.moveToFirst()) {
            contactName = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        }
        pCur.close();
        return contactName;
    }

    /**
     * Keeps the bind intent for setCallback and hands the same lazily created binder to every
     * client.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        this.intent = intent;
        if (binder == null) {
            binder = new BluetoothBinder();
        }
        return binder;
    }

    /**
     * Client API of the service. setCallback must be called after binding to start a connection,
     * and every other method does nothing until parser is set.
     */
    public class BluetoothBinder extends Binder {
        /**
         * Stores the listener, then connects only when the bind intent carries a non-empty address
         * and no parser exists yet. In every other case it reports onConnected at once, including
         * when a device is already connected.
         */
        public void setCallback(BluetoothState listener) {
            callBack = listener;
            if (BluetoothService.this.intent != null) {
                address = BluetoothService.this.intent.getStringExtra("address");
                if (address != null && !address.equals("") && parser == null) {
                    connectTimes = 10;
                    connect();
                } else {
                    callBack.onConnected();
                }
            } else {
                callBack.onConnected();
            }
        }

        /**
         * True only between SDK initialization and the next disconnect or unbind.
         */
        public boolean isConnect() {
            return parser != null;
        }

        public void setBleOptionCallBack(BleOptionCallBack callBack) {
            if (parser != null) {
                parser.setBleOptionCallBack(callBack);
            }
        }


        public void requestBind(String pwd) {
            if (parser != null) {
                parser.requestBind(pwd);
            }
        }

        /**
         * Clearing address as well as parser sends the later disconnect event to the else branch
         * in onConnectionStateChange instead of retrying.
         */
        public void requestUnBind() {
            if (parser != null) {
                parser.requestUnBind();
                parser = null;
                address = null;
            }
        }

        public void readSportData(boolean clear,int stepGoal, int calGoal,int distanceGoal) {
            if (parser != null) {
                parser.readSportData(clear,stepGoal,calGoal,distanceGoal);
            }
        }

        /**
         * Each setter writes one device setting through setDeviceConfig, keyed by a ConfigTag.
         */
        public void setAlarm(Object alarm) {
            if (parser != null) {
              parser.setDeviceConfig(ConfigTag.TAG_ALARM,alarm);
            }
        }

        public void setStepLen(int len) {
            if (parser != null) {
                parser.setDeviceConfig(ConfigTag.TAG_USER_STEPLEN,len);
            }
        }

        public void setVibrateEn(boolean vibrate_en) {
            if (parser != null) {
                parser.setDeviceConfig(ConfigTag.TAG_MSG_VIBRATE,vibrate_en);
            }
        }

        public void setHandLight(boolean vibrate_en) {
            if (parser != null) {
                parser.setDeviceConfig(ConfigTag.TAG_DISPLAY_LIGHT,vibrate_en);
            }
        }

        public void setAutoReport(Boolean open) {
            if (parser != null) {
                parser.setAutoReport(open);
            }
        }

        public void readDeviceConfig(ConfigTag... tag) {
            if (parser != null) {
                parser.readDeviceConfig(tag);
            }
        }

        public void SendPhoneMessage(String title, String message) {
            if (parser != null) {
                parser.SendPhoneMessage(title, message);
            }
        }

        public void SendPhoneCall(String name, String phoneNum) {
            if (parser != null) {
                parser.SendPhoneCall(name, phoneNum);
            }
        }

        public void SendCallEnd() {
            if (parser != null) {
                parser.SendCallEnd();
            }
        }

        public void readSleepData() {
            if (parser != null) {
                parser.readSleepData();
            }
        }

        public void SendWeatherInfo(Weather w) {
            if (parser != null) {
                parser.SendWeatherInfo(w);
            }
        }

        public void readDeviceBattery() {
            if (parser != null) {
                parser.readDeviceBattery();
            }
        }

        public void setLostSwitch(boolean open) {
            if (parser != null) {
                parser.setDeviceConfig(ConfigTag.TAG_ANTILOST_ENABLE,open);
            }
        }

    }

    /**
     * Starts a GATT connection to address with autoConnect false and the shared
     * drariroGattCallBack. It returns true once connectGatt is called; the outcome arrives later
     * through that callback, not through the return value.
     */
    public boolean connect() {
        boolean connecting = false;
        if (address != null ) {
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = mAdapter.getRemoteDevice(address);
            if (device != null) {
                device.connectGatt(this, false, drariroGattCallBack);
                connecting = true;
            }
        }
        return connecting;
    }

    DrariroGattCallBack drariroGattCallBack = new DrariroGattCallBack(this) {
        // parser must be assigned first, because the binder calls below do nothing while it is
        // null.
        @Override
        public void onSdkInitOver(Parser readyParser) {
            parser = readyParser;
            if (binder != null) {
                binder.setBleOptionCallBack(infoCallback);
                // Sends the device a notification and asks for its software version, which
                // infoCallback stores in preferences.
                binder.SendPhoneMessage("通知", "设备已连接");
                binder.readDeviceConfig(ConfigTag.TAG_SOFTWARE_VEERSION);
            }
            // callBack was set by setCallback, which is the only path that starts or retries a
            // connection.
            callBack.onConnected();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            System.out.println("onConnectionStateChange:newState=" + newState);
            // newState 0 is BluetoothProfile.STATE_DISCONNECTED. A drop before initialization
            // (parser null, address set) costs one attempt: starting from 10, the tenth failure
            // brings connectTimes to 0 and reports onConnectError instead of reconnecting. A drop
            // after initialization only clears parser, with no reconnect.
            if (newState == 0) {
                if (parser == null && address != null) {
                    connectTimes--;
                    if (connectTimes == 0) {
                        callBack.onConnectError();
                    } else {
                        connect();
                    }
                } else {
                    parser = null;
                }
            }
        }
    };

    /**
     * Set on the parser during initialization; of its callbacks, only receiveDeviceConfigInfo acts
     * and the data callbacks are empty.
     */
    BleOptionCallBack infoCallback = new BleOptionCallBack() {
        @Override
        public void receiveCurSpDataCall(long step, long distance_m, long calorie, long sp_time) {

        }

        @Override
        public void receiveHisSpDataCall(String data_date, long step, long distance_m, long calorie) {

        }

        @Override
        public void receiveDetailSpDataCall(DetailSpData detailSpData, int id, byte[] rawData) {

        }

        @Override
        public void receiveTimeSyncCall(int sync) {

        }

        @Override
        public void receiveDeviceCtrl(ConfigTag tag) {

        }

        @Override
        public void receiveDeviceConfigInfo(HashMap values) {
            super.receiveDeviceConfigInfo(values);
            // Saves the firmware version string under BLUETOOTH_VERSION; commit() writes
            // synchronously on the callback's thread.
            if (values.get(ConfigTag.TAG_SOFTWARE_VEERSION) != null) {
                String value = (String) values.get(ConfigTag.TAG_SOFTWARE_VEERSION);
                sharedPreferences.edit().putString("BLUETOOTH_VERSION", value).commit();
            }
        }
    };


    /**
     * onConnected fires after SDK initialization, or at once when setCallback starts no
     * connection; onConnectError fires after the retry budget runs out.
     */
    public interface BluetoothState {
        void onConnected();

        void onConnectError();
    }

    /**
     * Forwards a broadcast's title and message extras to the device, dropping the broadcast when
     * either extra is missing or no device is ready.
     */
    class NotificationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (parser != null) {
                String title = intent.getStringExtra("title");
                String message = intent.getStringExtra("message");
                if (title != null && message != null) {
                    parser.SendPhoneMessage(title, message);
                }

            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
