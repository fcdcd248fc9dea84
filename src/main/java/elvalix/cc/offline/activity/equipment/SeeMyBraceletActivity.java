/*
 * Shows the bound wristband's stored version, address and last sync time, marks it connected once
 * the base activity reports a connection, and lets the user sync or unbind it. The sync button
 * goes through a permission check; startSync then runs syncData behind a progress dialog if the
 * binder is connected. syncDataFinish closes the dialog and the screen. The title bar's right icon
 * asks for confirmation before calling unbindDevice.
 */
package elvalix.cc.offline.activity.equipment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseBluetoothActivity;
import elvalix.cc.callback.OnPermissionsChecked;
import elvalix.cc.widget.CustomDialog;

public class SeeMyBraceletActivity extends BaseBluetoothActivity implements OnPermissionsChecked {
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.tv_bind_state)
    TextView tv_bind_state;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_bind_time)
    TextView tv_bind_time;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_seebracelet);
        setTitleBarView(null, R.drawable.ic_black_back, "我的手环", R.drawable.icon_unbind, null);
    }

    @Override
    protected void initData() {
        // An empty stored value leaves the view's layout text in place; the last-sync line is
        // hidden entirely when no time is stored.
        if (!"".equals(readConfigString("BLUETOOTH_VERSION")))
            tv_version.setText(readConfigString("BLUETOOTH_VERSION"));
        if (!"".equals(readConfigString("BLUETOOTH_TIME"))) {
            tv_bind_time.setVisibility(View.VISIBLE);
            tv_bind_time.setText("最后一次同步:" + readConfigString("BLUETOOTH_TIME"));
        } else {
            tv_bind_time.setVisibility(View.GONE);
        }
        tv_address.setText(readConfigString("BLUETOOTH_ADDRESS"));
    }

    @Override
    public void OnPermissionsAgree() {
        startSync();
    }

    @Override
    public void OnPermissionsRefuse() {
        showToast("未获得蓝牙权限");
    }

    @Override
    protected void setListener() {
        btn_update.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {
        // unbindDevice runs only from the positive button; the negative one just dismisses the
        // dialog.
        Dialog dialog = new CustomDialog.Builder(mContext)
                .setTitle("真的要解绑手环吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        unbindDevice();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_update:
                checkPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"}, this);
                break;
        }
    }

    @Override
    public void syncDataFinish() {
        // Runs after the base class handling, then closes the dialog opened in startSync and
        // leaves the screen.
        super.syncDataFinish();
        showToast("同步完成");
        closeProgressDialog();
        finish();
    }

    private void startSync() {
        // Sync needs an existing, connected binder. Otherwise the user is told the connection is
        // still in progress and nothing else changes, so the button can be tapped again.
        if (mBinder!=null && mBinder.isConnect()) {
            showProgressDialog("请稍后...");
            syncData(false,0,0,0);
            btn_update.setText("蓝牙传输中...");
        } else {
            showToast("蓝牙连接中,请稍后...");
        }
    }

    @Override
    protected void onBluetoothConnected() {
        // Only the label changes on connect; syncing still waits for a tap.
        if (mBinder!=null) {
            tv_bind_state.setText("已连接");
        }
    }
}
