/*
 * Keeps a bound Bluetooth service while the screen is in front and uploads wristband data from it
 * to the server. Binding happens in onResume only when a device address is saved, and mBinder is
 * set only in onServiceConnected, so syncData and the binder part of unbindDevice do nothing until
 * the service connects. syncData registers callBack and asks the binder for sleep and sport data.
 * Totals and sleep records are posted as they arrive, while hourly detail records are buffered in
 * sportDetails and posted together when the done callback fires. Connection results and sync
 * completion reach subclasses on the UI thread.
 */
package elvalix.cc.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.gson.Gson;
import com.drariro.air.ble.BleOptionCallBack;
import com.drariro.air.ble.ConfigTag;
import com.drariro.air.ble.DetailSpData;
import com.drariro.air.ble.SleepData;
import com.squareup.okhttp.Request;

import elvalix.cc.entity.UpdateSleepDataEntity;
import elvalix.cc.entity.UpdateSportDetailEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.service.BluetoothService;
import elvalix.cc.utils.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public abstract class BaseBluetoothActivity extends BaseActivity implements BluetoothService.BluetoothState {
    /**
     * Records whether bindService succeeded, so onPause unbinds only a live binding; unbindService
     * on a connection that is not bound throws IllegalArgumentException.
     */
    private boolean isBind = false;

    /**
     * Null until onServiceConnected runs; syncData and unbindDevice check it before use.
     */
    protected BluetoothService.BluetoothBinder mBinder;

    /**
     * Buffer of hourly detail records for the current sync; syncData clears it and
     * receiveSpDataDoneCall posts its whole content in one request.
     */
    private ArrayList<UpdateSportDetailEntity> sportDetails = new ArrayList<>();

    protected ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinder = (BluetoothService.BluetoothBinder) service;
            // Registering this activity makes the service report connection results through
            // onConnected and onConnectError below.
            mBinder.setCallback(BaseBluetoothActivity.this);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Binds only when an address has been saved, so a screen with no paired device never
        // starts the service. It is started too: its call listener is set up in onStartCommand.
        if (!"".equals(readConfigString("BLUETOOTH_ADDRESS"))) {
            Intent bindIntent = new Intent(this, BluetoothService.class);
            bindIntent.putExtra("address", readConfigString("BLUETOOTH_ADDRESS"));
            startService(bindIntent);
            isBind = bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isBind) {
            unbindService(connection);
            isBind = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the AppManager stack before the framework tears it down.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    public void onConnected() {
        // runOnUiThread lets the subclass hook touch views whatever thread the service reports
        // from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBluetoothConnected();
            }
        });
    }

    /**
     * Subclass hook, always run on the UI thread.
     */
    protected abstract void onBluetoothConnected();

    @Override
    public void onConnectError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses any progress dialog left open while connecting, then shows a failure
                // toast.
                closeProgressDialog();
                showToast("连接设备失败了");
            }
        });
    }

    /**
     * Empty by default; receiveSpDataDoneCall calls it on the UI thread once the sport sync
     * reports done, so subclasses override it to refresh their views.
     */
    public void syncDataFinish() {

    }

    /**
     * Local device settings are cleared only after the server accepts the unbind; on a network
     * error nothing changes and the activity stays open.
     */
    public void unbindDevice() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v42/sportDevice/unbind";
        requestVo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                writeConfig("BLUETOOTH_ISBIND", false);
                removeString("BLUETOOTH_NAME");
                removeString("BLUETOOTH_ADDRESS");
                removeString("BLUETOOTH_TIME");
                removeString("BLUETOOTH_BATTERY");
                removeString("BLUETOOTH_VERSION");

                // Asks the device to unbind only when the service is connected, then closes the
                // screen either way.
                if (mBinder != null) {
                    mBinder.requestUnBind();
                }
                finish();
            }
        });
    }

    /**
     * Does nothing, not even recording the sync time, until the service is connected. The time is
     * stored with the pattern yyyy-MM-dd HH:mm. The callback is set before the reads so every
     * reply reaches callBack, and the sleep read is requested before the sport read.
     */
    public void syncData(boolean isSyncToday, int curSteps, int curCal, int curDis) {
        if (mBinder != null) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = timeFormat.format(new Date());
            writeConfig("BLUETOOTH_TIME", time);

            // Clearing first keeps detail records from an earlier sync from being posted again.
            sportDetails.clear();
            mBinder.setBleOptionCallBack(callBack);
            mBinder.readSleepData();
            mBinder.readSportData(isSyncToday, curSteps, curCal, curDis);
        }
    }

    /**
     * Receives the binder's replies during a sync; each data kind is turned into its own server
     * request.
     */
    BleOptionCallBack callBack = new BleOptionCallBack() {
        @Override
        public void receiveCurSpDataCall(long totalStep, long totalCal, long totalDis, long battery) {
            // Battery is stored as text, so a level of 80 becomes "80".
            writeConfig("BLUETOOTH_BATTERY", battery + "");
            // An empty date makes updateSportData leave out the date parameter for the current
            // totals.
            updateSportData(totalStep, totalCal, totalDis, "");
        }

        @Override
        public void receiveHisSpDataCall(String date, long step, long cal, long dis) {
            // Each history day is posted as its own request, carrying that day's date.
            updateSportData(step, cal, dis, date);
        }

        @Override
        public void receiveDetailSpDataCall(DetailSpData hisDetailSpData, int index, byte[] rawBytes) {
            UpdateSportDetailEntity data = new UpdateSportDetailEntity();
            // The stored ID must be a decimal integer, or parseInt throws NumberFormatException.
            data.setCustomerId(Integer.parseInt(readConfigString("ID")));
            // A date in yyyy-MM-dd form becomes yyyyMMdd once the dashes are removed.
            data.setDate(hisDetailSpData.getDate().replace("-", "").trim());
            data.setHour(hisDetailSpData.getHour());
            data.setSteps(hisDetailSpData.getStep());
            data.setCalories(hisDetailSpData.getCalories());
            sportDetails.add(data);
        }

        @Override
        public void receiveTimeSyncCall(int value) {
        }

        @Override
        public void receiveDeviceCtrl(ConfigTag configTag) {
        }

        @Override
        public void receiveSleepDataCall(SleepData sleepData, byte[] bytes) {
            super.receiveSleepDataCall(sleepData, bytes);
            Arrays.toString(bytes);
            bytesToHexString(sleepData.sleepShowRaw);
            // Only records the device marks as valid are uploaded.
            if (sleepData.isSleepValid) {
                updateSleepData(sleepData);
            }
        }

        // Masking with 0xFF turns each signed byte into 0 to 255 before formatting, and single
        // digits get a leading zero. Example: byte -1 gives "FF" and byte 10 gives "0A".
        public String bytesToHexString(byte[] bArray) {
            StringBuffer sb = new StringBuffer(bArray.length);
            String sTemp;
            for (int i = 0; i < bArray.length; i++) {
                sTemp = Integer.toHexString(0xFF & bArray[i]);
                if (sTemp.length() < 2)
                    sb.append(0);
                sb.append(sTemp.toUpperCase());
            }
            return sb.toString();
        }

        @Override
        public void receiveSpDataDoneCall() {
            super.receiveSpDataDoneCall();
            // Posts the buffered detail records first, then tells the subclass on the UI thread
            // that the sync is finished.
            updateSportDetailData();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    syncDataFinish();
                }
            });
        }

        @Override
        public void onCrcError(byte errorCode) {
            super.onCrcError(errorCode);
            showLog("2==" + errorCode);
        }
    };

    /**
     * Sends the whole sportDetails list as one JSON array in the "list" parameter; the server's
     * reply and any error are ignored.
     */
    private void updateSportDetailData() {
        Gson gson = new Gson();
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v42/sportDetail/save";
        requestVo.params.add(new MyHttpRequestVo.Param("list", gson.toJson(sportDetails)));
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

    /**
     * Hour and minute are cast to int and joined with ":" without zero padding, so 23 and 5 give
     * "23:5". The record is sent as JSON in the "sleep" parameter, and the reply is ignored.
     */
    private void updateSleepData(SleepData sleepData) {
        UpdateSleepDataEntity data = new UpdateSleepDataEntity();
        data.setCustomerId(Integer.parseInt(readConfigString("ID")));
        data.setDeepTime(sleepData.deepTime);
        data.setLightTime(sleepData.lightTime);
        data.setWakeCount(sleepData.wakeCount);
        data.setScore(sleepData.sleepScore);
        data.setSleepTime((int) sleepData.sleepHour + ":" + (int) sleepData.sleepMin);
        data.setWakeTime((int) sleepData.wakeHour + ":" + (int) sleepData.wakeMin);
        Gson gson = new Gson();
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v42/sleep/save";
        requestVo.params.add(new MyHttpRequestVo.Param("sleep", gson.toJson(data)));
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

    /**
     * The numbers are sent as decimal strings. The date is included only when it is not empty,
     * with its dashes removed, and the reply is ignored.
     */
    private void updateSportData(long step, long cal, long dis, String date) {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v42/sport/save";
        requestVo.params.add(new MyHttpRequestVo.Param("step", step + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("calorie", cal + ""));
        requestVo.params.add(new MyHttpRequestVo.Param("distance", dis + ""));
        if (!"".equals(date)) {
            requestVo.params.add(new MyHttpRequestVo.Param("date", date.replace("-", "").trim()));
        }
        requestVo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }
}
