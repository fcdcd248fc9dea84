/*
 * Collects a member's name, ID number, phone, SMS code and card-opening method, then posts them to
 * the card purchase endpoint. If the reply carries an order number, it opens SelectPayTypeActivity
 * with the goods name, price and order number. The intent extras read in initData feed both
 * requests and the next screen. Submit is refused until the code request has returned a response,
 * which sets isSendCode. The popup reports the chosen method back through onClickCallBack, filling
 * openCardWay.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.SingleObjectClickCallBack;
import elvalix.cc.entity.CheckCodeBean;
import elvalix.cc.entity.CommitMemberInfoBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.OpenCardStyleBean;
import elvalix.cc.popupwindow.SelectOpenCardStylePopupWindow;

import java.util.ArrayList;

public class WriteMemberInfoActivity extends BaseActivity implements SingleObjectClickCallBack {

    @BindView(R.id.ed_memberName)
    EditText mEdMemberName;//会员姓名
    @BindView(R.id.ed_memberId)
    EditText mEdMemberId;//会员身份证号码
    @BindView(R.id.ed_phoneNum)
    EditText mEdPhoneNum;//手机号
    @BindView(R.id.tv_sendAuthCode)
    TextView mTvSendAuthCode;//获取验证码
    @BindView(R.id.ed_authCode)
    EditText mEdAuthCode;//验证码
    @BindView(R.id.ed_openCard)
    TextView mEdOpenCard;//开卡方式
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;//提交
    private String orgId;
    private String commId;
    private String commName;
    private String commPrice;
    /**
     * Stays empty until the popup reports a choice, and is sent exactly as it is.
     */
    private String openCardWay = "";//开卡方式
    /**
     * Shared across countdown ticks: each tick lowers it by one, and it goes back to 60 when it
     * reaches zero.
     */
    private int countDowuTime = 60;//倒计时时间
    /**
     * Passed to the popup, to both requests and to the payment screen.
     */
    private String flag;//声明商品的请求商品类型

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_write_member_info);
        setTitleBarView(null, R.drawable.ic_black_back, "填写会员信息", null, null);

    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, and such nulls are passed on as-is into
        // the request params.
        orgId = getIntent().getStringExtra("orgId");
        commId = getIntent().getStringExtra("commId");
        commName = getIntent().getStringExtra("commName");
        commPrice = getIntent().getStringExtra("commPrice");
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    protected void setListener() {
        // The activity listens for all three views, and onClick tells them apart by view id.
        mBtnSubmit.setOnClickListener(this);
        mEdOpenCard.setOnClickListener(this);
        mTvSendAuthCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //点击发送验证码
            case R.id.tv_sendAuthCode:
                // Only the length is checked: the trimmed text must be exactly 11 characters, so a
                // 10-character entry is refused and no request is sent.
                if (TextUtils.isEmpty(mEdPhoneNum.getText().toString().trim()) || mEdPhoneNum.getText().toString().trim().length() != 11) {

                    showToast("请填写11位手机号");
                    return;
                }
                getPhoneCheckCode();
                break;
            //点击开卡方式
            case R.id.ed_openCard:
                // The activity is passed as the callback, so the chosen item arrives in
                // onClickCallBack.
                SelectOpenCardStylePopupWindow popupWindow = new SelectOpenCardStylePopupWindow(mContext, flag, this);
                popupWindow.showAtLocation(mEdOpenCard, Gravity.BOTTOM, 0, 0);
                break;
            //点击提交
            case R.id.btn_submit:
                // The checks run in a fixed order: code requested, name, an 18-character ID, an
                // 11-character phone, the code, then the card method. The first check that fails
                // shows its toast and stops the submit.
                if (!isSendCode) {
                    showToast("请发送验证码");
                    return;

                }
                if (TextUtils.isEmpty(mEdMemberName.getText().toString().trim())) {
                    showToast("请填写会员姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEdMemberId.getText().toString().trim()) || mEdMemberId.getText().toString().trim().length() != 18) {
                    showToast("请填写18位身份证号");
                    return;
                }
                if (TextUtils.isEmpty(mEdPhoneNum.getText().toString().trim()) || mEdPhoneNum.getText().toString().trim().length() != 11) {
                    showToast("请填写11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEdAuthCode.getText().toString().trim())) {
                    showToast("请填写验证码");
                    return;
                }

                // Checks the label the popup filled in, not openCardWay itself.
                if (TextUtils.isEmpty(mEdOpenCard.getText().toString().trim())) {
                    showToast("请选择开卡方式");
                    return;
                }
                commitMemberInfo();
                break;
            default:
                break;

        }
    }

    /**
     * 提交会员信息
     */
    private void commitMemberInfo() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        // The user id is read from the stored config under the key "ID".
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("memberName", mEdMemberName.getText().toString().trim()));
        pairs.add(new MyHttpRequestVo.Param("IDCard", mEdMemberId.getText().toString().trim()));
        pairs.add(new MyHttpRequestVo.Param("phone", mEdPhoneNum.getText().toString().trim()));
        pairs.add(new MyHttpRequestVo.Param("checkCode", mEdAuthCode.getText().toString().trim()));
        pairs.add(new MyHttpRequestVo.Param("openCardWay", openCardWay));
        pairs.add(new MyHttpRequestVo.Param("commId", commId));
        pairs.add(new MyHttpRequestVo.Param("orgId", orgId));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));


        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/card/buy";
        myHttpRequestVo.params = pairs;
        // Tells the request layer which class to parse the reply into; onResponse casts the result
        // back to this type.
        myHttpRequestVo.aClass = CommitMemberInfoBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {

                // On failure the dialog is closed and nothing else is shown.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                CommitMemberInfoBean bean = (CommitMemberInfoBean) entity;
                // Moves on only when both data and its order number are present; otherwise the
                // server's message is shown.
                if (bean.getData() != null && bean.getData().getOrderNo() != null) {
                    Intent intent = new Intent(WriteMemberInfoActivity.this, SelectPayTypeActivity.class);
                    intent.putExtra("orderName", commName);
                    intent.putExtra("orderPrice", commPrice);
                    intent.putExtra("orderId", bean.getData().getOrderNo());
                    intent.putExtra("RC_POSITION_SIGN", 0);
                    intent.putExtra("flag", flag);//标示购买商品的类型
                    startActivity(intent);

                } else {
                    showToast(bean.getMessage());
                }


            }
        });
    }

    /**
     * 获取手机验证码
     */
    private void getPhoneCheckCode() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("phone", mEdPhoneNum.getText().toString().trim()));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/phone/code";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = CheckCodeBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {

                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                // Set on any response, before result is checked, so submit is unlocked even when
                // the code was not sent.
                isSendCode = true;
                closeProgressDialog();
                CheckCodeBean bean = (CheckCodeBean) entity;
                if (bean.getResult() == 1) {
                    //启动每秒倒计时
                    mTvSendAuthCode.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            countDowuTime--;
                            mTvSendAuthCode.setTextColor(Color.parseColor("#999999"));
                            mTvSendAuthCode.setText(countDowuTime + "秒");
                            mTvSendAuthCode.setClickable(false);
                            if (countDowuTime == 0) {
                                mTvSendAuthCode.setTextColor(Color.parseColor("#ff5533"));
                                mTvSendAuthCode.setClickable(true);
                                mTvSendAuthCode.setText("发送验证码");
                                // With no repost at zero, this also drops any pending copy, so the
                                // loop ends.
                                mTvSendAuthCode.removeCallbacks(this);
                                countDowuTime = 60;
                            } else {
                                mTvSendAuthCode.postDelayed(this, 1000);
                            }

                        }
                    }, 1000);
                }
                // The server message is shown whether or not the code was sent.
                showToast(bean.getMessage());
            }
        });
    }

    private boolean isSendCode = false;//是否发送成功

    /**
     * 点击开卡方式自定义弹出框
     */
    @Override
    public void onClickCallBack(Object o) {
        // Assumes the popup passes an OpenCardStyleBean.DataBean. Its name is shown in the field
        // and its code is what commitMemberInfo sends.
        OpenCardStyleBean.DataBean styleBean = (OpenCardStyleBean.DataBean) o;
        mEdOpenCard.setText(styleBean.getName());
        openCardWay = styleBean.getCode();
    }
}
