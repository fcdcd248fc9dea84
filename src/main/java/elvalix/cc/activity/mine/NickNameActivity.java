/*
 * Lets the user edit their nickname. The field is prefilled from the stored NICKNAME, and the
 * title's right action sends the new name to the server after two local checks. On a successful
 * reply the name is written back to config and returned to the caller in the result intent before
 * the screen closes. On failure the screen stays open.
 */
package elvalix.cc.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.SPMacros;

import java.util.ArrayList;

public class NickNameActivity extends BaseActivity {
    @BindView(R.id.edittext_changenickname)
    EditText edittext_changenickname;
    private String nickname;
    private String nicknameSPS;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_nickname);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back,"昵称",null,"保存");
        nicknameSPS = readConfigString("NICKNAME");
        edittext_changenickname.setText(nicknameSPS);
        // This places the cursor after the prefilled text.
        edittext_changenickname.setSelection(edittext_changenickname.getText().length());

    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void rightTitleClick() {
        // The text is trimmed, so a name of only spaces counts as empty and surrounding spaces are
        // never sent.
        nickname = edittext_changenickname.getText().toString().trim();

        if ("".equals(nickname)) {
            showToast("昵称不能为空");
        } else if (nicknameSPS.equals(nickname)) {
            showToast("请修改昵称");
        } else {

            showProgressDialog("");
            MyHttpRequestVo requestVoNickName = new MyHttpRequestVo();
            requestVoNickName.url= "/api/customer/modify";
            ArrayList<MyHttpRequestVo.Param> param = new ArrayList<>();
            param.add(new MyHttpRequestVo.Param("nickname",nickname));
            param.add(new MyHttpRequestVo.Param("id",readConfigString("ID")));
            // This replaces the request's parameter list rather than adding to it.
            requestVoNickName.params = param;
            requestVoNickName.aClass = BaseEntity.class;
            getDataFromServer(1, requestVoNickName, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {

                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object response) {

                    BaseEntity baseEntity = (BaseEntity) response;

                    // A result of 1 means success. Any other value shows the server's message and
                    // leaves the screen open for another try.
                    if(baseEntity.getResult() == 1){
                        closeProgressDialog();
                        Intent intent = new Intent();
                        intent.putExtra("NICKNAME",nickname);
                        // The result is set before finish so that the caller receives the new name
                        // under RESULT_CODE_NICK_NAME.
                        NickNameActivity.this.setResult(SPMacros.RESULT_CODE_NICK_NAME,intent);
                        writeConfig("NICKNAME", nickname);
                        NickNameActivity.this.finish();
                    }else{

                        closeProgressDialog();
                        showToast(baseEntity.getMessage());

                    }


                }
            });



        }
    }
}
