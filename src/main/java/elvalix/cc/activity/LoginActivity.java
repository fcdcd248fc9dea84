/*
 * Runs a login screen that plays a looping background video and lets the user sign in either with
 * a phone number and SMS code or through QQ, WeChat or Sina Weibo authorization. initData loads or
 * creates a device ID and collects the OS, model and network labels that both login requests send.
 * setListener wires the buttons and builds two Umeng auth listeners, the first of which hands off
 * to the second to fetch the profile. Both login paths end in a server call whose LoginBean reply
 * is written field by field into config storage, after which the screen either finishes or opens
 * MainActivity. The phone form lives in a PopupWindow rebuilt on each open, so its views are null
 * until showPopWindow runs.
 */
package elvalix.cc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import elvalix.cc.R;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.LoginBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.DialogUtil;
import elvalix.cc.utils.FHDeviceUtils;
import elvalix.cc.utils.NumberUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
    /**
     * Phone-login popup. It is null until showPopWindow first runs, and each later call replaces
     * it with a new window.
     */
    private PopupWindow pop;
    @BindView(R.id.tv_login_back)
    TextView tv_login_back;
    @BindView(R.id.iv_login_phone)
    ImageView iv_login_phone;
    @BindView(R.id.imageview_register_wechat)
    RelativeLayout imageview_register_wechat;
    @BindView(R.id.imageview_register_sina_on)
    RelativeLayout imageview_register_sina_on;
    @BindView(R.id.imageview_register_qq_on)
    RelativeLayout imageview_register_qq_on;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    /**
     * Only a value of 0 lets surfaceCreated start playback.
     */
    private int postion = 0;
    /**
     * Created in initData, then released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    //第三方登录需要
    private UMShareAPI mUmShareAPI = null;
    /**
     * Platform last chosen for authorization; onClick sets it just before calling doOauthVerify.
     */
    private SHARE_MEDIA platform = null;
    /**
     * Built in setListener and passed to doOauthVerify. On success it chains into
     * umAuthListenerGetInfo.
     */
    private UMAuthListener umAuthListenerShouQuan;

    /**
     * This view and the popup views below are found in the popup layout by showPopWindow. They
     * stay null until it runs, so the onClick cases that use them can only fire once the popup
     * exists.
     */
    private TextView textViewNewLogin;
    private ImageView imageview_phone_delete0;
    private ImageView imageview_phone_delete1;
    private EditText editText_input_phone;
    private EditText editText_input_code;
    private TextView textView_sendcode_find;
    private TextView textView_time_find;

    /**
     * Seconds left in the resend countdown. It counts down from 60 and is set back to 60 when the
     * countdown ends.
     */
    private int remainTime = 60;
    private boolean flag = true;
    /**
     * Created on the thread that constructs the activity, so the countdown runnables posted to it
     * update the views on that thread.
     */
    private Handler handler_clock = new Handler();
    private ImageView iv_close;


    private String systemName;//操作系统
    private String phoneName;//手机名

    private String nickname;
    private String sign;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String addr;
    private String headIco;
    private String mobile;
    private String birth;
    private MyHttpRequestVo reqVo;
    private int age;
    private String loginId;
    private int liveAuth;
    private String feihaid;

    /**
     * Network label filled in by getInfoName and sent as netinfo with both kinds of login request.
     */
    private String netName;
    private String openIdThird;//第三方登陆
    /**
     * Platform code sent as type: 1 for QQ, 2 for WeChat, 3 for Sina. On the phone path it is
     * null, which loadLoginData maps to the phone provider label.
     */
    private String otherTypeThird;
    /**
     * Phone number last taken from the input field. It is updated on each edit and on each
     * send-code tap, and read by sendCode and getLoginInfoFromServer.
     */
    private String phone = "";
    private String phoneCode = "";
    private UMAuthListener umAuthListenerGetInfo;

    private Intent logOutIntent;
    /**
     * uid from the authorization result. It becomes the open ID for Sina, because the profile
     * callback reads no openid for that platform.
     */
    private String sinaId;
    private String version;
    /**
     * Device ID stored under HEARTBEAT_D; initData decides how it is chosen.
     */
    private String deviceid = "";
    /**
     * Comes from the finishSign extra. When true, a successful login only closes this screen; when
     * false, it calls finishAllActivity and starts MainActivity.
     */
    private boolean finish=false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login_third_party);
    }

    @Override
    protected void initData() {
        // The launching intent can carry a title and content to show in a dialog on arrival, plus
        // the finishSign flag that decides how a successful login exits.
        logOutIntent = getIntent();
        finish=logOutIntent.getBooleanExtra("finishSign",false);
        if (!TextUtils.isEmpty(logOutIntent.getStringExtra("content"))) {
            DialogUtil.showInfoDialog(mContext, logOutIntent.getStringExtra("content"), logOutIntent.getStringExtra("title"), "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Must exist before any platform click, since onClick and onActivityResult call it
        // directly.
        mUmShareAPI = UMShareAPI.get(this);
        mediaPlayer = new MediaPlayer();
        // Playback waits for the surface, via SurfaceViewLis.surfaceCreated, because the player
        // needs the holder as its display.
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new SurfaceViewLis());

        //获取应用版本号
        try {
            // If the package lookup fails, version stays null.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //获取本地保存的设备码
        deviceid = readConfigString("HEARTBEAT_D");
        //如果设备码是空的，去获取设备码
        if (deviceid == null || "".equals(deviceid)) {
            // Falls back to the telephony device ID and then to a random UUID, so deviceid is
            // non-empty after this block. Writing it back lets later launches reuse the same value
            // instead of generating a new one.
            TelephonyManager tm = (TelephonyManager) getSystemService(
                    TELEPHONY_SERVICE);
            deviceid = tm.getDeviceId();
            if (deviceid == null || "".equals(deviceid)) {
                deviceid = UUID.randomUUID().toString();
            }
        }
        writeConfig("HEARTBEAT_D", deviceid);
        // Stores the app version beside the device ID.
        writeConfig("HEARTBEAT_V", version);
        // Has to run before any login request, because it fills systemName, netName and phoneName,
        // which those requests send.
        getInfoName();
        // HEARTBEAT_F is reset to "0" each time this screen initializes.
        writeConfig("HEARTBEAT_F", "0");
    }

    /**
     * Fills systemName with the SDK version as text and phoneName with the device model. netName
     * comes from the code returned by CommonUtil.isNetworkAvailable.
     */
    private void getInfoName() {
        //获取系统版本号（API）
        systemName = "" + FHDeviceUtils.getSDKVersion();
        //获取手机名
        phoneName = FHDeviceUtils.getModel();
        //获取联网方式
        int isNetworkAvailable = CommonUtil.isNetworkAvailable(mContext);
        // Codes 0 to 3 map to no network, WIFI, CMWAP and CMNET. Any other code gets an error
        // label, so netName is never left null here.
        switch (isNetworkAvailable) {
            case 0:
                netName = "无网络";
                break;
            case 1:
                netName = "WIFI";
                break;
            case 2:
                netName = "CMWAP";
                break;
            case 3:
                netName = "CMNET";
                break;
            default:
                netName = "获取网络名称异常";
                break;
        }
    }

    /**
     * Starts the video when the surface is created; the other two callbacks do nothing.
     */
    private class SurfaceViewLis implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // play can throw on a missing asset or a bad player state. Each exception is only
            // printed, so the screen stays without video but keeps working.
            if (postion == 0) {
                try {
                    play();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    @Override
    protected void setListener() {
        // These five buttons route to onClick; the popup views get their listeners in
        // showPopWindow instead.
        tv_login_back.setOnClickListener(this);
        iv_login_phone.setOnClickListener(this);
        imageview_register_wechat.setOnClickListener(this);
        imageview_register_sina_on.setOnClickListener(this);
        imageview_register_qq_on.setOnClickListener(this);

        //授权监听
        umAuthListenerShouQuan = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                sinaId = map.get("uid");
                mUmShareAPI.getPlatformInfo(LoginActivity.this, share_media, umAuthListenerGetInfo);
            }

            // Error and cancel close the progress dialog and re-enable all three platform buttons,
            // undoing the setClickable(false) done in onClick.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                closeProgressDialog();
                showToast("授权失败");
                imageview_register_sina_on.setClickable(true);
                imageview_register_wechat.setClickable(true);
                imageview_register_qq_on.setClickable(true);

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                closeProgressDialog();
                showToast("授权取消");
                imageview_register_sina_on.setClickable(true);
                imageview_register_wechat.setClickable(true);
                imageview_register_qq_on.setClickable(true);
            }
        };

        //获取用户信息监听
        umAuthListenerGetInfo = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            // Second step: builds the /api/customer/platform request from the profile map and
            // sends it through loadLoginData. A null map sends no request.
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String nicknameThird = "";
                String headImgurlThird = "";
                if (map != null) {
                    // QQ and WeChat read openid, screen_name and profile_image_url straight from
                    // the map.
                    if (share_media == SHARE_MEDIA.QQ) {
                        openIdThird = map.get("openid");
                        otherTypeThird = "1";
                        nicknameThird = map.get("screen_name");//用户昵称
                        headImgurlThird = map.get("profile_image_url");//用户头像
                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                        openIdThird = map.get("openid");
                        otherTypeThird = "2";
                        nicknameThird = map.get("screen_name");//用户昵称
                        headImgurlThird = map.get("profile_image_url");//用户头像
                    } else if (share_media == SHARE_MEDIA.SINA) {
                        openIdThird = sinaId;
                        otherTypeThird = "3";

                        //截取字段中json串
                        String s = map.toString().replace("{result=", "");
                        String subToken = s.substring(0, s.length() - 1);
                        //将用户信息转为json格式
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(subToken);
                            nicknameThird = (String) jsonObject.get("screen_name");
                            headImgurlThird = (String) jsonObject.get("profile_image_url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    MyHttpRequestVo requestVoThird = new MyHttpRequestVo();
                    requestVoThird.url = "/api/customer/platform";
                    ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
                    // Empty open ID, type, nickname and avatar are omitted, while os, netinfo and
                    // deviceversion are sent every time.
                    if (!TextUtils.isEmpty(openIdThird)) params.add(new MyHttpRequestVo.Param("openId", openIdThird));
                    if (!TextUtils.isEmpty(otherTypeThird))
                        params.add(new MyHttpRequestVo.Param("type", otherTypeThird));
                    if (!TextUtils.isEmpty(nicknameThird))
                        params.add(new MyHttpRequestVo.Param("nickname", nicknameThird));
                    if (!TextUtils.isEmpty(headImgurlThird))
                        params.add(new MyHttpRequestVo.Param("headImgUrl", headImgurlThird));
                    params.add(new MyHttpRequestVo.Param("os", systemName));
                    params.add(new MyHttpRequestVo.Param("netinfo", netName));
                    params.add(new MyHttpRequestVo.Param("deviceversion", phoneName));
                    requestVoThird.params = params;
                    // The reply is parsed into LoginBean, the same type the phone login uses, so
                    // loadLoginData can store it the same way.
                    requestVoThird.aClass = LoginBean.class;
                    loadLoginData(requestVoThird);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                closeProgressDialog();
                showToast("获取个人信息失败");
                imageview_register_sina_on.setClickable(true);
                imageview_register_wechat.setClickable(true);
                imageview_register_qq_on.setClickable(true);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                closeProgressDialog();
                showToast("取消");
                imageview_register_sina_on.setClickable(true);
                imageview_register_wechat.setClickable(true);
                imageview_register_qq_on.setClickable(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the main screen and the popup. The popup cases only arrive after
        // showPopWindow has registered this activity on those views.
        switch (v.getId()) {
            //关闭弹窗
            case R.id.iv_close:
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                break;
            //手机号码的删除
            case R.id.imageview_phone_delete0:
                editText_input_phone.getText().clear();
                break;
            //发送验证码倒计时
            case R.id.textView_sendcode_find:
                // Re-checks the number even though the text watcher already gates this button. The
                // button then stays disabled until sendCode's reply decides whether to re-enable
                // it.
                phone = editText_input_phone.getText().toString();
                if (!NumberUtil.isCellPhone(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                textView_sendcode_find.setClickable(false);
                sendCode();
                break;

            //手机号码登录按钮
            case R.id.textViewNewLogin:
                //---手机号登陆
                phoneLogin();
                break;

            //返回
            case R.id.tv_login_back:
                finish();
                break;

            //微信
            case R.id.imageview_register_wechat:
            // The main-screen and popup buttons for a platform share one case. Only the
            // main-screen button is disabled while authorization runs.
            case R.id.iv_pop_wechat:
                showProgressDialog("正在登录");
                imageview_register_wechat.setClickable(false);
                platform = SHARE_MEDIA.WEIXIN;
                mUmShareAPI.doOauthVerify(this, platform, umAuthListenerShouQuan);
                break;

            //新浪微博
            case R.id.imageview_register_sina_on:
            case R.id.iv_pop_sina:
                imageview_register_sina_on.setClickable(false);
                showProgressDialog("正在登录");
                platform = SHARE_MEDIA.SINA;
                mUmShareAPI.doOauthVerify(this, platform, umAuthListenerShouQuan);
                break;

            //QQ
            case R.id.imageview_register_qq_on:
            case R.id.iv_pop_qq:
                imageview_register_qq_on.setClickable(false);
                showProgressDialog("正在登录");
                platform = SHARE_MEDIA.QQ;
                mUmShareAPI.doOauthVerify(this, platform, umAuthListenerShouQuan);
                break;

            //手机登录版块
            case R.id.iv_login_phone:
                // Builds a fresh popup each time; see showPopWindow.
                showPopWindow();
                break;
            //验证码的删除
            case R.id.imageview_phone_delete1:
                editText_input_code.getText().clear();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Asks the server to text a phone-login code. A result of 1 starts the resend countdown;
        // any other result restores the send button and shows the server message.
        MyHttpRequestVo reqVo = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        reqVo.url = "/api/customer/sendCode";
        params.add(new MyHttpRequestVo.Param("mobile", phone));
        params.add(new MyHttpRequestVo.Param("type", "phonelogin"));
        reqVo.params = params;
        reqVo.aClass = BaseEntity.class;
        getDataFromServer(1, reqVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only re-enables the button, and the countdown does not start.
                textView_sendcode_find.setClickable(true);
            }

            @Override
            public void onResponse(Object entity) {
                BaseEntity baseEntity = (BaseEntity) entity;
                if (baseEntity.getResult() == 1) {
                    showToast("验证码已发送至您的手机，请注意查收。");
                    // The thread only posts the first tick, so every tick runs on handler_clock's
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick shows the remaining seconds and reposts itself one second
                            // later. Starting from 60 it shows 60s, 59s and so on down to 1s.
                            // After that tick the counter reaches 0, so the next tick restores the
                            // send button instead of reposting.
                            handler_clock.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (remainTime < 1) {
                                        flag = false;
                                        textView_sendcode_find.setVisibility(View.VISIBLE);
                                        textView_time_find.setVisibility(View.INVISIBLE);
                                        textView_sendcode_find.setClickable(true);
                                        remainTime = 60;
                                    } else {
                                        textView_sendcode_find.setVisibility(View.INVISIBLE);
                                        textView_time_find.setVisibility(View.VISIBLE);
                                        textView_sendcode_find.setClickable(false);
                                        textView_time_find.setText(remainTime + "s后重新发送");
                                        handler_clock.postDelayed(this, 1000);
                                    }
                                    remainTime--;
                                }
                            });
                        }
                    }).start();
                } else {
                    // Server rejection puts the send button back in place of the timer text.
                    textView_sendcode_find.setVisibility(View.VISIBLE);
                    textView_sendcode_find.setClickable(true);
                    textView_time_find.setVisibility(View.INVISIBLE);
                    showToast(baseEntity.getMessage());
                }

            }
        });
    }

    //弹出新登陆界面
    private void showPopWindow() {
        // Inflated with no parent, so each call creates new views and replaces the fields,
        // listeners and pop left by an earlier call.
        View layout = getLayoutInflater().inflate(R.layout.login_popwindow, null);

        imageview_phone_delete1 = (ImageView) layout.findViewById(R.id.imageview_phone_delete1);
        imageview_phone_delete0 = (ImageView) layout.findViewById(R.id.imageview_phone_delete0);
        textView_sendcode_find = (TextView) layout.findViewById(R.id.textView_sendcode_find);
        textView_time_find = (TextView) layout.findViewById(R.id.textView_time_find);
        // The send button starts grey and disabled. The phone watcher enables it only while the
        // text passes NumberUtil.isCellPhone.
        textView_sendcode_find.setClickable(false);
        textView_sendcode_find.setTextColor(Color.parseColor("#999999"));
        textViewNewLogin = (TextView) layout.findViewById(R.id.textViewNewLogin);
        iv_close = (ImageView) layout.findViewById(R.id.iv_close);
        editText_input_code = (EditText) layout.findViewById(R.id.editText_input_code);
        editText_input_phone = (EditText) layout.findViewById(R.id.editText_input_password_phone);

        iv_close.setOnClickListener(this);
        textViewNewLogin.setOnClickListener(this);
        textView_sendcode_find.setOnClickListener(this);
        imageview_phone_delete1.setOnClickListener(this);
        imageview_phone_delete0.setOnClickListener(this);
        layout.findViewById(R.id.iv_pop_qq).setOnClickListener(this);
        layout.findViewById(R.id.iv_pop_wechat).setOnClickListener(this);
        layout.findViewById(R.id.iv_pop_sina).setOnClickListener(this);

        editText_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the field has text.
                if (editText_input_phone.getText().length() > 0) {
                    imageview_phone_delete0.setVisibility(View.VISIBLE);
                } else {
                    imageview_phone_delete0.setVisibility(View.GONE);
                }

                // Keeps phone equal to the field text, so sendCode and the login request use what
                // is on screen now.
                phone = editText_input_phone.getText().toString();
                if (NumberUtil.isCellPhone(phone)) {
                    textView_sendcode_find.setTextColor(Color.parseColor("#ff5533"));
                    textView_sendcode_find.setClickable(true);
                } else {
                    textView_sendcode_find.setTextColor(Color.parseColor("#999999"));
                    textView_sendcode_find.setClickable(false);
                }
            }
        });

        editText_input_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the code field's clear icon.
                if (editText_input_code.getText().length() > 0) {
                    imageview_phone_delete1.setVisibility(View.VISIBLE);
                } else {
                    imageview_phone_delete1.setVisibility(View.GONE);
                }
            }
        });
        // Fills the screen and is focusable, which the edit fields need in order to take keyboard
        // input.
        pop = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        pop.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // With clipping off, the window may extend past the screen bounds.
        pop.setClippingEnabled(false);
        pop.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        // Anchored just below the top_line view, with no offset.
        pop.showAsDropDown(findViewById(R.id.top_line), 0, 0);
    }

    /**
     * 电话号码登录按钮事件
     */
    private void phoneLogin() {
        // Only checks that both fields are non-empty; the number's format was already checked when
        // the code was requested.
        phoneCode = editText_input_code.getText().toString();
        if ("".equals(editText_input_phone.getText().toString())) {
            showToast("请输入手机号码");
        } else if ("".equals(phoneCode)) {
            showToast("请输入验证码");
        } else {
            showProgressDialog("正在登录");
            getLoginInfoFromServer();
        }
    }

    /**
     * 获取手机号登录用户信息
     */
    private void getLoginInfoFromServer() {
        // Sends phone, code and device labels to the phone login endpoint. Result 1 with data
        // stores the profile in config and leaves the screen; any other result shows the server
        // message.
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("phonenum", phone));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("code", phoneCode));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("os", systemName));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("netinfo", netName));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("deviceversion", phoneName));
        myHttpRequestVo.aClass = LoginBean.class;
        myHttpRequestVo.url = "/api/v31/customer/loginbyphone";
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure only closes the progress dialog, so the user can tap login again.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                // A result of 1 with null data only closes the dialog.
                LoginBean loginBean = (LoginBean) result;
                //---登录成功，返回登陆用户数据
                if (loginBean.getResult() == 1) {
                    if (loginBean.getData() != null) {
                        LoginBean.DataBean userBean = loginBean.getData();

                        //设置用户登陆状态
                        writeConfig("ISLOGIN", true);
                        //保存用户ID
                        writeConfig("ID", userBean.getId());
                        loginId = userBean.getLoginId();
                        //保存登录Id
                        writeConfig("LOGINID", loginId);
                        //保存用户昵称
                        nickname = userBean.getNickname();
                        writeConfig("NICKNAME", nickname);

                        //保存用户的个性签名
                        sign = userBean.getSign();
                        writeConfig("SIGN", sign);

                        //保存用户性别
                        if (userBean.getSex().equals("1")) {
                            writeConfig("SEX", "男");
                        } else if (userBean.getSex().equals("2")) {
                            writeConfig("SEX", "女");
                        } else {
                            writeConfig("SEX", "保密");
                        }

                        //保存用户的省
                        provinceName = userBean.getProvinceName();
                        writeConfig("PROVINCE", provinceName);

                        //保存用户城市
                        cityName = userBean.getCityName();
                        writeConfig("CITY", cityName);

                        //保存用户的区
                        areaName = userBean.getAreaName();
                        writeConfig("AREA", areaName);

                        //保存用户的Addr
                        addr = userBean.getAddr();
                        writeConfig("ADDR", addr);

                        //保存用户头像信息
                        headIco = userBean.getHeadIco();
                        writeConfig("HEADIMGURL", headIco);

                        //保存用户手机号
                        mobile = userBean.getMobile();
                        writeConfig("MOBILE", mobile);

                        //保存用户生日时间
                        birth = userBean.getBirth();
                        writeConfig("BIRTH", birth);

                        //保存用户的年龄
                        age = userBean.getAge();
                        writeConfig("AGE", age);

                        //保存用户直播权限
                        liveAuth = userBean.getLiveAuth();
                        writeConfig("LIVEAUTH", liveAuth);

                        //保存用户身高
                        writeConfig("HEIGHT", userBean.getHeight());
                        //获取用户飞哈Id
                        feihaid = userBean.getFeihaid();
                        //保存教练权限
                        writeConfig("COACHAUTH", userBean.getCoachAuth());
                        //图片路径前缀
                        writeConfig("IMAGEPATH", "http://app-host.example/file/userimg/");
                        //是否添加Train成功
                        writeConfig("ADDTRAIN", true);

                        //保存用户注册方式
                        writeConfig("OPEN_TYPE", userBean.getOpenType());

                        //直播登录成功标记
                        writeConfig("IsLiveToLoginSuccess", true);
                        //动态数据监听
                        writeConfig("MainCircleFragment", true);


                        // Outside debug builds, the phone number is stored as PROVIDER and passed,
                        // with the login ID, to Umeng's profile sign-in.
                        if (!ConstantValue.ISDEBUG) {
                            //保存用户登录方式
                            writeConfig("PROVIDER", phone);
                            //添加umeng的统计功能
                            MobclickAgent.onProfileSignIn(phone, loginId);
                        }
                        //保存别名，用于推送
                        JPushInterface.setAlias(mContext, feihaid, null);

                        //登录成功后，关闭当前页或关闭所有的Activity进入主页
                        if(finish){
                            // finishSign was set, so this screen just closes and returns to
                            // whoever opened it.
                            finish();
                        }else{
                            // Otherwise finishAllActivity runs first, and MainActivity is then
                            // started as the next screen.
                            AppManager.getAppManager().finishAllActivity();
                            //跳到主页面
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    //否则，提示用户服务器端返回的数据
                    showToast(loginBean.getMessage());
                }
            }
        });
    }

    /**
     * 第三方登陆网络请求
     */
    public void loadLoginData(MyHttpRequestVo reqVo) {
        // Shared by all three platforms. It stores the same profile keys as
        // getLoginInfoFromServer, derives a provider label from otherTypeThird, and re-enables the
        // platform buttons on any failure.
        getDataFromServer(1, reqVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error resets the dialog and buttons so another platform can be tried.
                closeProgressDialog();
                imageview_register_sina_on.setClickable(true);
                imageview_register_wechat.setClickable(true);
                imageview_register_qq_on.setClickable(true);
            }

            @Override
            public void onResponse(Object o) {
                closeProgressDialog();
                LoginBean loginBean = (LoginBean) o;
                //---登录成功，返回登陆用户数据
                if (loginBean.getResult() == 1) {
                    if (loginBean.getData() != null) {
                        LoginBean.DataBean userBean = loginBean.getData();

                        //设置用户登陆状态
                        writeConfig("ISLOGIN", true);
                        //保存用户ID
                        writeConfig("ID", userBean.getId());
                        loginId = userBean.getLoginId();
                        //保存登录Id
                        writeConfig("LOGINID", loginId);
                        //保存用户昵称
                        nickname = userBean.getNickname();
                        writeConfig("NICKNAME", nickname);

                        //保存用户的个性签名
                        sign = userBean.getSign();
                        writeConfig("SIGN", sign);

                        //保存用户性别
                        if (userBean.getSex().equals("1")) {
                            writeConfig("SEX", "男");
                        } else if (userBean.getSex().equals("2")) {
                            writeConfig("SEX", "女");
                        } else {
                            writeConfig("SEX", "保密");
                        }

                        //保存用户的省
                        provinceName = userBean.getProvinceName();
                        writeConfig("PROVINCE", provinceName);

                        //保存用户城市
                        cityName = userBean.getCityName();
                        writeConfig("CITY", cityName);

                        //保存用户的区
                        areaName = userBean.getAreaName();
                        writeConfig("AREA", areaName);

                        //保存用户的Addr
                        addr = userBean.getAddr();
                        writeConfig("ADDR", addr);

                        //保存用户头像信息
                        headIco = userBean.getHeadIco();
                        writeConfig("HEADIMGURL", headIco);

                        //保存用户手机号
                        mobile = userBean.getMobile();
                        writeConfig("MOBILE", mobile);

                        //保存用户生日时间
                        birth = userBean.getBirth();
                        writeConfig("BIRTH", birth);

                        //保存用户的年龄
                        age = userBean.getAge();
                        writeConfig("AGE", age);

                        //保存用户直播权限
                        liveAuth = userBean.getLiveAuth();
                        writeConfig("LIVEAUTH", liveAuth);
                        //获取用户飞哈Id
                        feihaid = userBean.getFeihaid();

                        //保存教练权限
                        writeConfig("COACHAUTH", userBean.getCoachAuth());
                        //图片路径前缀
                        writeConfig("IMAGEPATH", "http://app-host.example/file/userimg/");
                        //保存用户身高
                        writeConfig("HEIGHT", userBean.getHeight());
                        //是否添加Train成功
                        writeConfig("ADDTRAIN", true);

                        //保存用户注册方式
                        writeConfig("OPEN_TYPE", userBean.getOpenType());
                        //直播登录成功标记
                        writeConfig("IsLiveToLoginSuccess", true);
                        //动态数据监听
                        writeConfig("MainCircleFragment", true);

                        // Provider label: null or empty gives phone login, 1 QQ, 2 WeChat, 3
                        // Weibo, and any other value leaves it empty. After a WeChat profile
                        // callback, for example, otherTypeThird is 2, so the WeChat label is
                        // stored and sent to Umeng.
                        if (!ConstantValue.ISDEBUG) {
                            //保存用户登录方式
                            String provider = "";
                            if (otherTypeThird == null || "".equals(otherTypeThird)) {
                                provider = "手机登录";
                            } else if ("1".equals(otherTypeThird)) {
                                provider = "QQ登录";
                            } else if ("2".equals(otherTypeThird)) {
                                provider = "微信登录";
                            } else if ("3".equals(otherTypeThird)) {
                                provider = "微博登录";
                            }
                            writeConfig("PROVIDER", provider);
                            //添加umeng的统计功能
                            MobclickAgent.onProfileSignIn("" + provider, "" + loginId);
                        }

                        //保存别名，用于推送
                        JPushInterface.setAlias(mContext, feihaid, null);

                        //登录成功后，关闭当前页或关闭所有的Activity进入主页
                        if(finish){
                            // Same exit choice as the phone path, driven by finishSign.
                            finish();
                        }else{
                            AppManager.getAppManager().finishAllActivity();
                            //跳到主页面
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    // A server rejection resets the dialog and buttons the same way a network
                    // error does, then shows the server message.
                    closeProgressDialog();
                    imageview_register_sina_on.setClickable(true);
                    imageview_register_wechat.setClickable(true);
                    imageview_register_qq_on.setClickable(true);
                    //否则，提示用户服务器端返回的数据
                    showToast(loginBean.getMessage());
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Umeng SDK can report the outcome of doOauthVerify to its
        // listener.
        mUmShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Plays start.mp4 from assets on the surface in a loop. prepareAsync keeps the calling thread
     * free, and playback begins in onPrepared.
     */
    public void play() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        AssetFileDescriptor fd = getAssets().openFd("start.mp4");
        // Offset and length are needed because an asset descriptor points into the packaged file,
        // not to a standalone file.
        mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        mediaPlayer.setLooping(true);
        // The holder's surface must already exist, which is why play is only called from
        // surfaceCreated.
        mediaPlayer.setDisplay(surfaceView.getHolder());
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup so its window is not left attached to a finished activity.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        if (mediaPlayer != null) {
            // Releases the player's resources. Nulling it lets the null check skip the release if
            // this runs again.
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
