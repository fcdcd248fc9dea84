/*
 * Converts dp to pixels and reads the screen width from the display metrics.
 */
package elvalix.cc.utils;

import android.content.Context;

/**
 * dp to pixel conversion and screen width.
 */
public class DpUtils {
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds: 3 dp at density 2.75 is 8.25, plus 0.5 gives 8.75,
        // so 8.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
