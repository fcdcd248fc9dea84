// Stand-in for the JPush push SDK: it lets the app's calls run, registers nothing and receives no push.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // The callback runs at once on the calling thread with code 0; JPush answers later, after
        // reaching its server.
        if (callback != null) callback.gotResult(0, alias, null);
    }
    public static void onResume(Context context) { }
    public static void onPause(Context context) { }
}
