// Stand-in for the Umeng analytics SDK: it lets the app's calls run and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

public class MobclickAgent {
    /**
     * Every call here is ignored. The Umeng SDK records these events and reports them.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> values) { }
    public static void onKillProcess(Context context) { }
    public static void onPageStart(String page) { }
    public static void onPageEnd(String page) { }
    public static void onProfileSignIn(String provider, String id) { }
    public static void onProfileSignOff() { }
}
