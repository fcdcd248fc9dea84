/*
 * Hosts a camera QR scanner and routes each decoded string by substring match. JSON codes carrying
 * yiyun_type and content, and two kinds of URL, are first checked with the server by isCanGo,
 * while any other text is handed back to the caller as an activity result. A permitted check
 * dispatches on the type string to a membership lookup, a class sign-in, a locker dialog, the
 * running-machine call or another screen, and a refused one shows the server's message. Most paths
 * end by finishing the activity. Login state, user id, profile fields and card data are read from,
 * and partly written back to, the shared config.
 */
package elvalix.cc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import elvalix.cc.R;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.entity.IsHavePermission;
import elvalix.cc.entity.QRCodeEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.offline.activity.MemberPowerActivity;
import elvalix.cc.offline.activity.detail.TroupeClassDetailActivity;
import elvalix.cc.offline.entity.MyVipInfo;
import elvalix.cc.utils.DialogUtil;
import elvalix.cc.utils.DialogUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 二维码扫描
 */
public class ScanningQRCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Filled in by the matching view binder; initData dereferences it straight away, so binding
     * has to happen before initData runs.
     */
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    /**
     * Optional extra text appended under the scan tip; it stays empty unless the launching intent
     * supplies it.
     */
    private String message = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.layout_scanning);
        setTitleBarView(null, R.drawable.ic_black_back, "扫一扫", null, null);
    }
    @Override
    protected void initData() {
        zxingview.setDelegate(this);
        // getStringExtra returns null when the extra is absent, which is why the check below tests
        // for null as well as empty; both cases fall back to the plain tip.
        message = getIntent().getStringExtra("message");
        if (message != null && !message.equals("")) {
            zxingview.getScanBoxView().setQRCodeTipText("请扫描示例二维码\n" + message);
        } else {
            zxingview.getScanBoxView().setQRCodeTipText("请扫描示例二维码");
        }
        // Keeps the scan box in QR-code mode rather than barcode mode.
        zxingview.getScanBoxView().setIsBarcode(false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened on every resume and released on every pause, so it is held only
        // while the screen is in the foreground; showScanRect and startSpot then draw the frame
        // and begin decoding.
        zxingview.startCamera();
        zxingview.showScanRect();
        zxingview.startSpot();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zxingview.stopCamera();
    }

    @Override
    protected void onDestroy() {
        // The scanner view is torn down before the base class teardown runs.
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        showLog("111111111111111111111=" + result);
        // Routing is by plain substring tests on the raw text, in this order, so text matching
        // several tests takes the first branch. Here the text is parsed as JSON into QRCodeEntity,
        // and its type value becomes the dispatch key for isCanGo.
        if (result.contains("yiyun_type") && result.contains("content")) {
            // Without a login the screen closes with a toast and the server is never contacted.
            if (!readConfigBol("ISLOGIN")) {
                showToast("请登录后操作");
                finish();
            } else {
                QRCodeEntity qrCodeBean = new Gson().fromJson(result, QRCodeEntity.class);
                isCanGo(qrCodeBean.getYiyun_type(),qrCodeBean);
            }
        } else if (result.contains("gym-oxygen/paobuji/saoerweima")) {//跑步机
            if (!readConfigBol("ISLOGIN")) {
                showToast("请登录后操作");
                finish();
            } else if (readConfigString("MOBILE").equals("")) {
                showToast("请去个人中心绑定手机号");
                finish();
            } else {
                // URL codes carry no type field, so the whole scanned text becomes the content and
                // the fixed type "6" makes isCanGo dispatch to runPaoBuJi.
                QRCodeEntity qrCodeEntity = new QRCodeEntity();
                qrCodeEntity.setContent(result);
                isCanGo("6",qrCodeEntity);
            }
        }else if (result.contains("gym-visbodyfit/v1/feiha/index")) {
            if (!readConfigBol("ISLOGIN")) {
                showToast("请登录后操作");
                finish();
            } else {
                QRCodeEntity qrCodeEntity = new QRCodeEntity();
                qrCodeEntity.setContent(result);
                // Fixed type "7" makes isCanGo open JiChuInfoActivity with the scanned text as its
                // content.
                isCanGo("7",qrCodeEntity);
            }
        }else {
            // Unrecognised text goes back to the caller: the launching intent is reused with a
            // QR_RESULT_CONTENT extra and the result code Macros.QR_RESULT_CODE.
            Intent intentResult = getIntent();
            intentResult.putExtra("QR_RESULT_CONTENT", result);
            setResult(Macros.QR_RESULT_CODE, intentResult);
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera that fails to open closes the screen without setting any result.
        finish();
    }
    /**
     * Asks the server whether the user may act on this code, sending the user id, the content and
     * the type. The same type string is then the switch key in the callback, so a new code kind
     * needs both a value the server accepts and a matching case label. onError only logs, so a
     * failed request leaves the scanner open.
     */
    private void isCanGo(final String type, final QRCodeEntity qrCodeBean) {
        showLog("22222222222");
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/code/judgeContractCommodity";
        httpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("content", qrCodeBean.getContent()));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("type", type));
        getDataFromYiYunServer(2,httpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showLog("333333333333");
            }

            @Override
            public void onResponse(Object response) {
                showLog("4444444444444");
                // The response is parsed from its string form into IsHavePermission; a result of 1
                // means the action is allowed, and any other value falls through to the refusal
                // dialog below.
                IsHavePermission bean = new Gson().fromJson(response.toString(), IsHavePermission.class);
                if (bean.getResult() == 1) {
                    Gson gson = new Gson();
                    switch (type) {
                        // Type "1" runs the membership lookup and "2" runs the class sign-in, each
                        // passing the scanned content on.
                        case "1":
                            loadVipCardsData(qrCodeBean.getContent());
                            break;
                        case "2":
                            scanSign(qrCodeBean.getContent());
                            break;
                        // Types "3" and "5" need nothing beyond the permission check, so the
                        // screen just closes.
                        case "3":
                            finish();
                            break;
                        case "4":
                            // A haveLock value of 1 offers a choice: confirm releases the locker
                            // through lockerRelease, and cancel only closes the screen. Any other
                            // value shows the server's message, and dismissing it closes the
                            // screen.
                            if (bean.getData().getHaveLock() == 1) {
                                DialogUtils.getInstance().showGuiZiViewDialog(mContext, R.drawable.vip_gray, "您选择中途离开还是结束了今天的训练？", new DialogUtils.OnClickListener() {
                                    @Override
                                    public void confirm() {
                                        lockerRelease();
                                    }

                                    @Override
                                    public void cancel() {
                                        finish();
                                    }
                                });
                            }else {
                                DialogUtil.showInfoDialog(mContext, bean.getMessage(), "提示", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        finish();
                                    }
                                });
                            }
                            break;
                        case "5":
                            finish();
                            break;
                        case "6":
                            runPaoBuJi(qrCodeBean.getContent());
                            break;
                        case "7":
                            // The detail screen is started before finishing, so going back from it
                            // skips the scanner.
                            Intent itx = new Intent(mContext,JiChuInfoActivity.class);
                            itx.putExtra("content",qrCodeBean.getContent());
                            startActivity(itx);
                            finish();
                            break;
                        // An unknown type does nothing, and the scanner stays open.
                        default:
                            break;
                    }
                } else {
                    // A refused check shows the server's message, and the dialog's delayed
                    // callback closes the screen.
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.red_x, "", bean.getMessage(), new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            finish();
                        }
                    });
                }
            }
        });
    }
    /**
     * Posts a locker release for the current user id; the screen closes whether the request
     * succeeds or fails, and the response content is not read.
     */
    private void lockerRelease() {
        MyHttpRequestVo hosaVo = new MyHttpRequestVo();
        hosaVo.url= "/hosa/c/locker/lockerRelease";
        hosaVo.params.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        getDataFromYiYunServer(2, hosaVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                finish();
            }

            @Override
            public void onResponse(Object response) {
                finish();
            }
        });
    }

    /**
     * 扫码跑步
     */
    private void runPaoBuJi(String key) {
        // The scanned key is already a URL with a query string, so the extra parameters are
        // appended with "&". Each profile value is passed through Uri.encode so spaces and
        // reserved characters cannot break the query. This request goes straight through a new
        // OkHttpClient to the host named in the code, not through getDataFromYiYunServer.
        OkHttpClient mHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(key + "&runtime=0&username=" + Uri.encode(readConfigString("NICKNAME"))
                + "&userId=" + Uri.encode(readConfigString("ID"))
                + "&avatar=" + Uri.encode(readConfigString("HEADIMGURL"))
                + "&phone=" + Uri.encode(readConfigString("MOBILE"))).build();
        Log.e("LOG", key + "&runtime=0&username=" + readConfigString("NICKNAME")
                + "&userId=" + readConfigString("ID")
                + "&avatar=" + readConfigString("HEADIMGURL")
                + "&phone=" + readConfigString("MOBILE"));
        com.squareup.okhttp.Call call = mHttpClient.newCall(request);
        // enqueue runs the call asynchronously; the screen closes on either outcome, and the
        // response body is only logged.
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("LOG", e.toString());
                finish();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Log.e("LOG", response.toString());
                finish();
            }
        });
    }
    /**
     * 获取会员卡信息
     */
    private void getVipCardInfo() {
        // Fetches the user's bound card details. When the list has entries, the first one is
        // stored in config and IS_BIND_CARD becomes true; a null or empty list sets it false and
        // removes every stored card key. onError is empty, so a failed request leaves the stored
        // values as they were.
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.serviceType = 1;
        httpRequestVo.url = "/hosa/c/card/bindDetail";
        httpRequestVo.params = params;
        httpRequestVo.aClass = MyVipInfo.class;
        getDataFromYiYunServer(2,httpRequestVo,new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                MyVipInfo info = gson.fromJson(response.toString(), MyVipInfo.class);
                // Only the first card in the list is kept, even when several are returned.
                if (info.getData() != null && info.getData().size() > 0) {
                    writeConfig("IS_BIND_CARD", true);
                    writeConfig("CLUB_FLAG", info.getData().get(0).getFlag());
                    writeConfig("VENUECODE", info.getData().get(0).getVenueCode());
                    writeConfig("CUSTOMERRFID", info.getData().get(0).getCustomerRfid());
                    writeConfig("CUSTOMER_PHONE", info.getData().get(0).getPhone());
                    writeConfig("CARD_URSE_NAME", info.getData().get(0).getName());
                    writeConfig("CARD_NAME", info.getData().get(0).getCardName());
                    writeConfig("CARD_NUM", info.getData().get(0).getCardNo());
                } else {
                    writeConfig("IS_BIND_CARD", false);
                    removeString("CLUB_FLAG");
                    removeString("VENUECODE");
                    removeString("CUSTOMERRFID");
                    removeString("CUSTOMER_PHONE");
                    removeString("CARD_URSE_NAME");
                    removeString("CARD_NAME");
                    removeString("CARD_NUM");
                }
            }
        });
    }

    /**
     * 扫一扫智能设备
     * @param qrCode 二维码
     */

    private void scanHardWare(String qrCode, String flag, String type) {
        // Reports a scanned device code together with the user id and the given flag to the
        // smart-hardware endpoint. The screen closes on success or failure, and the response is
        // not inspected.
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("content",qrCode));
        params.add(new MyHttpRequestVo.Param("flag",flag));
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/smart/hardware/scan";
        httpRequestVo.params = params;
        httpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1,httpRequestVo,new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                finish();
            }

            @Override
            public void onResponse(Object response) {
                finish();
            }
        });
    }

    /**
     * 扫一扫获取会员信息
     */

    private void loadVipCardsData(final String qrCode) {
        // Looks up membership for the scanned code using the club flag stored in config. A result
        // of 0 only shows the server message and leaves config alone. Returned data stores the
        // first entry's venue and customer fields, then opens MemberPowerActivity with the code
        // and the whole list. No data clears those keys and asks the user to bind a card first.
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/scanCode";
        httpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("content",qrCode));
        httpRequestVo.params.add(new MyHttpRequestVo.Param("flag",readConfigString("CLUB_FLAG")));
        httpRequestVo.aClass = MyVipInfo.class;
        getDataFromYiYunServer(2,httpRequestVo,new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                finish();
            }

            @Override
            public void onResponse(Object response) {
                Gson gson = new Gson();
                MyVipInfo info = gson.fromJson(response.toString(), MyVipInfo.class);
                if (info.getResult() == 0) {
                    showToast(info.getMessage());
                } else if (info.getData() != null && info.getData().size() > 0) {
                    writeConfig("IS_BIND_CARD", true);
                    writeConfig("VENUECODE", info.getData().get(0).getVenueCode());
                    writeConfig("CUSTOMERRFID", info.getData().get(0).getCustomerRfid());
                    writeConfig("CUSTOMER_PHONE", info.getData().get(0).getPhone());
                    Intent intent = new Intent(mContext, MemberPowerActivity.class);
                    intent.putExtra("content", qrCode);
                    intent.putExtra("data", info.getData());
                    startActivity(intent);
                } else {
                    writeConfig("IS_BIND_CARD", false);
                    removeString("VENUECODE");
                    removeString("CUSTOMERRFID");
                    removeString("CUSTOMER_PHONE");
                    showToast("请先绑定会员卡");
                }
                // Each response branch ends here, so the scanner closes after the toast or after
                // MemberPowerActivity has been started.
                finish();
            }
        });
    }
    /**
     * 签到
     */
    private void scanSign(final String qrCode) {
        // Submits a class sign-in for the scanned code with the stored club flag.
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId",readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("content",qrCode));
        params.add(new MyHttpRequestVo.Param("flag",readConfigString("CLUB_FLAG")));
        MyHttpRequestVo httpRequestVo = new MyHttpRequestVo();
        httpRequestVo.url = "/hosa/c/signIn";
        httpRequestVo.params = params;
        httpRequestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1,httpRequestVo,new OkHttpClientManager.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                finish();
            }

            @Override
            public void onResponse(Object response) {
                // The cast expects a CommentBean because aClass is set to CommentBean, unlike the
                // raw-string handling in isCanGo; only a result of 1 shows the success image.
                CommentBean commentBean = (CommentBean) response;
                if (commentBean.getResult() == 1) {
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.qd_success, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            Intent intent = new Intent(mContext, TroupeClassDetailActivity.class);
                            // The code must hold at least one underscore: the text before the
                            // first one is the course id and the next part is the date, so "A_B"
                            // gives courseId A and courseDate B.
                            String[] sqile = qrCode.split("_");
                            intent.putExtra("courseId", sqile[0]);
                            intent.putExtra("courseDate", sqile[1]);
                            intent.putExtra("courseName", "团操课");
                            intent.putExtra("IS_BASIC_GROUP_COURSE", true);
                            intent.putExtra("flag",readConfigString("CLUB_FLAG"));
                            startActivity(intent);
                        }
                    });
                }
                // finish runs as soon as the success dialog is shown, before its delayed callback
                // opens the class detail screen through mContext.
                finish();
            }
        });
    }
}
