/*
 * Checks the receiver, the phone and the address in that order and prompts only for the first
 * empty one, then has NumberUtil check the phone before moving on. The order data and the
 * isShopCar flag received from the previous screen are passed on unchanged along with the address.
 * This screen then finishes, so going back from the order screen skips it.
 */
package elvalix.cc.activity.good;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.utils.NumberUtil;

/**
 * 收货地址: takes the receiver, phone and address of goods that need posting and hands them, with
 * the order list ("data") and "isShopCar", to FirmOrderActivity.
 */
public class AddShopAddressActivity extends BaseActivity {
    private EditText et_person;
    private EditText et_phone;
    private EditText et_address;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_shop_address);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "收货地址", null, null);
        et_person = (EditText) findViewById(R.id.et_person);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_address = (EditText) findViewById(R.id.et_address);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Title bar taps are already handled by super; any tap other than the commit button stops
        // here.
        if (v.getId() != R.id.btn_commit) {
            return;
        }
        String person = et_person.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        if ("".equals(person)) {
            showToast("请输入收货人姓名");
        } else if ("".equals(phone)) {
            showToast("请输入收货人电话");
        } else if ("".equals(address)) {
            showToast("请输入收货地址");
        } else if (NumberUtil.isOrNotPhoneDianHua(this, phone)) {
            Intent intent = new Intent(this, FirmOrderActivity.class);
            // The order list is passed on as the same Serializable it arrived as; isShopCar falls
            // back to false if the extra is missing.
            intent.putExtra("data", getIntent().getSerializableExtra("data"));
            intent.putExtra("isShopCar", getIntent().getBooleanExtra("isShopCar", false));
            intent.putExtra("person", person);
            intent.putExtra("phone", phone);
            intent.putExtra("address", address);
            startActivity(intent);
            finish();
        }
    }
}
