/*
 * Screen that sends a name, phone and card number to the card bind endpoint and reports the reply
 * in a dialog. The bind button checks that all three fields are filled, then bindCard posts them
 * with the stored user id. A reply with result 1 and data sets isBindSuccess, and the dialog
 * callback returns the card number with RESULT_OK and finishes; any other reply shows a failure
 * dialog and keeps the screen open. While isBindSuccess is true, onBackPressed also returns the
 * card number, so leaving before the callback runs still reports the bind.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.BindMemberCard;
import elvalix.cc.utils.DialogUtils;

import java.util.ArrayList;

public class BindMemberCardActivity extends BaseActivity {

    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etCardId)
    EditText mEtCardId;
    @BindView(R.id.btnBind)
    Button mBtnBind;

    //判断绑定是否成功
    boolean isBindSuccess = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_member_card);
        setTitleBarView(null, R.drawable.ic_black_back, "会员信息", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        mBtnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first empty field in the order name, phone, card id, so
                // each tap shows at most one prompt.
                if (mEtName.getText().toString().equals(""))
                    showToast("请输入购卡时使用的姓名");
                else if (mEtPhone.getText().toString().equals(""))
                    showToast("请输入购卡时使用的手机号码");
                else if (mEtCardId.getText().toString().equals(""))
                    showToast("请输入健身卡编号");
                else
                    bindCard(mEtName.getText().toString(), mEtPhone.getText().toString(), mEtCardId.getText().toString());
            }
        });
    }

    /**
     * Unlike BindCardActivity, no venue flag is sent here: only the name, phone, card number and
     * user id.
     */
    private void bindCard(String name, String phone, final String cardId) {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("name", name));
        params.add(new MyHttpRequestVo.Param("phone", phone));
        params.add(new MyHttpRequestVo.Param("cardNo", cardId));
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));

        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/hosa/c/card/bind";
        vo.params = params;
        vo.aClass = BindMemberCard.class;

        getDataFromYiYunServer(2, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object objResponse) {
                closeProgressDialog();
                // The reply is parsed again with Gson from its string form instead of being cast,
                // so this relies on objResponse.toString() yielding JSON for BindMemberCard.
                BindMemberCard bean = new Gson().fromJson(objResponse.toString(), BindMemberCard.class);
                // Success needs a non-null bean, result 1 and non-null data; result 1 with null
                // data still shows the failure dialog.
                if (bean != null && bean.getResult() == 1)
                    if (bean.getData() == null) {
                        DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_reject, "绑定失败!", "请核对个人信息！", new DialogUtils.DelayedCallBack() {
                            @Override
                            public void delayedCallBack() {

                            }
                        });
                    } else {
                        isBindSuccess = true;
                        DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_sign_successful, "恭喜您绑定成功!", null, new DialogUtils.DelayedCallBack() {
                            @Override
                            public void delayedCallBack() {

                                // The callback sets the result itself and then finishes, so the
                                // flag is reset first.
                                isBindSuccess = false;
                                Intent intent = new Intent();
                                intent.putExtra("cardNo", cardId);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });

                    }
                else {
                    // Reached when the parsed reply is null or its result is not 1.
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.icon_reject, "绑定失败!", "请核对个人信息！", new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the title bar's left item is handled, and it goes through onBackPressed so that
            // a confirmed bind still returns its card number.
            case R.id.re_title_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isBindSuccess) {
            Intent intent = new Intent();
            // The card number is read from the field at the moment of leaving, not kept from the
            // request that was sent.
            intent.putExtra("cardNo", mEtCardId.getText().toString());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
