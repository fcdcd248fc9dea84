package elvalix.cc.utils;

import android.os.Build;

/**
 * Device facts sent with the login.
 */
public class FHDeviceUtils {
    /** API level of the system, e.g. 25. */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Phone model name. */
    public static String getModel() {
        return Build.MODEL;
    }
}
