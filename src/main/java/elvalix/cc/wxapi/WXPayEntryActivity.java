package elvalix.cc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import elvalix.cc.macro.Macros;

/**
 * WeChat's pay result screen: a successful payment is broadcast as WEIXIN_SUCCESS to the order
 * screens that wait for it; a failure or cancel shows a toast. It closes at once either way.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PayWay registers the server's app id when paying; the answer needs none of its own.
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that is not a WeChat answer has no result to wait for, so the screen closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current when this instance is reused for another answer.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // setPackage keeps the success broadcast within this app.
                sendBroadcast(new Intent(Macros.WEI_XIN_SUCCESS).setPackage(getPackageName()));
            } else {
                Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败",
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Closes after every response type, not only payments.
        finish();
    }
}
