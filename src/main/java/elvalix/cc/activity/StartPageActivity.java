/*
 * Splash screen that decides where the app goes next at launch. initData sets up deep-link
 * routing, works out a persistent device id, then loadVersion posts version and device details to
 * the server. The JSON reply is saved as server addresses and ad settings, and a new ad image is
 * downloaded when needed. Each outcome, including failures handled by errorJump, sets the
 * netSuccess and downloadSuccess flags and calls pagerJump. pagerJump navigates only once all its
 * flags are true, so the network reply and the optional image download can finish in either order.
 */
package elvalix.cc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.mine.live.LiveDetailActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.StartPageBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 开始界面
 */
public class StartPageActivity extends BaseActivity {

    /**
     * Set once the version request has an outcome: a server reply or a fallback through errorJump.
     */
    private boolean netSuccess = false;
    /**
     * Set once the ad image step is settled: downloaded, failed, reused or not needed.
     */
    private boolean downloadSuccess = false;
    /**
     * Third gate checked by pagerJump; it starts true and nothing here clears it, so it never
     * holds navigation back.
     */
    private boolean gifIsComplete = true;
    private String downloadDir;
    /**
     * Version saved on an earlier launch; pagerJump compares it with the current versionName to
     * choose the main screen or the guide pages.
     */
    private String lastVersion;
    private String version;
    private MediaPlayer mMediaPlayer;
    /**
     * Filled by initData before loadVersion, which sends it as the deviceid form field.
     */
    private String deviceid = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_start_page);
    }

    /**
     * Configures the deep-link SDK with logging on, then registers the link routes below for this
     * context.
     */
    private void initMW() {
        // init MWSDK
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(true).setSharePlatform(0);
        MagicWindowSDK.initSDK(config);
        // register page for MLink
        register(this);
    }

    /**
     * Two routes are registered: a default one, and one for the "HY_LiveDetailViewController" link
     * key.
     */
    private static void register(Context context) {
        MLinkAPIFactory.createAPI(context).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map<String, String> param, Uri uri, Context context) {
                // Links that match no named route are handed to the SDK's intent builder with
                // MainActivity as the target.
                MLinkIntentBuilder.buildIntent(context,
                        MainActivity.class);
            }
        });
        MLinkAPIFactory.createAPI(context).register("HY_LiveDetailViewController",
                new MLinkCallback() {
                    @Override
                    public void execute(Map<String, String> param, Uri uri, Context context) {
                        // Opens the live detail page for the link's liveId parameter and marks it
                        // with isMW true.
                        Intent intent = new Intent(context, LiveDetailActivity.class);
                        intent.putExtra("liveId", param.get("liveId"));
                        intent.putExtra("isMW", true);
                        // NEW_TASK is required because the callback context may not be an
                        // Activity; CLEAR_TOP drops any screens above an existing
                        // LiveDetailActivity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    protected void initData() {
        //初始化分享
        initMW();
        // Clears this stored key on every launch before anything else reads it.
        removeString("HEARTBEAT_F");
        downloadDir = ConstantValue.DOWNLOAD_DIR + "ad/";
        // Read from the preferences that are not cleared, so the previous launch's version
        // survives.
        lastVersion = NoClearSharedPrefer.getInstance(mContext).readConfigString("LAST_VERSION");
        try {
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //生成设备id
        deviceid = readConfigString("HEARTBEAT_D");
        // The stored id is reused when present. On a first launch with no stored id and a null
        // telephony id, a random UUID is generated and saved, and every later launch reuses that
        // UUID.
        if (deviceid == null || "".equals(deviceid)) {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
            deviceid = tm.getDeviceId();
            if (deviceid == null || "".equals(deviceid)) {
                deviceid = UUID.randomUUID().toString();
            }
        }
        // Written back every time, so a newly created id is persisted before the request uses it.
        writeConfig("HEARTBEAT_D", deviceid);
        writeConfig("HEARTBEAT_V", version);


        loadVersion();
        initVideo();
    }

    private void initVideo() {
    }

    /**
     * Runs only once every gate is true, which means the last callback to finish does the
     * navigation. With lastVersion "2.1", version "2.1", AD_IMAGE set and AD_TIME "3", it opens
     * AdActivity with action "MainActivity". If the version has changed, the same ad settings send
     * AdActivity on to "GuideImagePageActivity".
     */
    private void pagerJump() {
        if (gifIsComplete && netSuccess && downloadSuccess) {
            if (!ConstantValue.ISDEBUG) {
                MobclickAgent.onProfileSignIn(readConfigString("PROVIDER"), readConfigString("LOGINID"));
            }
            String adImg = readConfigString("AD_IMAGE");
            if (lastVersion.equals(version)) {
                // An ad is shown only when an image is stored and the stored interval parses to a
                // positive number. Otherwise the target screen is opened directly.
                if (adImg != null && !"".equals(adImg) && Integer.parseInt(readConfigString("AD_TIME")) > 0) {
                    Intent intent = new Intent(mContext, AdActivity.class);
                    intent.putExtra("action", "MainActivity");
                    startActivity(intent);
                    finish();
                } else {
                    forwardAndFinish(MainActivity.class);
                }
            } else {
                if (adImg != null && !"".equals(adImg) && Integer.parseInt(readConfigString("AD_TIME")) > 0) {
                    Intent intent = new Intent(mContext, AdActivity.class);
                    intent.putExtra("action", "GuideImagePageActivity");
                    startActivity(intent);
                    finish();
                } else {
                    forwardAndFinish(GuideImagePageActivity.class);
                }
            }
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * 读取版本信息
     */

    public void loadVersion() {
        String url = "http://www.service.example/api/app/redirect";
        // Without a network the request is skipped, and errorJump supplies fallback addresses so
        // launch still continues.
        if (CommonUtil.isNetworkAvailable(mContext) == 0) {
            errorJump();
            return;
        }

        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        builder.addFormDataPart("version", version);
        builder.addFormDataPart("device", "Android");
        builder.addFormDataPart("deviceid", deviceid);
        // The customer id is sent only when one is stored, for example after a login.
        if (!TextUtils.isEmpty(readConfigString("ID")))
            builder.addFormDataPart("customerid", readConfigString("ID"));
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setReadTimeout(15000, TimeUnit.MILLISECONDS);
        LogUtil.e("HTTP", "okhttp==========URL:" + url + "?version=" + version + "&device=" + "Android" + "&deviceid=" + deviceid + "&customerid=" + readConfigString("ID"));
        // The callbacks run off the main thread, so toasts are posted with runOnUiThread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                //网络连接错误
                errorJump();
            }

            @Override
            public void onResponse(Response response) {
                // Set before the body is read, so every branch below, including the error ones,
                // leaves this gate open.
                netSuccess = true;
                try {
                    String num = response.body().string();
                    // An HTML page or a 404 status text in the body means the reply is not the
                    // expected data, and it is handled like a network failure.
                    if (num.contains("<!DOCTYPE html>") || num.contains("TTP Status [404]")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("请检查您的网络连接...");
                            }
                        });
                        errorJump();
                    } else {
                        LogUtil.e("HTTP", "okhttp==========onResponse:" + num);
                        // fastjson parsing is used only as a validity check before Gson maps the
                        // same text.
                        if (isJson(num) == false) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("数据错误，请稍后重试");
                                }
                            });
                            //网络连接错误
                            errorJump();
                        } else {
                            //json数据解析
                            Gson gson = new Gson();
                            BaseEntity baseEntity = gson.fromJson(num, BaseEntity.class);
                            // Parsed first as BaseEntity just to read result. Only a result of 1
                            // is mapped into StartPageBean.
                            if (baseEntity != null && baseEntity.getResult() == 1) {
                                StartPageBean startPageBean = gson.fromJson(num, StartPageBean.class);
                                // The raw reply is stored whole under VERSION_UPDATE.
                                writeConfig("VERSION_UPDATE", num);
                                StartPageBean.DataBean dataEntity = startPageBean.getData();
                                // A reply without a data object is treated like a failed request
                                // and falls back to the default addresses.
                                if (dataEntity != null) {
                                    //保存视频播放地址
                                    NoClearSharedPrefer.getInstance(mContext).writeConfig("SERVER_VIDEOS", startPageBean.getData().getLive());
                                    //保存数据接口地址
                                    NoClearSharedPrefer.getInstance(mContext).writeConfig("SERVER_ADDRESS", startPageBean.getData().getWeb());
                                    //保存精英云接口地址
                                    NoClearSharedPrefer.getInstance(mContext).writeConfig("YI_YUN_SERVER_ADDRESS", startPageBean.getData().getRouter());
                                    //保存是否直播地址
                                    NoClearSharedPrefer.getInstance(mContext).writeConfig("IS_SHOW_LIVE", startPageBean.getData().getIsLive());
                                    // The heartbeat interval goes to the ordinary config. The
                                    // addresses above go to the preferences that are not cleared.
                                    writeConfig("HEARTBEAT_TIME", startPageBean.getData().getHeartbeat());

                                    //有广告
                                    if (startPageBean.getData().getLanucher() != null && startPageBean.getData().getLanucher().size() > 0) {
                                        // Only the first launcher entry is used. Its image URL is
                                        // compared with the stored one to decide whether a
                                        // download is needed.
                                        if (!readConfigString("AD_IMAGE").equals(startPageBean.getData().getLanucher().get(0).getImage())) {
                                            //新广告
                                            writeConfig("AD_URL", startPageBean.getData().getLanucher().get(0).getUrl());
                                            writeConfig("AD_IMAGE", startPageBean.getData().getLanucher().get(0).getImage());
                                            writeConfig("AD_TIME", startPageBean.getData().getLanucher().get(0).getInterval());
                                            // Stores the new ad settings first. pagerJump then
                                            // waits on downloadSuccess until the download callback
                                            // fires.
                                            downloadImage(startPageBean.getData().getLanucher().get(0).getImage());
                                        } else {
                                            //旧广告
                                            writeConfig("AD_URL", startPageBean.getData().getLanucher().get(0).getUrl());
                                            // The image is unchanged, so the earlier download is
                                            // reused and this gate opens at once.
                                            downloadSuccess = true;
                                            writeConfig("AD_IMAGE", startPageBean.getData().getLanucher().get(0).getImage());
                                            writeConfig("AD_TIME", startPageBean.getData().getLanucher().get(0).getInterval());
                                            pagerJump();
                                        }
                                    } else {
                                        //无广告
                                        downloadSuccess = true;
                                        writeConfig("AD_IMAGE", "");
                                        pagerJump();
                                    }

                                } else {
                                    //数据错误
                                    errorJump();
                                }
                            } else {
                                //数据错误
                                errorJump();
                            }
                        }
                    }
                } catch (IOException e) {

                    //数据错误
                    errorJump();
                }
            }
        });
    }

    /**
     * Returns true exactly when fastjson can parse the text as a JSON object, and false on any
     * parse exception.
     */
    public boolean isJson(String value) {
        try {
            JSONObject.parseObject(value);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 错误跳转
     */
    private void errorJump() {
        // Called from the offline check and from every failure branch of the request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("请检查您的网络连接...");
            }
        });
        //网络连接错误
        NoClearSharedPrefer.getInstance(mContext).writeConfig("SERVER_VIDEOS", "203.0.113.10");
        NoClearSharedPrefer.getInstance(mContext).writeConfig("SERVER_ADDRESS", "http://api.service.example");
        NoClearSharedPrefer.getInstance(mContext).writeConfig("YI_YUN_SERVER_ADDRESS", "http://r.service.example");
        // Opens both gates so that pagerJump can navigate using whatever ad settings were stored
        // earlier.
        netSuccess = true;
        downloadSuccess = true;
        pagerJump();
    }

    /**
     * 下载广告图片
     *
     * @param imgPath
     */
    private void downloadImage(String imgPath) {
        // Creates the ad folder under DOWNLOAD_DIR before the download writes into it.
        File file = new File(downloadDir);
        if (!file.exists()) {
            //如果文件夹不存在,则创建出来
            file.mkdirs();
        }
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.destFileDir = downloadDir;
        myHttpRequestVo.url = imgPath;
        // The download goes through the base class helper into downloadDir.
        getDataFromServer(3, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed download still opens the gate and clears AD_FILE, so launch is never
                // blocked by the ad.
                downloadSuccess = true;
                writeConfig("AD_FILE", "");
                pagerJump();
            }

            @Override
            public void onResponse(Object response) {
                // Whatever the helper returns is stored as text under AD_FILE.
                downloadSuccess = true;
                writeConfig("AD_FILE", response.toString());
                pagerJump();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        initVideo();
        JPushInterface.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses push tracking, matching the JPush onResume call above.
        JPushInterface.onPause(mContext);
        stopVideo();
    }

    /**
     * 停止视频
     */
    private void stopVideo() {
        // The player is released and set to null, so later calls skip it instead of releasing it
        // twice.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
