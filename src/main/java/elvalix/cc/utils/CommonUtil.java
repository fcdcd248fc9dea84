/*
 * Static helpers that read the connection type, read the installed version name, and reshape a
 * TabLayout's tabs so their indicator comes out narrower. None of them keeps state.
 */
package elvalix.cc.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Network state, version name and the tab indicator's width.
 */
public class CommonUtil {

    /** 0 no network, 1 WIFI, 2 CMWAP, 3 CMNET (other mobile). */
    public static int isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no active network, so the method
        // returns 0 instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // For a mobile connection the extra info holds the access point name; any name other than
        // "cmwap" in any letter case, or none at all, gives 3.
        String extra = info.getExtraInfo();
        return extra != null && extra.toLowerCase().equals("cmwap") ? 2 : 3;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails, so callers get no exception.
            return "";
        }
    }

    /** Narrows each tab's indicator by the given left and right margins in dp. */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        if (tabs.getChildCount() == 0) {
            return;
        }
        // Takes the tab strip to be the TabLayout's first child and a LinearLayout; each of its
        // children is one tab.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        // Converts dp to pixels and truncates by the cast: 10 dp at density 2.75 gives 27.5,
        // stored as 27.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Width 0 with weight 1 splits the strip evenly among the tabs, and the margins then
            // shrink each tab from both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
