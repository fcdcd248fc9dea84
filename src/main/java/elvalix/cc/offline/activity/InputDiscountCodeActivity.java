/*
 * Lets the user enter a discount code and returns the server's result to the calling screen.
 * initData sets the title, keeps the "id" extra and loads the tip text into tv_tip. The submit
 * button is grey and not clickable while the field is empty, and colored and clickable otherwise.
 * A click sends the code. The response is shown in a toast, returned with RESULT_OK under
 * "discount_code", and the screen then finishes.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.DiscountCodeBean;
import elvalix.cc.entity.DiscountTipBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;

import java.util.ArrayList;

public class InputDiscountCodeActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_btn_commit)
    TextView tv_btn_commit;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private String commid;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_input_discount_code);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "优惠码", null, null);
        // getStringExtra gives null when the caller passed no "id" extra.
        commid = getIntent().getStringExtra("id");
        getDiscountCodeTip();
    }

    @Override
    protected void setListener() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty is true only for null or zero-length text, so text made only
                // of spaces still enables the button.
                if (TextUtils.isEmpty(s)) {
                    tv_btn_commit.setBackgroundResource(R.drawable.validation_gray);
                    tv_btn_commit.setClickable(false);
                } else {
                    tv_btn_commit.setBackgroundResource(R.drawable.validation_color);
                    tv_btn_commit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDiscountCode();
            }
        });
    }

    //网络请求优惠码

    public void getDiscountCode() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        // The code is sent exactly as typed, without trimming, as the "coupon" parameter.
        params.add(new MyHttpRequestVo.Param("coupon", et_code.getText().toString()));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/new/member/contractCommodity/coupon";
        requestVo.params = params;
        requestVo.aClass = DiscountCodeBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                DiscountCodeBean discountCodeBean = (DiscountCodeBean) entity;
                closeProgressDialog();
                // The message is shown before the activity finishes, and a toast can outlive it.
                Toast.makeText(InputDiscountCodeActivity.this,
                        discountCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
                // The whole bean is put into the result intent, which Intent.putExtra allows only
                // for Serializable or Parcelable values. The caller reads it under
                // "discount_code".
                setResult(RESULT_OK, new Intent().putExtra("discount_code", discountCodeBean));
                finish();
            }
        });
    }

    //网络请求优惠码提示
    public void getDiscountCodeTip() {
        showProgressDialog("");
        new ArrayList<>();
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/new/member/coupon/userKnowledge";
        requestVo.aClass = DiscountTipBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                DiscountTipBean discountTipBean = (DiscountTipBean) entity;
                // The tip text comes from the content of the response's data object.
                tv_tip.setText(discountTipBean.getData().getContent());
            }
        });
    }
}
