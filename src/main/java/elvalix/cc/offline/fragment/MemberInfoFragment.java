/*
 * Shows the club member page: avatar, nickname, bound phone and the first membership card the
 * server returns, and routes taps on its entries to other screens. onAttach registers the fragment
 * with the host ClubMainActivity under key "3". The interface callback onFragmentShiftyInform then
 * rebuilds the view from stored config values and refreshes card data from the server, writing the
 * card fields back to config. Most entries pass through judgeBindPhone, which sends the user to
 * login while no mobile is stored. Scan results and returns from the rights screen come back
 * through onActivityResult. The unbind dialog starts both the phone unbind and the card unbind,
 * and the phone unbind ends in one of two logout paths.
 */
package elvalix.cc.offline.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.activity.good.GoodsDetailActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.CommentBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.macro.Macros;
import elvalix.cc.offline.activity.BindCardActivity;
import elvalix.cc.offline.activity.ClubLoginActivity;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.IntegralActivity;
import elvalix.cc.offline.activity.MemberPowerActivity;
import elvalix.cc.offline.activity.MemberRightsNineActivity;
import elvalix.cc.offline.activity.MyDingDanActivity;
import elvalix.cc.offline.activity.MyVoucherActivity;
import elvalix.cc.offline.activity.StorageCardActivity;
import elvalix.cc.offline.activity.detail.TroupeClassDetailActivity;
import elvalix.cc.offline.activity.equipment.EquipmentActivity;
import elvalix.cc.offline.callback.ToFragmentShiftyInform;
import elvalix.cc.offline.entity.MyVipInfo;
import elvalix.cc.utils.AppManager;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.LogUtil;
import elvalix.cc.widget.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;

public class MemberInfoFragment extends BaseFragment implements ToFragmentShiftyInform {


    /**
     * These fields stay package-private because the generated binder assigns them directly. They
     * are null until onCreateView binds them.
     */
    @BindView(R.id.tvCardId)
    TextView mTvCardId;
    @BindView(R.id.tvPersonName)
    TextView mTvPersonName;
    @BindView(R.id.tvPersonPhone)
    TextView mTvPersonPhone;
    @BindView(R.id.tvBindPhone)
    TextView mTvBindPhone;
    @BindView(R.id.tvBankCard)
    TextView mTvBankCard;
    @BindView(R.id.tvIntegral)
    TextView mTvIntegral;
    @BindView(R.id.tvVouchers)
    TextView mTvVouchers;
    @BindView(R.id.rlQuanYi)
    RelativeLayout mRlQuanYi;
    @BindView(R.id.rlDingDan)
    RelativeLayout mRlDingDan;
    @BindView(R.id.rlZhuangBei)
    RelativeLayout mRlZhuangBei;
    @BindView(R.id.ivQrCode)
    ImageView mIvQrCode;
    @BindView(R.id.tvUnBind)
    TextView tvUnBind;
    @BindView(R.id.rlCard)
    RelativeLayout rlCard;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.ivHeadImg)
    RoundImageView ivHeadImg;
    @BindView(R.id.rlVouchers)
    RelativeLayout mRlVouchers;

    /**
     * The cast means this fragment can only be attached to a ClubMainActivity; any other host
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ClubMainActivity) context).bindFragmentShiftyInform("3", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_member_info, container, false);
        // Binding happens before the view is returned, so every annotated field is set by the time
        // the view exists.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * All three arguments are ignored; the callback only serves as a signal to refresh the page.
     */
    @Override
    public void onFragmentShiftyInform(String name, String distance, String area) {
        judgeBindCardStateToInitView();
    }


    /**
     * 显示卡相关信息
     */
    private void judgeBindCardStateToInitView() {
        // The avatar comes from the stored URL, not from the card response.
        GlideUtils.loadHeadIco(mContext, readConfigString("HEADIMGURL"), ivHeadImg);
        // The card request is asynchronous, so the phone and name branch below runs before the
        // card UI is updated. The response may later hide the name again.
        getCardsInfoData();
        LogUtil.e("LOG", readConfigString("MOBILE"));
        // A non-empty stored mobile shows the number and the unbind entry and hides the bind
        // prompt. An empty one does the reverse, so only one of the bind and unbind actions is
        // visible at a time.
        if (!readConfigString("MOBILE").equals("")) {
            mTvBindPhone.setVisibility(View.GONE);
            mTvPersonPhone.setVisibility(View.VISIBLE);
            tvUnBind.setVisibility(View.VISIBLE);
            mTvPersonPhone.setText(readConfigString("MOBILE"));
        } else {
            mTvBindPhone.setVisibility(View.VISIBLE);
            mTvPersonPhone.setVisibility(View.GONE);
            tvUnBind.setVisibility(View.GONE);
        }
        // The nickname is set in both cases; the card response decides whether it stays visible.
        mTvPersonName.setText(readConfigString("NICKNAME"));
    }

    @Override
    protected void setListener() {
        // Each view routes its clicks to onClick below, which dispatches on the view id.
        mIvQrCode.setOnClickListener(this);
        mRlZhuangBei.setOnClickListener(this);
        mRlQuanYi.setOnClickListener(this);
        mTvVouchers.setOnClickListener(this);
        mTvBankCard.setOnClickListener(this);
        mTvIntegral.setOnClickListener(this);
        mIvQrCode.setOnClickListener(this);
        mTvBindPhone.setOnClickListener(this);
        tvUnBind.setOnClickListener(this);
        mRlDingDan.setOnClickListener(this);
        mRlVouchers.setOnClickListener(this);
        // This view has no bound field, so it is looked up through getView, which is only non-null
        // once onCreateView has returned a view.
        getView().findViewById(R.id.tv_band_card).setOnClickListener(this);
    }


    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Most branches use the same guard: judgeBindPhone returns true when it has already
        // redirected to login, so the target screen opens only for a user with a stored mobile.
        switch (v.getId()) {
            case R.id.tv_band_card:
                Intent intent = new Intent(mContext, BindCardActivity.class);
                // Request code 200 is used when opening the card binding screen.
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_my_order:
                if (!judgeBindPhone()) {
                    forward(MyDingDanActivity.class);
                }

                break;
            case R.id.tvUnBind:
                // Confirm starts both unbind requests one after the other without waiting for the
                // first response, and each shows its own progress dialog.
                DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_cry, "确认要解除绑定吗", null, new DialogUtils.OnClickListener() {
                    @Override
                    public void confirm() {
                        unBindPhone();
                        unBindCard();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tvBindPhone:
                forward(ClubLoginActivity.class);
                // The transition override must follow forward so it applies to the login screen
                // that was just started.
                getActivity().overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
                break;
            case R.id.tvBankCard:
                if (!judgeBindPhone()) {
                    forward(StorageCardActivity.class);
                }

                break;
            case R.id.tvIntegral:
                if (!judgeBindPhone()) {
                    forward(IntegralActivity.class);
                }
                break;

            case R.id.tvVouchers:
                if (!judgeBindPhone()) {
                    forward(MyVoucherActivity.class);
                }
              break;
            case R.id.rlQuanYi:
                if (!judgeBindPhone()) {
                    Intent intentMember = new Intent(mContext, MemberRightsNineActivity.class);
                    // Opened for a result with code 10003 so that onActivityResult refreshes the
                    // card state when the user comes back.
                    startActivityForResult(intentMember, 10003);
                }

                break;
            case R.id.rlDingDan:
                if (!judgeBindPhone()) {
                    forward(MyDingDanActivity.class);
                }
                break;
            case R.id.rlZhuangBei:
                if (!judgeBindPhone()) {
                    forward(EquipmentActivity.class);
                }
                break;
            case R.id.rlVouchers:
                if (!judgeBindPhone()) {
                    forward(MyVoucherActivity.class);
                }


                break;
            case R.id.ivQrCode:
                Intent scanIntent = new Intent(mContext, ScanningQRCodeActivity.class);
                // Request code 100 pairs with the scan handling in onActivityResult, which also
                // requires Macros.QR_RESULT_CODE and non-null data.
                startActivityForResult(scanIntent, 100);
                break;
        }

    }

    /**
     * Doubles as guard and redirect: when no mobile is stored it opens login itself, so callers
     * only need to skip their own navigation when it returns true.
     */
    private boolean judgeBindPhone() {
        if (TextUtils.isEmpty(readConfigString("MOBILE"))) {
            forward(ClubLoginActivity.class);
            getActivity().overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanned content is sorted into three cases: a user-info web link, a goods link marked
        // with "t=hosa", or a bare value taken as a goods id.
        if (requestCode == 100 && resultCode == Macros.QR_RESULT_CODE && data != null) {
            String content = data.getStringExtra("QR_RESULT_CONTENT");
            if (content.contains("http://") && content.contains("/dataCorl/userInfo")) {
                // IS_BIND_CARD is written by the card responses in this class, so this check
                // reflects the last card refresh.
                if (readConfigBol("IS_BIND_CARD")) {
                    Intent intent = new Intent(mContext, LoadH5Activity.class);
                    intent.putExtra("url", content);
                    startActivity(intent);
                } else {
                    showToast("还未绑定会员卡,请去个人中心绑定");
                }

            } else if (content.contains("t=hosa")) {
                int idStart = content.indexOf("?id=");
                int idEnd = content.lastIndexOf("&t=hosa");
                if (idStart < 0 || idEnd < idStart + 4) {
                    return;
                }
                String id = content.substring(idStart + 4, idEnd);
                // Everything after "html?" is split on '&', giving "id=42" and "t=hosa" for the
                // example. If "html?" is absent, indexOf gives -1 and the substring starts at
                // offset 4.
                String url = content.substring(content.indexOf("html?") + 5, content.length());
                String[] list = url.split("&");
                for (String s : list) {
                    // The loop only decides whether any part contains "id="; the goods id itself
                    // comes from id found above, not from s.
                    if (s.contains("id=")) {
                        String goodsId = id.replace("id=", "").trim();
                        showLog(content);
                        showLog(goodsId);
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        startActivity(intent);
                        break;
                    }
                }

            } else {
                // Any other scan result is passed unchanged to the goods detail screen as its
                // goods id.
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", content);
                startActivity(intent);
            }

        }
        // This check is separate from the scan branch and ignores resultCode, so any return from
        // the rights screen refreshes the page.
        if (requestCode == 10003) {
            judgeBindCardStateToInitView();
        }
    }


    /**
     * Appends a runtime flag and the stored nickname, user id, avatar URL and mobile as query
     * parameters to the scanned URL. It sends the request asynchronously, and both outcomes are
     * only logged.
     */
    private void runPaoBuJi(String content) {
        OkHttpClient mHttpClient = new OkHttpClient();
        Request request = new Request.Builder().
                url(content + "&runtime=0&username=" + readConfigString("NICKNAME") + "&userId=" + readConfigString("ID") + "&avatar=" + readConfigString("HEADIMGURL") + "&phone=" + readConfigString("MOBILE")).build();
        LogUtil.e("LOG", content + "&runtime=0&username=" + readConfigString("NICKNAME") + "&userId=" + readConfigString("ID") + "&avatar=" + readConfigString("HEADIMGURL") + "&phone=" + readConfigString("MOBILE"));
        mHttpClient.newCall(request).enqueue(new Callback() {
                                                 @Override
                                                 public void onFailure(Request request, IOException e) {
                                                     LogUtil.e("LOG", e.toString());
                                                 }

                                                 @Override
                                                 public void onResponse(Response response) throws IOException {
                                                     LogUtil.e("LOG", response.toString());
                                                 }
                                             }
        );
    }

    /**
     * 硬件扫码
     */
    private void scanHardWare(String content, String flag, final String type) {
        // The user id, the scanned content and the caller's flag go to the hardware scan endpoint.
        // Both callbacks are empty, so nothing on the page changes afterwards.
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("content", content));
        params.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/smart/hardware/scan";
        requestVo.params = params;
        requestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object entity) {

            }
        });
    }


    /**
     * 刷新卡页面相关数据
     */
    private void getCardsInfoData() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/card/bindDetail";
        // The only parameter is the stored user id, so the result is the card binding of whichever
        // account is logged in.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        myHttpRequestVo.aClass = MyVipInfo.class;
        // The type 2 callers in this class parse entity.toString() with Gson themselves, while the
        // type 1 callers cast entity straight to the bean class.
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {
                String result = entity.toString();
                MyVipInfo vipInfo = new Gson().fromJson(result, MyVipInfo.class);
                // Only the first card in the list is used. Its flag, venue code, RFID, phone,
                // holder name, card name and number are stored for other screens, and the card
                // background, title and id line are shown.
                if (vipInfo.getData() != null && vipInfo.getData().size() > 0) {
                    writeConfig("IS_BIND_CARD", true);
                    writeConfig("CLUB_FLAG", vipInfo.getData().get(0).getFlag());
                    writeConfig("VENUECODE", vipInfo.getData().get(0).getVenueCode());
                    writeConfig("CUSTOMERRFID", vipInfo.getData().get(0).getCustomerRfid());
                    writeConfig("CUSTOMER_PHONE", vipInfo.getData().get(0).getPhone());
                    writeConfig("CARD_URSE_NAME", vipInfo.getData().get(0).getName());
                    writeConfig("CARD_NAME", vipInfo.getData().get(0).getCardName());
                    writeConfig("CARD_NUM", vipInfo.getData().get(0).getCardNo());
                    rlCard.setBackgroundResource(R.drawable.vip_card_color);
                    tvRightText.setText(vipInfo.getData().get(0).getCardName());
                    mTvCardId.setText("ID" + vipInfo.getData().get(0).getCardNo());
                    mTvCardId.setVisibility(View.VISIBLE);
                    mTvPersonName.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty list counts as no card bound. The same keys are removed and
                    // the card area switches to the unbound background and default caption, so
                    // screens that read these keys see no card.
                    writeConfig("IS_BIND_CARD", false);
                    removeString("CLUB_FLAG");
                    removeString("VENUECODE");
                    removeString("CUSTOMERRFID");
                    removeString("CUSTOMER_PHONE");
                    removeString("CARD_URSE_NAME");
                    removeString("CARD_NAME");
                    removeString("CARD_NUM");
                    mTvPersonName.setVisibility(View.GONE);
                    rlCard.setBackgroundResource(R.drawable.bg_no_band);
                    tvRightText.setText("享运动 悦健康");
                    mTvCardId.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 签到接口
     */
    private void scanSign(final String content) {
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("content", content));
        // The flag is the CLUB_FLAG stored by the last card refresh, so signing in depends on a
        // card having been loaded.
        params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/signIn";
        requestVo.params = params;
        requestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object entity) {
                CommentBean commentBean = (CommentBean) entity;
                // A result of 1 means the sign-in succeeded; any other result shows nothing.
                if (commentBean.getResult() == 1) {
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.qd_success, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            Intent intent = new Intent(mContext, TroupeClassDetailActivity.class);
                            // Content must have the form "courseId_courseDate", for example
                            // "abc_xyz" gives courseId "abc" and courseDate "xyz". Without an
                            // underscore, index 1 is out of bounds.
                            String sqile[] = content.split("_");
                            intent.putExtra("courseId", sqile[0]);
                            intent.putExtra("courseDate", sqile[1]);
                            intent.putExtra("courseName", "团操课");
                            intent.putExtra("IS_BASIC_GROUP_COURSE", true);
                            intent.putExtra("flag", readConfigString("CLUB_FLAG"));
                            startActivity(intent);
                        }
                    });

                }
            }
        });
    }


    /**
     * 加载相关同行卡数据信息
     */
    private void loadVipCardsData(final String content) {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/hosa/c/scanCode";
        vo.params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("content", content));
        vo.params.add(new MyHttpRequestVo.Param("flag", readConfigString("CLUB_FLAG")));
        vo.aClass = MyVipInfo.class;
        // Both callbacks close the progress dialog, so a pending dialog is dismissed on success as
        // well as on failure.
        getDataFromYiYunServer(2, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                String cardInfo = entity.toString();
                MyVipInfo cardsInfo = new Gson().fromJson(cardInfo, MyVipInfo.class);
                // A result of 0 shows the server's message and leaves the stored card values
                // unchanged.
                if (cardsInfo.getResult() == 0) {
                    showToast(cardsInfo.getMessage());
                    return;
                }
                if (cardsInfo.getData() != null && cardsInfo.getData().size() > 0) {
                    // Unlike getCardsInfoData, this writes only venue code, RFID and phone; flag,
                    // card name and number keep their previous values.
                    writeConfig("IS_BIND_CARD", true);
                    writeConfig("VENUECODE", cardsInfo.getData().get(0).getVenueCode());
                    writeConfig("CUSTOMERRFID", cardsInfo.getData().get(0).getCustomerRfid());
                    writeConfig("CUSTOMER_PHONE", cardsInfo.getData().get(0).getPhone());
                    Intent intent = new Intent(mContext, MemberPowerActivity.class);
                    intent.putExtra("content", content);
                    // The whole card list goes to MemberPowerActivity, together with the scanned
                    // content.
                    intent.putExtra("data", cardsInfo.getData());
                    startActivity(intent);
                } else {
                    writeConfig("IS_BIND_CARD", false);
                    removeString("VENUECODE");
                    removeString("CUSTOMERRFID");
                    removeString("CUSTOMER_PHONE");
                }

            }
        });

    }


    /**
     * 解绑手机号  同行卡的接口
     */
    private void unBindPhone() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("mobile", readConfigString("MOBILE")));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/new/member/unbind";
        requestVo.params = params;
        requestVo.aClass = CommentBean.class;
        getDataFromYiYunServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                CommentBean commentBean = (CommentBean) entity;
                // The stored mobile is removed and the page rebuilt only when the result is 1.
                if (commentBean.getResult() == 1) {
                    removeString("MOBILE");
                    judgeBindCardStateToInitView();
                }
                // The logout below runs whatever the unbind result was. An OPEN_TYPE of 0 takes
                // the full local logout; any other value only sends the server-side mobile unbind.
                if (readConfigInt("OPEN_TYPE") == 0) {
                    logoutUser();
                } else {
                    logoutElvalix();
                }
            }

        });
    }

    /**
     * 解绑健身卡接口
     */
    private void unBindCard() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/hosa/c/card/unbind";
        requestVo.params = params;
        requestVo.aClass = CommentBean.class;
        // Sent as type 2, so the response arrives as raw text and is parsed here rather than cast.
        getDataFromYiYunServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                String result = entity.toString();
                CommentBean commentBean = new Gson().fromJson(result, CommentBean.class);
                // Gson returns null for empty input, which this treats the same as a failed
                // unbind.
                if (null == commentBean) {
                    showToast("解绑健身卡失败");
                } else {
                    if (commentBean.getResult() == 1) {
                        // Only CARD_NUM is cleared on success; IS_BIND_CARD and the other card
                        // keys stay until the next card refresh overwrites them.
                        writeConfig("CARD_NUM", "");
                    } else {
                        showToast("解绑健身卡失败");
                    }
                }
            }

        });
    }

    /**
     * 退出登录：通知服务器注销，清除极光别名
     */
    private void logoutUser() {
        // The server logout is only started here. Local state is cleared right away without
        // waiting for its response.
        logout();
        // Setting an empty alias detaches this device from the user's push alias.
        JPushInterface.setAlias(mContext, "", null);

        // The whole "config" preferences file is wiped, and ISLOGIN is then written back as false
        // so the key exists after the wipe.
        clearConfig();
        writeConfig("ISLOGIN", false);
        //成功退出重置界面参数
        AppManager.getAppManager().finishAllActivity();
        //转向主页
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        MobclickAgent.onProfileSignOff();
    }


    /**
     * 客户注销
     */
    private void logout() {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        // No response class is set, and both callbacks are empty, so the result of the server
        // logout is never read.
        vo.url = "/api/customer/logout";

        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {
            }

        });

    }


    /**
     * 清除储存的信息
     */
    public void clearConfig() {

        // commit writes synchronously, so the ISLOGIN value written right after this call goes
        // into the already-cleared file.
        mContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();

    }

    /**
     * 服务器解绑手机号
     */
    private void logoutElvalix() {
        // Sends only the server request to unbind the mobile. Unlike logoutUser, it leaves local
        // config, push alias and open activities as they are.
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/customer/unbindMobile";
        requestVo.aClass = BaseEntity.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object entity) {

            }
        });
    }
}
