/*
 * Shows the Bluetooth devices handed over in the launching Intent, and connects to the one the
 * user taps by starting and binding BluetoothService with its address. When the base activity
 * reports the connection through onBluetoothConnected, the chosen device's name and address are
 * saved to config and the user moves on to BindBraceletActivity. The rescan button reopens
 * SearchBraceletActivity with the same device type, and the help icon opens HelpActivity.
 */
package elvalix.cc.offline.activity.equipment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseBluetoothActivity;
import elvalix.cc.adapter.SearchBraceletSuccessAdapter;
import elvalix.cc.entity.BluetoothEntity;
import elvalix.cc.service.BluetoothService;

import java.util.ArrayList;

public class DeceiveListActivity extends BaseBluetoothActivity{
    @BindView(R.id.rl_nosearch)
    RelativeLayout rl_nosearch;

    @BindView(R.id.lv_search_success)
    ListView lv_search_success;
    private SearchBraceletSuccessAdapter adapter;

    @BindView(R.id.rl_search_again)
    RelativeLayout rl_search_again;
    @BindView(R.id.tv_nosearch)
    TextView tv_nosearch;
    private ArrayList<BluetoothEntity> list = new ArrayList<>();
    /**
     * Set on item tap and read later in onBluetoothConnected, so the connection callback uses the
     * last device tapped.
     */
    private BluetoothEntity device;
    private String deviceType;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_nearbybracelet);
        setTitleBarView(null, R.drawable.ic_black_back, "附近的手环", R.drawable.icon_help, null);
    }

    @Override
    protected void initData() {
        list = (ArrayList<BluetoothEntity>) getIntent().getSerializableExtra("list");
        deviceType = getIntent().getStringExtra("device");
        // With a null or empty list no adapter is set and the list is hidden, so no item clicks
        // can arrive and list.get below is reached only with a populated list.
        if(list == null || list.size() == 0){
            tv_nosearch.setVisibility(View.VISIBLE);
            lv_search_success.setVisibility(View.GONE);
        }else{
            adapter = new SearchBraceletSuccessAdapter(mContext,list);
            lv_search_success.setAdapter(adapter);
        }
    }

    @Override
    protected void setListener() {
        rl_search_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,SearchBraceletActivity.class);
                intent.putExtra("device",deviceType);
                startActivity(intent);
            }
        });
        //点击设备链接
        lv_search_success.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showProgressDialog("连接中");
                device = list.get(position) ;
                Intent bindIntent = new Intent(mContext,BluetoothService.class);
                bindIntent.putExtra("address",device.address);
                startService(bindIntent);
                // startService keeps the service running beyond this binding, while bindService
                // with BIND_AUTO_CREATE hands it to the connection object from the base activity.
                bindService(bindIntent,connection, Context.BIND_AUTO_CREATE);
            }
        });
    }
    @Override
    protected void onBluetoothConnected() {
        // The callback may arrive off the main thread, so the dialog, config writes and navigation
        // are posted to the UI thread. finish removes this list from the back stack.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                writeConfig("BLUETOOTH_NAME",device.name);
                writeConfig("BLUETOOTH_ADDRESS",device.address);
                Intent braceletIntent = new Intent(mContext,BindBraceletActivity.class);
                braceletIntent.putExtra("device",device);
                startActivity(braceletIntent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void rightTitleClick() {
        forward(HelpActivity.class);
    }

}
