/*
 * Sends one heartbeat request for each matching broadcast, reading every parameter from the
 * "config" preferences at that moment. Any other action, or a HEARTBEAT_FLAG that is false or
 * missing, ends the call with no request. The outcome is ignored because every callback is empty.
 */
package elvalix.cc.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.squareup.okhttp.Request;

import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.ConstantValue;

/**
 * Receives MainActivity's repeating "HeartBeat" alarm and, while the main screen exists
 * (HEARTBEAT_FLAG), reports the device id, app version, current screen flag and customer id.
 */
public class HeartBeatBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences config = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        if (!"HeartBeat".equals(intent.getAction()) || !config.getBoolean("HEARTBEAT_FLAG", false)) {
            return;
        }
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = ConstantValue.HEARTBEAT;
        // Missing keys become empty strings, so the request still goes out with blank values
        // instead of failing.
        vo.params.add(new MyHttpRequestVo.Param("d", config.getString("HEARTBEAT_D", "")));
        vo.params.add(new MyHttpRequestVo.Param("v", config.getString("HEARTBEAT_V", "")));
        vo.params.add(new MyHttpRequestVo.Param("f", config.getString("HEARTBEAT_F", "")));
        vo.params.add(new MyHttpRequestVo.Param("customerId", config.getString("ID", "")));
        // The reply, errors, and busy or no-network states are all dropped; a missed beat is not
        // retried here, and only the next alarm sends again.
        OkHttpClientManager.getInstance(context).sendRequest(2, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object response) {
            }
        }, new OkHttpClientManager.RequestListener() {
            @Override
            public void onNetWorkNOtAccess() {
            }

            @Override
            public void onBusy() {
            }

            @Override
            public void onFailure() {
            }
        }, context, false);
    }
}
