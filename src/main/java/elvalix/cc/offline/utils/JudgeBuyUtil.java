/*
 * Asks the server whether the logged-in user may buy or book an item, then reacts to the answer.
 * initJudge stores the activity, store, item, flag, type and listener, and starts the check
 * straight away. judgeBuy posts the user ID and mobile number from config, along with those
 * values. The isbuy code in the response then chooses a dialog. Afterwards the listener receives
 * the code as an int.
 */
package elvalix.cc.offline.utils;

import android.content.Intent;
import android.widget.Toast;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.VipCardListActivity;
import elvalix.cc.offline.entity.JudgeBuyBean;
import elvalix.cc.utils.DialogUtils;

import java.util.ArrayList;

public class JudgeBuyUtil {

    public interface OnResultBuyCode {
        void onBuyCode(int buyCodeNum);
    }

    private BaseActivity mActivity;
    private String mStoreId;
    private String mCommId;
    private int mType;
    private OnResultBuyCode mBuyCodeListener;
    private String flag;
    public static final String GOTO_MEMBER_INFO = "GOTO_MEMBER_INFO";

    /**
     * Sends to isBuy when mType is 1 and to isOrder for any other type.
     */
    private void judgeBuy() {
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId",mActivity.readConfigString("ID")));
        pairs.add(new MyHttpRequestVo.Param("storeId",mStoreId));
        pairs.add(new MyHttpRequestVo.Param("commId",mCommId));
        pairs.add(new MyHttpRequestVo.Param("flag",flag));
        pairs.add(new MyHttpRequestVo.Param("mobile", mActivity.readConfigString("MOBILE")));

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        if(mType==1){
            myHttpRequestVo.url = "/hosa/c/new/isBuy";
        } else{
            myHttpRequestVo.url = "/hosa/c/new/isOrder";
        }
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = JudgeBuyBean.class;

        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a request error only a toast is shown, and the listener is not called.
                Toast.makeText(mActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object entity) {
                JudgeBuyBean judgeBuyBean = (JudgeBuyBean) entity;
                // A null entity skips both the dialog and the listener.
                if (judgeBuyBean != null) {
                    String type = judgeBuyBean.getData().getIsbuy();
                    // Code "0" shows the bind-card dialog and "1" shows nothing. Codes "2", "3"
                    // and "4", and every other code, show the same error dialog.
                    switch (type){
                        case "0":
                            bindCard(judgeBuyBean);
                            break;
                        case "1":
                            break;
                        case "2":
                            tipError(judgeBuyBean);
                            break;
                        case "3":
                            tipError(judgeBuyBean);
                            break;
                        case "4":
                            tipError(judgeBuyBean);
                            break;
                        default:
                            tipError(judgeBuyBean);
                            break;
                    }
                    // The listener runs after the dialog is shown, for every code. A non-numeric
                    // code makes parseInt throw a NumberFormatException here.
                    mBuyCodeListener.onBuyCode(Integer.parseInt(type));
                }
            }
        });
    }

    /**
     * Opens VipCardListActivity, passing the store ID as orgId together with the flag.
     */
    private void forward() {
        Intent vipCardListIntent = new Intent(mActivity,VipCardListActivity.class);
        vipCardListIntent.putExtra("orgId",mStoreId);
        vipCardListIntent.putExtra("flag",flag);
        mActivity.startActivity(vipCardListIntent);
    }

    private void bindCard(JudgeBuyBean judgeBuyBean){
        String tip;
        // A type of 0 gives the cannot-book text, and every other type gives the cannot-buy text.
        // The server's mark text becomes the dialog body.
        if(mType==0){
            tip="您当前不能预约";
        } else{
            tip="您当前不能购买";
        }
        DialogUtils.getInstance().showViewDialog(mActivity, R.drawable.vip_gray, tip, judgeBuyBean.getData().getMark(), new DialogUtils.OnClickListener() {
            @Override
            public void confirm() {
                // Confirming hands result code 10003 back to whichever activity started this one
                // for a result, then closes the hosting activity.
                mActivity.setResult(10003);
                mActivity.finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void tipError(JudgeBuyBean judgeBuyBean){
        String tip;
        if(mType==0){
            tip="您当前不能预约";
        } else{
            tip="您当前不能购买";
        }
        DialogUtils.getInstance().showViewDialog(mActivity, R.drawable.icon_binding_failure, tip, judgeBuyBean.getData().getMark(), new DialogUtils.OnClickListener() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void getDataFromYiYunServer(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback callback) {
        loadYiYunData(methodType, vo, callback);
    }

    /**
     * Sets service type 1 on the request and sends it through the shared OkHttpClientManager. Of
     * the listener's callbacks, only the no-network case gives the user feedback. Busy and failure
     * do nothing.
     */
    private void loadYiYunData(int methodType, MyHttpRequestVo vo, OkHttpClientManager.ResultCallback callback) {
        vo.serviceType = 1;

        OkHttpClientManager.getInstance(mActivity).sendRequest(methodType, vo, callback, new OkHttpClientManager.RequestListener() {
            @Override
            public void onNetWorkNOtAccess() {
                noNetConnection();
            }

            @Override
            public void onBusy() {

            }

            @Override
            public void onFailure() {

            }
        }, mActivity.getApplicationContext(), false);
    }

    /**
     * Protected, so a subclass can replace the no-network message.
     */
    protected void noNetConnection() {
        Toast.makeText(mActivity, "请检查您的网络连接...", Toast.LENGTH_SHORT).show();
    }

    public void initJudge(BaseActivity activity,String storeId,String commId,String flag,int type,OnResultBuyCode buyCodeListener){
        mActivity = activity;
        mStoreId = storeId;
        mBuyCodeListener = buyCodeListener;
        this.flag = flag;
        mCommId = commId;
        mType = type;
        judgeBuy();
    }
}
