/*
 * Edits the device's alarms over Bluetooth. The screen opens with a progress dialog. Once
 * connected, it registers a callback and asks the device for its alarm config. The callback's
 * reply fills up to two alarm views and keeps the returned ClockType objects in oneClock and
 * twoClock. setCallBack() then copies each view edit into those objects. The OK button sends them
 * back with setAlarm, and the alarm acknowledgement closes the dialog and finishes the screen.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.drariro.air.ble.BleOptionCallBack;
import com.drariro.air.ble.ClockType;
import com.drariro.air.ble.ConfigTag;
import com.drariro.air.ble.DetailSpData;

import elvalix.cc.R;
import elvalix.cc.activity.BaseBluetoothActivity;
import elvalix.cc.widget.MyAlarmView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AlarmClockActivity extends BaseBluetoothActivity{

	/**
	 * Assigned by AlarmClockActivity$$ViewBinder when the views are bound.
	 */
	@BindView(R.id.mav_one)
	MyAlarmView mav_one;

	@BindView(R.id.mav_two)
	MyAlarmView mav_two;

	@BindView(R.id.btn_clock_ok)
	Button btn_clock_ok;

	@Override
	protected void loadViewLayout() {
		
		setContentView(R.layout.activity_equipment_clock);
		
		setTitleBarView(null,R.drawable.ic_black_back,"闹钟",null,null);
		
	}

	@Override
	protected void initData() {
		showProgressDialog("连接中...");
	}

	/**
	 * First alarm as read from the device, edited in place by mav_one's listener and sent by the
	 * OK button; null until a reply carrying alarm data arrives.
	 */
	private ClockType oneClock;

	/**
	 * Second alarm, set only when the reply held two alarms.
	 */
	private ClockType twoClock;

	/**
	 * Registered on the binder in onBluetoothConnected(); only the config-set and config-info
	 * replies do work here.
	 */
	BleOptionCallBack callBack = new BleOptionCallBack(){

		public void receiveTimeSyncCall(int result){

		}

		public void receiveCurSpDataCall(long step, long distance, long calories, long total_step) {

		}


		@Override
		public void receiveHisSpDataCall(String syncTime, long step,
                                         long calories, long total_step) {

		}

		@Override
		public void receiveDetailSpDataCall(DetailSpData detailSpData, int totalByte,
                                            byte[] data) {

		}

		@Override
		public void receiveDeviceCtrl(ConfigTag tag) {
            
		}

		public void receiveSetDeviceConfig(ConfigTag tag){
			super.receiveSetDeviceConfig(tag);
			// Only the alarm acknowledgement ends the screen; acknowledgements for other tags are
			// ignored.
			if(tag==ConfigTag.TAG_ALARM){
				// The dialog, toast and finish() are posted to the main thread because they touch
				// the UI.
				runOnUiThread(new Runnable() {
					public void run() {
						closeProgressDialog();
						showToast("设置成功");
						finish();
					}
				});
			}
		}

		public void receiveDeviceConfigInfo(final HashMap hashMap){
			super.receiveDeviceConfigInfo(hashMap);
			runOnUiThread(new Runnable() {
				public void run() {
					// Replies without alarm data leave the dialog open and the clocks null, and
					// setCallBack() then does not run.
					if (hashMap.get(ConfigTag.TAG_ALARM) != null) {
						closeProgressDialog();
						ClockType[] clocks = (ClockType[]) hashMap.get(ConfigTag.TAG_ALARM);


						// Arrays of any other length leave both views and both clocks unchanged.
						// With one alarm, twoClock stays as it was (null on a first reply), so OK
						// sends a one-element array.
						if(clocks.length==1){

                            oneClock = new ClockType();
							ClockType oneClockType = clocks[0];
							mav_one.setOpen(oneClockType.isOpen());
							mav_one.setTime(oneClockType.getHour(),oneClockType.getMin());
							mav_one.setWeek(formatWeeks(oneClockType.getWorkDays()));

                            // oneClock becomes the device's own clocks[0] object, so later edits
                            // change that array element directly.
                            oneClock = oneClockType;

                            mav_two.setVisibility(View.GONE);

                        }else if(clocks.length==2){

                            oneClock = new ClockType();
                            twoClock = new ClockType();

                            ClockType oneClockType = clocks[0];
                            mav_one.setOpen(oneClockType.isOpen());
                            mav_one.setTime(oneClockType.getHour(),oneClockType.getMin());
                            mav_one.setWeek(formatWeeks(oneClockType.getWorkDays()));

                            oneClock = oneClockType;

                            ClockType twoClockType = clocks[1];
                            mav_two.setOpen(twoClockType.isOpen());
                            mav_two.setTime(twoClockType.getHour(),twoClockType.getMin());
                            mav_two.setWeek(formatWeeks(twoClockType.getWorkDays()));

                            twoClock = twoClockType;

                        }
					}

					// Listeners are attached only once a first alarm exists, so the edit handlers
					// never see a null oneClock.
					if (oneClock != null) {
						setCallBack();
					}

				}
			});
		}

	};

	/**
	 * Each listener writes straight into its ClockType. mav_two's listener relies on twoClock,
	 * which is set only in the two-alarm case; with one alarm mav_two is hidden.
	 */
	private void setCallBack(){

		mav_one.setOnDataChangeListener(new MyAlarmView.OnDataChange() {

			@Override
			public void onSwatchChange(boolean isOpen) {
				oneClock.setOpen(isOpen);
			}

			@Override
			public void onHourChange(int hour) {
				oneClock.setHour(hour);
			}

			@Override
			public void onMinChange(int min) {
				oneClock.setMin(min);
			}

			@Override
			public void onWeekChange(int weeks) {
				oneClock.setWorkDays(weeks);
			}

		});

		mav_two.setOnDataChangeListener(new MyAlarmView.OnDataChange() {

			@Override
			public void onSwatchChange(boolean isOpen) {
				twoClock.setOpen(isOpen);
			}

			@Override
			public void onHourChange(int hour) {
				twoClock.setHour(hour);
			}

			@Override
			public void onMinChange(int min) {
				twoClock.setMin(min);
			}

			@Override
			public void onWeekChange(int weeks) {
				twoClock.setWorkDays(weeks);
			}
		});

	}

	/**
	 * Maps the day bit flags of {@link ClockType#getWorkDays()} to seven per-day states.
	 *
     */
    private Boolean[] formatWeeks(List<Integer> list){

		// Each single-bit value 1, 2, 4 … 64 sets the slot at its bit position. For example, [1,
		// 4, 64] gives true at indices 0, 2 and 6. Any other value is ignored.
		Boolean[] result = new Boolean[]{false,false,false,false,false,false,false};

		Iterator<Integer> it = list.iterator();
		while (it.hasNext()){
			int i = it.next();
            switch (i){
                case 1:
                    result[0] = true;
                    break;
                case 2:
                    result[1] = true;
                    break;
                case 4:
                    result[2] = true;
                    break;
                case 8:
                    result[3] = true;
                    break;
                case 16:
                    result[4] = true;
                    break;
                case 32:
                    result[5] = true;
                    break;
                case 64:
                    result[6] = true;
                    break;
            }

		}

		return result;
	}

	@Override
	protected void onBluetoothConnected() {

		// Without a service binder nothing can be read, so the screen asks for a reconnect and
		// closes.
		if(mBinder != null){

			mBinder.setBleOptionCallBack(callBack);
            // The answer arrives through callBack.receiveDeviceConfigInfo().
            mBinder.readDeviceConfig(ConfigTag.TAG_ALARM);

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
	protected void setListener() {

		btn_clock_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if(mBinder != null){
					// The dialog is closed by receiveSetDeviceConfig() when the device
					// acknowledges TAG_ALARM.
					showProgressDialog("设置中...");

					// Array order matches the order the device reported, clocks[0] then clocks[1].
					if(oneClock!=null && twoClock!=null){

			        	mBinder.setAlarm(new ClockType[]{ oneClock,twoClock });

                    }else if(oneClock!=null){

						mBinder.setAlarm(new ClockType[]{ oneClock });

					}

				}

			}
		});
		
	}

	@Override
	protected void rightTitleClick() {
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

}
