package elvalix.cc.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Phone number checks and number formatting.
 */
public class NumberUtil {
    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isCellPhone(String phone) {
        // Input is trimmed first; separators or a country prefix make it fail.
        return phone != null && phone.trim().matches("1\\d{10}");
    }

    /**
     * Accepts a mobile number or a landline such as "010-12345678" or "02112345678"; otherwise
     * shows a toast and returns false.
     */
    public static boolean isOrNotPhoneDianHua(Activity activity, String phone) {
        // A landline is 0 and 2 or 3 more area digits, an optional '-', then 7 or 8 digits.
        if (isCellPhone(phone) || (phone != null && phone.trim().matches("0\\d{2,3}-?\\d{7,8}"))) {
            return true;
        }
        Toast.makeText(activity, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * The number in upper-case hexadecimal, e.g. 255 gives "FF".
     */
    public static String HEX16(Long number) {
        // A null number throws on unboxing; negatives give two's complement, e.g. -1 gives
        // "FFFFFFFFFFFFFFFF".
        return Long.toHexString(number).toUpperCase();
    }
}
