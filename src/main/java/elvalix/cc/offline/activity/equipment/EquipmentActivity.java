/*
 * Shows the account's bracelet status, reloaded from the server on every onResume so it reflects
 * binds or unbinds made on other screens. The server reply either marks the account unbound or
 * stores the bracelet's MAC, name and bound flag in config. The remind, alarm clock and device
 * tiles then read that flag to decide where to go. The title-bar add action either offers to
 * unbind the current bracelet or opens device selection.
 */
package elvalix.cc.offline.activity.equipment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseBluetoothActivity;
import elvalix.cc.entity.GetDeviceInfoEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.CustomDialog;

public class EquipmentActivity extends BaseBluetoothActivity{

    @BindView(R.id.ll_remind)
    LinearLayout ll_remind;
    @BindView(R.id.ll_clock)
    LinearLayout ll_clock;
    @BindView(R.id.rl_equipment)
    RelativeLayout rl_equipment;
    @BindView(R.id.tv_equipment_code)
    TextView tv_equipment_code;
    @BindView(R.id.tv_tongbu_time)
    TextView tv_tongbu_time;
    @BindView(R.id.tv_equipment_electricity)
    TextView tv_equipment_electricity;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment);
        setTitleBarView(null, R.drawable.ic_black_back, "装备", null, "添加");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getBindDeviceInfo();
    }

    /**
     * 是否绑定设备
     */
    private void getBindDeviceInfo(){
        // Asks the detail endpoint, keyed by the stored customer ID, for the bound device. The
        // progress dialog is closed in both callbacks, so it does not stay up after either
        // outcome.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/v42/sportDevice/detail";
        vo.aClass = GetDeviceInfoEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // On failure the labels keep whatever they showed before.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                GetDeviceInfoEntity entity = (GetDeviceInfoEntity) response;
                // A missing data object or MAC is treated as no bracelet: the code label prompts
                // the user to bind, the sync line is hidden, and the battery label shows the
                // go-bind text.
                if(entity.getData() == null || entity.getData().getMac() == null) {
                    tv_equipment_code.setText("您还没有绑定设备");
                    tv_tongbu_time.setVisibility(View.GONE);
                    tv_equipment_electricity.setText("去绑定");
                }
                else{

                    // A MAC without colons gets one after characters 1, 3, 5, 7 and 9. For
                    // example, a1b2c3d4e5f6 is upper-cased to A1B2C3D4E5F6 and becomes
                    // A1:B2:C3:D4:E5:F6. A MAC that already contains colons is stored as received,
                    // without upper-casing.
                    String re = entity.getData().getMac().toUpperCase();
                    if(!re.contains(":")) {
                        char c;
                        StringBuilder mac = new StringBuilder();
                        for (int i = 0; i < re.length(); i++) {
                            c = re.charAt(i);
                            if (i ==1 ||i==3|| i == 5|| i == 7|| i == 9) {
                                mac.append(c+":");
                            }else
                            mac.append(c);
                        }
                        writeConfig("BLUETOOTH_ADDRESS", mac.toString());
                    }else
                    writeConfig("BLUETOOTH_ADDRESS", entity.getData().getMac());
                    // The bound flag written here is what rightTitleClick and onClick check.
                    writeConfig("BLUETOOTH_ISBIND",true);
                    writeConfig("BLUETOOTH_NAME", entity.getData().getName());
                    tv_equipment_code.setText("智能手环-"+entity.getData().getName());

                    // Battery and last-sync values come from config rather than this response. An
                    // empty battery value blanks the label, while a stored 80 shows as 电量80%.
                    if(!"".equals(readConfigString("BLUETOOTH_BATTERY"))){
                        tv_equipment_electricity.setText("电量"+readConfigString("BLUETOOTH_BATTERY")+"%");

                    }else{
                        tv_equipment_electricity.setText("");

                    }
                    // With no stored sync time the sync label keeps its current visibility, which
                    // the unbound branch may have set to GONE.
                    if(!"".equals(readConfigString("BLUETOOTH_TIME"))){
                        tv_tongbu_time.setVisibility(View.VISIBLE);
                        tv_tongbu_time.setText("最后一次同步:"+readConfigString("BLUETOOTH_TIME"));
                    }



                }


            }

        });
    }

    @Override
    protected void setListener() {
        ll_remind.setOnClickListener(this);
        ll_clock.setOnClickListener(this);
        rl_equipment.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {
        // When a bracelet is bound, the add action first asks to unbind via a dialog. Confirming
        // calls unbindDevice, and cancelling just closes it.
        if(readConfigBol("BLUETOOTH_ISBIND") ) {
            Dialog dialog = new CustomDialog.Builder(mContext)
                    .setTitle("请先解绑")
                    .setMessage("您的账户已经绑定手环,是否现在解绑?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            unbindDevice();
                        }
                    }
                    ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int whichButton) {
                           dialog.cancel();
                       }
                   }
                    ).create();
            dialog.show();
        }else {
            forward(SelectEquipmentActivity.class);
        }

    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs before the tile cases.
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_remind:
                if(readConfigBol("BLUETOOTH_ISBIND") ) {
                    forward(RemindActivity.class);
                }else{
                    showToast("请先绑定手环");
                }
                break;
            case R.id.ll_clock:
                if(readConfigBol("BLUETOOTH_ISBIND") ) {
                    forward(AlarmClockActivity.class);
                }else{
                    showToast("请先绑定手环");
                }
                break;
            // Unlike the other tiles, the device tile never shows a toast: it opens bracelet
            // details when bound and device selection otherwise.
            case R.id.rl_equipment:
                if(readConfigBol("BLUETOOTH_ISBIND") ) {
                    forward(SeeMyBraceletActivity.class);
                }else {
                    forward(SelectEquipmentActivity.class);
                }
                break;
        }
    }
    @Override
    protected void onBluetoothConnected() {

    }
}
