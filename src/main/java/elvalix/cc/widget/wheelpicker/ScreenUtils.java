/*
 * Reads the display's width in pixels from the context's display metrics.
 */
package elvalix.cc.widget.wheelpicker;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
