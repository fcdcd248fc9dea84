/*
 * Shows the connected bracelet's stored name and lets the user pick a calorie target from a popup
 * list. Tapping start posts the device's MAC, name, customer id and target to the server. On a
 * response it starts a data sync, and syncDataFinish() then closes the dialog and the screen.
 */
package elvalix.cc.offline.activity.equipment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseBluetoothActivity;
import elvalix.cc.adapter.ChooseXiaoHaoKcalAdapter;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.widget.MyListView;

public class BindBraceletActivity extends BaseBluetoothActivity{

	private MyListView mlv_pop_choose_kcal;
	private ArrayAdapter<String> mArrayAdapter;
	/**
	 * Entry 0 means the system-suggested target and is sent as "0"; every other entry is sent as
	 * its own text.
	 */
	private static final String[] item = { "遵循系统建议消耗目标", "100", "200", "300", "400",
			"500", "600", "700", "800" };
	@BindView(R.id.rl_start)
	RelativeLayout rl_start_record;

	@BindView(R.id.tv_bracelet_name)
	TextView tv_bracelet_name;

	@BindView(R.id.tv_xiaohao_kcal)
	TextView tv_xiaohao_kcal;

	@BindView(R.id.ll_choose)
	RelativeLayout ll_choose;

	/**
	 * Calorie target posted by updateInfo(); stays "0" until the user picks a number.
	 */
	private String targetCalorie = "0";

	@Override
	protected void loadViewLayout() {

		setContentView(R.layout.activity_equipment_bindbracelet);

		setTitleBarView(null,R.drawable.ic_black_back,"我的手环",null,null);


	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onBluetoothConnected() {
		if(mBinder != null){

			// The name comes from stored config rather than from the device itself.
			tv_bracelet_name.setText(readConfigString("BLUETOOTH_NAME"));

		}
	}

	private void updateInfo(){

        MyHttpRequestVo vo = new MyHttpRequestVo();

        vo.url = "/api/v42/sportDevice/save";
		// The MAC is lowercased with its colons removed, e.g. "AA:BB:CC:DD:EE:FF" becomes
		// "aabbccddeeff".
		String mac = readConfigString("BLUETOOTH_ADDRESS").toLowerCase().replace(":", "").trim();
		vo.params.add(new MyHttpRequestVo.Param("mac",mac));
		vo.params.add(new MyHttpRequestVo.Param("name", readConfigString("BLUETOOTH_NAME")));
		vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("targetCalorie", targetCalorie));

        // onError is empty, so a failed request shows nothing and leaves the screen open.
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception resultMsg) {

            }

            @Override
            public void onResponse(Object response) {
				showProgressDialog("同步中...");
                // The sync ends in syncDataFinish(), which closes this dialog and finishes the
                // screen.
                syncData(false,0,0,0);
            }
        });
        
	}

	@Override
	public void syncDataFinish() {
		super.syncDataFinish();
		closeProgressDialog();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void setListener() {
		ll_choose.setOnClickListener(this);
		rl_start_record.setOnClickListener(this);
	}

	@Override
	protected void rightTitleClick() {

	}

	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		switch (id) {
		// super.onClick is not called, so the title bar's left button is handled here.
		case R.id.re_title_left:
			onBackPressed();
			break;
		case R.id.ll_choose:
			initPopop();
			break;
			case R.id.rl_start:
				updateInfo();
				break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	private void initPopop() {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_choose_kcal, null);
		mlv_pop_choose_kcal = (MyListView) contentView.findViewById(R.id.mlv_pop_choose_kcal);
		ChooseXiaoHaoKcalAdapter mChooseXiaoHaoKcalAdapter = new ChooseXiaoHaoKcalAdapter(mContext, item);
		mlv_pop_choose_kcal.setAdapter(mChooseXiaoHaoKcalAdapter);
		// The popup matches ll_choose's width, is 400 px tall and is focusable.
		final PopupWindow mPopWindow = new PopupWindow(contentView, ll_choose.getWidth(), 400, true);
		mPopWindow.setTouchable(true);
		mPopWindow.setOutsideTouchable(true);
		// PopupWindow needs a non-null background drawable on older Android versions for outside
		// touches to dismiss it.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));

		// The negative y offset makes the popup start at ll_choose's top edge instead of below it.
		mPopWindow.showAsDropDown(ll_choose, 0, -ll_choose.getHeight());

		mlv_pop_choose_kcal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mPopWindow.dismiss();
				tv_xiaohao_kcal.setText(item[position]);
				// Position 0 is the system-suggested option, so the server receives "0" instead of
				// its label.
				if (position==0){
					targetCalorie = "0";
				}
				else
				{
					targetCalorie = item[position];
				}
			}
		});
	}

}
