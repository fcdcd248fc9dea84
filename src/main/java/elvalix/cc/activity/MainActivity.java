/*
 * Hosts the app's four main tabs as fragments in one container and runs the start-up work: it
 * starts MyService, uploads stored logs and cached training records, schedules a repeating
 * heartbeat broadcast, fetches quotes, and then shows a first-run guide, an update prompt or a
 * recommendation popup. Those popups are sequenced through the shared handler, whose message codes
 * 1000, 2000 and 3000 are posted with delays from initData and from network callbacks. onResume
 * refreshes the push alias and the bound card details in preferences, and onDestroy drops pending
 * handler messages and clears the heartbeat flag. Tab clicks go through onClick to
 * radioButtonChangeLogic and switchFragment, which share nowShowFragmentPosition.
 */
package elvalix.cc.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.magicwindow.MLink;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.database.dao.CacheFinishInfoDao;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.GetMottoEntity;
import elvalix.cc.entity.StartPageBean;
import elvalix.cc.entity.TopicData;
import elvalix.cc.entity.TrainFinishEntity;
import elvalix.cc.fragment.MainCircleFragment;
import elvalix.cc.fragment.MainMyInfoFragment;
import elvalix.cc.fragment.MainSlimmingFragment;
import elvalix.cc.fragment.MainTrainFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.MyVipInfo;
import elvalix.cc.popupwindow.GuidePopupWindow;
import elvalix.cc.popupwindow.RecommendPopupWindow;
import elvalix.cc.service.HeartBeatBroadcastReceiver;
import elvalix.cc.service.MyService;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class MainActivity extends BaseActivity {

    /**
     * Filled by MainActivity$$ViewBinder.bind and set to null by its unbinder. Only the rl_
     * containers get click listeners; the paired rb_ buttons just show which tab is selected,
     * through radioButtonChangeLogic.
     */
    @BindView(R.id.rl_main_train)
    RelativeLayout rl_main_train;
    @BindView(R.id.rb_main_train)
    RadioButton rb_main_train;
    @BindView(R.id.rl_main_circle)
    RelativeLayout rl_main_circle;
    @BindView(R.id.rb_main_circle)
    RadioButton rb_main_circle;
    @BindView(R.id.rl_main_mine)
    RelativeLayout rl_main_mine;
    @BindView(R.id.rb_main_mine)
    RadioButton rb_main_mine;
    @BindView(R.id.rl_main_slimming)
    RelativeLayout rl_main_slimming;
    @BindView(R.id.rb_main_slimming)
    RadioButton rb_main_slimming;
    /**
     * Holds the last usable recommendation response, which is passed to the popup built from it.
     */
    private TopicData bean;
    /**
     * Created only after a usable recommendation response and null until then, which is why
     * onDestroy checks it before dismissing.
     */
    private RecommendPopupWindow mRecommendPopupWindow;

    /**
     * Indexed by tab: 0 train, 1 slimming, 2 circle, 3 mine. This differs from the order in which
     * the views are bound.
     */
    private Fragment[] mFragments;
    /**
     * Index into mFragments of the visible fragment. It starts at 0 because initData adds
     * mFragments[0] directly.
     */
    private int nowShowFragmentPosition = 0;

    /**
     * Parsed from the VERSION_UPDATE config. Message 1000 reads it, so it must be set before that
     * message is sent.
     */
    private StartPageBean startPageBean;

    /**
     * Set only on the first run, inside the post in initData. Message 3000 and onTouchEvent read
     * it.
     */
    private GuidePopupWindow guidePopupWindow;

    @Override
    protected void loadViewLayout() {
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        Intent oneMyService = new Intent(mContext, MyService.class);
        startService(oneMyService);

        MLink.getInstance(this).deferredRouter();

        updateLogs();
        writeConfig("ADDTRAIN",true);
        writeConfig("IsLiveToLoginSuccess",true);
        // Creates or upgrades the LitePal tables before updateTrainInfo queries them below.
        Connector.getDatabase();
        try {
            // Written through NoClearSharedPrefer rather than writeConfig. If the package name is
            // not found, only the stack trace is printed.
            NoClearSharedPrefer.getInstance(mContext).writeConfig("LAST_VERSION", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // New fragment instances are made each time initData runs.
        mFragments = new Fragment[]{new MainTrainFragment(), new MainSlimmingFragment(), new MainCircleFragment(), new MainMyInfoFragment()};
        FragmentManager initFragmentManager = getSupportFragmentManager();
        FragmentTransaction initTransaction = initFragmentManager.beginTransaction();
        // When the activity is recreated, the fragment manager restores the fragments added
        // earlier. Unless those in rl_mainbody are removed, the new mFragments[0] is stacked on
        // top of stale copies.
        List<Fragment> restoredFragments = initFragmentManager.getFragments();
        if (restoredFragments != null) {
            for (Fragment restored : restoredFragments) {
                if (restored != null && restored.getId() == R.id.rl_mainbody) {
                    initTransaction.remove(restored);
                }
            }
        }
        // Fragment 0 is added here, so the switchFragment(0) call below does nothing, since
        // nowShowFragmentPosition is already 0.
        initTransaction.add(R.id.rl_mainbody, mFragments[0]).commit();

        radioButtonChangeLogic(rb_main_train, rb_main_slimming, rb_main_circle, rb_main_mine);
        switchFragment(0);

        // HEARTBEAT_TIME holds a number of seconds as text. An empty or non-positive value
        // schedules nothing.
        String heartTime = readConfigString("HEARTBEAT_TIME");
        if (heartTime != null && !heartTime.equals("") && Integer.parseInt(heartTime) > 0) {

            //发送心跳包
            writeConfig("HEARTBEAT_FLAG", true);
            Intent intent = new Intent(this, HeartBeatBroadcastReceiver.class);
            intent.setAction("HeartBeat");
            // Request code 0 and flags 0 make a later run of initData match the same
            // PendingIntent, so setRepeating replaces the earlier alarm instead of adding a second
            // one.
            PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
            long firsTime = SystemClock.elapsedRealtime();
            // Schedule the alarm!
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // The first broadcast fires at once on the elapsed-time clock and then repeats every
            // heartTime × 1000 ms, waking the device if needed. For example, "30" repeats every
            // 30000 ms.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firsTime, Integer.parseInt(heartTime) * 1000, sender);
        }


        loadMotto();

        updateTrainInfo();

        boolean isDisplayedGuide = NoClearSharedPrefer.getInstance(mContext).readConfigBol("IS_DISPLAYED_GUIDE");

        // If the guide was already seen, the update info is checked at once. When latest is "1",
        // the update prompt follows 5 s later through message 1000; otherwise the recommendation
        // is loaded. Nothing is shown when VERSION_UPDATE is empty.
        if (isDisplayedGuide) {

            String updateInfo = readConfigString("VERSION_UPDATE");
            if (updateInfo != null && !"".equals(updateInfo)) {
                Gson gson = new Gson();
                startPageBean = gson.fromJson(updateInfo, StartPageBean.class);
                if (startPageBean.getData() != null && startPageBean.getData().getLastest() != null && startPageBean.getData().getLastest().equals("1")) {
                    handler.sendEmptyMessageDelayed(1000, 5000);
                } else {
                    loadRecommendData();
                }
            }
        } else {
            // On the first run the guide is built inside post so the view tree is attached. Its
            // dismiss listener makes the same update-or-recommend choice, so neither popup appears
            // until the guide closes.
            rl_main_train.post(new Runnable() {
                @Override
                public void run() {

                    guidePopupWindow = new GuidePopupWindow(MainActivity.this);
                    guidePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //更新判断，加载推荐数据
                            String updateInfo = readConfigString("VERSION_UPDATE");

                            Gson gson = new Gson();
                            startPageBean = gson.fromJson(updateInfo, StartPageBean.class);
                            if (startPageBean != null && startPageBean.getData() != null && startPageBean.getData().getLastest() != null && startPageBean.getData().getLastest().equals("1")) {
                                handler.sendEmptyMessageDelayed(1000, 5000);
                            } else {
                                loadRecommendData();
                            }
                        }
                    });
                    // Shows the guide 1 s later through message 3000.
                    handler.sendEmptyMessageDelayed(3000, 1000);
                }
            });
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity is consumed by returning true, except while the
        // guide popup is showing, when the default handling decides.
        if (guidePopupWindow != null && guidePopupWindow.isShowing()) {
            return super.onTouchEvent(event);
        }
        return true;
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:     //处理更新项目
                    // With no download URL, no update prompt is shown at all.
                    if (startPageBean.getData().getDownloadUrl() == null || startPageBean.getData().getDownloadUrl().equals("")) {
                        return;
                    }
                    DialogUtils.getInstance().setContext(mContext).setContentUp("据说现在点击「确定」升级啡哈客户端", "#333333").setContentDown("的人都会立刻马上瘦成一道闪电......", "#666666").setContentLeft("取消", "#333333")
                            .setContentRight("确定", "#ff5533").showView(new DialogUtils.ClickCallBack() {
                        @Override
                        public void onLeftClick() {
                            // Declining a forced update ("1") exits the app. Declining an optional
                            // one moves on to the recommendation, so the two popups never overlap.
                            if (startPageBean.getData().getForceUpdate().equals("1")) {
                                AppManager.getAppManager().AppExit(mContext);
                            } else {
                                loadRecommendData();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            showProgressDialog("下载中...");
                            // The download folder is created first. vo.destFileDir points at the
                            // same folder, and onResponse rebuilds the file path from the URL's
                            // file name.
                            File file = new File(ConstantValue.FILE_CACHE + "apk/");
                            if (!file.exists()) {
                                file.mkdirs();
                            }

                            MyHttpRequestVo vo = new MyHttpRequestVo();
                            vo.url = startPageBean.getData().getDownloadUrl();
                            vo.destFileDir = ConstantValue.FILE_CACHE + "apk/";
                            // Request type 3 with destFileDir set is the download form. On failure
                            // only a forced update exits; otherwise the user stays in the app and
                            // no recommendation is loaded.
                            getDataFromServer(3, vo, new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    closeProgressDialog();
                                    if (startPageBean.getData().getForceUpdate().equals("1")) {
                                        AppManager.getAppManager().AppExit(mContext);
                                    }
                                }

                                @Override
                                public void onResponse(Object result) {
                                    closeProgressDialog();
                                    File apkFile = new File(ConstantValue.FILE_CACHE + "apk/" + FileUtil.getFileName(startPageBean.getData().getDownloadUrl()));
                                    // The package is installed only if its package name and
                                    // signature set match this app. Otherwise the file is deleted,
                                    // and a forced update still exits.
                                    if (!isSignedAsThisApp(apkFile)) {
                                        apkFile.delete();
                                        if (startPageBean.getData().getForceUpdate().equals("1")) {
                                            AppManager.getAppManager().AppExit(mContext);
                                        }
                                        return;
                                    }
                                    //下载完成，进行安装
                                    LitePal.deleteDatabase("feihacache");
                                    //执行 安装  的操作
                                    Intent intent = new Intent();
                                    // After the LitePal cache database is deleted, a VIEW intent
                                    // with the package-archive MIME type hands the file to the
                                    // system installer, and the app exits right after launching
                                    // it.
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                    startActivity(intent);
                                    AppManager.getAppManager().AppExit(mContext);

                                }
                            });

                        }
                    });

                    break;
                case 2000:
                    // Anchored on the decor view so the popup covers the whole window.
                    mRecommendPopupWindow.show(getWindow().getDecorView());
                    break;
                case 3000:
                    // Posted again so that show runs after any pending layout of rl_main_train,
                    // its anchor.
                    rl_main_train.post(new Runnable() {
                        @Override
                        public void run() {
                            guidePopupWindow.show(rl_main_train);
                        }
                    });


                    break;
            }
        }
    };


    //上传本地缓存的训练完成记录到服务器
    private void updateTrainInfo() {
        // Runs only when a customer ID is stored, and selects only the cached records for that ID.
        if (!preferences.getString("ID","").equals("")) {
            List<CacheFinishInfoDao> finishInfoDao = DataSupport.where("customerId = ?",preferences.getString("ID","")).find(CacheFinishInfoDao.class);
            if (finishInfoDao != null && finishInfoDao.size() > 0) {
                // Sends one request per record, and each callback deletes only its own row.
                for (final CacheFinishInfoDao cacheFinishInfoDao : finishInfoDao) {
                    MyHttpRequestVo vo = new MyHttpRequestVo();
                    vo.url = "/api/train/saveTrain";
                    vo.aClass = TrainFinishEntity.class;
                    vo.params.add(new MyHttpRequestVo.Param("trainItemId", cacheFinishInfoDao.getTrainItemId()));
                    vo.params.add(new MyHttpRequestVo.Param("trainItemChapterId", cacheFinishInfoDao.getTrainItemChapterId()));
                    vo.params.add(new MyHttpRequestVo.Param("trainItemSectionId", cacheFinishInfoDao.getTrainItemSectionId()));
                    vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
                    vo.params.add(new MyHttpRequestVo.Param("calories",cacheFinishInfoDao.getCalories()));
                    vo.params.add(new MyHttpRequestVo.Param("duration", cacheFinishInfoDao.getDuration()));
                    vo.params.add(new MyHttpRequestVo.Param("itemchapter", cacheFinishInfoDao.getItemchapter()));
                    vo.params.add(new MyHttpRequestVo.Param("feeling", cacheFinishInfoDao.getFeeling()));

                    vo.params.add(new MyHttpRequestVo.Param("module", cacheFinishInfoDao.getModule()));

                    // Because the row is deleted on both error and response, each record is sent
                    // once and a failed upload is not retried.
                    getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            cacheFinishInfoDao.delete();
                        }

                        @Override
                        public void onResponse(Object result) {
                            //无论服务器接受成功不成功,都删除本地缓存的记录
                            cacheFinishInfoDao.delete();
                        }
                    });
                }

            }
        }
    }
    //加载首页推荐弹窗数据
    private void loadRecommendData() {
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("module", "602"));
        requestVo.params.add(new MyHttpRequestVo.Param("type", "1"));
        requestVo.url = "/api/scroll/pic";
        requestVo.aClass = TopicData.class;
        getDataFromServerCache(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {
                bean = (TopicData) result;
                // The popup is built only when the list is non-empty and the first item's path is
                // non-blank. It then appears 3 s later through message 2000.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0 || TextUtils.isEmpty(bean.getData().get(0).getPath().trim())) {
                    return;
                }
                mRecommendPopupWindow = new RecommendPopupWindow(MainActivity.this, bean);
                handler.sendEmptyMessageDelayed(2000, 3000);
            }
        });
    }

    //上传本地日志,若上传成功，则删除本地存储的日志
    private void updateLogs() {
        String
                logs = readConfigString("LOG");
        // LOG is removed only on a successful response, so after a failed upload the logs are kept
        // for the next start.
        if (!logs.equals("")) {
            MyHttpRequestVo vo = new MyHttpRequestVo();
            vo.params.add(new MyHttpRequestVo.Param("data", logs));
            vo.url = "/api/log/vdo";
            getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(Object result) {
                    removeString("LOG");
                }
            });
        }
    }

    //加载语录列表
    private void loadMotto() {
        final MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        // Requests the first page of 20 quotes.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("pageSize", "20"));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("pageIndex", "1"));
        myHttpRequestVo.url = "/api/motto/list";
        myHttpRequestVo.aClass = GetMottoEntity.class;
        getDataFromServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {
                // Request type 2 returns the raw response text, which is cast to String here.
                String re = (String) result;
                // A response containing a quoted DOCTYPE marker is ignored silently. Any other
                // text that is not JSON shows an error toast.
                if (re != null && !re.contains("\"<!DOCTYPE html>\"")) {
                    if (!isJson(re)) {
                        showToast("数据错误，请稍后重试");
                    } else {
                        Gson gson = new Gson();
                        GetMottoEntity entity = gson.fromJson(re, GetMottoEntity.class);
                        // MOTTO is overwritten only when result is 1 and the list has entries, so
                        // an empty reply keeps the previous quotes.
                        if (entity != null && entity.getResult() == 1 && entity.getData() != null && entity.getData().size() > 0) {
                            writeConfig("MOTTO", result.toString());
                        }
                    }
                }
            }
        });
    }

    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        // Reads the downloaded archive's package info and signatures without installing it.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects an unreadable archive, one without signatures, or one whose package name differs
        // from this app's.
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // The signatures are compared as sets, so their order does not matter but both sides
            // must hold exactly the same ones. For example, installed {A} against archive {A, B}
            // fails.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Parses with fastjson only as a test. Any exception thrown while parsing makes the result
     * false.
     */
    public boolean isJson(String content) {
        boolean isJsonObject = true;
        try {
            JSONObject.parseObject(content);
        } catch (Exception e) {
            isJsonObject = false;
        }
        return isJsonObject;
    }

    @Override
    protected void setListener() {
        // This activity is the listener, so clicks are handled in onClick.
        rl_main_train.setOnClickListener(this);
        rl_main_circle.setOnClickListener(this);
        rl_main_mine.setOnClickListener(this);
        rl_main_slimming.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String fhCode = readConfigString("ID");
        // An empty ID counts as logged out: a fixed push alias is set and the stored card fields
        // are cleared.
        if ("".equals(fhCode)) {
            JPushInterface.setAlias(mContext, "00000000", null);
            writeConfig("IS_BIND_CARD",false);
            removeString("VENUECODE");
            removeString("CUSTOMERRFID");
            removeString("CUSTOMER_PHONE");
        } else {
            JPushInterface.setAlias(mContext, fhCode, null);
            // With a stored mobile, bindPhoneToERP runs and calls getVipCardInfo itself after a
            // JSON response. Without one, the card info is fetched directly. Either way the card
            // data is refreshed on each resume of a logged-in user.
            if (isLogin()) {
                if (readConfigString("MOBILE").equals("")) {
                    getVipCardInfo();

                } else {
                    bindPhoneToERP();
                }
            }
        }
        // Set to true on every resume; onDestroy sets it back to false.
        writeConfig("HEARTBEAT_FLAG", true);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void bindPhoneToERP() {
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> paramsSave = new ArrayList<MyHttpRequestVo.Param>();
        paramsSave.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        paramsSave.add(new MyHttpRequestVo.Param("mobile", readConfigString("MOBILE")));
        requestVoSave.params = paramsSave;
        requestVoSave.url = "/hosa/c/new/member/bind";
        requestVoSave.aClass = BaseEntity.class;
        getDataFromYiYunServer(2, requestVoSave, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                if (entity != null && isJson(entity.toString())) {

                    // The card info is refreshed before the bind result is parsed, so it runs
                    // whatever result the server gives.
                    getVipCardInfo();
                    BaseEntity entity1 = new Gson().fromJson(entity.toString(), BaseEntity.class);
                    // BIND_PHONE is true for result 1 and false for any other value.
                    if (entity1.getResult() == 1) {
                        writeConfig("BIND_PHONE", true);
                    } else {
                        writeConfig("BIND_PHONE", false);
                    }


                } else {
                    showToast("数据错误，请稍后重试");
                }
            }
        });
    }

    private void getVipCardInfo() {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.serviceType = 1;
        myHttpRequestVo.url = "/hosa/c/card/bindDetail";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = MyVipInfo.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                if (entity != null && isJson(entity.toString())) {
                    MyVipInfo vipInfo = new Gson().fromJson(entity.toString(), MyVipInfo.class);
                    // Only the first entry of the data list is copied into preferences.
                    if (vipInfo != null && vipInfo.getData() != null && vipInfo.getData().size() > 0) {
                        writeConfig("IS_BIND_CARD",true);
                        writeConfig("CLUB_FLAG",vipInfo.getData().get(0).getFlag());
                        writeConfig("VENUECODE",vipInfo.getData().get(0).getVenueCode());
                        writeConfig("CUSTOMERRFID",vipInfo.getData().get(0).getCustomerRfid());
                        writeConfig("CUSTOMER_PHONE",vipInfo.getData().get(0).getPhone());
                        writeConfig("CARD_URSE_NAME",vipInfo.getData().get(0).getName());
                        writeConfig("CARD_NAME",vipInfo.getData().get(0).getCardName());
                        writeConfig("CARD_NUM",vipInfo.getData().get(0).getCardNo());

                    } else {
                        // When the list is empty or missing, every card key written above is
                        // removed and IS_BIND_CARD is set to false.
                        writeConfig("IS_BIND_CARD",false);
                        removeString("CLUB_FLAG");
                        removeString("VENUECODE");
                        removeString("CUSTOMERRFID");
                        removeString("CUSTOMER_PHONE");
                        removeString("CARD_URSE_NAME");
                        removeString("CARD_NAME");
                        removeString("CARD_NUM");
                    }


                } else {
                    showToast("数据错误，请稍后重试");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case checks its own button, unchecks the other three, and shows the fragment at the
        // matching index in mFragments.
        switch (v.getId()) {
            case R.id.rl_main_train:
                // Only the train tab writes HEARTBEAT_F.
                writeConfig("HEARTBEAT_F","1");
                radioButtonChangeLogic(rb_main_train, rb_main_slimming, rb_main_circle, rb_main_mine);
                switchFragment(0);
                break;
            case R.id.rl_main_slimming:
                radioButtonChangeLogic(rb_main_slimming, rb_main_mine, rb_main_circle, rb_main_train);
                switchFragment(1);
                break;
            case R.id.rl_main_circle:

                radioButtonChangeLogic(rb_main_circle, rb_main_slimming, rb_main_mine, rb_main_train);
                switchFragment(2);

                break;
            case R.id.rl_main_mine:
                radioButtonChangeLogic(rb_main_mine, rb_main_slimming, rb_main_circle, rb_main_train);
                switchFragment(3);
                break;
        }
    }

    private void switchFragment(int position) {
        // Clicking the tab that is already visible does nothing.
        if (nowShowFragmentPosition != position) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Fragments are hidden rather than removed, so each keeps its state. A fragment is
            // added only the first time it is selected.
            fragmentTransaction.hide(mFragments[nowShowFragmentPosition]);
            if (!mFragments[position].isAdded()) {
                fragmentTransaction.add(R.id.rl_mainbody, mFragments[position]).show(mFragments[position]);
            } else {
                fragmentTransaction.show(mFragments[position]);
            }
            // commitAllowingStateLoss lets the switch go through even after the state is saved,
            // but then the change can be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
            nowShowFragmentPosition = position;
        }
    }

    /**
     * The first argument is checked and the rest are unchecked, so the order of the other three
     * makes no difference.
     */
    private void radioButtonChangeLogic(RadioButton showView, RadioButton hideView1, RadioButton hideView2, RadioButton hideView3) {
        showView.setChecked(true);
        hideView1.setChecked(false);
        hideView2.setChecked(false);
        hideView3.setChecked(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back opens a confirm dialog. Confirming reports to MobclickAgent and then exits
            // through AppManager; cancelling only closes the dialog.
            case KeyEvent.KEYCODE_BACK: {
                Dialog dialog = new CustomDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("是否退出啡哈健身?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                MobclickAgent.onKillProcess(mContext);
                                MobclickAgent.onProfileSignOff();
                                AppManager.getAppManager().AppExit(mContext);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        }).create();
                dialog.show();
            }
        }
        // Returns false for every key, back included.
        return false;
    }

    @Override
    protected void onDestroy() {
        closeProgressDialog();
        writeConfig("HEARTBEAT_FLAG", false);

        // Drops any pending 1000, 2000 or 3000 message so that no popup is shown after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);

        // Dismissed only if it was created and is still showing.
        if (mRecommendPopupWindow != null && mRecommendPopupWindow.isShowing()) {
            mRecommendPopupWindow.dismiss();
        }

        super.onDestroy();
    }

}
