/*
 * Maps configuration and control tag codes to named constants. Each constant carries its code in
 * value, and fromCode turns a received code back into a constant, falling back to TAG_COMMON.
 */
package com.drariro.air.ble;

public enum ConfigTag {
	TAG_USER_HEIGHT(0x9E01), TAG_USER_WEIGHT(0x9E02), // 体重
	TAG_USER_SEX(0x9E03), // 性别
	TAG_USER_STEPLEN(0x9E04), // 步长
	TAG_MSG_VIBRATE(0x9E05), // 消息通知震动时间
	TAG_ALARM(0x9E07), // 闹钟
	TAG_USER_AGE(0x9E08), // 年龄
	TAG_OLED_LIGHT(0x9E0A), // 屏幕常亮
	TAG_DISPLAY_LIGHT(0x9E0D), // 屏幕背光时长
	TAG_ANTILOST_DELAY(0x9E0F), TAG_ANTILOST_ENABLE(0x9E10), TAG_DEVICE_BT_NAME(
			0x9E14), // 蓝牙名
	TAG_DEVICE_ID(0x9E15), // 设备ID
	TAG_SOFTWARE_VEERSION(0x9E16), // 软件版本号
	TAG_HARDWARE_VERSION(0x9E17), // 硬件版本号
	TAG_LIGHT_ENABLE(0x9E24), TAG_PRESS_VIBRATE(0x9E25), // 按键震动
	TAG_ACNS_FLITER(0x9E29),
	TAG_BT_BROADCAST_HZ(0x9E30), // 蓝牙广播频率
	TAG_HEARTRATE_AUTO_WORK(0x9E31), TAG_IBEACON_UUID(0x9E32), TAG_IBEACON_MAJOR(
			0x9E33), TAG_IBEACON_MINOR(0x9E34), TAG_BT_POWER(0x9E35), // 蓝牙发射功率
	TAG_MATH_EXPIRE(0x9E50), // bind失效时间
	TAG_CTRL_SHUTDOWN(0x92), // 关机
	TAG_INFO_BATTERY(0x9F), // 电池
	TAG_CTRL_CALLPHONE(0x9004), // 来电控制
	/**
	 * Its code is 0x01 only until fromCode first stores an unmatched code in it.
	 */
	TAG_COMMON(0x01);

	/**
	 * Public and mutable; fromCode writes into it for TAG_COMMON.
	 */
	public int value;

	/**
	 * Codes without a case return TAG_COMMON, including those of TAG_USER_HEIGHT, TAG_USER_WEIGHT,
	 * TAG_CTRL_SHUTDOWN and TAG_COMMON itself. For example, 0x9E01 returns TAG_COMMON with value
	 * set to 0x9E01.
	 */
	protected static ConfigTag fromCode(int value) {
		ConfigTag tag;
		switch (value) {
		case 0x9f:
			tag = ConfigTag.TAG_INFO_BATTERY;
			break;
		case 0x9004:
			tag = ConfigTag.TAG_CTRL_CALLPHONE;
			break;
		case 0x9e03:
			tag = ConfigTag.TAG_USER_SEX;
			break;
		case 0x9e04:
			tag = ConfigTag.TAG_USER_STEPLEN;
			break;
		case 0x9e05:
			tag = ConfigTag.TAG_MSG_VIBRATE;
			break;
		case 0x9e07:
			tag = TAG_ALARM;
			break;
		case 0x9e08:
			tag = ConfigTag.TAG_USER_AGE;
			break;
		case 0x9e0a:
			tag = ConfigTag.TAG_OLED_LIGHT;
			break;
		case 0x9e0d:
			tag = ConfigTag.TAG_DISPLAY_LIGHT;
			break;
		case 0x9e0f:
			tag = TAG_ANTILOST_DELAY;
			break;
		case 0x9e10:
			tag = ConfigTag.TAG_ANTILOST_ENABLE;
			break;
		case 0x9e14:
			tag = ConfigTag.TAG_DEVICE_BT_NAME;
			break;
		case 0x9e15:
			tag = ConfigTag.TAG_DEVICE_ID;
			break;
		case 0x9e16:
			tag = ConfigTag.TAG_SOFTWARE_VEERSION;
			break;
		case 0x9e17:
			tag = ConfigTag.TAG_HARDWARE_VERSION;
			break;
		case 0x9e24:
			tag = ConfigTag.TAG_LIGHT_ENABLE;
			break;
		case 0x9e25:
			tag = ConfigTag.TAG_PRESS_VIBRATE;
			break;
		case 0x9e29:
			tag = ConfigTag.TAG_ACNS_FLITER;
			break;
		case 0x9e30:
			tag = ConfigTag.TAG_BT_BROADCAST_HZ;
			break;
		case 0x9e31:
			tag = ConfigTag.TAG_HEARTRATE_AUTO_WORK;
			break;
		case 0x9e32:
			tag = ConfigTag.TAG_IBEACON_UUID;
			break;
		case 0x9e33:
			tag = ConfigTag.TAG_IBEACON_MAJOR;
			break;
		case 0x9e34:
			tag = ConfigTag.TAG_IBEACON_MINOR;
			break;
		case 0x9e35:
			tag = ConfigTag.TAG_BT_POWER;
			break;
		case 0x9e50:
			tag = ConfigTag.TAG_MATH_EXPIRE;
			break;
		default:
			// Each enum constant is a single shared instance. So this overwrites TAG_COMMON.value
			// for every holder until the next unmatched code.
			TAG_COMMON.value = value;
			tag = ConfigTag.TAG_COMMON;
			break;
		}
		return tag;
	}

	/**
	 * Stores each constant's code once, when the enum class initializes.
	 */
	private ConfigTag(int value) {
		this.value = value;
	}
}
