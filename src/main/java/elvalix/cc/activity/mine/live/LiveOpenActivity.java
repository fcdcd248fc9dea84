/*
 * Collects a live title and price, checks them, asks for camera and microphone permission, and
 * only then sends the start-live request. onClick stores the checked title, price and isFree in
 * fields. checkPermission then calls back either OnPermissionsAgree or OnPermissionsRefuse, so
 * those fields must be set before it is called. OnPermissionsAgree builds the request from the
 * fields, and its response callback reads title and isFree again when it starts ShowLiveActivity.
 */
package elvalix.cc.activity.mine.live;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.OnPermissionsChecked;
import elvalix.cc.entity.StartLiceEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.ConstantValue;

/**
 * 开启直播: takes the live's title and price (empty or 0 means free), creates the live room and
 * starts ShowLiveActivity with its data (id, push address), the title and isFree.
 */
public class LiveOpenActivity extends BaseActivity implements OnPermissionsChecked {
    private EditText et_live_title;
    private EditText et_live_price;
    /**
     * Set by onClick and read later by the permission and response callbacks, so it holds the
     * values of the last accepted click.
     */
    private String title;
    private String price;
    private boolean isFree;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_live_open);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "开启直播", null, null);
        et_live_title = (EditText) findViewById(R.id.et_live_title);
        et_live_price = (EditText) findViewById(R.id.et_live_price);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_start_live).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on other views stop here after super.onClick has had them.
        if (v.getId() != R.id.btn_start_live) {
            return;
        }
        title = et_live_title.getText().toString().trim();
        price = et_live_price.getText().toString().trim();
        if ("".equals(title)) {
            showToast("请输入直播标题");
            return;
        }
        // An empty price becomes "0", so it parses and is sent to the server as free.
        if ("".equals(price)) {
            price = "0";
        }
        try {
            // Free means numerically zero: "0.00" parses to 0.0 and is free, "9.9" is not. The
            // price is still sent as typed, e.g. "0.00", not in a normalised form.
            isFree = Double.parseDouble(price) == 0;
        } catch (NumberFormatException e) {
            showToast("请输入正确的价格");
            return;
        }
        // The broadcast screen records the camera and the microphone.
        checkPermission(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, this);
    }

    @Override
    public void OnPermissionsAgree() {
        // Each callback below closes this dialog, on error and on response alike.
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = ConstantValue.START_LIVE;
        vo.aClass = StartLiceEntity.class;
        // The customer id is read from the stored config key "ID".
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("title", title));
        vo.params.add(new MyHttpRequestVo.Param("price", price));
        // Request code 1 identifies this call to getDataFromServer.
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("网络不给力");
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                StartLiceEntity entity = (StartLiceEntity) response;
                // Success needs result 1 and non-null data. Otherwise the server's message is
                // shown, or "开播失败" when nothing could be parsed.
                if (entity != null && entity.getResult() == 1 && entity.getData() != null) {
                    Intent intent = new Intent(mContext, ShowLiveActivity.class);
                    intent.putExtra("data", entity.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("isFree", isFree);
                    startActivity(intent);
                    // Ends the form screen, so going back from the live screen does not return to
                    // it.
                    finish();
                } else {
                    showToast(entity == null ? "开播失败" : entity.getMessage());
                }
            }
        });
    }

    @Override
    public void OnPermissionsRefuse() {
        // Refusal only shows a toast; the fields keep their values, so tapping the button again
        // repeats the check.
        showToast("直播需要相机和麦克风权限");
    }
}
