/*
 * Collects a company-join request made of a contact name, a contact number and a message, and
 * posts it with the account id to /api/joinus/save. setListener routes the submit view to onClick.
 * onClick reads and trims the three inputs and checks them in a fixed order, stopping at the first
 * failure. Only then does it show a progress dialog and call getDataFromServer. Every callback
 * outcome closes the dialog; a result of 1 thanks the user and finishes the screen, and any other
 * result asks for a retry.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.NumberUtil;

import java.util.ArrayList;

/**
 * 我的--公司加盟
 */
public class CompanyJoinActivity extends BaseActivity {
    //联系人名
    @BindView(R.id.editText_name_mine_company_join)
    EditText editText_name_mine_company_join;
    //联系方式
    @BindView(R.id.editText_phone_mine_company_join)
    EditText editText_phone_mine_company_join;
    //加盟信息
    @BindView(R.id.editText_join_message_mine_company_join)
    EditText editText_join_message_mine_company_join;
    //提交
    @BindView(R.id.textview_commit_mine_company_join)
    TextView textview_commit_mine_company_join;
    /**
     * The trimmed input values, read again from the fields on each submit tap.
     */
    private String name;
    private String phone;
    private String joinMessage;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_company_join);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "公司加盟", null, null);
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    protected void setListener() {
        textview_commit_mine_company_join.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.textview_commit_mine_company_join:
                name = editText_name_mine_company_join.getText().toString().trim();
                phone = editText_phone_mine_company_join.getText().toString().trim();
                joinMessage = editText_join_message_mine_company_join.getText().toString().trim();
                // Only the first failing check is reported. For example, an empty name and an
                // empty phone together produce only the contact-name toast.
                if ("".equals(name)) {
                    showToast("联系人不能为空");
                    return;
                } else if ("".equals(phone)) {
                    showToast("联系方式不能为空");
                    return;
                } else if (!NumberUtil.isOrNotPhoneDianHua(CompanyJoinActivity.this, phone)) {
                    return;
                } else if ("".equals(joinMessage)) {
                    showToast("加盟信息不能为空");
                    return;
                }
                //提交服务端
                showProgressDialog("");
                MyHttpRequestVo requestVoJoin = new MyHttpRequestVo();
                ArrayList<MyHttpRequestVo.Param> paramsJoin = new ArrayList<>();
                // customerId comes from the locally stored ID key, not from the form.
                paramsJoin.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
                paramsJoin.add(new MyHttpRequestVo.Param("mobile", phone));
                paramsJoin.add(new MyHttpRequestVo.Param("description", joinMessage));
                paramsJoin.add(new MyHttpRequestVo.Param("name", name));
                requestVoJoin.url = "/api/joinus/save";
                requestVoJoin.params = paramsJoin;
                requestVoJoin.aClass = BaseEntity.class;
                getDataFromServer(1, requestVoJoin, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network error closes the dialog without any message and keeps the
                        // typed form.
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(Object entity) {
                        BaseEntity baseEntity = (BaseEntity) entity;
                        // The screen finishes only on a result of 1, so a rejected submission
                        // keeps the typed data for another try.
                        if (baseEntity.getResult() == 1) {
                            closeProgressDialog();
                            showToast("您的信息提交成功，我们将会在一个工作日与您联系，请保持电话畅通。");
                            finish();
                        } else {
                            closeProgressDialog();
                            // The server's message is not shown; every non-1 result gets the same
                            // retry toast.
                            showToast("信息提交失败，请重试。");
                        }

                    }
                });
                break;
        }
    }
}
