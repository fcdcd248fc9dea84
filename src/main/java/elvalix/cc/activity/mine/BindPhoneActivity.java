/*
 * Lets the user bind or change the account's phone number by requesting an SMS code and then
 * submitting the phone and the code. If a number is already stored under MOBILE, initData first
 * asks for confirmation and finishes the screen on cancel. Tapping the send-code view checks the
 * typed number, keeps it in phone and asks the server for a code; on success a countdown replaces
 * the button. The title bar's right button then posts id, phone and code. On success it writes
 * MOBILE, returns the number to the caller under SPMacros.RESULT_CODE_BIND_PHONE and finishes.
 */
package elvalix.cc.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.SPMacros;
import elvalix.cc.utils.NumberUtil;
import elvalix.cc.widget.CustomDialog;

import java.util.ArrayList;

/**
 * @describe 绑定手机
 */
public class BindPhoneActivity extends BaseActivity {
    private Intent intent;
    /**
     * The trimmed code text, read only when saving.
     */
    private String code;
    /**
     * Stays null until send-code is first tapped. After that it holds whatever was typed at the
     * latest tap, even if that tap then failed validation.
     */
    private String phone;
    /**
     * The number already stored under the MOBILE config key.
     */
    private String phoneSps;
    @BindView(R.id.editText_input_phone_bindphone)
    EditText editText_input_phone_bindphone;
    @BindView(R.id.textView_sendcode_bindphone)
    TextView textView_sendcode_bindphone;
    @BindView(R.id.linear_time_bine_phone)
    LinearLayout linear_time_bine_phone;
    @BindView(R.id.editText_input_code_bindphone)
    EditText editText_input_code_bindphone;
    @BindView(R.id.textView_time_bine_phone)
    TextView textView_time_bine_phone;
    /**
     * Built on the thread that creates the activity, so the countdown runnables it runs execute on
     * the main thread and may touch views.
     */
    private Handler handler_clock = new Handler();
    /**
     * Seconds left in the countdown; the display runs from 59 down to 1, and the value is then
     * reset to 60.
     */
    private int remainTime = 60;
    /**
     * Set to false when a countdown reaches its end.
     */
    private boolean flag = true;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_bind_phone);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "绑定手机", null, "保存");
        phoneSps = readConfigString("MOBILE");
        // A non-blank stored number means the account is already bound, so the user must confirm
        // before changing it.
        if (!TextUtils.isEmpty(phoneSps.trim())) {
            showDialog();
        }
    }

    @Override
    protected void rightTitleClick() {
        // Saving before any send-code tap only asks the user to request a code.
        if (phone == null) {
            showToast("请获取验证码");
        } else {
            // The number is checked again here because phone keeps the text from the last
            // send-code tap, and the field's current text is not read again.
            code = editText_input_code_bindphone.getText().toString().trim();
            if ("".equals(phone)) {
                showToast("手机号不能为空");
                return;
            } else if (!NumberUtil.isCellPhone(phone)) {
                showToast("手机号码格式不正确");
                return;
            } else if ("".equals(code)) {
                showToast("验证码不能为空");
                return;
            } else {
                showProgressDialog("");
                //绑定手机请求
                MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
                ArrayList<MyHttpRequestVo.Param> paramsSave = new ArrayList<>();
                // ID is the account id from local config. mobile is the number the code was
                // requested for, not the field's current text.
                paramsSave.add(new MyHttpRequestVo.Param("id", readConfigString("ID")));
                paramsSave.add(new MyHttpRequestVo.Param("mobile", phone));
                paramsSave.add(new MyHttpRequestVo.Param("code", code));
                requestVoSave.params = paramsSave;
                requestVoSave.url = "/api/customer/change/mobile";
                requestVoSave.aClass = BaseEntity.class;
                getDataFromServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network error only closes the progress dialog and shows no message.
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(Object entity) {
                        BaseEntity baseEntity = (BaseEntity) entity;
                        // A result of 1 means success. Any other value closes the dialog, shows
                        // the server's message and keeps the screen open.
                        if (baseEntity.getResult() == 1) {
                            // The new number is stored under MOBILE and also handed back to the
                            // caller in the result intent.
                            writeConfig("MOBILE", phone);
                            Intent intent = new Intent();
                            intent.putExtra("MOBILE", phone);
                            setResult(SPMacros.RESULT_CODE_BIND_PHONE, intent);
                            showToast("绑定手机成功");
                            finish();
                        } else {
                            closeProgressDialog();
                            showToast(baseEntity.getMessage());
                        }

                    }
                });
            }
        }
    }

    @Override
    protected void setListener() {
        textView_sendcode_bindphone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.textView_sendcode_bindphone:
                // phone is overwritten on every tap before the checks, so the checks below (empty
                // first, then format) and the later save both see this value.
                phone = editText_input_phone_bindphone.getText().toString().trim();
                if ("".equals(phone)) {
                    showToast("手机号不能为空");
                } else if (!NumberUtil.isCellPhone(phone)) {
                    showToast("手机号码格式错误,请重新输入");
                } else if (!"".equals(phone)) {
                    MyHttpRequestVo requestVoSendCode = new MyHttpRequestVo();
                    ArrayList<MyHttpRequestVo.Param> paramsSendCode = new ArrayList<>();
                    paramsSendCode.add(new MyHttpRequestVo.Param("mobile", phone));
                    paramsSendCode.add(new MyHttpRequestVo.Param("type", "bindphone"));
                    requestVoSendCode.params = paramsSendCode;
                    requestVoSendCode.url = "/api/customer/sendCode";
                    requestVoSendCode.aClass = BaseEntity.class;
                    getDataFromServer(1, requestVoSendCode, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object entity) {
                            BaseEntity baseEntity = (BaseEntity) entity;
                            if (baseEntity.getResult() == 1) {
                                showToast("短信验证码已发送至您的手机，请注意查收。");
                                //倒计时
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handler_clock.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The value is decremented before it is shown. The
                                                // first step shows 59; the step that reaches 0
                                                // restores the send button and resets remainTime to
                                                // 60 for the next request, about 59 seconds after
                                                // the start.
                                                remainTime--;
                                                if (remainTime < 1) {
                                                    flag = false;
                                                    textView_sendcode_bindphone.setVisibility(View.VISIBLE);
                                                    linear_time_bine_phone.setVisibility(View.GONE);
                                                    remainTime = 60;

                                                } else {
                                                    // While the count runs the send-code view is hidden,
                                                    // so it cannot be tapped to start a second
                                                    // countdown.
                                                    textView_sendcode_bindphone.setVisibility(View.GONE);
                                                    linear_time_bine_phone.setVisibility(View.VISIBLE);
                                                    textView_time_bine_phone.setText(remainTime + "");
                                                    // this is the inner runnable, so it reschedules
                                                    // itself until remainTime drops below 1.
                                                    handler_clock.postDelayed(this, 1000);

                                                }
                                            }
                                        });

                                    }
                                }).start();

                            } else {
                                showToast(baseEntity.getMessage());
                            }

                        }
                    });
                } else {
                    showToast("手机号不能为空");
                }
                break;
        }

    }

    public void showDialog() {
        // Confirming only closes the dialog and leaves the user on the screen to enter a new
        // number. Cancelling closes it and also finishes the activity.
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("该账号已绑定手机号" + phoneSps + ",确定要修改绑定的手机号码？")
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        finish();
                    }
                }).create();
        dialog.show();
    }
}
