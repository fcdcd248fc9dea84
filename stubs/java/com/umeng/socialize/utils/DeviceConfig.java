// Stand-in for the Umeng share SDK's device helper: it holds the application context that
// UMShareAPI.get(..) was first given (the app reads the field).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
