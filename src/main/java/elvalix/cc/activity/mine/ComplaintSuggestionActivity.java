/*
 * Lets the user enter a title and a complaint text, then sends them when the title bar's
 * right-hand button is pressed. rightTitleClick trims and checks both fields, shows a progress
 * dialog and posts the values with the stored customer ID to the report endpoint. A result of 1
 * shows an image dialog, and that dialog's delayed callback closes the screen. Any other result,
 * or a failed request, closes the progress dialog and keeps the input so it can be sent again.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DialogUtils;

import java.util.ArrayList;

public class ComplaintSuggestionActivity extends BaseActivity {
    @BindView(R.id.edittext_complain_suggestion)
    EditText edittext_complain_suggestion;
    @BindView(R.id.et_title)
    EditText et_title;
    private String complainMessage;
    private String titleMessage;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_complaint_suggestion);
    }

    @Override
    protected void initData() {
        // The right-hand title text acts as the submit button, and its clicks reach
        // rightTitleClick.
        setTitleBarView(null, R.drawable.ic_black_back, "投诉建议", null, "提交");
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void rightTitleClick() {
        titleMessage = et_title.getText().toString().trim();
        complainMessage = edittext_complain_suggestion.getText().toString().trim();
        // The check runs after trim(), so input of only spaces counts as empty, and both fields
        // are required.
        if ("".equals(complainMessage) || "".equals(titleMessage)) {
            showToast("您输入的信息不能为空");
            return;
        }
        showProgressDialog("");
        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        // The customer ID is read from the stored config under the key "ID".
        params.add(new MyHttpRequestVo.Param("customerId", this.readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("module", "14"));
        params.add(new MyHttpRequestVo.Param("description", complainMessage));
        params.add(new MyHttpRequestVo.Param("type", "1"));
        params.add(new MyHttpRequestVo.Param("title", titleMessage));
        requestVoComplain.params = params;
        requestVoComplain.url = "/api/v43/report/save";
        // The response is parsed into BaseEntity, and onResponse casts it back to that type.
        requestVoComplain.aClass = BaseEntity.class;
        this.getDataFromServer(1, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the progress dialog is closed, with no message shown.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                BaseEntity entity1 = (BaseEntity) entity;
                // Each branch closes the progress dialog itself before giving its own feedback.
                if (entity1.getResult() == 1) {
                    closeProgressDialog();
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.img_feed_back, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            // The activity ends only once the image dialog's delayed callback
                            // fires, not as soon as the response arrives.
                            finish();
                        }
                    });
                } else {
                    closeProgressDialog();
                    showToast("信息提交失败，请重试。");
                }
            }
        });
    }
}
