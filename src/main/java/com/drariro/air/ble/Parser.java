/*
 * Connects an Android app to a BLE wearable and runs every exchange with it as one shared
 * singleton. getInstance checks a licence asset and binds the GATT link, then builds a writer for
 * the sport channel (FFF0/FFF1) and, when the payment service exists, one for the card channel
 * (FFE0/FFE1). Public request methods build frames through CommandBuilder and hand them to
 * sendCommand. sendCommand writes a frame at once or queues it while the static busy flag is set.
 * Replies come through onCharacteristicChanged, which rebuilds frames from notification chunks,
 * routes them by command byte to the BleOptionCallBack, then clears busy and drains the queue.
 * APDU calls block on a CountDownLatch until a card frame arrives, and a three-part code transfer
 * advances on device acknowledgements.
 */
package com.drariro.air.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Parser {

	/************For DFU******************/
	public static final int DFU_ERROR_HEX_FILE_NOT_FOUND = 1;
	public static final int DFU_ERROR_DEVICE_DISCONNECTED = 2;
	public static final int DFU_ERROR_SERVICE_NOT_FOUND = 3;
	public static final int DFU_ERROR_CHARA_NOT_FOUND = 4;
	public static final int DFU_ERROR_CHECK_CRC_ERROR = 5;
	public static final int DFU_ERROR_RESP_VAL_DATA_SIZE = 6;
	public static final int DFU_PROCESS_TRANS_DATA = 100;
	public static final int DFU_PROCESS_START_CMD = 103;
	public static final int DFU_PROCESS_FILE_LOADED = 104;
	public static final int DFU_PROCESS_WAITE_NOTIFY = 105;
	public static final int DFU_PROCESS_CHECK_HEX_SIZE = 106;
	public static final int DFU_PROCESS_DFU_SUCCESSFUL = 107;

	/**
	 * The same string names the native library loaded in the static block, so changing it changes
	 * which shared library System.loadLibrary looks for.
	 */
	protected static String logTag = "parser-air3.2.8";
	public static final String SDK_VERSION = "3.2.8";

	/**
	 * Status values passed to receiveBindEvent when a bind frame (command byte 0) is decoded in
	 * onCharacteristicChanged.
	 */
	public static final int STATUS_BIND_REQUESTING = 0x01;

	public static final int STATUS_ACCESS_AGREE = 0x02;

	public static final int STATUS_ACCESS_REFUSE = 0x03;

	public static final int STATUS_UNBIND_SUCCESS = 0x04;

	public static final int STATUS_UNBIND_FAILED = 0x05;

	/**
	 * Only gates extra Log output; logerDb below gates whether logEvent writes rows at all.
	 */
	public static boolean isDebug = false;

	public static boolean logerDb = true;
	/**
	 * Created under the class lock in getInstance and cleared by destory; volatile so other
	 * threads see the reset.
	 */
	private static volatile Parser instance = null;

	/**
	 * Payment channel: commands are written to FFE1 through cardWriter, and responses arrive as
	 * FFE2 notifications.
	 */
	public static final UUID UUID_PAY_SERVICE = UUID.fromString("0000ffE0-0000-1000-8000-00805f9b34fb");

	public static final UUID UUID_PAY_FFE2 = UUID.fromString("0000ffE2-0000-1000-8000-00805f9b34fb");

	public static final UUID UUID_PAY_FFE1 = UUID.fromString("0000ffE1-0000-1000-8000-00805f9b34fb");

	/**
	 * Sport channel: frames are written to FFF1 through sportWriter, and replies arrive in FFF2
	 * notification chunks that are rebuilt into frames.
	 */
	public static final UUID UUID_AIR_DATA_FFF0 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

	public static final UUID UUID_AIR_DATA_FFF2 = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

	public static final UUID UUID_AIR_DATA_FFF1 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	/*************升级的专用UUID******************/
	public static final UUID UUID_AIR_DFU_1531 = UUID.fromString("00001531-1212-EFDE-1523-785FEABCD123");

	public static final UUID UUID_AIR_DFU_1532 = UUID.fromString("00001532-1212-EFDE-1523-785FEABCD123");

	public static final UUID UUID_AIR_DFU_1530 = UUID.fromString("00001530-1212-EFDE-1523-785FEABCD123");

	static {
		// Runs at class initialisation; if the library cannot be loaded, the class fails to
		// initialise and no method can be used.
		System.loadLibrary(logTag);
	}

	/**
	 * Shared scratch space for the licence; it is read with a single read call, so at most 512
	 * bytes are considered.
	 */
	private static byte[] licenceBuffer = new byte[512];
	/**
	 * When false, the licence asset is skipped and fixed levels are used instead (dfu 1, category
	 * 3).
	 */
	private static boolean checkLicence = true;

	/**
	 * Native decoders of raw frame bytes; onCharacteristicChanged calls them only after
	 * verifyChecksum has accepted the frame.
	 */
	private native int getDetailCode(byte[] buffer);

	private native DetailSpData[] getRawSteps(byte[] buffer);

	private native int getCurrentBat(byte[] buffer);

	private native int getCurrentCal(byte[] buffer);

	private native int getCurrentStep(byte[] buffer);

	private native int getCurrentDis(byte[] buffer);

	/**
	 * Used by verifyChecksum: the frame is recomputed through this call and its last two bytes are
	 * compared with the received ones.
	 */
	protected native byte[] encrypt(byte[] data);

	private native SleepData getSleepParser(byte[] data, int time);

	private native SleepData parserSleep(byte[] data, int index);

	private native int getSecretCode(byte[] data);

	/**
	 * Called with ope 1 on the licence bytes, and the result is parsed as JSON text.
	 */
	private native byte[] Aes(byte[] data, int ope);

	/**
	 * Builds the singleton and its builder, resolver and database helper only on the first call.
	 * Every call then rebinds gatt, checks the licence again, resets the reassembly buffers and
	 * rebuilds the writers. Any throw after the gatt assignment leaves the singleton in place with
	 * the new gatt already stored.
	 */
	public static synchronized Parser getInstance(Context context, BluetoothGatt bluetoothGatt)
			throws Exception {
		if (instance == null) {
			instance = new Parser();
			instance.commandBuilder = new CommandBuilder(context, instance);
			instance.contentResolver = context.getContentResolver();
			if (instance.dbHelper == null)
				instance.dbHelper = new EventDatabaseHelper(context);
			// A null MIME type means the event provider cannot be resolved, so the resolver is
			// dropped and logEvent falls back to writing through dbHelper directly.
			String type = instance.contentResolver.getType(DrariroEventProvider.QUERY_ALL_URI);
			if (type == null)
				instance.contentResolver = null;
		}
		instance.gatt = bluetoothGatt;
		// The asset is named after the package, for example "<package>_licence.mil", and must hold
		// JSON that passes the checks below.
		if (checkLicence) {
			InputStream inputStream = null;
			try {
				inputStream = context.getAssets().open(context.getPackageName() + "_licence.mil");
			} catch (Exception ignored) {
			}
			if (inputStream == null) {
				throw new Exception("licence not found:" + context.getPackageName() + "_licence.mil");
			}
			// read returns -1 only for an empty stream; b then bounds the copy, so only the bytes
			// actually read are decrypted.
			int b = inputStream.read(licenceBuffer);
			if (b < 0) {
				throw new Exception("licence empty");
			}
			byte[] tmp = new byte[b];

			System.arraycopy(licenceBuffer, 0, tmp, 0, b);
			// The decrypted text must contain "type", and its "packet" must equal the running
			// package name. Otherwise an exception aborts getInstance.
			tmp = instance.Aes(tmp, 1);
			JSONObject licence = new JSONObject(new String(tmp));
			if (!licence.has("type"))
				throw new Exception("licence miss value");
			// Type 1 never expires. Any other type compares "Invaluable" as a number against
			// today's yyyyMMdd integer and throws once today is later.
			if (licence.optInt("type", 0) != 1) {
				if (licence.optLong("Invaluable", 0) < Integer
						.valueOf(new SimpleDateFormat("yyyyMMdd").format(new Date())))
					throw new Exception("licence time out");
			}
			// A missing key gives 0. category later gates heart-rate decoding (BoolCodeChecker),
			// detailed steps (2 or 3) and beacon messages (4).
			instance.category = licence.optInt("category", 0);
			instance.dfuLevel = licence.optInt("dfu", 0);
			if (!context.getPackageName().equals(licence.optString("packet"))) {
				throw new Exception("licence packet error");
			}

		} else {
			instance.dfuLevel = 1;
			instance.category = 3;
		}

		// Resetting on every call drops any partly received frame left over from an earlier
		// connection.
		instance.frameReady = false;
		instance.frameBuffer = new byte[512];
		instance.receiveBuffer = new byte[512];
		instance.expectedFrameLength = 0;
		instance.receivedCount = 0;
		// The sport service and its FFF1 characteristic are required, while the payment service
		// below is optional.
		BluetoothGattService service = bluetoothGatt.getService(UUID_AIR_DATA_FFF0);
		if (service == null) {
			throw new Exception("Sport Service not found");
		}
		BluetoothGattCharacteristic mCharacteristic = service.getCharacteristic(UUID_AIR_DATA_FFF1);
		if (mCharacteristic == null) {
			throw new Exception("Sport characteristic not found");
		}
		instance.sportWriter = new GattOutputStream(bluetoothGatt, mCharacteristic);

		// When the payment service is absent, cardWriter is not rebuilt on this call.
		service = bluetoothGatt.getService(UUID_PAY_SERVICE);
		if (service != null) {
			mCharacteristic = service.getCharacteristic(UUID_PAY_FFE1);
			instance.cardWriter = new GattOutputStream(bluetoothGatt, mCharacteristic);
		}

		// sendCommand writes only while connected is true; destory does not reset it, but it does
		// discard the singleton.
		instance.connected = true;
		return instance;
	}

	/**
	 * Turns on FFE2 notifications so card responses reach onCharacteristicChanged. Without them,
	 * sendApdu waits out APDU_TIME_OUT and returns null. It writes ENABLE_NOTIFICATION_VALUE to
	 * the first descriptor whatever the enable argument is.
	 */
	public static void setCharacteristicNotificationForCard(BluetoothGatt gatt, BluetoothGattService service,
			boolean enable) {
		BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_PAY_FFE2);
		if (characteristic != null) {
			gatt.setCharacteristicNotification(characteristic, enable);
			BluetoothGattDescriptor descriptor = characteristic.getDescriptors().get(0);
			if (descriptor != null) {
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			} else {
				Log.e("PARSER", "characteristic not found!");
			}
		} else {
			Log.e("PARSER", "characteristic not found!");
		}
	}

	/**
	 * Same steps for FFF2. Without these notifications no reply frame arrives, and busy is only
	 * released by the delayed handler message set in sendCommand.
	 */
	public static void setCharacteristicNotificationForSport(BluetoothGatt gatt, BluetoothGattService service,
			boolean enable) {
		BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_AIR_DATA_FFF2);
		if (characteristic != null) {
			gatt.setCharacteristicNotification(characteristic, enable);
			BluetoothGattDescriptor descriptor = characteristic.getDescriptors().get(0);
			if (descriptor != null) {
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			} else {
				Log.e("PARSER", "characteristic not found!");
			}
		} else {
			Log.e("PARSER", "characteristic not found!");
		}
	}

	/**
	 * Turns each request into the byte frame written to the device; it is created once together
	 * with the singleton.
	 */
	private CommandBuilder commandBuilder;

	private EventDatabaseHelper dbHelper;

	private ContentResolver contentResolver;

	private BluetoothGatt gatt;

	/**
	 * May stay null; each decode path checks it before reporting, except ParserSleepData.
	 */
	private BleOptionCallBack callBack;

	private GattOutputStream sportWriter;

	private GattOutputStream cardWriter;

	/**
	 * State for rebuilding sport frames: frameReady is true once the length in bytes 6 and 7 has
	 * been read, expectedFrameLength holds that length, and receivedCount counts the bytes
	 * gathered in receiveBuffer.
	 */
	private boolean frameReady;

	private int expectedFrameLength;

	/**
	 * Holds the last complete frame, copied out of receiveBuffer before dispatch so that new
	 * chunks can be collected while it is decoded.
	 */
	private byte[] frameBuffer;

	private int receivedCount;

	/**
	 * Copied from readSportData's arguments; only index and offset go into the request frame.
	 */
	private int sportIndex;

	private int sportStartOffset;

	private int sportCount;

	private byte[] receiveBuffer;

	/**
	 * Rebuilding state for card frames, guarded by synchronizing on payBuffer; payFrameLength is
	 * the third byte plus 5.
	 */
	private byte[] payBuffer = new byte[1024];

	private int payWriteIndex;

	private byte[] payFrame = new byte[1024];

	private int payFrameLength;

	private boolean payFrameReady = false;

	/**
	 * While true, sendCommand drops every command and onCharacteristicWrite hands events to
	 * dfuHandler.
	 */
	protected boolean upgrading = false;

	private int category = 0;

	private boolean connected = false;

	/**
	 * Holds FramePacket items waiting for busy to clear; sendCommand keeps it at no more than 8
	 * entries.
	 */
	private LinkedList commandQueue = new LinkedList();

	/**
	 * The three sections of a code transfer, filled by SendMathCodeWithFilePath and sent in
	 * blockSize chunks as packet types 1, 3 and 5.
	 */
	private byte[] firstPart;

	private byte[] secondPart;

	private byte[] thirdPart;

	private int blockSize = 64;

	/**
	 * dataOffset is the position inside the section now being sent; sentBytes over totalBytes (the
	 * sum of all three sections) gives the progress percentage.
	 */
	private int dataOffset;

	private int sentBytes;

	private int totalBytes;

	private AirDfuAndroid dfuHandler;

	protected int dfuLevel = 0;

	/**
	 * Three 120-byte sleep chunks are placed at offsets 0, 120 and 240 before the whole buffer is
	 * decoded.
	 */
	private byte[] sleepBuffer = new byte[360];

	/**
	 * Passed to parserSleep in test mode; readSleepData resets it to 120.
	 */
	private int sleepTime = 120;

	private boolean testSleep = false;

	/**
	 * How long in milliseconds sendApdu waits for a card response; public and static, so it
	 * affects every call.
	 */
	public static int APDU_TIME_OUT = 10000;

	/**
	 * Released by the FFE2 handler when a response frame arrives. While its count is non-zero,
	 * sendCommand drops sport commands.
	 */
	private CountDownLatch apduLatch;

	private byte[] cardResponse = null;

	/**
	 * Static, so the flag outlives a destory/getInstance cycle unless destory clears it. It is set
	 * after each sport write and cleared by reply frames, errors or the handler timeout.
	 */
	protected static boolean busy = false;

	/**
	 * Posts the delayed message 0 that sendCommand uses as the busy timeout; it runs on the main
	 * looper.
	 */
	private Handler handler = new ParserHandler(this, Looper.getMainLooper());

	/**
	 * Computes a byte-wise CRC-16-CCITT (polynomial 0x1021) without a table. Callers seed it with
	 * 65535. Each step swaps the two bytes of the CRC, folds in a data byte, and applies the
	 * shifts >>4, <<12 and <<5, masking to 16 bits after each one.
	 */
	private static int computeCrc16(int crc, byte[] data, int an, int len) {
		for (int i = 0; i < len; i++) {
			int t0 = (crc << 8 & 0xFF00 | crc >> 8 & 0xFF) & 0xFFFF;
			t0 = t0 ^ (data[i] & 0xFF);
			t0 = t0 & 0xFFFF;
			t0 = (t0 & 0xFF) >> 4 ^ t0;
			t0 = t0 & 0xFFFF;
			t0 = t0 ^ t0 << 12;
			t0 = t0 & 0xFFFF;
			t0 = t0 ^ (t0 & 0xFF) << 5;
			crc = t0 & 0xFFFF;
		}
		return crc;
	}

	/**
	 * Transfer chunks are queued behind busy like normal commands and use the 10-second timeout,
	 * because each chunk waits for a 149 reply.
	 */
	private void sendPacket(int type, byte[] data) {
		byte[] cmd = commandBuilder.buildMathCodePacket(type, data);

		sendCommand(cmd, false, true);
	}

	/**
	 * Called with true straight after a write, where it does nothing, so the queue is not drained
	 * while a reply is pending. Called with false, it cancels the pending timeout and sends the
	 * head of the queue, which may queue again if busy is still set.
	 */
	void processNextCommand(boolean bug) {
		if (!bug) {
			if (isDebug) {
				Log.e("#################", "更新状态为：" + busy);
			}
			handler.removeMessages(0);
			FramePacket temp = (FramePacket) commandQueue.poll();
			if (temp != null) {
				sendCommand(temp.data, temp.firstFlag, temp.secondFlag);
			}
		}
	}

	/**
	 * Synchronized so queue and flag updates from the app and from the callback threads do not
	 * interleave. An immediate command skips the busy wait, and longTimeout picks 10 s instead of
	 * 3 s before busy is released by the handler.
	 */
	private synchronized void sendCommand(byte[] command, boolean immediate, boolean longTimeout) {
		// While an APDU is waiting for its response, sport commands are dropped, not queued, so
		// callers get no retry.
		if ((apduLatch != null) && (apduLatch.getCount() != 0L)) {
			Log.e("#################", "APDU WORKING.. CMD IGNORE");
			return;
		}
		if (upgrading) {
			Log.e("#################", "upgrading cmd ignore");
			return;
		}
		// Acks and follow-up reads (sleep parts, heart-rate continuation) pass immediate=true, so
		// they can go out while busy is still set from the request they answer.
		if (busy && (!immediate)) {
			FramePacket framePacket = new FramePacket(this, command, immediate, longTimeout);
			// At 8 waiting entries the whole queue is emptied before the new one is added. The
			// duplicate check relies on FramePacket's equality.
			if (commandQueue.size() >= 8)
				commandQueue.clear();
			if (!commandQueue.contains(framePacket))
				commandQueue.add(framePacket);
		} else {
			if (connected)
				try {
					sportWriter.write(command, 0, command.length);
				} catch (Exception e) {
					busy = false;
					processNextCommand(false);
					e.printStackTrace();
					return;
				}
			busy = true;
			processNextCommand(true);
			// Any earlier timeout is removed first, so only one delayed release is ever pending;
			// non-long commands get 3000 ms and the rest 10000 ms.
			if (busy && !longTimeout) {
				if (isDebug) {
					Log.e("#################", "Busy false in 3s");
				}
				handler.removeMessages(0);
				handler.sendEmptyMessageDelayed(0, 3000L);
			} else if (busy) {
				if (isDebug) {
					Log.e("#################", "Busy default false in 10s");
				}
				handler.removeMessages(0);
				handler.sendEmptyMessageDelayed(0, 10000L);
			}
		}
	}

	/**
	 * Moves the three-part transfer forward on each device status. part names the section the
	 * device answered for (1, 3 or 5), and step is 1 to start, 2 for a chunk acknowledged and 3
	 * for a checksum error. For example, a 150-byte first part sends 64, 64 and 22 bytes, and the
	 * next acknowledgement moves on to the second part.
	 */
	private void advanceTransfer(int part, int step) {
		int i;
		switch (step) {
		case 1: {
			if ((firstPart == null) || (dataOffset >= firstPart.length))
				break;
			i = firstPart.length - dataOffset;
			i = i > blockSize ? blockSize : i;
			byte[] tempData = new byte[i];
			System.arraycopy(firstPart, dataOffset, tempData, 0, tempData.length);
			dataOffset += tempData.length;
			// Progress starts again from the first chunk's size; later chunks add to sentBytes.
			sentBytes = 0;
			sentBytes += tempData.length;
			sendPacket(1, tempData);
			break;
		}
		case 2:
			if (part == 1) {
				if ((firstPart != null) && (dataOffset < firstPart.length)) {
					if (callBack != null)
						callBack.receiveMathBandEvent(0, "data trans",
								(int) ((float) sentBytes / totalBytes * 100.0F));
					i = firstPart.length - dataOffset;
					i = i > blockSize ? blockSize : i;
					byte[] tempData = new byte[i];
					System.arraycopy(firstPart, dataOffset, tempData, 0, tempData.length);
					dataOffset += tempData.length;
					sentBytes += tempData.length;
					sendPacket(part, tempData);
				} else {
					// The current section is finished, so the offset goes back to 0 and the first
					// chunk of the next section goes out with the next packet type.
					dataOffset = 0;
					i = secondPart.length - dataOffset;
					i = i > blockSize ? blockSize : i;
					byte[] tempData = new byte[i];
					System.arraycopy(secondPart, dataOffset, tempData, 0, tempData.length);
					dataOffset += tempData.length;
					sentBytes += tempData.length;
					sendPacket(3, tempData);
					if (callBack != null)
						callBack.receiveMathBandEvent(1, "part 1 trans over",
								(int) ((float) sentBytes / totalBytes * 100.0F));
				}
			} else if (part == 3) {
				if ((secondPart != null) && (dataOffset < secondPart.length)) {
					if (callBack != null)
						callBack.receiveMathBandEvent(0, "data trans",
								(int) ((float) sentBytes / totalBytes * 100.0F));
					i = secondPart.length - dataOffset;
					i = i > blockSize ? blockSize : i;
					byte[] tempData = new byte[i];
					System.arraycopy(secondPart, dataOffset, tempData, 0, tempData.length);
					dataOffset += tempData.length;
					sentBytes += tempData.length;
					sendPacket(part, tempData);
				} else {
					dataOffset = 0;
					i = thirdPart.length - dataOffset;
					i = i > blockSize ? blockSize : i;
					byte[] tempData = new byte[i];
					System.arraycopy(thirdPart, dataOffset, tempData, 0, tempData.length);
					dataOffset += tempData.length;
					sentBytes += tempData.length;
					sendPacket(5, tempData);
					if (callBack != null)
						callBack.receiveMathBandEvent(1, "part 2 trans over",
								(int) ((float) sentBytes / totalBytes * 100.0F));
				}
			} else if (part == 5) {
				if ((thirdPart != null) && (dataOffset < thirdPart.length)) {
					if (callBack != null)
						callBack.receiveMathBandEvent(0, "data trans",
								(int) ((float) sentBytes / totalBytes * 100.0F));
					i = thirdPart.length - dataOffset;
					i = i > blockSize ? blockSize : i;
					byte[] tempData = new byte[i];
					System.arraycopy(thirdPart, dataOffset, tempData, 0, tempData.length);
					dataOffset += tempData.length;
					sentBytes += tempData.length;
					sendPacket(part, tempData);
				} else {
					// The counters are zeroed before the final callback, so its percentage is
					// 0f/0, which is NaN and becomes 0 when cast to int.
					sentBytes = 0;
					totalBytes = 0;
					dataOffset = 0;
					Log.e("PARSER", "完成");
					if (callBack != null)
						callBack.receiveMathBandEvent(2, "all data trans over",
								(int) ((float) sentBytes / totalBytes * 100.0F));
				}
			}
			break;
		case 3:
			// A checksum error ends the transfer; the counters are reset, so a retry must call
			// SendMathCodeWithFilePath again.
			sentBytes = 0;
			totalBytes = 0;
			dataOffset = 0;
			if (callBack != null)
				callBack.receiveMathBandEvent(-1, "check error",
						(int) ((float) sentBytes / totalBytes * 100.0F));
			break;
		}
	}

	/**
	 * Sends one card packet and blocks the caller for up to APDU_TIME_OUT while waiting for the
	 * FFE2 handler to fill cardResponse. It returns null when the sport channel is busy, when
	 * there is no card writer, when the write fails or when the wait times out.
	 */
	private byte[] sendApdu(byte[] packet) {
		byte[] result = null;
		if (busy) {
			Log.e("PARSER", "Sport Channel Busy");
		} else {
			cardResponse = null;
			if (cardWriter != null) {
				// A latch left from an earlier call is released first, so any thread still waiting
				// on it stops waiting.
				if ((apduLatch != null) && (apduLatch.getCount() != 0L))
					apduLatch.countDown();
				apduLatch = new CountDownLatch(1);
				try {
					cardWriter.write(packet, 0, packet.length);
				} catch (Exception e) {
					busy = false;
					processNextCommand(false);
					e.printStackTrace();
					return result;
				}

				try {
					// await returns false on timeout; cardResponse is then still null, and that
					// null is returned.
					apduLatch.await(APDU_TIME_OUT, TimeUnit.MILLISECONDS);
				} catch (Exception ignored) {
				}
				// The sport queue is resumed here whether or not a response came.
				busy = false;
				processNextCommand(false);

				result = cardResponse;
			} else {
				System.err.println("CAN NOT FIND CARD WRITE");
				busy = false;
				processNextCommand(false);
			}
		}
		return result;
	}

	/**
	 * Decodes heart-rate frames by the subtype in byte 10. Subtype 1 carries stored records, 2
	 * carries one live value and 0 marks the end of the stored data.
	 */
	private void handleHeartRate(byte[] frame) {
		switch ((frame[10] & 0xFF)) {
		case 1:
			// The payload length is the frame length in bytes 6 and 7 minus 13. For a 76-byte
			// frame that is 63, which is above 41, so it holds a single record with 48 samples.
			int temp = ((frame[6] & 0xFF) << 8) + (frame[7] & 0xFF) - 13;

			// A record longer than 41 means more data follows: it is reported, and the next read
			// is sent at once while busy stays set.
			if (temp > 41) {
				byte[] tempData = new byte[48];
				System.arraycopy(frame, 15, tempData, 0, 48);
				ArrayList list = new ArrayList();
				list.add(new HeartRate(((frame[11] & 0xFF) << 8) + (frame[12] & 0xFF),
						(frame[13] & 0xFF), (frame[14] & 0xFF), tempData));
				if (BoolCodeChecker.isValidCode(this.category)) {
					if (callBack != null) {
						callBack.receiveHeartRateDatas(list);
						logEvent("receiveHeartRateDatas", Converter.byteArrayToHexString(tempData));
					}
					sendCommand(commandBuilder.buildReadHeartRate(), true, true);
				}
			} else if (temp == 41) {
				// A 41-byte payload is the last block. It holds records of a 4-byte header plus 24
				// samples, read at j = 0 and then j = 28, so two records.
				busy = false;
				processNextCommand(false);
				byte[] tempData = new byte[temp];
				System.arraycopy(frame, 11, tempData, 0, temp);
				ArrayList list = new ArrayList();
				int j = 0;
				while (j < temp) {
					byte[] samples = new byte[24];
					System.arraycopy(frame, 15 + j, samples, 0, 24);
					list.add(new HeartRate(((frame[(11 + j)] & 0xFF) << 8) + (frame[(12 + j)] & 0xFF),
							(frame[(13 + j)] & 0xFF), (frame[(14 + j)] & 0xFF), samples));
					j += 24 + 4;
				}
				if ((BoolCodeChecker.isValidCode(category)) && (callBack != null)) {
					callBack.receiveHeartRateDatas(list);
					logEvent("receiveHeartRateDatas", Converter.byteArrayToHexString(tempData));
				}
			}
			break;
		// A live value is reported only if byte 7 is below 32 and the value in byte 11 is
		// non-zero.
		case 2:
			busy = false;
			processNextCommand(false);
			if (((frame[7] & 0xFF) < 32) && ((frame[11] & 0xFF) > 0)) {
				if ((BoolCodeChecker.isValidCode(category)) && (callBack != null)) {
					callBack.receiveHeartRate((frame[11] & 0xFF), 0.0F, "");
					logEvent("receiveHeartRate", "" + (frame[11] & 0xFF));
				}
			}
			break;
		// A null list tells the callback that no more stored heart-rate records follow.
		case 0:
			busy = false;
			processNextCommand(false);
			if ((BoolCodeChecker.isValidCode(category)) && (callBack != null)) {
				callBack.receiveHeartRateDatas(null);
				logEvent("receiveHeartRateDatasOver", "");
			}
			break;
		}
	}

	/**
	 * Acks are immediate so they go out while the request being answered still holds busy.
	 */
	private void sendAck() {
		sendCommand(commandBuilder.buildAck((byte) 0), true, true);
	}

	/**
	 * Reads two big-endian 32-bit values from bytes 10 to 13 and 14 to 17. The second is
	 * multiplied by 100 before it is reported, and nothing is reported if the checksum fails.
	 */
	private void handleReport(byte[] frame) {
		boolean bool = verifyChecksum(frame);
		if (bool) {
			int p = ((frame[10] & 0xFF) << 24) + ((frame[11] & 0xFF) << 16)
					+ ((frame[12] & 0xFF) << 8) + (frame[13] & 0xFF);
			int s = ((frame[14] & 0xFF) << 24) + ((frame[15] & 0xFF) << 16)
					+ ((frame[16] & 0xFF) << 8) + (frame[17] & 0xFF);
			if (callBack != null) {
				callBack.receiveReportValue(p, s * 100);
				logEvent("receiveReportValue", p + "/" + (s * 100));
			}
		}
	}

	/**
	 * Turns a config reply in frameBuffer into a map of tag/value entries. The payload begins at
	 * byte 10 and its length is the frame length minus 12. Each entry is a 2-byte tag, a 1-byte
	 * length and then the value. Every known tag has the high byte 158 (0x9E), the same value as
	 * the config frame command.
	 */
	private HashMap parseDeviceConfig() {
		byte[] buffer = new byte[((frameBuffer[7] & 0xFF) + ((frameBuffer[6] & 0xFF) << 8) - 12)];
		System.arraycopy(frameBuffer, 10, buffer, 0, buffer.length);
		HashMap map = new HashMap();
		int i = 0;
		// A zero length field ends parsing early; an entry whose length would run past the buffer
		// throws, and the caller's catch discards the frame.
		while (i + 2 < buffer.length) {
			int len = buffer[(i + 2)] & 0xFF;
			if (len == 0)
				break;
			// For example, the bytes 0x9E 0x03 give 40451, which maps to TAG_USER_SEX.
			int type = ((buffer[i] & 0xFF) << 8) + buffer[(i + 1)];
			// The alarm-day form reads two bytes, at i+2 and i+3, and always advances by 4. If the
			// top bit is set, the rest shifted left is a one-off day (0x85 gives 0x0A); otherwise
			// the byte is a weekly mask.
			if ((type == 40483) && (len != 2)) {
				ConfigTag name = ConfigTag.TAG_ALARM;
				Object value = map.get(ConfigTag.TAG_ALARM);
				int a1 = buffer[(i + 2)] & 0xFF;
				int a2 = buffer[(i + 3)] & 0xFF;
				if (value == null) {
					ClockType[] list = new ClockType[] { new ClockType(), new ClockType() };
					if ((a1 >> 7 & 0x1) == 1) {
						list[0].setWorkOneDay(a1 << 1 & 0xFF);
					} else {
						list[0].setWorkDays(a1);
					}
					if ((a2 >> 7 & 0x1) == 1) {
						list[1].setWorkOneDay(a2 << 1 & 0xFF);
					} else {
						list[1].setWorkDays(a2);
					}
					map.put(name, list);
				} else {
					ClockType[] list = (ClockType[]) value;

					if ((a1 >> 7 & 0x1) == 1) {
						list[0].setWorkOneDay(a1 << 1 & 0xFF);
					} else {
						list[0].setWorkDays(a1);
					}
					if ((a2 >> 7 & 0x1) == 1) {
						list[1].setWorkOneDay(a2 << 1 & 0xFF);
					} else {
						list[1].setWorkDays(a2);
					}
				}
				i += 4;
			} else {
				// Alarm-day and alarm-time entries both fill the same two-element ClockType array
				// kept under TAG_ALARM, whichever arrives first.
				Object value = null;
				ConfigTag key = ConfigTag.TAG_COMMON;
				switch (type) {
				default:
					// Unknown tags all use the TAG_COMMON key, so each one replaces the previous
					// map entry. TAG_COMMON.value keeps the last raw tag number.
					key.value = type;
					value = Arrays.copyOfRange(buffer, 3 + i, 3 + i + len);
					key = ConfigTag.TAG_COMMON;
					break;
				case 40451:
					key = ConfigTag.TAG_USER_SEX;
					value = Byte.valueOf(buffer[(i + 3)]);
					break;
				case 40452:
					key = ConfigTag.TAG_USER_STEPLEN;
					value = Byte.valueOf(buffer[(i + 3)]);
					break;
				case 40453:
					key = ConfigTag.TAG_MSG_VIBRATE;
					value = Boolean.valueOf(buffer[(i + 3)] == 1);
					break;
				case 40455:
					key = ConfigTag.TAG_ALARM;
					value = map.get(ConfigTag.TAG_ALARM);
					if (value == null) {
						Object[] list = new ClockType[] { new ClockType(), new ClockType() };
						((ClockType[]) list)[0].setOpen(buffer[(i + 3)] == 1);
						((ClockType[]) list)[0].setHour(buffer[(i + 4)] & 0xFF);
						((ClockType[]) list)[0].setMin(buffer[(i + 5)] & 0xFF);
						((ClockType[]) list)[1].setOpen(buffer[(i + 6)] == 1);
						((ClockType[]) list)[1].setHour(buffer[(i + 7)] & 0xFF);
						((ClockType[]) list)[1].setMin(buffer[(i + 8)] & 0xFF);
						value = list;
					} else {
						((ClockType[]) value)[0].setOpen(buffer[(i + 3)] == 1);
						((ClockType[]) value)[0].setHour(buffer[(i + 4)] & 0xFF);
						((ClockType[]) value)[0].setMin(buffer[(i + 5)] & 0xFF);
						((ClockType[]) value)[1].setOpen(buffer[(i + 6)] == 1);
						((ClockType[]) value)[1].setHour(buffer[(i + 7)] & 0xFF);
						((ClockType[]) value)[1].setMin(buffer[(i + 8)] & 0xFF);
					}
					break;
				case 40456:
					key = ConfigTag.TAG_USER_AGE;
					value = Byte.valueOf(buffer[(i + 3)]);
					break;
				case 40458:
					key = ConfigTag.TAG_OLED_LIGHT;
					value = Byte.valueOf(buffer[(i + 3)]);
					break;
				case 40461:
					key = ConfigTag.TAG_DISPLAY_LIGHT;
					value = Boolean.valueOf(buffer[(i + 5)] == 1);
					break;
				case 40463:
					key = ConfigTag.TAG_ANTILOST_DELAY;
					value = Byte.valueOf(buffer[(i + 3)]);
					break;
				case 40464:
					key = ConfigTag.TAG_ANTILOST_ENABLE;
					value = Boolean.valueOf(buffer[(i + 3)] == 1);
					break;
				case 40469:
					key = ConfigTag.TAG_DEVICE_ID;
					value = "";
					int idx = 0;
					// Reads at most len bytes, stops at the first zero byte and turns each byte
					// directly into a char.
					while (idx < len) {
						if (buffer[(3 + i + idx)] == 0)
							break;
						value = value + "" + (char) buffer[(3 + i + idx)];
						idx++;
					}
					break;
				case 40470:
					key = ConfigTag.TAG_SOFTWARE_VEERSION;
					value = "";
					int j = 0;
					while (j < len) {
						if (buffer[(3 + i + j)] == 0)
							break;
						value = value + "" + (char) buffer[(3 + i + j)];
						j++;
					}
					break;
				case 40471:
					key = ConfigTag.TAG_HARDWARE_VERSION;
					value = "";
					int k = 0;
					while (k < len) {
						if (buffer[(3 + i + k)] == 0)
							break;
						value = value + "" + (char) buffer[(3 + i + k)];
						k++;
					}
					break;
				case 40484:
					key = ConfigTag.TAG_LIGHT_ENABLE;
					value = Boolean.valueOf(buffer[(i + 3)] == 1);
					break;
				case 40485:
					key = ConfigTag.TAG_PRESS_VIBRATE;
					value = Boolean.valueOf(buffer[(i + 3)] == 1);
					break;
				case 40489:
					key = ConfigTag.TAG_ACNS_FLITER;
					value = Integer.valueOf(((buffer[(i + 3)] & 0xFF) << 8) + (buffer[(i + 4)] & 0xFF));
					break;
				case 40496:
					key = ConfigTag.TAG_BT_BROADCAST_HZ;
					value = Integer.valueOf(((buffer[(i + 3)] & 0xFF) << 8) + (buffer[(i + 4)] & 0xFF));
					break;
				case 40497:
					key = ConfigTag.TAG_HEARTRATE_AUTO_WORK;
					value = Boolean.valueOf((buffer[(i + 3)] == 1));
					break;
				case 40498:
					key = ConfigTag.TAG_IBEACON_UUID;
					value = Arrays.copyOfRange(buffer, 3 + i, 3 + i + 16);
					break;
				case 40499:
					key = ConfigTag.TAG_IBEACON_MAJOR;
					value = Integer.valueOf(((buffer[(i + 3)] & 0xFF) << 8) + (buffer[(i + 4)] & 0xFF));
					break;
				case 40500:
					key = ConfigTag.TAG_IBEACON_MINOR;
					value = Integer.valueOf(((buffer[(i + 3)] & 0xFF) << 8) + (buffer[(i + 4)] & 0xFF));
					break;
				case 40501:
					key = ConfigTag.TAG_BT_POWER;
					value = Byte.valueOf(buffer[(i + 3)]);
					break;
				case 40528:
					key = ConfigTag.TAG_MATH_EXPIRE;
					byte[] data = Arrays.copyOfRange(buffer, 3 + i, 3 + i + len);

					MathCodeConfig config = new MathCodeConfig();
					// The first two bytes are flags; then two dates follow, each a 16-bit year and
					// a month byte and a day byte, formatted as yyyy-MM-dd.
					config.setHasCommonData((data[0] & 0xff) == 1 ? true : false);
					config.setHasPersonalData((data[1] & 0xff) == 1 ? true : false);
					try {
						String pstart = String.format("%04d-%02d-%02d", ((data[2] & 0xff) << 8) + (data[3] & 0xff),
								(data[4] & 0xff), (data[5] & 0xff));
						String pend = String.format("%04d-%02d-%02d", ((data[6] & 0xff) << 8) + (data[7] & 0xff),
								(data[8] & 0xff), (data[9] & 0xff));
						config.setVaildDate(pstart, pend);
					} catch (Exception e) {
						e.printStackTrace();
					}
					value = config;
					break;
				}

				map.put(key, value);
				// Skips the 3-byte header plus the value to reach the next entry.
				i += 3 + len;
			}
		}

		return map;
	}

	/**
	 * getSecretCode gives the number of bytes to check. All but the last two are copied into a
	 * buffer of that size, which is passed through encrypt, and the two trailing bytes must match
	 * the frame's. Any exception, such as a length beyond the frame, returns false.
	 */
	private boolean verifyChecksum(byte[] frame) {
		boolean flag = false;
		try {
			int len = getSecretCode(frame);
			byte[] tmp = new byte[len];
			System.arraycopy(frame, 0, tmp, 0, tmp.length - 2);
			tmp = encrypt(tmp);
			if (tmp[(len - 2)] == frame[(len - 2)]
					&& tmp[(len - 1)] == frame[(len - 1)]) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * Needs a live singleton. It clears busy, ends any upgrade, removes pending timeouts and
	 * releases a waiting APDU caller. The next getInstance then builds a new instance, queue and
	 * database helper.
	 */
	public static void destory() {
		busy = false;
		instance.resetUpgrade();
		if (instance.handler != null) {
			instance.handler.removeCallbacksAndMessages(null);
		}
		if (instance.apduLatch != null) {
			instance.apduLatch.countDown();
		}
		instance = null;
	}

	private Parser() {
	}

	/**
	 * test selects parserSleep with the sleepTime field, ignoring time. callBack must already be
	 * set.
	 */
	public void ParserSleepData(byte[] data, int time, boolean test) {
		logEvent("ParserSleepData", "");
		if (test)
			callBack.receiveSleepDataCall(parserSleep(data, sleepTime), data);
		else
			callBack.receiveSleepDataCall(getSleepParser(data, time), data);
	}

	/**
	 * where is added as raw SQL after "where", and args fill its ? placeholders. The result is
	 * null when there is no database helper, and the caller must close the cursor.
	 */
	public Cursor ReadEvent(String where, String args[]) {
		Cursor cursor = null;
		if (dbHelper != null) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			String whereS = "";
			if (where != null) {
				whereS = " where " + where;
			}
			cursor = db.rawQuery("select * from " + DrariroEventProvider.tableName + whereS, args);
		}
		return cursor;
	}

	/**
	 * Immediate with the 3-second timeout, so it is not held behind queued notifications.
	 */
	public void SendCallEnd() {
		logEvent("SendCallEnd", "");
		byte[] data = commandBuilder.buildCallEnd();
		sendCommand(data, true, false);
	}

	/**
	 * An all-digit caller is sent as a number and any other text as a name. If the caller is empty
	 * or the name frame cannot be built, a default frame is sent.
	 */
	public void SendCallInComeForOldDevice(String caller) {
		logEvent("SendCallInComeForOldDevice", caller);
		byte[] data;
		if (!TextUtils.isEmpty(caller)) {
			if (TextUtils.isDigitsOnly(caller)) {
				data = commandBuilder.buildIncomingCallNumber(caller);
				sendCommand(data, false, false);
				return;
			}
			data = commandBuilder.buildIncomingCallName(caller);
			if (data != null) {
				sendCommand(data, false, false);
				return;
			}
		}
		data = commandBuilder.buildIncomingCallDefault();
		sendCommand(data, false, false);
	}

	/**
	 * Only licence category 4 may send these messages; every other category gets
	 * NoSuchMethodException.
	 */
	public void SendIBeaconManagerMsg(String title, String message, int type)
			throws UnsupportedEncodingException, NoSuchMethodException {
		boolean temp = category == 4;
		if (!temp) {
			throw new NoSuchMethodException("sendManagerMsg");
		}
		byte[] data = commandBuilder.buildIBeaconManagerMsg(title, message, type);
		sendCommand(data, false, false);
	}

	/**
	 * Reads a hex-record text file: colons and spaces are removed, byte 0 is the data count, byte
	 * 3 is the record type, and data starts at byte 4. Types 0, 2 and 4 go to the first, second
	 * and third part, and type 0x0f stops the read. Each part gets a CRC seeded with 0xFFFF, and
	 * the start command carries the lengths and CRCs. Later 149 replies drive advanceTransfer.
	 */
	public void SendMathCodeWithFilePath(String path) {
		try {
			File file = new File(path);
			BufferedReader buffer = new BufferedReader(new FileReader(file));
			byte[] result1 = new byte[194560];
			byte[] result2 = new byte[194560];
			byte[] result3 = new byte[8];
			String buf;
			int count1 = 0, count2 = 0, count3 = 0;
			while ((buf = buffer.readLine()) != null) {
				buf = buf.replace(":", "").replace(" ", "");
				byte[] data = Converter.hexToBytes(buf);
				if (data[3] == 0) {
					int len = data[0] & 0xFF;
					System.arraycopy(data, 4, result1, count1, len);
					count1 += len;
				} else if ((data[3] & 0xff) == 2) {
					int len = data[0] & 0xFF;
					System.arraycopy(data, 4, result2, count2, len);
					count2 += len;
				} else if ((data[3] & 0xff) == 4) {
					int len = data[0] & 0xFF;
					System.arraycopy(data, 4, result3, count3, len);
					count3 += len;
				} else if ((data[3] & 0xff) == 0x0f) {
					break;
				}

			}
			buffer.close();

			firstPart = new byte[count1];
			System.arraycopy(result1, 0, firstPart, 0, firstPart.length);
			int crc1 = computeCrc16(65535, firstPart, 0, firstPart.length);

			secondPart = new byte[count2];
			System.arraycopy(result2, 0, secondPart, 0, secondPart.length);
			int crc2 = computeCrc16(65535, secondPart, 0, secondPart.length);

			thirdPart = new byte[count3];
			System.arraycopy(result3, 0, thirdPart, 0, thirdPart.length);
			int crc3 = computeCrc16(65535, thirdPart, 0, thirdPart.length);

			totalBytes = (count1 + count2 + count3);
			// Each CRC is split big-endian, so for example 0x1A2B becomes {0x1A, 0x2B}.
			byte[] len1 = { (byte) (crc1 >> 8), (byte) crc1 }, len2 = {
					(byte) (crc2 >> 8), (byte) crc2 }, len3 = {
					(byte) (crc3 >> 8), (byte) crc3 };
			byte[] data = commandBuilder.buildMathCodeStart(firstPart.length, len1,
					secondPart.length, len2, thirdPart.length, len3);

			sendCommand(data, false, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void SendMsgWithType(int type) {
		logEvent("SendMsgWithType", String.valueOf(type));
		byte[] cmd = commandBuilder.buildMsgWithType(type);
		sendCommand(cmd, false, false);
	}

	/**
	 * Call alerts are immediate with a 3-second timeout; SendPhoneMessage is also immediate but
	 * gets the 10-second timeout.
	 */
	public void SendPhoneCall(String phoneNum, String name) {
		logEvent("SendPhoneCall", phoneNum + "/" + name);
		byte[] data = commandBuilder.buildPhoneNotify(phoneNum, name, true);
		sendCommand(data, true, false);
	}

	public void SendPhoneMessage(String phoneNum, String content) {
		logEvent("SendPhoneMessage", phoneNum + "/" + content);
		byte[] data = commandBuilder.buildPhoneNotify(phoneNum, content, false);
		sendCommand(data, true, true);
	}

	public void SendWeatherInfo(Weather weather) {
		logEvent("SendWeatherInfo", "");
		byte[] data = commandBuilder.buildWeatherInfo(weather);
		sendCommand(data, false, false);
	}

	/**
	 * Used to recover from a stalled link: pending commands are discarded, busy is cleared and the
	 * pending timeout message is removed.
	 */
	protected final void resetQueue() {
		commandQueue.clear();
		busy = false;
		processNextCommand(false);
	}

	/**
	 * Prefers the content provider so other processes can read the log. If getInstance found no
	 * provider, it writes straight into the same table through dbHelper.
	 */
	protected final void logEvent(String operate, String data) {
		if (!logerDb) {
			return;
		}
		ContentValues log = new ContentValues();
		log.put(DrariroEventProvider.DB_COLUMN_TIME, System.currentTimeMillis());
		log.put(DrariroEventProvider.DB_COLUMN_OPERATE, operate);
		log.put(DrariroEventProvider.DB_COLUMN_DATA, data);
		if (contentResolver != null) {
			contentResolver.insert(DrariroEventProvider.QUERY_ALL_URI, log);
		} else if (dbHelper != null) {
			dbHelper.getWritableDatabase().insert(DrariroEventProvider.tableName, null, log);
		}

	}

	/**
	 * True while a reply is awaited or a command is queued; callers can use it to hold back until
	 * the link is idle.
	 */
	public boolean anyCmdInQueue() {
		boolean bool = false;
		if ((busy) || (commandQueue.size() > 0))
			bool = true;
		return bool;
	}

	protected final void resetUpgrade() {
		upgrading = false;
		dfuHandler = null;
	}

	/**
	 * Success needs a 2-byte response of 0xA0 0x00; openSeChannel needs 0xA0 0x01 instead.
	 */
	public boolean closeSeChannel() {
		logEvent("closeSeChannel", "");
		boolean result = false;
		byte[] resp = sendApdu(CommandBuilder.buildSeChannel(false));
		if ((resp != null) && (resp.length == 2)) {
			if (((resp[0] & 0xFF) == 160) && ((resp[1] & 0xFF) == 0)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Entry point for every notification. DFU notifications go to dfuHandler during an upgrade. A
	 * chunk that is already a whole short frame is handled at once. FFF2 chunks are otherwise
	 * rebuilt into sport frames and FFE2 chunks into card frames.
	 */
	public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {

		byte[] data;
		if (characteristic.getUuid().equals(UUID_AIR_DFU_1531)
				&& (dfuHandler != null) && (upgrading)) {
			dfuHandler.handleDfuNotification(gatt, characteristic);
		} else {
			int len = (data = characteristic.getValue()).length;
			if (len > 8) {
				// A chunk with this 4-byte header whose length field equals its own size is a
				// complete frame in itself, so heart-rate, report and call-control frames skip
				// reassembly.
				if (((data[0] & 0xFF) == 167) && ((data[1] & 0xFF) == 184)
						&& ((data[2] & 0xFF) == 0) && ((data[3] & 0xFF) == 1)) {
					int tlen = ((data[4] & 0xFF) << 24) + ((data[5] & 0xFF) << 16)
							+ ((data[6] & 0xFF) << 8) + data[7] & 0xFF;
					if (tlen == len) {
						if (tlen > 10) {
							if ((len > 11) && ((data[8] & 0xFF) == 8) && ((data[9] & 0xFF) == 6)
									&& ((data[10] & 0xFF) == 2)) {
								handleHeartRate(data);
								if (isDebug) {
									Log.e("PARSER", "short packet over");
								}
								return;
							}
							if ((len > 17) && ((data[8] & 0xFF) == 8) && ((data[9] & 0xFF) == 5)) {
								handleReport(data);
								if (isDebug) {
									Log.e("PARSER", "short packet over");
								}
								return;
							}
							if ((len > 11) && ((data[8] & 0xFF) == 144) && ((data[9] & 0xFF) == 1)
									&& ((data[10] & 0xFF) == 144) && ((data[11] & 0xFF) == 4)) {
								if (callBack != null)
									callBack.receiveDeviceCtrl(ConfigTag.TAG_CTRL_CALLPHONE);
								if (isDebug) {
									Log.e("PARSER", "short packet over");
								}
								return;
							}
						}

					}
				}
			}
			if (characteristic.getUuid().equals(UUID_AIR_DATA_FFF2)) {
				if (receiveBuffer != null) {
					synchronized (receiveBuffer) {
						try {
							// A chunk that would overflow the 512-byte buffer discards everything
							// gathered so far, including this chunk.
							if (receivedCount + len > receiveBuffer.length) {
								receivedCount = 0;
								frameReady = false;
								return;
							}
							System.arraycopy(data, 0, receiveBuffer, receivedCount, len);
							receivedCount += len;

							// The length field becomes readable once 8 bytes have arrived. Lengths
							// below 8 or above 512 are treated as garbage and the buffer is reset.
							if (!frameReady && (receivedCount >= 8)) {
								expectedFrameLength = ((receiveBuffer[6] & 0xFF) << 8) + (receiveBuffer[7] & 0xFF);
								if ((expectedFrameLength < 8) || (expectedFrameLength > frameBuffer.length)) {
									receivedCount = 0;
									frameReady = false;
									return;
								}
								frameReady = true;
							}

							// For example, with 20-byte chunks and a length field of 48, the third
							// chunk brings the count to 60 and the frame is sent on. The 12 extra
							// bytes are dropped because receivedCount goes back to 0.
							if (frameReady && (receivedCount >= expectedFrameLength)) {
								receivedCount = 0;
								frameReady = false;
								System.arraycopy(receiveBuffer, 0, frameBuffer, 0, expectedFrameLength);

								// Byte 8 is the command: 4 time sync, 5 plain ack, 0 bind, 144 to
								// 146 and 159 device control or battery, 8 sport data, 149 code
								// transfer, 158 config.
								switch ((frameBuffer[8] & 0xFF)) {
								case 4:
									sendAck();
									if (callBack != null) {
										callBack.receiveTimeSyncCall(frameBuffer[9] & 0xFF);
										logEvent("receiveTimeSyncCall", "");
									}
									break;
								case 5:
									busy = false;
									processNextCommand(false);
									break;
								case 0:
									busy = false;
									processNextCommand(false);
									logEvent("receiveBindEvent",
											(frameBuffer[9] & 0xFF) + "|" + (frameBuffer[11] & 0xFF));
									// Byte 9 chooses bind request (detail in byte 11: 1
									// requesting, 2 agree, 3 refuse), bind answer (1 agree, else
									// refuse) or unbind (1 success, else failure).
									switch ((frameBuffer[9] & 0xFF)) {
									case 1:
										switch ((frameBuffer[11] & 0xFF)) {
										case 1:
											if (callBack != null)
												callBack.receiveBindEvent(STATUS_BIND_REQUESTING);
											break;
										case 2:
											if (callBack != null)
												callBack.receiveBindEvent(STATUS_ACCESS_AGREE);
											break;
										case 3:
											if (callBack != null)
												callBack.receiveBindEvent(STATUS_ACCESS_REFUSE);
											break;
										}
										break;
									case 2:
										if (callBack != null)
											callBack.receiveBindEvent(((frameBuffer[11] & 0xFF) == 1) ? 2
													: STATUS_ACCESS_REFUSE);
										break;
									case 3:
										if (callBack != null) {
											callBack.receiveBindEvent((frameBuffer[11] & 0xFF) == 1
													? STATUS_UNBIND_SUCCESS : STATUS_UNBIND_FAILED);
										}
										break;
									}
									break;
								case 144:
									busy = false;
									processNextCommand(false);
									// Forwarded only when byte 9 is 1 and byte 10 is 144; the
									// control code is the 16-bit value in bytes 10 and 11.
									if (frameBuffer[9] == 1 && (frameBuffer[10] & 0xFF) == 144 && callBack != null) {
										logEvent("receiveDeviceCtrl", ConfigTag.fromCode(
												((frameBuffer[10] & 0xFF) << 8) + (frameBuffer[11] & 0xFF)).name());
										callBack.receiveDeviceCtrl(ConfigTag.fromCode(
												((frameBuffer[10] & 0xFF) << 8) + (frameBuffer[11] & 0xFF)));
									}
									break;
								case 145:
									busy = false;
									processNextCommand(false);
									if (callBack != null) {
										callBack.receiveDeviceCtrl(ConfigTag.fromCode(
												((frameBuffer[10] & 0xFF) << 8) + (frameBuffer[11] & 0xFF)));
									}
									break;
								case 146:
									busy = false;
									processNextCommand(false);
									if (callBack != null) {
										callBack.receiveDeviceCtrl(ConfigTag.TAG_CTRL_SHUTDOWN);
										logEvent("receiveDeviceCtrl", ConfigTag.TAG_CTRL_SHUTDOWN.name());
									}
									// falls through to the battery report
								case 159:
									busy = false;
									processNextCommand(false);
									if (callBack != null) {
										callBack.receiveDeviceBattery(frameBuffer[10] & 0xFF);
										logEvent("receiveDeviceBattery", (frameBuffer[10] & 0xFF) + "");
									}
									break;
								case 8:
									// A failed checksum clears busy only when a callback is set;
									// the frame is dropped with no ack.
									boolean valid = verifyChecksum(frameBuffer);
									if (!valid) {
										if (callBack != null) {
											busy = false;
											processNextCommand(false);
											callBack.onCrcError(frameBuffer[9]);
											logEvent("onCrcError", String.valueOf(frameBuffer[9]));
										}
										receivedCount = 0;
										frameReady = false;
										return;
									}
									// The sport sub-command in byte 9: 0 done, 1 history day, 2
									// detail steps, 3 current totals, 4 sleep chunk, 5 report, 6
									// heart rate.
									switch ((frameBuffer[9])) {
									case 0:
										busy = false;
										processNextCommand(false);
										if (callBack != null) {
											callBack.receiveSpDataDoneCall();
											logEvent("receiveSpDataDoneCall", "");
										}
										break;
									case 2:
										if (verifyChecksum(frameBuffer)) {
											// The native decoder gives the detail length, and 12
											// more bytes of framing are copied with it for the
											// callback.
											int detailLength = getDetailCode(frameBuffer) + 12;
											byte[] byteBuffer = new byte[detailLength];
											System.arraycopy(frameBuffer, 0, byteBuffer, 0, byteBuffer.length);
											if (((category == 3) || (category == 2)) && (callBack != null)) {
												DetailSpData[] rawSteps = getRawSteps(byteBuffer);
												if ((rawSteps != null) && (rawSteps.length > 0)) {
													Calendar calendar = Calendar
															.getInstance();
													Calendar tmpCalendar = Calendar.getInstance();
													// Years before 2017 are taken as unset and replaced
													// with the current year, or the previous year when
													// the record is for December and the current month
													// is earlier.
													if (rawSteps[0].year < 2017) {
														if ((rawSteps[0].month > calendar.get(Calendar.MONTH) + 1)
																&& (rawSteps[0].month == 12)) {
															rawSteps[0].year = (calendar.get(Calendar.YEAR) - 1);
														} else {
															rawSteps[0].year = (calendar.get(Calendar.YEAR));
														}
														if (isDebug) {
															Log.e("PARSER", "#Date Checked");
														}
													}
													tmpCalendar.set(rawSteps[0].year,
															rawSteps[0].month - 1, rawSteps[0].day,
															rawSteps[0].hour, 0);
													// Whole hours since the record's hour become the
													// share of a 24-hour day still left, clamped to 0 to
													// 100. A record from 6 hours ago gives (24-6)/24*100
													// = 75.
													long mis = calendar.getTimeInMillis()
															- tmpCalendar.getTimeInMillis();
													int cc = (int) (mis / 1000 / 3600.0f);
													cc = (int) (((24 - cc) / 24.0f) * 100);

													if (cc < 0) {
														cc = 0;
													} else if (cc > 100) {
														cc = 100;
													}
													callBack.receiveDetailSpDataCall(rawSteps[0], cc,
															byteBuffer);
													logEvent("receiveDetailSpDataCall",
															Arrays.toString(rawSteps[0].step));
												}
											}
											// The ack is sent only for a valid frame; otherwise
											// the device gets no ack for this detail frame.
											sendAck();
										}
										break;
									case 5:
										handleReport(frameBuffer);
										break;
									case 1:
										byte[] frame = frameBuffer;
										if (verifyChecksum(frame)) {
											// The year is 2000 plus byte 11, with month and day in
											// bytes 12 and 13. Records older than 30 days
											// (2592000000 ms) are dropped, but the ack is still
											// sent.
											String sdate = String.format("%1$04d-%2$02d-%3$02d",
													2000 + (frame[11] & 0xFF), frame[12] & 0xFF,
													frame[13] & 0xFF);
											long cal = getCurrentCal(frame);
											long step = getCurrentStep(frame);
											long dis = getCurrentDis(frame);
											if (callBack != null) {
												Calendar currentCalendar = Calendar.getInstance();
												Calendar target = Calendar.getInstance();
												target.set(2000 + (frame[11] & 0xFF), (frame[12] & 0xFF) - 1,
														frame[13] & 0xFF);
												long mis = currentCalendar.getTimeInMillis() - target.getTimeInMillis();
												if (mis <= 2592000000L) {
													logEvent("receiveHisSpDataCall", sdate + ":" + step);
													callBack.receiveHisSpDataCall(sdate, step, cal, dis);
												} else {
													if (isDebug) {
														Log.w("PARSER", "time error data ignore");
													}
												}
											}
										}
										sendAck();
										break;
									case 3:
										valid = verifyChecksum(frameBuffer);
										if (valid) {
											int battery = getCurrentBat(frameBuffer);
											int calories = getCurrentCal(frameBuffer);
											int steps = getCurrentStep(frameBuffer);
											int distance = getCurrentDis(frameBuffer);
											if (callBack != null) {
												logEvent("receiveCurSpDataCall", steps + "");
												callBack.receiveCurSpDataCall(steps, calories, distance, battery);
											}
										}
										sendAck();
										break;
									case 4:
										// Byte 10 numbers the 120-byte sleep chunk. Chunks 1 and 2
										// ask for the next one at once, and chunk 3 completes the
										// 360-byte buffer and releases busy.
										switch (frameBuffer[10]) {
										case 1:
											System.arraycopy(frameBuffer, 11, sleepBuffer, 0, 120);
											sendCommand(commandBuilder.buildReadSleep((byte) 4, (byte) 2), true, true);
											break;
										case 2:
											System.arraycopy(frameBuffer, 11, sleepBuffer, 120, 120);
											sendCommand(commandBuilder.buildReadSleep((byte) 4, (byte) 3), true, true);
											break;
										case 3:
											System.arraycopy(frameBuffer, 11, sleepBuffer, 240, 120);
											busy = false;
											processNextCommand(false);
											if (callBack != null) {
												if (testSleep) {
													logEvent("receiveSleepDataCall眠", Converter.byteArrayToHexString(sleepBuffer));
													callBack.receiveSleepDataCall(
															parserSleep(sleepBuffer, sleepTime), sleepBuffer);
												} else {
													Calendar calendar = Calendar.getInstance();
													int hour = calendar.get(Calendar.HOUR_OF_DAY);
													// The count is minutes since the last noon. At
													// 07:30, k = 19 and readNumber = 1170. From 12:00 to
													// 04:59 it is fixed at 1380.
													int k = hour < 12 ? hour + 12 : hour - 12;
													int readNumber = k * 60 + calendar.get(Calendar.MINUTE);
													if ((hour < 5) || (hour > 11)) {
														readNumber = 1380;
													}
													logEvent("receiveSleepDataCall",
															Converter.byteArrayToHexString(sleepBuffer));
													callBack.receiveSleepDataCall(
															getSleepParser(sleepBuffer, readNumber), sleepBuffer);
												}
											}

											break;
										default:
											break;
										}
										break;
									case 6:
										handleHeartRate(frameBuffer);
										break;
									}
									break;
								case 149:
									// Maps the device status to (part, step): 0 starts, 1, 3 and 5
									// acknowledge a chunk of parts 1, 2 and 3, and 2 and 4 report
									// a checksum error in parts 1 and 2.
									switch (frameBuffer[9]) {
									case 0:
										advanceTransfer(0, 1);
										break;
									case 1:
										advanceTransfer(1, 2);
										break;
									case 2:
										advanceTransfer(1, 3);
										break;
									case 3:
										advanceTransfer(3, 2);
										break;
									case 4:
										advanceTransfer(3, 3);
										break;
									case 5:
										advanceTransfer(5, 2);
									}

									// This runs after advanceTransfer has queued the next chunk
									// while busy was set, so that chunk is sent right here.
									busy = false;
									processNextCommand(false);
									break;
								case 158:
									// Status 0 confirms a set-config and names its tag; status 1
									// carries the read-config payload parsed by parseDeviceConfig.
									switch (frameBuffer[9]) {
									case 0:
										busy = false;
										processNextCommand(false);
										if (callBack != null) {
											callBack.receiveSetDeviceConfig(
													ConfigTag.fromCode(((frameBuffer[10] & 0xFF) << 8) + (frameBuffer[11] & 0xFF)));
										}
										break;
									case 1: {
										HashMap configMap = parseDeviceConfig();
										busy = false;
										processNextCommand(false);
										if (callBack != null) {
											callBack.receiveDeviceConfigInfo(configMap);
											logEvent("receiveDeviceConfigInfo", "");
										}
										break;
									}
									}
									break;
								}
							}
						} catch (Exception e) {
							// Any decoding error discards the frame being rebuilt so that the next
							// chunk starts clean.
							receivedCount = 0;
							frameReady = false;
							e.printStackTrace();
						}
					}
				}
			} else if (characteristic.getUuid().equals(UUID_PAY_FFE2) && (payBuffer != null)) {
				synchronized (payBuffer) {
					try {

						if (payWriteIndex + len > payBuffer.length) {
							payWriteIndex = 0;
							payFrameReady = false;
							return;
						}
						System.arraycopy(data, 0, payBuffer, payWriteIndex, len);
						payWriteIndex += len;
						if (!payFrameReady)
							if (payWriteIndex >= 3) {
								int header = payBuffer[0];
								if ((header == -15) || (header == -11)) {
									payFrameLength = ((payBuffer[2] & 0xFF) + 5);
									payFrameReady = true;
								}
							}
						if (payFrameReady) {
							if (payWriteIndex >= payFrameLength) {
								payWriteIndex = 0;
								payFrameReady = false;
								System.arraycopy(payBuffer, 0, payFrame, 0, payFrameLength);

								byte[] tmp = new byte[payFrameLength];
								System.arraycopy(payBuffer, 0, tmp, 0, payFrameLength);
								// The type is the first byte plus the second-to-last byte: 0xF1 +
								// 0xF2 = 483, the packet shape that transiveAPDU builds, and 0xF5
								// + 0xF6 = 491.
								int frameType = (tmp[0] & 0xFF) + (tmp[(tmp.length - 2)] & 0xFF);
								switch (frameType) {
								case 483:
									// The payload without header and trailer becomes the APDU
									// response, and the latch wakes the thread blocked in
									// sendApdu.
									cardResponse = Arrays.copyOfRange(tmp, 3, tmp.length - 2);
									if (apduLatch != null) {
										apduLatch.countDown();
									}
									break;
								case 491:
									cardResponse = Arrays.copyOfRange(tmp, 3, tmp.length - 2);
									if (apduLatch != null) {
										apduLatch.countDown();
									}
									break;
								}
							}
						}

					} catch (Exception e) {
						payWriteIndex = 0;
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * GATT write completions go to dfuHandler during an upgrade. Otherwise they call sendNext on
	 * the writer whose characteristic just finished writing.
	 */
	public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic) {
		if ((dfuHandler != null) && (upgrading)) {
			dfuHandler.handleCharacteristicChanged(gatt, characteristic);
		} else {
			if (UUID_AIR_DATA_FFF1.equals(characteristic.getUuid()) && sportWriter != null)
				sportWriter.sendNext();
			else if (sportWriter == null)
				Log.e("PARSER", "FFF1 WRITER NULL");
			if (UUID_PAY_FFE1.equals(characteristic.getUuid()))
				if (cardWriter != null)
					cardWriter.sendNext();
				else if (cardWriter == null)
					Log.e("PARSER", "FFE1 WRITER NULL");
		}
	}

	/**
	 * Descriptor writes go to dfuHandler whenever one exists, whether or not upgrading is set.
	 */
	public void onDescriptorWrite(BluetoothGattDescriptor descriptor) {
		if (dfuHandler != null) {
			dfuHandler.handleDescriptorWrite(gatt, descriptor);
		}
	}

	/**
	 * Needs a 2-byte 0xA0 0x01 response; a timeout, a busy sport channel or no card writer all
	 * give false.
	 */
	public boolean openSeChannel() {
		logEvent("openSeChannel", "");
		boolean result = false;
		byte[] resp = sendApdu(CommandBuilder.buildSeChannel(true));
		if ((resp != null) && (resp.length == 2)) {
			if (((resp[0] & 0xFF) == 160) && ((resp[1] & 0xFF) == 1)) {
				result = true;
			}
		}
		return result;
	}

	public void pairDeviceOnce() {
		logEvent("pairDeviceOnce", "");
		byte[] cmd = commandBuilder.buildPairOnce();
		sendCommand(cmd, false, false);
	}

	public void readDeviceBattery() {
		logEvent("readDeviceBattery", "");
		byte[] cmd = commandBuilder.buildReadBattery();
		sendCommand(cmd, false, true);
	}

	/**
	 * The answer arrives as a 158/1 frame and is delivered through receiveDeviceConfigInfo.
	 */
	public void readDeviceConfig(final ConfigTag... tags) {
		logEvent("readDeviceConfig", "");
		byte[] cmd = commandBuilder.buildReadConfig(tags);
		sendCommand(cmd, false, true);
	}

	/**
	 * Throws NoSuchMethodException when the licence category is not accepted by BoolCodeChecker,
	 * so callers must handle it.
	 */
	public void readHeartRate() throws NoSuchMethodException {
		logEvent("readHeartRate", "");
		if (BoolCodeChecker.isValidCode(category)) {
			byte[] cmd = commandBuilder.buildReadHeartRate();
			sendCommand(cmd, false, true);
		} else {
			throw new NoSuchMethodException("readHeartRate");
		}
	}

	/**
	 * Asks only for chunk 1 and leaves test mode; onCharacteristicChanged requests chunks 2 and 3
	 * itself.
	 */
	public void readSleepData() {
		testSleep = false;
		sleepTime = 120;
		logEvent("readSleepData", "");
		byte[] cmd = commandBuilder.buildReadSleep((byte) 4, (byte) 1);
		sendCommand(cmd, false, true);
	}

	/**
	 * Same sequence, but the final chunk is decoded with parserSleep and sleepTime rather than the
	 * time-of-day count.
	 */
	public void readSleepForTest() {
		logEvent("readSleepForTest", "");
		testSleep = true;
		byte[] cmd = commandBuilder.buildReadSleep((byte) 4, (byte) 1);
		sendCommand(cmd, false, true);
	}

	/**
	 * Fields are set outside the lock and the request is built inside it; flag is not used here.
	 */
	public void readSportData(boolean flag, int index, int startOffset, int count) {
		logEvent("readSportData", index + "/" + startOffset + "/" + count);

		sportStartOffset = startOffset;

		sportCount = count;

		sportIndex = index;
		synchronized (this) {
			byte[] cmd = commandBuilder.buildReadSportData(sportIndex, sportStartOffset);
			sendCommand(cmd, false, true);
		}
	}

	/**
	 * pwd is hex text and may contain colons; an empty or null pwd sends nothing.
	 */
	public void requestBind(String pwd) {
		logEvent("requestBind", "");
		if (!TextUtils.isEmpty(pwd)) {
			byte[] cmd = commandBuilder.buildBind(true, Converter.hexToBytes(pwd.replace(":", "")));
			sendCommand(cmd, false, true);
		}
	}

	public void requestBindAdmin() {
		logEvent("requestBindAdmin", "");
		byte[] cmd = commandBuilder.buildBindAdmin();
		sendCommand(cmd, false, true);
	}

	/**
	 * Anything other than exactly 6 bytes is ignored with no error.
	 */
	public void requestBindWithKey(byte[] password) {
		logEvent("requestBindWithKey", "");
		if ((password != null) && (password.length == 6)) {
			byte[] cmd = commandBuilder.buildBind(true, password);
			sendCommand(cmd, false, true);
		}
	}

	/**
	 * The reply comes back as a bind frame with subtype 3, reported as unbind success or failure.
	 */
	public void requestUnBind() {
		logEvent("requestUnBind", "");
		byte[] cmd = commandBuilder.buildBind(false, new byte[6]);
		sendCommand(cmd, false, true);
	}

	public void setAutoReport(boolean flag) {
		logEvent("setAutoReport", String.valueOf(flag));
		byte[] mData = commandBuilder.buildAutoReport(flag);
		sendCommand(mData, false, true);
	}

	public void setBleOptionCallBack(BleOptionCallBack bleOptionCallBack) {

		callBack = bleOptionCallBack;
	}

	/**
	 * Shutdown uses the 3-second timeout and every other tag uses 10 seconds; both are queued
	 * behind busy.
	 */
	public void setDeviceConfig(ConfigTag tag, Object value) {
		logEvent("setDeviceConfig", tag.name() + ":" + value);
		byte[] cmd;
		switch (tag) {
		case TAG_CTRL_SHUTDOWN:
			cmd = commandBuilder.buildSetConfig(tag, value);
			sendCommand(cmd, false, false);
			break;
		default:
			cmd = commandBuilder.buildSetConfig(tag, value);
			sendCommand(cmd, false, true);
			break;
		}
	}

	/**
	 * Replaces any earlier dfuHandler; while upgrading is set, sendCommand drops all commands.
	 */
	public void startUpgradeWithAssets(Context context, String fileName)
			throws IOException, ClassNotFoundException {
		logEvent("startUpgradeWithAssets", fileName);
		dfuHandler = new AirDfuAndroid(context, callBack, this);
		dfuHandler.loadHexFile(fileName, gatt, true);
	}

	public void startUpgradeWithPath(String path) throws IOException, ClassNotFoundException {
		logEvent("startUpgradeWithPath", path);
		dfuHandler = new AirDfuAndroid(null, callBack, this);
		dfuHandler.loadHexFile(path, gatt, false);
	}

	/**
	 * Wraps the APDU as 0xF1 0x1F, a length byte, the APDU, then 0xF2 0x2F, so a 4-byte APDU
	 * becomes a 9-byte packet. The length byte keeps only the low 8 bits. Returns the response
	 * payload or null.
	 */
	public byte[] transiveAPDU(byte[] apduRequest) {
		logEvent("transiveAPDU", Converter.byteArrayToHexString(apduRequest));
		byte[] packet = new byte[apduRequest.length + 5];
		packet[0] = -15;
		packet[1] = 31;
		packet[2] = (byte) apduRequest.length;
		packet[(packet.length - 2)] = -14;
		packet[(packet.length - 1)] = 47;
		System.arraycopy(apduRequest, 0, packet, 3, apduRequest.length);
		return sendApdu(packet);
	}
}
