/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte. The public
 * byteArrayToHexString passes the whole array to the private bytesToHex, and hexToBytes reverses
 * the mapping for even-length strings.
 */
package com.drariro.air.ble;

/**
 * 数据格式转换工具类
 */
public final class Converter {
    /**
     * 将字节数组前length个字节转换为16进制字符串
     */
    private static String bytesToHex(byte[] data, int offset, int length) {
        String temp = new String();
        // Each byte is masked to 0-255 and padded to two digits, so the bytes 0x0A and 0xFF
        // produce "0AFF".
        for (int i = 0; i < length; i++) {
            String str = Integer.toHexString(data[i] & 0XFF);
            if (str.length() == 1) {
                str = "0" + str;
            }
            temp += str.toUpperCase();
        }
        // 只有一个字符时在前面补零
        if (temp.length() == 1) {
            temp = "0" + temp;
        }
        return temp;
    }

    /**
     * 16进制字符串转换为字节数组
     *
     * @param content 字符串
     * @return 字节数组
     */
    protected static byte[] hexToBytes(String content) {
        // Null, empty or odd-length input returns null instead of throwing; a pair that is not
        // hexadecimal makes Integer.parseInt throw NumberFormatException.
        if (null == content || content.length() == 0 || content.length() % 2 != 0)
            return null;

        byte[] out = new byte[content.length() / 2];
        StringBuffer sb = new StringBuffer(content);

        for (int i = 0; i < sb.length() - 1; i += 2) {
            String tmp = content.substring(i, i + 2);
            // Each pair parses to 0-255, and the byte cast wraps values above 127 to negatives, so
            // "FF" is stored as -1.
            out[i / 2] = (byte) Integer.parseInt(tmp, 16);
        }
        return out;
    }

    /**
     * 将字节数组转换为16进制字符串
     *
     * @param bytes 字节数组
     * @return 字符串
     */
    public static String byteArrayToHexString(byte[] bytes) {
        String temp = new String();
        // A null array throws NullPointerException when its length is read.
        return bytesToHex(bytes, 0, bytes.length);
    }
}
