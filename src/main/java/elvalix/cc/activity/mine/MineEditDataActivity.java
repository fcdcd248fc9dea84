/*
 * Fills every row once from "config" keys, joining province, city and area with no separator. Each
 * editable row opens its own screen with forward, so all of them share request code 100.
 * onActivityResult therefore picks the row by resultCode and updates it from the returned extra,
 * without reading the preferences again.
 */
package elvalix.cc.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.macro.SPMacros;
import elvalix.cc.utils.GlideUtils;

/**
 * 编辑资料: shows the stored profile and opens the nickname, signature and phone screens; their
 * results (codes 1, 8 and 6 with the NICKNAME, SIGN and MOBILE extras) update the rows.
 */
public class MineEditDataActivity extends BaseActivity {
    private TextView tv_nickname;
    private TextView tv_sign;
    private TextView tv_phone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_edit_data);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "编辑资料", null, null);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // The head picture is asked for as a 200 by 200 thumbnail; an unset HEADIMGURL passes
        // through getThumbnail as "".
        GlideUtils.loadHeadIco(mContext, getThumbnail(readConfigString("HEADIMGURL"), 200, 200),
                (ImageView) findViewById(R.id.iv_head));
        tv_nickname.setText(readConfigString("NICKNAME"));
        tv_sign.setText(readConfigString("SIGN"));
        tv_phone.setText(readConfigString("MOBILE"));
        ((TextView) findViewById(R.id.tv_sex)).setText(readConfigString("SEX"));
        ((TextView) findViewById(R.id.tv_birth)).setText(readConfigString("BIRTH"));
        ((TextView) findViewById(R.id.tv_area)).setText(readConfigString("PROVINCE")
                + readConfigString("CITY") + readConfigString("AREA"));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.rl_sign).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only these three rows react; title bar taps were already handled by super.
        switch (v.getId()) {
            case R.id.rl_nickname:
                forward(NickNameActivity.class);
                break;
            case R.id.rl_sign:
                forward(QianMingActivity.class);
                break;
            case R.id.rl_phone:
                forward(BindPhoneActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without returning data, such as one left with back, leaves every row as
        // it was.
        if (data == null) {
            return;
        }
        // resultCode is compared rather than requestCode because every forward uses 100.
        if (resultCode == SPMacros.RESULT_CODE_NICK_NAME) {
            tv_nickname.setText(data.getStringExtra("NICKNAME"));
        } else if (resultCode == SPMacros.RESULT_CODE_QIAN_MING) {
            tv_sign.setText(data.getStringExtra("SIGN"));
        } else if (resultCode == SPMacros.RESULT_CODE_BIND_PHONE) {
            tv_phone.setText(data.getStringExtra("MOBILE"));
        }
    }
}
