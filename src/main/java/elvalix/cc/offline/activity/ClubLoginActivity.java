/*
 * Drives the member phone-binding screen: the user enters a phone number, asks for an SMS code,
 * then submits the number and code. A valid submit calls the customer mobile-change endpoint,
 * stores the number as MOBILE, then registers it on the second server through bindToERP, which
 * sets BIND_PHONE and closes the screen on success. The send-code button runs a one-second
 * countdown kept in remainTime. If the code request returns a result other than 1, a dialog offers
 * to log the user out and go to LoginActivity.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.NumberUtil;

import java.util.ArrayList;

/**
 * description：正式会员登录
 */

public class ClubLoginActivity extends BaseActivity {


    /**
     * Filled from the layout by the matching $$ViewBinder and nulled by its unbinder; they are not
     * private because that binder assigns them directly.
     */
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.editText_input_password_phone)
    EditText mEditTextInputPasswordPhone;
    @BindView(R.id.editText_input_code)
    EditText mEditTextInputCode;
    @BindView(R.id.textView_sendcode_find)
    TextView mTextViewSendcodeFind;
    @BindView(R.id.textViewNewLogin)
    TextView mTextViewNewLogin;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_club_login);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        // All three clicks go to onClick, which dispatches on the view id.
        mIvClose.setOnClickListener(this);
        mTextViewNewLogin.setOnClickListener(this);
        mTextViewSendcodeFind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.textView_sendcode_find:
                // Checks run in order and stop at the first failure: empty number, then
                // NumberUtil.isCellPhone. Only a number passing both reaches getCode.
                if (mEditTextInputPasswordPhone.getText().toString().equals("")) {
                    showToast("手机号不能为空");
                } else if (!NumberUtil.isCellPhone(mEditTextInputPasswordPhone.getText().toString())) {
                    showToast("手机号码格式错误,请重新输入");
                } else {
                    getCode();
                }
                break;

            case R.id.textViewNewLogin:
                if (mEditTextInputPasswordPhone.getText().toString().equals("")) {
                    showToast("手机号不能为空");
                } else if (!NumberUtil.isCellPhone(mEditTextInputPasswordPhone.getText().toString())) {
                    showToast("手机号码格式错误,请重新输入");
                } else if (mEditTextInputCode.getText().toString().equals("")) {
                    showToast("请输入验证码");
                } else {
                    postChange();
                }
                break;

        }
    }

    /**
     * 发送验证码
     */
    private void getCode() {

        MyHttpRequestVo requestVoSendCode = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> paramsSendCode = new ArrayList<>();
        // The number is read from the field again, so it is whatever the field holds when the
        // click is handled.
        paramsSendCode.add(new MyHttpRequestVo.Param("mobile", mEditTextInputPasswordPhone.getText().toString()));
        paramsSendCode.add(new MyHttpRequestVo.Param("type", "bindphone"));
        requestVoSendCode.params = paramsSendCode;
        requestVoSendCode.url = "/api/customer/sendCode";
        requestVoSendCode.aClass = BaseEntity.class;

        getDataFromServer(2, requestVoSendCode, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {
                BaseEntity baseEntity = new Gson().fromJson(entity.toString(), BaseEntity.class);
                // Result 1 starts the countdown; any other result opens the logout dialog.
                if (baseEntity.getResult() == 1) {
                    showToast("短信验证码已发送至您的手机，请注意查收。");
                    // Posting to the button runs the countdown on the UI thread. Trace: 60 is
                    // decremented to 59 and shown, then the runnable reposts itself every second.
                    // After 0 is shown, the next run finds 0, resets it to 60 and restores the
                    // label, colour and clickability, about 60 seconds after the first tick.
                    mTextViewSendcodeFind.post(new Runnable() {
                        @Override
                        public void run() {
                            if (remainTime == 0) {
                                remainTime = 60;
                                mTextViewSendcodeFind.setText("获取验证码");
                                mTextViewSendcodeFind.setClickable(true);
                                mTextViewSendcodeFind.setTextColor(Color.parseColor("#999999"));

                            } else {
                                remainTime--;
                                mTextViewSendcodeFind.setText(remainTime + "");
                                // Disabling clicks keeps a second request from starting a parallel
                                // countdown on the same remainTime.
                                mTextViewSendcodeFind.setClickable(false);
                                mTextViewSendcodeFind.setTextColor(Color.parseColor("#ff5533"));
                                mTextViewSendcodeFind.postDelayed(this, 1000);

                            }

                        }
                    });
                } else {
                    // confirm logs out first, then forwards to LoginActivity; cancel leaves the
                    // screen as it is.
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.nothing, "您的手机号已注册，请使用手机号登陆", null, new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            // 退出登录
                            logoutUser();
                            forward(LoginActivity.class);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Shared by every tick of the countdown; 60 means idle, and it returns to 60 only when a
     * countdown reaches 0.
     */
    private int remainTime = 60;


    /**
     * 修改手机号
     */
    private void postChange() {
        // The dialog is closed in both callbacks below; on success it is closed before bindToERP
        // starts.
        showProgressDialog("");
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> paramsSave = new ArrayList<>();
        // ID is read from stored config, so this screen expects a logged-in user.
        paramsSave.add(new MyHttpRequestVo.Param("id", readConfigString("ID")));
        paramsSave.add(new MyHttpRequestVo.Param("mobile", mEditTextInputPasswordPhone.getText().toString()));
        paramsSave.add(new MyHttpRequestVo.Param("code", mEditTextInputCode.getText().toString()));
        requestVoSave.params = paramsSave;
        requestVoSave.url = "/api/customer/change/mobile";
        requestVoSave.aClass = BaseEntity.class;

        getDataFromServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();

            }

            @Override
            public void onResponse(Object entity) {
                BaseEntity baseEntity = (BaseEntity) entity;
                closeProgressDialog();
                if (baseEntity.getResult() == 1) {
                    // MOBILE is stored as soon as the change succeeds, whatever the outcome of the
                    // second binding.
                    writeConfig("MOBILE", mEditTextInputPasswordPhone.getText().toString());
                    //绑定到erp
                    bindToERP();

                } else {
                    showToast(baseEntity.getMessage());
                }

            }
        });
    }
    /**
     * Second step after a successful mobile change: sends the stored user ID and number to the
     * other server through getDataFromYiYunServer. BIND_PHONE records the outcome, and the screen
     * finishes only on success, so a failure leaves the user here to retry.
     */
    private void bindToERP() {
        MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> paramsSave = new ArrayList<>();
        paramsSave.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        paramsSave.add(new MyHttpRequestVo.Param("mobile", mEditTextInputPasswordPhone.getText().toString()));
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
                BaseEntity baseEntity = new Gson().fromJson(entity.toString(), BaseEntity.class);
                if (baseEntity.getResult() == 1) {
                    writeConfig("BIND_PHONE", true);
                    finish();
                } else {
                    showToast(baseEntity.getMessage());
                    writeConfig("BIND_PHONE", false);
                }

            }
        });
    }

    /**
     * 退出登录
     */
    private void logoutUser() {

        // Order: the server logout is fired, JPush is given an empty alias, the config preferences
        // are emptied and ISLOGIN is written false after that, then every activity in AppManager
        // is finished and MainActivity is started.
        logout();
        JPushInterface.setAlias(mContext, "", null);
        clearConfig();
        writeConfig("ISLOGIN", false);
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        MobclickAgent.onProfileSignOff();
    }
    // 退出登录
    private void logout() {

        // No params and both callbacks empty: the logout result is ignored and logoutUser carries
        // on at once.
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/customer/logout";
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object result) {

            }
        });
    }
    @Override
    public void clearConfig() {
        // Empties the whole "config" file; commit writes synchronously, so it finishes before
        // logoutUser writes ISLOGIN.
        mContext.getSharedPreferences("config", MODE_PRIVATE).edit().clear().commit();
    }


}
