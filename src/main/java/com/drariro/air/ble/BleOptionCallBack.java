/*
 * Receives parsed device data and events. Subclasses must implement the abstract methods and may
 * override the rest, which do nothing by default.
 */
package com.drariro.air.ble;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BleOptionCallBack {

	public void receiveSpDataDoneCall() {
	}

	public abstract void receiveDetailSpDataCall(DetailSpData spData, int type, byte[] frame);

	public void receiveSleepDataCall(SleepData spData, byte[] frame) {
	}

	public abstract void receiveHisSpDataCall(String dateStr, long totalSteps,
			long totalCalories, long totalDistance);

	public abstract void receiveCurSpDataCall(long totalSteps,
			long totalCalories, long totalDistance, long sendHeart);

	public abstract void receiveDeviceCtrl(ConfigTag tag);

	public abstract void receiveTimeSyncCall(int timestamp);

	public void receiveDeviceConfigInfo(HashMap map) {

	}

	public void receiveHeartRate(int ratio, float hour, String day) {
	}

	public void receiveSetDeviceConfig(ConfigTag tag) {
	}

	public void receiveHeartRateDatas(ArrayList datas) {

	}

	public void receiveDeviceBattery(int battery) {

	}

	/**
	 * AirDfuAndroid.reportProgress calls this for each update step with a state code and a
	 * message. The percentage is 0 except during data transfer and on success.
	 */
	public void receiveDfuProgress(int state, String msg, int percentage) {

	}

	public void receiveMathBandEvent(int state, String msg, int detail) {
	}

	public void receiveBindEvent(int state) {
	}

	public void receiveReportValue(int type, int val) {
	}

	/**
	 * A no-op unless a subclass overrides it.
	 */
	public void onCrcError(byte pack_id) {
	};

}
