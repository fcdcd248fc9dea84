/*
 * Holds one alarm setting: on or off, hour, minute and a day mask. Each day is one bit and 0x80
 * marks a one-time alarm, and getWorkDays turns the mask back into a list of day bits.
 */
package com.drariro.air.ble;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClockType implements Serializable {
	public static final int MONDAY = 0x02;
	public static final int Tuesday = 0x04;
	public static final int Wednesday = 0x08;
	public static final int Thursday = 16;
	public static final int Friday = 32;
	public static final int Saturday = 64;
	/**
	 * Sunday is bit 0 (1) and Monday to Saturday are bits 1 to 6.
	 */
	public static final int Sunday = 1;

	public static final int RUNONCE = 0x80;

	private boolean open = false;
	private int hour = 8;
	private int min = 30;
	/**
	 * The default 62 is 2+4+8+16+32, which covers Monday to Friday.
	 */
	public int workDays = 62;
	private boolean workOneTime = false;

	public ClockType() {
	}

	public ClockType(boolean open, int hour, int min) {
		this.open = open;
		this.hour = hour;
		this.min = min;
	}

	/**
	 * With workOneTime set, workDay must be exactly one day bit: Wednesday (8) becomes 0x88, while
	 * a mix such as 10 throws IllegalArgumentException. Without it, any mask is kept as given.
	 */
	public ClockType(boolean open, boolean workOneTime, int hour, int min,
			int workDay) {
		this.open = open;
		this.hour = hour;
		this.min = min;
		this.workOneTime = workOneTime;

		if (this.workOneTime) {
			if ((workDay == MONDAY) || (workDay == Thursday)
					|| (workDay == Wednesday) || (workDay == Tuesday)
					|| (workDay == Friday) || (workDay == Sunday)
					|| (workDay == Saturday)) {
				this.workDays = workDay;
				this.workDays |= RUNONCE;
			} else {
				throw new IllegalArgumentException("param :" + workDay
						+ " is not support");
			}
		} else {
			this.workDays = workDay;
		}

	}

	public static void main(String[] args) {
		ClockType type = new ClockType();
		type.workDays = 34;
		type.getWorkDays();
	}

	public int getHour() {
		return this.hour;
	}

	public int getMin() {
		return this.min;
	}

	/**
	 * Tests each day bit against workDays and lists the set ones in the array's order, which puts
	 * Saturday before Friday; RUNONCE is ignored. For 34 the result is [2, 32], and each pass also
	 * prints the day bit masked with 0x41.
	 */
	public List getWorkDays() {
		List res = new ArrayList();
		int[] workdayArray = { MONDAY, Tuesday, Wednesday, Thursday, Saturday,
				Friday, Sunday };
		for (int index = 0; index < 7; index++) {
			System.out.println(workdayArray[index] & 0x41);
			if ((workdayArray[index] & this.workDays) != 0) {
				res.add(Integer.valueOf(workdayArray[index]));
			}
		}
		return res;
	}

	public boolean isOpen() {
		return this.open;
	}

	public boolean isWorkOneTime() {
		return this.workOneTime;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	/**
	 * Replaces the mask and leaves workOneTime unchanged.
	 */
	public void setWorkDays(int workDays) {
		this.workDays = workDays;
	}

	/**
	 * workOneTime is set before the check, so it stays true even when an unsupported value throws.
	 */
	public void setWorkOneDay(int workDays) {
		this.workOneTime = true;
		if ((workDays == MONDAY) || (workDays == Thursday)
				|| (workDays == Wednesday) || (workDays == Tuesday)
				|| (workDays == Friday) || (workDays == Sunday)
				|| (workDays == Saturday)) {
			this.workDays = workDays;
			this.workDays |= RUNONCE;
		} else {
			throw new IllegalArgumentException("param :" + workDays
					+ " is not support");
		}
	}
}
