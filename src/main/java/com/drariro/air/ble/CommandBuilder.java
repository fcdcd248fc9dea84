package com.drariro.air.ble;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Calendar;

/**
 * Builds the frames Parser writes to the sport channel (FFF1), in the layout it reads back:
 * A7 B8 00 01 | total length, 4 bytes big-endian | command | key | payload | 2-byte check.
 * The check is filled in by the SDK's native Parser.encrypt, the routine verifyChecksum runs on
 * received frames. Commands the band also answers on use the codes Parser reads (0x00 bind,
 * 0x04 time, 0x08 data, 0x95 transfer, 0x9E config, 0x9F battery, 0x92 shutdown); the reminder
 * commands sit under 0x90 next to TAG_CTRL_CALLPHONE (0x9004), which the band sends back when a
 * call is rejected on it. Texts are UTF-8, cut to fit at a character boundary.
 */
final class CommandBuilder {

    /**
     * All texts are encoded with this charset, so the byte caps below count UTF-8 bytes, not
     * characters.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final int CMD_BIND = 0x00;
    private static final int CMD_TIME = 0x04;
    private static final int CMD_DATA = 0x08;
    private static final int CMD_NOTIFY = 0x90;
    private static final int CMD_MATH = 0x95;
    private static final int CMD_CONFIG = 0x9E;
    private static final int CMD_BATTERY = 0x9F;

    /** Keys under CMD_NOTIFY. */
    private static final int NOTIFY_MSG_TYPE = 0x02;
    private static final int NOTIFY_MESSAGE = 0x03;
    private static final int NOTIFY_CALL = 0x04;
    private static final int NOTIFY_CALL_END = 0x05;
    private static final int NOTIFY_WEATHER = 0x06;
    private static final int NOTIFY_IBEACON = 0x07;

    /** First payload byte of an incoming-call frame: what follows it. */
    private static final int CALL_DEFAULT = 0;
    private static final int CALL_NUMBER = 1;
    private static final int CALL_NAME = 2;
    private static final int CALL_NUMBER_NAME = 3;

    /**
     * Byte caps: names, numbers and titles up to 32 bytes, message bodies up to 160. Both stay
     * under 256, so a one-byte length prefix can hold them.
     */
    private static final int MAX_NAME = 32;
    private static final int MAX_TEXT = 160;

    private final Parser parser;

    CommandBuilder(Context context, Parser parser) {
        this.parser = parser;
    }

    /**
     * Acknowledges a received frame; it carries the phone's clock (year-2000, month, day, hour,
     * minute, second), which also answers the band's time-sync request.
     */
    byte[] buildAck(byte key) {
        Calendar c = Calendar.getInstance();
        // Calendar months run 0..11, hence the +1. Each field becomes one byte through
        // frame(int...), so the year goes out as its offset from 2000.
        return frame(CMD_TIME, key, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND));
    }

    /** Sleep is read in three parts (1..3) of 120 bytes under data key 4. */
    byte[] buildReadSleep(byte key, byte part) {
        return frame(CMD_DATA, key, part);
    }

    byte[] buildReadSportData(int index, int startOffset) {
        // The offset goes as two bytes, high byte first; e.g. 0x0134 gives 01 34. Any bits above
        // 16 are lost to the byte cast.
        return frame(CMD_DATA, 0, index, startOffset >> 8, startOffset);
    }

    byte[] buildReadHeartRate() {
        return frame(CMD_DATA, 6);
    }

    byte[] buildAutoReport(boolean on) {
        return frame(CMD_DATA, 5, on ? 1 : 0);
    }

    byte[] buildReadBattery() {
        return frame(CMD_BATTERY, 0);
    }

    /** Asks for the tags' values; the band answers with a TLV list (config key 1). */
    byte[] buildReadConfig(ConfigTag... tags) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ConfigTag tag : tags) {
            // write(int) keeps only the low 8 bits, so these two writes give the tag code high
            // byte first.
            out.write(tag.value >> 8);
            out.write(tag.value);
        }
        // With no tags the payload is empty and the frame is 12 bytes.
        return frame(CMD_CONFIG, 1, out.toByteArray());
    }

    /**
     * Sets one tag, written as Parser reads it back: two-byte tag, length, value. One-byte tags
     * (TAG_CTRL_SHUTDOWN, TAG_INFO_BATTERY) are commands of their own. TAG_ALARM takes the two
     * ClockType alarms: 0x9E07 with open/hour/minute of each, then 0x9E23 with their day masks
     * (no length byte, as the band reports it).
     */
    byte[] buildSetConfig(ConfigTag tag, Object value) {
        int code = tag.value;
        // A code that fits in one byte is itself the command, sent with key 0 and the bare value.
        if (code <= 0xFF) {
            return frame(code, 0, value(tag, value));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Two-byte codes repeat the full code in the payload, and its high byte also becomes the
        // command. E.g. 0x9E07 goes out as command 0x9E with a payload starting 9E 07.
        out.write(code >> 8);
        out.write(code);
        if (tag == ConfigTag.TAG_ALARM) {
            // A single ClockType counts as one alarm. Any value that is neither a ClockType nor a
            // ClockType[] fails the cast.
            ClockType[] clocks = value instanceof ClockType ? new ClockType[]{(ClockType) value} : (ClockType[]) value;
            byte[] days = new byte[2];
            // 6 = two alarms of three bytes each.
            out.write(6);
            for (int i = 0; i < 2; i++) {
                // Exactly two alarms are written: extra entries are ignored, and a missing second
                // one is filled from a new ClockType.
                ClockType clock = i < clocks.length ? clocks[i] : new ClockType();
                out.write(clock.isOpen() ? 1 : 0);
                out.write(clock.getHour());
                out.write(clock.getMin());
                // A one-time alarm is 0x80 plus its day shifted right, the inverse of Parser's read.
                days[i] = (byte) (clock.isWorkOneTime() ? 0x80 | (clock.workDays & 0x7F) >> 1 : clock.workDays & 0x7F);
            }
            // The day masks follow as a second tag, 0x9E23, without a length byte, inside the same
            // frame payload.
            out.write(CMD_CONFIG);
            out.write(0x23);
            out.write(days, 0, 2);
        } else {
            // The length is one byte, so the value must stay under 256 bytes; value() passes
            // Strings and byte arrays through uncut.
            lengthPrefixed(out, value(tag, value));
        }
        return frame(code >> 8, 0, out.toByteArray());
    }

    /** A call (isCall: number and caller name) or a text message (sender and content). */
    byte[] buildPhoneNotify(String from, String text, boolean isCall) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (isCall) {
            // Kind 3 sends the number with a length byte, then the name. The name runs to the end
            // of the payload, so it carries no length byte.
            out.write(CALL_NUMBER_NAME);
            lengthPrefixed(out, text(from, MAX_NAME));
            write(out, text(text, MAX_NAME));
            return frame(CMD_NOTIFY, NOTIFY_CALL, out.toByteArray());
        }
        // The sender is length-prefixed; the content comes last and runs to the end of the
        // payload.
        lengthPrefixed(out, text(from, MAX_NAME));
        write(out, text(text, MAX_TEXT));
        return frame(CMD_NOTIFY, NOTIFY_MESSAGE, out.toByteArray());
    }

    byte[] buildCallEnd() {
        return frame(CMD_NOTIFY, NOTIFY_CALL_END);
    }

    byte[] buildIncomingCallNumber(String number) {
        return call(CALL_NUMBER, text(number, MAX_NAME));
    }

    /** Null when there is no name to show; the caller then sends the default call alert. */
    byte[] buildIncomingCallName(String name) {
        // A name of only spaces counts as none. The trimmed name is what gets sent.
        return name == null || TextUtils.isEmpty(name.trim()) ? null : call(CALL_NAME, text(name.trim(), MAX_NAME));
    }

    byte[] buildIncomingCallDefault() {
        return call(CALL_DEFAULT, new byte[0]);
    }

    /** Bind (key 1) with the 6-byte key, or unbind (key 3). */
    byte[] buildBind(boolean bind, byte[] key) {
        // The key is zero-padded to 6 bytes or cut to its first 6; null sends six zeros.
        byte[] payload = new byte[6];
        if (key != null) {
            System.arraycopy(key, 0, payload, 0, Math.min(6, key.length));
        }
        return frame(CMD_BIND, bind ? 1 : 3, payload);
    }

    byte[] buildBindAdmin() {
        return frame(CMD_BIND, 2);
    }

    byte[] buildPairOnce() {
        return frame(CMD_BIND, 4);
    }

    /** A reminder icon of the given app/message type, without text. */
    byte[] buildMsgWithType(int type) {
        return frame(CMD_NOTIFY, NOTIFY_MSG_TYPE, type);
    }

    /**
     * Temperature byte (+100), PM2.5 and AQI (2 bytes each), then city, weather and air quality
     * as length-prefixed texts.
     */
    byte[] buildWeatherInfo(Weather weather) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each write keeps only the low byte. PM2.5 and AQI go high byte first, so values above
        // 65535 lose their top bits.
        out.write(weather.nowTemperature);
        out.write(weather.pm25 >> 8);
        out.write(weather.pm25);
        out.write(weather.airAqi >> 8);
        out.write(weather.airAqi);
        lengthPrefixed(out, text(weather.cityName, MAX_NAME));
        lengthPrefixed(out, text(weather.weatherText, MAX_NAME));
        lengthPrefixed(out, text(weather.airQuality, MAX_NAME));
        return frame(CMD_NOTIFY, NOTIFY_WEATHER, out.toByteArray());
    }

    byte[] buildIBeaconManagerMsg(String title, String message, int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Type byte, then the title with a length byte, then the message to the end of the
        // payload.
        out.write(type);
        lengthPrefixed(out, text(title, MAX_NAME));
        write(out, text(message, MAX_TEXT));
        return frame(CMD_NOTIFY, NOTIFY_IBEACON, out.toByteArray());
    }

    /** Starts a three-part transfer: each part's length (4 bytes) and CRC-16 (2 bytes). */
    byte[] buildMathCodeStart(int len1, byte[] crc1, int len2, byte[] crc2, int len3, byte[] crc3) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] lengths = {len1, len2, len3};
        byte[][] crcs = {crc1, crc2, crc3};
        for (int i = 0; i < 3; i++) {
            // Each length goes high byte first (shifts 24, 16, 8, 0). Each CRC is copied as given,
            // with no size check; with two-byte CRCs the payload is 18 bytes.
            for (int shift = 24; shift >= 0; shift -= 8) {
                out.write(lengths[i] >> shift);
            }
            write(out, crcs[i]);
        }
        return frame(CMD_MATH, 0, out.toByteArray());
    }

    /** One block of a transfer part (type 1, 3 or 5: first, second, third part). */
    byte[] buildMathCodePacket(int type, byte[] data) {
        return frame(CMD_MATH, type, data);
    }

    /**
     * Pay-channel (FFE1) packet that opens or closes the secure element: F5 5F len A0 01|00 F6 6F,
     * framed like transiveAPDU's F1 1F .. F2 2F; the band answers A0 01 / A0 00.
     */
    static byte[] buildSeChannel(boolean open) {
        // Built without frame(): there is no A7 B8 header, no check bytes, and no pass through
        // Parser.
        return new byte[]{(byte) 0xF5, 0x5F, 2, (byte) 0xA0, (byte) (open ? 1 : 0), (byte) 0xF6, 0x6F};
    }

    private byte[] call(int kind, byte[] text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(kind);
        write(out, text);
        return frame(CMD_NOTIFY, NOTIFY_CALL, out.toByteArray());
    }

    /** A config value as bytes: Boolean 1/0, numbers 1 byte (2 for the 16-bit tags). */
    private static byte[] value(ConfigTag tag, Object value) {
        // Null gives an empty value. Byte arrays are used as they are, and Strings as their full
        // UTF-8 bytes. Any other non-Number type fails the cast.
        if (value == null) {
            return new byte[0];
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof String) {
            return ((String) value).getBytes(UTF8);
        }
        int v = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).intValue();
        switch (tag) {
            case TAG_DISPLAY_LIGHT:
                // Parser reads this flag from the third value byte; the two before it stay 0.
                return new byte[]{0, 0, (byte) v};
            case TAG_ACNS_FLITER:
            case TAG_BT_BROADCAST_HZ:
            case TAG_IBEACON_MAJOR:
            case TAG_IBEACON_MINOR:
                // High byte first; e.g. 300 gives 01 2C.
                return new byte[]{(byte) (v >> 8), (byte) v};
            default:
                return new byte[]{(byte) v};
        }
    }

    /** At most max UTF-8 bytes of s, never splitting a character; null gives none. */
    private static byte[] text(String s, int max) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Walks by code point, so a character outside the BMP is kept or dropped whole.
        for (int i = 0; s != null && i < s.length(); ) {
            int cp = s.codePointAt(i);
            byte[] b = new String(Character.toChars(cp)).getBytes(UTF8);
            // Stops at the first character that does not fit, even if a shorter later one would.
            // E.g. with max 32 and 3-byte CJK characters, 10 fit (30 bytes) and the 11th is cut.
            if (out.size() + b.length > max) {
                break;
            }
            write(out, b);
            i += Character.charCount(cp);
        }
        return out.toByteArray();
    }

    private static void lengthPrefixed(ByteArrayOutputStream out, byte[] b) {
        // write(int) keeps only the low 8 bits of the length, so b must be under 256 bytes.
        out.write(b.length);
        write(out, b);
    }

    private static void write(ByteArrayOutputStream out, byte[] b) {
        out.write(b, 0, b.length);
    }

    private byte[] frame(int cmd, int key, int... payload) {
        byte[] b = new byte[payload.length];
        for (int i = 0; i < b.length; i++) {
            // The cast keeps the low 8 bits of each value.
            b[i] = (byte) payload[i];
        }
        return frame(cmd, key, b);
    }

    /** Header, length, command, key, payload and two check bytes filled by the native code. */
    private byte[] frame(int cmd, int key, byte[] payload) {
        // 12 = 4 header + 4 length + command + key + 2 check bytes, so an empty payload gives a
        // 12-byte frame.
        int length = payload.length + 12;
        byte[] f = new byte[length];
        f[0] = (byte) 0xA7;
        f[1] = (byte) 0xB8;
        // f[2] stays 0, which gives the A7 B8 00 01 header.
        f[3] = 1;
        for (int i = 0; i < 4; i++) {
            // Total length, big-endian; e.g. a 20-byte frame gives 00 00 00 14.
            f[4 + i] = (byte) (length >> (24 - 8 * i));
        }
        f[8] = (byte) cmd;
        f[9] = (byte) key;
        System.arraycopy(payload, 0, f, 10, payload.length);
        // The last two bytes are still 0 here. encrypt fills the check, and its result is the
        // frame that is sent.
        return parser.encrypt(f);
    }
}
