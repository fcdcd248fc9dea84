// Stand-in for the AMap navigation SDK's route page: it shows no map and reaches no network; it
// records the last request (lastParams, also logged) and does nothing else.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    public static volatile AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() { return INSTANCE; }

    /**
     * The callback is never called, not even on exit.
     */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
        Log.i("AmapNaviPage", "route requested to " + (params == null ? null : params.end) + " by " + (params == null ? null : params.type));
    }
}
