/*
 * Scans for nearby Bluetooth devices whose name equals the device type passed in the launching
 * intent, then hands the matches to DeceiveListActivity. Each resume or button tap checks the
 * location and Bluetooth permissions, and on approval startSearch clears the results and starts
 * discovery. A broadcast receiver collects matches from ACTION_FOUND. On ACTION_DISCOVERY_FINISHED
 * it resets the button and either reports that nothing was found or forwards the list and closes
 * this screen.
 */
package elvalix.cc.offline.activity.equipment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnPermissionsChecked;
import elvalix.cc.entity.BluetoothEntity;
import elvalix.cc.widget.circleserachbutton.CircleSearchView;

import java.util.ArrayList;

public class SearchBraceletActivity extends BaseActivity implements OnPermissionsChecked {
    @BindView(R.id.bt_search)
    CircleSearchView bt_search;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Matches from the current scan; it is cleared before each new scan so results do not pile up
     * across scans.
     */
    private ArrayList<BluetoothEntity> list = new ArrayList<BluetoothEntity>();
    /**
     * Device name to look for, taken from the "device" extra and passed on with the results.
     */
    String deviceType;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_searchbracelet);
        setTitleBarView(null, R.drawable.ic_black_back, "我的手环", R.drawable.icon_help, null);
    }

    @Override
    protected void initData() {
        // Any stored address and name of a previously chosen device are removed as soon as the
        // search screen opens.
        removeString("BLUETOOTH_ADDRESS");
        removeString("BLUETOOTH_NAME");

        deviceType = getIntent().getStringExtra("device");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            showToast("未发现蓝牙设备");
            finish();
        }

        // One receiver handles both actions, and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mReceiver, filter);
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check runs on every resume, so coming back to this screen starts a new
        // scan once permission is granted.
        checkPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"}, this);
    }

    @Override
    public void OnPermissionsAgree() {
        startSearch();
    }

    @Override
    public void OnPermissionsRefuse() {
        showToast("未获得蓝牙权限");
        // After a refusal the button is re-enabled so the user can try again.
        bt_search.setEnabled(true);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                // 发现设备
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Unnamed devices are skipped and the name must match deviceType exactly. No
                // duplicate check is made, so a device reported twice in one scan appears twice in
                // the list.
                if (device.getName() != null) {
                    if (device.getName().equals(deviceType)) {
                        showLog("find device:" + device.getName() + ":" + device.getAddress());
                        list.add(new BluetoothEntity(device.getName(), device.getAddress()));
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // setProgressBarState is called here as it was when discovery began, and the
                // button is re-enabled whatever the result.
                bt_search.setEnabled(true);
                bt_search.setProgressBarState();
                if (list.size() == 0) {
                    showToast("未搜索到设备");
                } else {
                    Intent intentobj = new Intent(mContext, DeceiveListActivity.class);
                    intentobj.putExtra("device", deviceType);
                    intentobj.putExtra("list", list);
                    startActivity(intentobj);
                    finish();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    private void startSearch() {
        list.clear();
        // enable() is asynchronous, so discovery may fail to start before the adapter is fully
        // on; the button then stays ready for another search.
        if (!bluetoothAdapter.isEnabled())
            bluetoothAdapter.enable();
        // The button shows progress and is disabled only when discovery actually starts.
        if (bluetoothAdapter.startDiscovery()) {
            bt_search.setProgressBarState();
            bt_search.setEnabled(false);
        }
    }

    @Override
    protected void setListener() {
        bt_search.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {
        forward(HelpActivity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_search:
                list.clear();
                checkPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"}, this);
                break;
        }
    }
}
