/*
 * Runs a firmware update over Bluetooth LE. loadHexFile parses a text hex image into records,
 * computes its length and a checksum through native routines, finds the update service and enables
 * notifications on characteristic 1531. After that, GATT events drive the three public handlers.
 * They share dfuState, which steps from waiting for notifications through the size and checksum
 * exchange to windowed data transfer. Commands go to 1531, while the image size, checksum and
 * record payloads go to 1532, and each step or error passes through reportProgress to the
 * callback.
 */
package com.drariro.air.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

class AirDfuAndroid {

	// Checksums over the hex image data, computed in the native library
	private native int checkAirI(int crc, byte[] data,
			int offset, int length);

	/**
	 * Both natives are chained in loadHexFile. Each call gets the previous result, starting from
	 * 65535, plus one data record's payload at offset 4. Only this second routine's result is sent
	 * to the device.
	 */
	private native int checkAirII(int crc, byte[] data,
			int offset, int length);

	private Context context;

	/**
	 * Holds one of the dfu_ constants below and is shared by the three handlers, which each branch
	 * on it. Every assignment changes how the next event is answered.
	 */
	private int dfuState;

	private BluetoothGattService dfuService;

	/**
	 * Set by loadHexFile. The handshake and transfer then step through 1, 2, 22 and 23, and the
	 * closing notifications set 3 and 32.
	 */
	private static final int dfu_0_wait_notify = 0;

	private static final int dfu_1_check_ready = 1;

	private static final int dfu_2_start_trans = 2;

	private static final int dfu_22_send_ok = 22;

	private static final int dfu_23_wait_window = 23;

	private static final int dfu_3_check_imagesize = 3;

	private static final int dfu_32_wait_calc = 32;

	private BleOptionCallBack callback;

	private Parser parser;

	/**
	 * crc1 in two bytes, low byte first; for example, 0xABCD is stored as {0xCD, 0xAB}.
	 */
	private byte[] checksum = new byte[2];
	/**
	 * imageLength in four bytes, low byte first; for example, 4096 (0x1000) becomes {0x00, 0x10,
	 * 0x00, 0x00}.
	 */
	private byte[] imageSizeBytes = new byte[4];
	private int imageLength = 0;
	/**
	 * Holds one decoded byte array per hex line. blockIndex is the next record to scan and
	 * sentLength counts the payload bytes sent so far.
	 */
	private ArrayList dataBlocks = new ArrayList();
	private int blockIndex = 0;
	private int sentLength = 0;
	/**
	 * After the first record of a window, pendingPackets allows windowSize - 1 more. So 8 records
	 * go out before a 0x11 notification opens the next window.
	 */
	private int windowSize = 8;
	private int pendingPackets = 0;

	static {
		// Runs once when the class loads, before any instance exists, so the checksum natives can
		// resolve.
		System.loadLibrary(Parser.logTag);
	}

	private int mode = 0;

	public AirDfuAndroid(Context context, BleOptionCallBack callback,
			Parser parser) {
		this.callback = callback;
		this.context = context;
		this.parser = parser;
		// A dfuLevel of 0 makes loadHexFile throw before it touches the file.
		this.mode = parser.dfuLevel;
	}

	/**
	 * On 1531 events, which are only handled while parser.upgrading is set, sends the next piece
	 * for the current state. State 0 sends the image size, state 1 the checksum, state 2 three
	 * bytes back to 1531 itself, and state 22 the first record of a window. On 1532 events in
	 * state 23, sends further records of the window.
	 */
	public final void handleCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {

		if (Parser.UUID_AIR_DFU_1531.equals(characteristic.getUuid())
				&& parser.upgrading) {
			switch (this.dfuState) {
			case dfu_0_wait_notify:
				BluetoothGattCharacteristic dc = dfuService
						.getCharacteristic(Parser.UUID_AIR_DFU_1532);
				System.out.println("imageSize");
				dc.setValue(this.imageSizeBytes);
				gatt.writeCharacteristic(dc);
				reportProgress(Parser.DFU_PROCESS_CHECK_HEX_SIZE, "check hex size", 0);
				break;
			case dfu_1_check_ready:
				dc = dfuService.getCharacteristic(Parser.UUID_AIR_DFU_1532);
				dc.setValue(this.checksum);
				gatt.writeCharacteristic(dc);
				reportProgress(Parser.DFU_PROCESS_CHECK_HEX_SIZE, "check hex value", 0);
				break;
			case dfu_2_start_trans:
				// The state moves before the write, so the next 1531 event sends data instead of
				// repeating this command.
				this.dfuState = dfu_22_send_ok;
				byte[] start_trans = new byte[] { 0x08, 0x08, 0x00 };
				characteristic.setValue(start_trans);
				gatt.writeCharacteristic(characteristic);
				break;
			case dfu_22_send_ok:
				this.dfuState = dfu_23_wait_window;
				dc = dfuService.getCharacteristic(Parser.UUID_AIR_DFU_1532);
				byte[] data = null;
				// send the next data record of the hex image
				for (; this.blockIndex < this.dataBlocks.size(); this.blockIndex += 1) {
					byte[] block = (byte[]) this.dataBlocks
							.get(this.blockIndex);
					if (block[3] != 0)
						continue;
					// The break skips the loop increment, so blockIndex is bumped here past the
					// record being sent; for example, sending record 5 leaves blockIndex at 6.
					this.blockIndex += 1;
					data = new byte[block[0]];
					this.sentLength += data.length;
					System.arraycopy(block, 4, data, 0, data.length);
					break;
				}
				// data stays null once no record remains, and then nothing is written.
				if (data != null) {
					dc.setValue(data);
					gatt.writeCharacteristic(dc);
				}
				// The record just sent counts against the window of 8, which leaves 7.
				this.pendingPackets = (this.windowSize - 1);
			}
		} else if (Parser.UUID_AIR_DFU_1532.equals(characteristic.getUuid())) {

			switch (this.dfuState) {
			case dfu_23_wait_window:
				// Each event sends one more record until the count reaches 0. After that, sending
				// waits for 0x11 in handleDfuNotification.
				if (this.pendingPackets > 0) {
					BluetoothGattCharacteristic dc = this.dfuService
							.getCharacteristic(Parser.UUID_AIR_DFU_1532);
					byte[] data = null;
					for (; this.blockIndex < this.dataBlocks.size(); this.blockIndex += 1) {
						byte[] block = (byte[]) this.dataBlocks
								.get(this.blockIndex);
						if (block[3] != 0)
							continue;
						this.blockIndex += 1;
						data = new byte[block[0]];
						this.sentLength += data.length;
						System.arraycopy(block, 4, data, 0, data.length);
						break;
					}
					if (data != null) {
						dc.setValue(data);
						gatt.writeCharacteristic(dc);
					}
					// Gives the percentage of payload bytes sent; for example, 2048 of 8192 gives
					// 25.
					reportProgress(Parser.DFU_PROCESS_TRANS_DATA, "data trans",
							(int) ((float) this.sentLength / (float) this.imageLength * 100f));
					this.pendingPackets -= 1;
				}
			}
		}
	}

	/**
	 * Runs after the notification descriptor write from loadHexFile and starts the exchange by
	 * writing 0x01 to 1531. Once the state has left 0, descriptor writes are ignored.
	 */
	public final void handleDescriptorWrite(BluetoothGatt gatt,
			BluetoothGattDescriptor descriptor) {
		if ((this.dfuState == dfu_0_wait_notify)
				&& descriptor.getCharacteristic().getUuid()
						.equals(Parser.UUID_AIR_DFU_1531)) {
			BluetoothGattCharacteristic dc = this.dfuService
					.getCharacteristic(Parser.UUID_AIR_DFU_1531);
			dc.setValue(new byte[] { 0x01 });
			gatt.writeCharacteristic(dc);
			reportProgress(Parser.DFU_PROCESS_START_CMD, "start check", 0);
		}
	}

	/**
	 * States numerically below DFU_PROCESS_TRANS_DATA, and the success state, are logged through
	 * the parser and call parser.resetUpgrade(). Transfer progress goes only to the callback,
	 * which may be null.
	 */
	private void reportProgress(int state, String msg, int percentage) {
		if (state < Parser.DFU_PROCESS_TRANS_DATA || state == Parser.DFU_PROCESS_DFU_SUCCESSFUL) {
			parser.logEvent("receiveDfuProgress",
					new StringBuilder(String.valueOf(state)).append("|")
							.append(msg).toString());
			parser.resetUpgrade();
		}
		if (callback != null)
			callback.receiveDfuProgress(state, msg, percentage);
	}

	/**
	 * isAssets chooses the app's assets over the file system. A mode of 0 throws
	 * ClassNotFoundException. A missing file, an undecodable line, a null gatt, a missing service
	 * or a missing characteristic is reported through reportProgress and ends the call early.
	 */
	public final void loadHexFile(String hexPath, BluetoothGatt gatt,
			boolean isAssets) throws IOException, ClassNotFoundException {
		if (this.mode == 0) {
			throw new ClassNotFoundException("AirDfuAndroid");
		}

		InputStream is = null;
		if (isAssets) {
			try {
				is = context.getResources().getAssets().open(hexPath);
			} catch (Exception e) {
				reportProgress(Parser.DFU_ERROR_HEX_FILE_NOT_FOUND, "hex file not found", 0);
				return;
			}
		} else {
			File file = new File(hexPath);
			if (!file.exists()) {
				reportProgress(Parser.DFU_ERROR_HEX_FILE_NOT_FOUND, "hex file not found", 0);
				return;
			}
			is = new FileInputStream(file);
		}

		if (is != null) {

			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(isr);
			String readString = "";
			// Resets the counters and records so that a second load starts from scratch.
			this.imageLength = 0;
			this.dataBlocks.clear();
			this.blockIndex = 0;
			this.sentLength = 0;
			try {
				// Reading stops at end of file or at the first line of length 0 or 1, so any lines
				// after a blank line are ignored.
				while (((readString = reader.readLine()) != null)
						&& (readString.length() > 1)) {
					// Drops the first character of each line and decodes the rest. A decode
					// failure is reported as a checksum error.
					dataBlocks.add(Converter.hexToBytes(readString.substring(1,
							readString.length())));
				}
			} catch (Exception localException) {
				System.out.println("EXCEPTION ABOUT:" + readString);
				reader.close();
				reportProgress(Parser.DFU_ERROR_CHECK_CRC_ERROR, "check hex file failed", 0);
				return;
			}
			reader.close();
			int crc0 = 65535;
			int crc1 = 65535;
			// Applies the same byte-3-equals-zero filter as the senders. So sentLength reaches
			// imageLength once every counted record has gone out.
			for (int index = 0; index < this.dataBlocks.size(); index += 1) {
				byte[] dataFile = (byte[]) this.dataBlocks.get(index);
				if (dataFile[3] != 0)
					continue;
				this.imageLength += ((byte[]) this.dataBlocks.get(index))[0];
				crc0 = this.checkAirI(crc0, dataFile, 4, dataFile[0]);
				crc1 = this.checkAirII(crc1, dataFile, 4, dataFile[0]);
			}

			this.imageSizeBytes[3] = (byte) (this.imageLength >>> 24);
			this.imageSizeBytes[2] = (byte) (this.imageLength >>> 16);
			this.imageSizeBytes[1] = (byte) (this.imageLength >>> 8);
			this.imageSizeBytes[0] = (byte) this.imageLength;
			System.out.println("LEN:" + this.imageLength);

			this.checksum[1] = (byte) (crc1 >>> 8);
			this.checksum[0] = (byte) crc1;

			if (gatt == null) {
				reportProgress(2, "gatt is null", 0);
				return;
			}

			this.dfuService = gatt.getService(Parser.UUID_AIR_DFU_1530);
			if (this.dfuService == null) {
				reportProgress(Parser.DFU_ERROR_SERVICE_NOT_FOUND, "can not find service with "
						+ Parser.UUID_AIR_DFU_1530, 0);
				return;
			} else {
				reportProgress(Parser.DFU_PROCESS_FILE_LOADED, "hex file loaded", 0);
			}

			BluetoothGattCharacteristic characteristic = this.dfuService
					.getCharacteristic(Parser.UUID_AIR_DFU_1531);

			if (characteristic == null) {
				reportProgress(Parser.DFU_ERROR_CHARA_NOT_FOUND, "can not find characteristic with "
						+ Parser.UUID_AIR_DFU_1531, 0);
				return;
			}

			// Sets the local notification flag; the descriptor write below enables notifications
			// on the device. handleDescriptorWrite continues once that write completes.
			gatt.setCharacteristicNotification(characteristic, true);

			BluetoothGattDescriptor descriptor = characteristic
					.getDescriptors().get(0);

			if (descriptor != null) {
				descriptor
						.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			}

			// The handlers act only from here on, and parser.upgrading gates their 1531 branches.
			dfuState = dfu_0_wait_notify;
			parser.upgrading = true;
			reportProgress(Parser.DFU_PROCESS_WAITE_NOTIFY, "wait notify", 0);
		} else {
			reportProgress(Parser.DFU_ERROR_HEX_FILE_NOT_FOUND, "hex file not found", 0);
		}
	}

	/**
	 * Checks three exact three-byte replies first, whatever the state. 10 03 01 sets state 3 and
	 * writes 0x04. 10 04 01 sets state 32, writes 0x05 and reports success. 10 04 05 reports a
	 * checksum failure. Any other reply goes through the state switch.
	 */
	public final void handleDfuNotification(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		System.out.println("dfuCharacteristicData:"
				+ Converter.byteArrayToHexString(characteristic.getValue()));
		if (Parser.UUID_AIR_DFU_1531.equals(characteristic.getUuid())
				&& parser.upgrading) {
			byte[] val = characteristic.getValue();
			if ((val.length == 3) && (val[0] == 0x10) && (val[1] == 3)
					&& (val[2] == 1)) {
				System.out.println("4");
				this.dfuState = dfu_3_check_imagesize;
				characteristic.setValue(new byte[] { 0x04 });
				gatt.writeCharacteristic(characteristic);
				return;
			}
			if ((val.length == 3) && (val[0] == 0x10) && (val[1] == 4)
					&& (val[2] == 1)) {
				System.out.println("5");
				this.dfuState = dfu_32_wait_calc;
				characteristic.setValue(new byte[] { 0x05 });
				gatt.writeCharacteristic(characteristic);
				if (callback != null) {
					reportProgress(
							Parser.DFU_PROCESS_DFU_SUCCESSFUL,
							"data trans over",
							(int) ((float) this.sentLength
									/ (float) this.imageLength * 100f));
				}
				return;
			} else if ((val.length == 3) && (val[0] == 0x10)
					&& (val[1] == 4) && (val[2] == 5)) {
				if (callback != null) {
					reportProgress(Parser.DFU_ERROR_CHECK_CRC_ERROR, "check hex file failed", 0);
				}
				return;
			}
			switch (this.dfuState) {
			case dfu_0_wait_notify:
				// 10 01 01 sets state 1, so the next 1531 event sends the checksum.
				if ((val[0] == 0x10) && (val[1] == 1) && (val[2] == 1)) {
					System.out.println("2");
					this.dfuState = dfu_1_check_ready;
					characteristic.setValue(new byte[] { 0x02 });
					gatt.writeCharacteristic(characteristic);
				} else if (val[2] == 4) {
					reportProgress(6, "image size too large", 0);
				} else {
					Log.e("PARSER", "dfu error code :" + val[2]);
				}
				break;
			case dfu_1_check_ready:
				// 10 02 01 sets state 2 and writes 0x03. The 1531 event that follows then sends
				// the three bytes.
				if ((val[0] == 0x10) && (val[1] == 2) && (val[2] == 1)) {
					System.out.println("3");
					this.dfuState = dfu_2_start_trans;
					characteristic.setValue(new byte[] { 0x03 });
					gatt.writeCharacteristic(characteristic);
				}
				break;
			case dfu_23_wait_window:
				// A reply starting with 0x11 opens a new window: one record goes out now and
				// pendingPackets is reset to 7.
				if (val[0] == 0x11) {
					BluetoothGattCharacteristic dc = this.dfuService
							.getCharacteristic(Parser.UUID_AIR_DFU_1532);
					byte[] data = null;
					for (; this.blockIndex < this.dataBlocks.size(); this.blockIndex += 1) {
						byte[] block = (byte[]) this.dataBlocks
								.get(this.blockIndex);
						if (block[3] != 0)
							continue;
						this.blockIndex += 1;
						data = new byte[block[0]];
						this.sentLength += data.length;
						System.arraycopy(block, 4, data, 0, data.length);
						break;
					}
					if (data != null) {
						dc.setValue(data);
						gatt.writeCharacteristic(dc);
					}
					reportProgress(Parser.DFU_PROCESS_TRANS_DATA, "data trans",
							(int) ((float) this.sentLength / (float) this.imageLength * 100f));
					this.pendingPackets = (this.windowSize - 1);
				}
				break;

			}
		}
	}

}
