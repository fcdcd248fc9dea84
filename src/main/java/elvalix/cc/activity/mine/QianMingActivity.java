/*
 * Lets the user edit a signature text of at most 50 characters and save it to the server. initData
 * fills the EditText from the stored "SIGN" config value. The watcher keeps the counter label in
 * step and cuts input past 50 characters, and the title bar's right button sends the trimmed text.
 * Only when the server answers with result 1 is the new value written to "SIGN", handed back in an
 * Intent under the same key and the screen closed.
 */
package elvalix.cc.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import elvalix.cc.macro.SPMacros;

import java.util.ArrayList;

public class QianMingActivity extends BaseActivity {

    @BindView(R.id.edittext_change_gexingqianming)
    EditText edittext_change_gexingqianming;
    @BindView(R.id.textview_current_num_gexingqianming)
    TextView textview_current_num_gexingqianming;
    /**
     * Stored signature as read at start; the save button compares the field against it to skip
     * sending unchanged text.
     */
    private String qianMingSps;
    private String qianMing;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_qian_ming);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "个性签名", null, "保存");
        qianMingSps = readConfigString("SIGN");
        // With an empty stored value the field and counter are left as the layout defines them.
        if (!"".equals(qianMingSps)) {
            edittext_change_gexingqianming.setText(qianMingSps);
            // Places the cursor after the last character so typing appends to the existing text.
            edittext_change_gexingqianming.setSelection(qianMingSps.length());
            textview_current_num_gexingqianming.setText(qianMingSps.length() + "");
        }

    }

    @Override
    protected void setListener() {
        edittext_change_gexingqianming.addTextChangedListener(mTextWatcher);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void rightTitleClick() {
        // Compared untrimmed, while the value sent below is trimmed, so text that differs only by
        // surrounding spaces still goes to the server.
        if (qianMingSps.equals(edittext_change_gexingqianming.getText().toString())) {
            showToast("请修改签名");
        } else {
            /*完成*/
            showProgressDialog("");
            // Kept in a field so the asynchronous callback writes and returns the same value that
            // was sent.
            qianMing = edittext_change_gexingqianming.getText().toString().trim();
            MyHttpRequestVo requestVoQianMing = new MyHttpRequestVo();
            ArrayList<MyHttpRequestVo.Param> paramsQianMing = new ArrayList<>();
            paramsQianMing.add(new MyHttpRequestVo.Param("id", readConfigString("ID")));
            paramsQianMing.add(new MyHttpRequestVo.Param("sign", qianMing));
            requestVoQianMing.url = "/api/customer/modify";
            requestVoQianMing.params = paramsQianMing;
            requestVoQianMing.aClass = BaseEntity.class;
            getDataFromServer(1, requestVoQianMing, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    closeProgressDialog();
                    BaseEntity entity1 = (BaseEntity) entity;
                    // Any other result leaves the config untouched and shows the server message;
                    // onError only hides the dialog, so in both cases the screen stays open for
                    // another try.
                    if (entity1.getResult() == 1) {
                        writeConfig("SIGN", qianMing);
                        Intent intent = new Intent();
                        intent.putExtra("SIGN", qianMing);
                        setResult(SPMacros.RESULT_CODE_QIAN_MING, intent);
                        finish();
                    } else {
                        showToast(entity1.getMessage());
                    }
                }
            });
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        // Set in onTextChanged, which runs before afterTextChanged, so it holds the full new text
        // when the counter is updated below.
        private CharSequence temp;//变化后的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = edittext_change_gexingqianming.getSelectionStart();
            editEnd = edittext_change_gexingqianming.getSelectionEnd();
            textview_current_num_gexingqianming.setText(temp.length() + "");
            // Example: with 50 characters and the cursor at the end, typing one more gives length
            // 51 and cursor 51; delete(50, 51) removes the typed character and the cursor goes
            // back to min(50, 50) = 50.
            if (temp.length() > 50) {
                showToast("您输入的字数超过了限制");
                s.delete(editStart - 1, editEnd);
                int tempSelection = Math.min(editStart - 1, s.length());
                // setText changes the text again, so the watcher runs once more on the shortened
                // text and refreshes the counter.
                edittext_change_gexingqianming.setText(s);//将去除多余的字符串返回到原文本
                edittext_change_gexingqianming.setSelection(tempSelection);//恢复光标位置
            }
        }
    };
}
