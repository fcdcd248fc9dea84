/*
 * Collects a user's sex, age and height, shows the bound phone number, and submits the first three
 * to the server before calling a further address with the stored profile. onResume fills the
 * labels from stored config values. Tapping a row opens a picker popup whose choice is written
 * straight into that row's label; the phone row instead opens BindPhoneActivity when no number is
 * shown. The submit button checks the four labels and posts them. On a success result it stores
 * them in config, sends a follow-up request built from the intent's content value, and closes the
 * screen.
 */
package elvalix.cc.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import elvalix.cc.R;
import elvalix.cc.activity.mine.BindPhoneActivity;
import elvalix.cc.entity.SavaUserInfoBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.widget.JiChuInfoSelectSexPopWindow;

import java.io.IOException;

public class JiChuInfoActivity extends BaseActivity {

    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_old)
    RelativeLayout rlOld;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_next)
    ImageView iv_next;

    private String sex;
    /**
     * The "content" extra from the starting intent. runTiCeYi uses it as the start of the
     * follow-up request address.
     */
    private String content;

    @Override
    protected void loadViewLayout() {
        content = getIntent().getStringExtra("content");
        setContentView(R.layout.activity_jichu_info);
        setTitleBarView(null, R.drawable.ic_black_back, "基础信息", null, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored SEX containing "保密" is not shown, so the label keeps what the layout gives it.
        // If that is empty, the commit check asks for a choice.
        if (!readConfigString("SEX").contains("保密")) {
            tvSex.setText(readConfigString("SEX"));
        }
        if (readConfigInt("HEIGHT") > 0) {
            // Zero or negative values are skipped and the label keeps its layout text. Shown
            // values carry a unit suffix: a stored HEIGHT of 170 becomes "170cm". commitData
            // strips "cm" and "岁" again before sending.
            tvHeight.setText(readConfigInt("HEIGHT") + "cm");
        }
        if (readConfigInt("AGE") > 0) {
            tvOld.setText(readConfigInt("AGE") + "岁");
        }
        tvTel.setText(readConfigString("MOBILE"));
        // A non-empty number hides the row's arrow. onClick uses the same test to refuse changes
        // to a bound number.
        if (!tvTel.getText().toString().isEmpty()) {
            iv_next.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        rlHeight.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlOld.setOnClickListener(this);
        rlTel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        rlTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        // The sex, age and height rows share one popup. The code 0, 1 or 2 picks the popup's
        // content and also which label receives the selection.
        switch (v.getId()) {
            case R.id.rl_sex:
                shouSelectSexPop(0);
                break;

            case R.id.rl_old:
                shouSelectSexPop(1);
                break;

            case R.id.rl_height:
                shouSelectSexPop(2);
                break;

            case R.id.rl_tel:
                if (tvTel.getText().toString().isEmpty()) {
                    forward(BindPhoneActivity.class);
                } else {
                    showToast("该手机号已绑定，不可修改");
                }

                break;

            case R.id.tv_commit:
                checkEditTvIsEmptey();
                break;
        }
    }

    /**
     * Checks sex, age, height and phone in that order and shows a toast for only the first empty
     * label. commitData runs only when all four have text.
     */
    private void checkEditTvIsEmptey() {
        if (tvSex.getText().toString().isEmpty()) {
            showToast("请选择您的性别");
        } else if (tvOld.getText().toString().isEmpty()) {
            showToast("请选择您的年龄");
        } else if (tvHeight.getText().toString().isEmpty()) {
            showToast("请选择您的身高");
        } else if (tvTel.getText().toString().isEmpty()) {
            showToast("请绑定电话号码");
        } else {
            commitData();
        }
    }

    private void commitData() {
        sex = tvSex.getText().toString();
        // Only the exact label "男" maps to "1"; any other text, for example "女", is sent as "2".
        if (sex.equals("男")) {
            sex = "1";
        } else {
            sex = "2";
        }

        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/customer/saveMessage";
        vo.aClass = SavaUserInfoBean.class;
        vo.params.add(new MyHttpRequestVo.Param("sex",sex));
        // The unit suffix is removed so that only the number is sent: "25岁" becomes "25".
        vo.params.add(new MyHttpRequestVo.Param("age",tvOld.getText().toString().replace("岁","")));
        vo.params.add(new MyHttpRequestVo.Param("height",tvHeight.getText().toString().replace("cm","")));
        getDataFromServerCache(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("提交失败，请稍后再试！");
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                // The cast assumes the response was parsed as vo.aClass, SavaUserInfoBean. A
                // result other than 1 gets the same toast as a network error.
                SavaUserInfoBean bean = (SavaUserInfoBean) result;
                if(bean.getResult() == 1){
                    showToast("提交成功！");
                    // Integer.parseInt needs the label minus its suffix to be digits only; any
                    // other text throws here. These writes must come before runTiCeYi, which reads
                    // AGE, SEX and HEIGHT back from config to build its request.
                    writeConfig("AGE", Integer.parseInt(tvOld.getText().toString().replace("岁", "")));
                    writeConfig("SEX", tvSex.getText().toString());
                    writeConfig("HEIGHT", Integer.parseInt(tvHeight.getText().toString().replace("cm", "")));
                    showLog("gyw", "==========userId=" + readConfigString("ID") +
                            "&Age=" + readConfigInt("AGE") +
                            "&Sex=" + readConfigString("SEX") +
                            "&Mobile=" + readConfigString("MOBILE") +
                            "&height=" + readConfigInt("HEIGHT")
                    );
                    runTiCeYi(content);
                    // The screen closes at once. runTiCeYi's request runs asynchronously and its
                    // outcome is only logged.
                    finish();
                }else{
                    showToast("提交失败，请稍后再试！");
                }
            }
        });

    }

    private void runTiCeYi(String content) {
        // Parameters are appended with "&" straight onto content, so content supplies the base
        // address and the start of the query. With AGE 25 and HEIGHT 170 the tail contains
        // "&Age=25" and "&height=170". Sex is 1 for "男" and 2 otherwise, as in commitData.
        OkHttpClient mHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(content +
                        "&userId=" + readConfigString("ID") +
                        "&Age=" + readConfigInt("AGE") +
                        "&Sex=" + (readConfigString("SEX").equals("男") ? 1 : 2) +
                        "&Mobile=" + readConfigString("MOBILE") +
                        "&height=" + readConfigInt("HEIGHT")
                )
                .build();
        LogUtil.e("LOG", content + "&runtime=" + "0" +
                "&username=" + readConfigString("NICKNAME") +
                "&userId=" + readConfigString("ID") +
                "&avatar=" + readConfigString("HEADIMGURL") +
                "&phone=" + readConfigString("MOBILE"));
        mHttpClient.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.e("LOG", e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                LogUtil.e("LOG", response.toString());
            }
        });
    }

    /**
     * @param witch 0代表性别，1代表年龄，2代表身高
     */
    private void shouSelectSexPop(final int witch) {
        JiChuInfoSelectSexPopWindow sexPopWindow = new JiChuInfoSelectSexPopWindow(this, witch);
        sexPopWindow.showAtLocation(rlSex, Gravity.BOTTOM, 0, 0);
        sexPopWindow.setSelectSexListen(new JiChuInfoSelectSexPopWindow.SelectSexListen() {
            @Override
            public void selectSex(String text) {
                // witch is final so that this listener, which is called later when a choice is
                // made, can read it. Values outside 0 to 2 change no label.
                if (witch == 0) {
                    tvSex.setText(text);
                } else if (witch == 1) {
                    tvOld.setText(text);
                } else if (witch == 2) {
                    tvHeight.setText(text);
                }
            }
        });
    }

}
