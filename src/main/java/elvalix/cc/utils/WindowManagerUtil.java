/*
 * Reads the screen width and height once, through the application context, and caches them in a
 * single shared instance. Later changes, such as a rotation, are not reflected.
 */
package elvalix.cc.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size in pixels, read once from the window manager.
 */
public class WindowManagerUtil {
    private static WindowManagerUtil instance;
    private int screenWidth;
    private int screenHeight;

    private WindowManagerUtil(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance; any context passed
     * after the first call is ignored.
     */
    public static synchronized WindowManagerUtil getintence(Context context) {
        if (instance == null) {
            instance = new WindowManagerUtil(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenheight() {
        return screenHeight;
    }
}
