/*
 * Shows the payment-success screen with a button that opens MainActivity. A contact phone row
 * appears when the product detail screen stored a TEL value.
 */
package elvalix.cc.activity.good;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.MainActivity;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pay_success);
        setTitleBarView(null, R.drawable.ic_black_back, "订单支付成功", null, null);
    }

    @Override
    protected void initData() {
        // The phone row becomes visible only for a non-empty TEL. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (!readConfigString("TEL").equals("")){
            ll_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(readConfigString("TEL"));
        }
    }

    @Override
    protected void setListener() {
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity without finishing this screen.
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
