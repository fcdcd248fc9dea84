/*
 * Screen where the user enters a name, card number and phone, picks a venue, and submits them to
 * bind a membership card. Tapping the venue field opens SelectVenueActivity for a result, and
 * onActivityResult keeps the chosen venue in dataBean and shows its name. The submit button
 * refuses to proceed without a venue or with badly formed input, then bindVipInfo posts the values
 * with the stored user id and the venue flag. When the reply's result is 1, the card details and
 * the entered values are written to config and the screen finishes with result code 200.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.mine.SelectVenueActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.BindCard;
import elvalix.cc.offline.entity.ScreenVenueBean;

import java.util.ArrayList;

public class BindCardActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_venue)
    TextView tv_venue;
    @BindView(R.id.et_call_number)
    EditText etCallNumber;
    @BindView(R.id.bt_sub)
    Button btSub;

    /**
     * Venue returned by SelectVenueActivity; it stays null until a selection comes back, and
     * submission is refused while it is null.
     */
    private ScreenVenueBean.DataBean dataBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_card);
        setTitleBarView(null, R.drawable.ic_black_back, "会员信息", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // Both views share this activity's onClick, which dispatches on the view id.
        tv_venue.setOnClickListener(this);
        btSub.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_venue:
                // 选择场馆
                Intent intent = new Intent(mContext, SelectVenueActivity.class);
                // Request code 200 is matched in onActivityResult, which also requires result code
                // 200 before reading the venue.
                startActivityForResult(intent, 200);
                break;
            case R.id.bt_sub:
                if (dataBean == null) {
                    showToast("请选择场馆");
                    return;
                }
                // Name and card number must be non-empty and the phone exactly 11 characters; for
                // example a 10-digit phone shows the format toast and nothing is sent.
                if (tvName.getText().toString().length() == 0 || !(etCardNumber.getText().toString().length() > 0) || !(etCallNumber.getText().toString().length() == 11)) {
                    showToast("信息格式有误，请核对信息！");
                    return;
                }

                // The venue's flag is sent with the request and is also stored as CLUB_FLAG after
                // a successful bind.
                bindVipInfo(tvName.getText().toString(), etCardNumber.getText().toString(), etCallNumber.getText().toString(), dataBean.getFlag());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 200) {
            // The venue arrives as a serializable extra under the key venue, and the label is
            // updated only when one was present.
            dataBean = (ScreenVenueBean.DataBean) data.getSerializableExtra("venue");
            if (dataBean != null)
                tv_venue.setText(dataBean.getOrgName());
        }
    }

    /**
     * 绑定会员
     */
    private void bindVipInfo(final String userName, final String cardNo, final String userPhone, final String flag) {

        // The progress dialog is closed in both onError and onResponse, so it does not stay open
        // after either outcome.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("name", userName));
        params.add(new MyHttpRequestVo.Param("cardNo", cardNo));
        params.add(new MyHttpRequestVo.Param("phone", userPhone));
        // The user id comes from the config entry ID, not from the form.
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("flag", flag));

        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/hosa/c/card/bind";
        vo.params = params;
        vo.aClass = BindCard.class;

        // vo.aClass names BindCard as the reply type, which is why onResponse can cast objResponse
        // to BindCard.
        getDataFromYiYunServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object objResponse) {
                BindCard mBindCardBean = (BindCard) objResponse;
                closeProgressDialog();
                // Any other result closes the dialog and leaves the screen open without a message.
                if (mBindCardBean.getResult() == 1) {
                    // Records in config that a card is bound, along with the venue code, RFID and
                    // card name from the reply and the name, card number and phone entered on the
                    // form.
                    writeConfig("IS_BIND_CARD", true);

                    BindCard.DataBean vipInfoBean = mBindCardBean.getData();
                    writeConfig("VENUECODE", vipInfoBean.getVenueCode());
                    writeConfig("CUSTOMERRFID", vipInfoBean.getCustomerRfid());
                    writeConfig("CARD_NAME", vipInfoBean.getCardName());
                    writeConfig("CLUB_FLAG", flag);
                    writeConfig("CARD_URSE_NAME", userName);
                    writeConfig("CARD_NUM", cardNo);
                    writeConfig("CARD_URSE_TEL", userPhone);

                    // Result code 200 is handed back to the activity that started this screen
                    // before it closes.
                    setResult(200);
                    finish();

                }

            }
        });
    }

}
