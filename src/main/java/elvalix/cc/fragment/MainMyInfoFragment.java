/*
 * Drives a profile page: a header with avatar, name, signature and three counts, plus menu rows
 * that open other screens. onCreateView inflates the layout, binds the fields through ButterKnife
 * and hides the host activity's title bar. setListener then routes taps to onClick, which forwards
 * to activities; some of these forward only when mContext.noLoginOperation() returns true.
 * onResume first paints the club row and header from values cached in the config store
 * (IS_BIND_CARD, NICKNAME, HEADIMGURL), and the bind-detail and profile requests overwrite them
 * when their callbacks run. Tapping the avatar opens a camera-or-gallery sheet; the chosen photo
 * is uploaded and the returned URL becomes the cached HEADIMGURL.
 */
package elvalix.cc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.mine.AboutUsActivity;
import elvalix.cc.activity.mine.CollectionActivity;
import elvalix.cc.activity.mine.FancsActivity;
import elvalix.cc.activity.mine.FeedBackActivity;
import elvalix.cc.activity.mine.GuanZhuActivity;
import elvalix.cc.activity.mine.JiFenActivity;
import elvalix.cc.activity.mine.MineEditDataActivity;
import elvalix.cc.activity.mine.MineSettingActivity;
import elvalix.cc.activity.mine.MyDynamicListActivity;
import elvalix.cc.activity.mine.QianDaoActivity;
import elvalix.cc.activity.mine.live.LiveListActivity;
import elvalix.cc.entity.PersonHomePageBean;
import elvalix.cc.entity.UpLoadImageBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.entity.MyVipInfo;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.ActionSheetDialog;
import elvalix.cc.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的信息
 */
public class MainMyInfoFragment extends BaseFragment {
    /**
     * Set by the ViewBinder in onCreateView; every bound field below is null before that and after
     * unbinding.
     */
    @BindView(R.id.rl_land_head)
    RelativeLayout rl_land_head;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Avatar. Tapping it opens the photo source sheet, and it is made non-clickable while logged
     * out so that sheet can't be reached.
     */
    @BindView(R.id.iv_head_img)
    RoundImageView iv_head_img;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_autograph)
    TextView tv_autograph;
    @BindView(R.id.iv_icon_more)
    ImageView iv_icon_more;
    @BindView(R.id.ll_dynamic)
    LinearLayout ll_dynamic;
    @BindView(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @BindView(R.id.ll_fans)
    LinearLayout ll_fans;
    /**
     * These three count labels show server values when logged in and are reset to 0 when logged
     * out.
     */
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_followers)
    TextView tv_followers;
    @BindView(R.id.rl_item_live)
    RelativeLayout rl_item_live;
    @BindView(R.id.rl_item_club)
    RelativeLayout rl_item_club;
    @BindView(R.id.rl_item_feedback)
    RelativeLayout rl_item_feedback;
    @BindView(R.id.rl_item_aboutus)
    RelativeLayout rl_item_aboutus;
    @BindView(R.id.rl_item_setting)
    RelativeLayout rl_item_setting;
    /**
     * This label and icon_vipcard mirror IS_BIND_CARD. onResume sets both from the cached flag,
     * and the bind-detail response sets them again.
     */
    @BindView(R.id.tv_clubInfo)
    TextView tv_clubInfo;
    /**
     * Image shown only while logged out; it and tv_login both open LoginActivity.
     */
    @BindView(R.id.btn_login)
    ImageView btn_login;
    @BindView(R.id.icon_vipcard)
    ImageView icon_vipcard;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_myinfo, container, false);
        // Binding must happen before anything touches the view fields, including setListener.
        ButterKnife.bind(this, view);
        ((RelativeLayout) getActivity().findViewById(R.id.ll_title)).setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initData() {
        // Only the stored value "1" shows the live row; any other value hides it.
        if (NoClearSharedPrefer.getInstance(mContext).readConfigString("IS_SHOW_LIVE").equals("1")){
            rl_item_live.setVisibility(View.VISIBLE);
        }else {
            rl_item_live.setVisibility(View.GONE);
        }

        // When ConstantValue.ISDEBUG is true, the row is forced visible after the check above,
        // whatever the stored value.
        if (ConstantValue.ISDEBUG){
            rl_item_live.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming hidden triggers a fresh bind-detail request, which rewrites the cached card
        // keys. Becoming visible hides the host activity's title bar again, because that bar lives
        // outside this fragment's layout.
        if (hidden){
            getVipCardInfo();
        }else {
            ((RelativeLayout) getActivity().findViewById(R.id.ll_title)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous. The block below first shows the club row from the
        // previously cached IS_BIND_CARD, and the response later overwrites the same label and
        // icon.
        getVipCardInfo();
        if (readConfigBol("IS_BIND_CARD")) {
            icon_vipcard.setImageResource(R.drawable.my_icon_joinclub);
            tv_clubInfo.setText("我的俱乐部");
        } else {
            icon_vipcard.setImageResource(R.drawable.my_icon_club);
            tv_clubInfo.setText("加入俱乐部");
        }

        // When logged in, counts and signature come from loadMyInformationData, while the avatar
        // (as a 200 by 200 thumbnail) and the name come from cached HEADIMGURL and NICKNAME. When
        // logged out, placeholders and zero counts are shown, and the avatar and count rows stop
        // taking taps.
        if (isLogin()) {
            loadMyInformationData();
            GlideUtils.loadHeadIco(mContext, getThumbnail(readConfigString("HEADIMGURL"), 200, 200), iv_head_img);
            tv_user_name.setText(readConfigString("NICKNAME"));
            btn_login.setVisibility(View.GONE);
            iv_head_img.setClickable(true);
            iv_icon_more.setVisibility(View.VISIBLE);
            ll_dynamic.setClickable(true);
            ll_fans.setClickable(true);
            ll_guanzhu.setClickable(true);
        } else {
            iv_head_img.setImageResource(R.drawable.avatar_log_out);
            iv_icon_more.setVisibility(View.GONE);
            btn_login.setVisibility(View.VISIBLE);
            iv_head_img.setClickable(false);
            tv_user_name.setText("用户名");
            tv_autograph.setText("个人说明");
            tv_dynamic.setText("0");
            tv_follow.setText("0");
            tv_followers.setText("0");
            ll_dynamic.setClickable(false);
            ll_fans.setClickable(false);
            ll_guanzhu.setClickable(false);
        }
    }


    @Override
    protected void setListener() {
        // Needs getView() to be non-null and the fields already bound.
        iv_head_img.setOnClickListener(this);
        rl_item_setting.setOnClickListener(this);
        rl_item_club.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_guanzhu.setOnClickListener(this);
        ll_fans.setOnClickListener(this);
        ll_dynamic.setOnClickListener(this);
        rl_item_aboutus.setOnClickListener(this);
        rl_item_feedback.setOnClickListener(this);
        rl_item_live.setOnClickListener(this);
        iv_icon_more.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // These three rows aren't bound fields, so they are looked up in the fragment's view
        // directly. A missing id would throw a NullPointerException here.
        getView().findViewById(R.id.rl_item_qiandao).setOnClickListener(this);
        getView().findViewById(R.id.rl_item_jifen).setOnClickListener(this);
        getView().findViewById(R.id.rl_item_collection).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The club, live, feedback, rl_item_qiandao, rl_item_jifen and rl_item_collection rows
        // forward only when mContext.noLoginOperation() returns true. The avatar, count rows and
        // more icon forward unconditionally and depend on being non-clickable or hidden while
        // logged out.
        switch (v.getId()) {
            case R.id.iv_head_img://修改头像
                openPopCheck();
                break;
            case R.id.tv_login://跳转登陆界面
                forward(LoginActivity.class);
                break;
            case R.id.iv_icon_more://跳转我的信息界面
                forward(MineEditDataActivity.class);
                break;
            case R.id.btn_login:    //跳转登陆界面
                forward(LoginActivity.class);
                break;
            case R.id.ll_dynamic://跳转动态
                forward(MyDynamicListActivity.class);
                break;
            case R.id.ll_guanzhu: //关注界面
                forward(GuanZhuActivity.class);
                break;
            case R.id.ll_fans://粉丝界面
                forward(FancsActivity.class);
                break;
            case R.id.rl_item_club://跳转俱乐部
                if (mContext.noLoginOperation()) {
                    forward(ClubMainActivity.class);
                }
                break;
            case R.id.rl_item_live://直播
                if (mContext.noLoginOperation()) {
                    forward(LiveListActivity.class);
                }
                break;
            case R.id.rl_item_feedback://跳转意见反馈
                if (mContext.noLoginOperation()) {
                    forward(FeedBackActivity.class);
                }
                break;
            case R.id.rl_item_aboutus://跳转关于我们
                forward(AboutUsActivity.class);
                break;
            case R.id.rl_item_setting://跳转设置的界面
                forward(MineSettingActivity.class);
                break;
            case R.id.rl_item_qiandao:
                if (mContext.noLoginOperation()) forward(QianDaoActivity.class);
                break;
            case R.id.rl_item_jifen:
                if (mContext.noLoginOperation()) forward(JiFenActivity.class);
                break;
            case R.id.rl_item_collection:
                if (mContext.noLoginOperation()) forward(CollectionActivity.class);
                break;
            default:
                break;
        }
    }

    //查看是否绑定会员卡
    private void getVipCardInfo() {
        // Sends the cached user ID as elvalixUserId through getDataFromYiYunServer rather than
        // getDataFromServer.
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("elvalixUserId", readConfigString("ID")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.serviceType = 1;
        myHttpRequestVo.url = "/hosa/c/card/bindDetail";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = MyVipInfo.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only closes the progress dialog; the cached card keys and the club row stay as
                // they were.
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                // The response is handled as raw text. It must be non-null and accepted by isJson
                // (fastjson) before Gson maps it to MyVipInfo; anything else only shows an error
                // toast.
                if (entity != null && isJson(entity.toString())) {
                    MyVipInfo vipInfo = new Gson().fromJson(entity.toString(), MyVipInfo.class);
                    // A non-empty data list counts as a bound card, and only its first record is
                    // cached, under the seven keys below.
                    if (vipInfo.getData() != null && vipInfo.getData().size() > 0) {
                        writeConfig("IS_BIND_CARD", true);
                        tv_clubInfo.setText("我的俱乐部");
                        icon_vipcard.setImageResource(R.drawable.my_icon_joinclub);
                        writeConfig("CLUB_FLAG", vipInfo.getData().get(0).getFlag());
                        writeConfig("VENUECODE", vipInfo.getData().get(0).getVenueCode());
                        writeConfig("CUSTOMERRFID", vipInfo.getData().get(0).getCustomerRfid());
                        writeConfig("CUSTOMER_PHONE", vipInfo.getData().get(0).getPhone());
                        writeConfig("CARD_URSE_NAME", vipInfo.getData().get(0).getName());
                        writeConfig("CARD_NAME", vipInfo.getData().get(0).getCardName());
                        writeConfig("CARD_NUM", vipInfo.getData().get(0).getCardNo());
                    } else {
                        // With no record, the flag becomes false and all seven card keys are
                        // removed, so values from an earlier bound card don't linger.
                        writeConfig("IS_BIND_CARD", false);
                        tv_clubInfo.setText("加入俱乐部");
                        icon_vipcard.setImageResource(R.drawable.my_icon_club);
                        removeString("CLUB_FLAG");
                        removeString("VENUECODE");
                        removeString("CUSTOMERRFID");
                        removeString("CUSTOMER_PHONE");
                        removeString("CARD_URSE_NAME");
                        removeString("CARD_NAME");
                        removeString("CARD_NUM");
                    }
                } else {
                    showToast("数据错误，请稍后重试");
                }
            }
        });


    }

    /**
     * 判断是否是json结构
     */

    public boolean isJson(String content) {
        // Returns true when fastjson's parseObject accepts the text and false on any exception it
        // throws.
        try {
            JSONObject.parseObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //我的页面信息
    private void loadMyInformationData() {
        // Fetches the counts and signature for the cached user ID; it is called only from the
        // logged-in branch of onResume.
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        params.add(new MyHttpRequestVo.Param("userid", readConfigString("ID")));
        requestVo.params = params;
        requestVo.url = "/api/v36/customer/getCustomerDetails";
        requestVo.aClass = PersonHomePageBean.class;

        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {

            // Errors are ignored, which leaves whatever the header already shows.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object result) {
                PersonHomePageBean entity = (PersonHomePageBean) result;
                // A result of 1 means success; any other value shows the server's message as a
                // toast.
                if (entity.getResult() == 1) {
                    if (entity.getData() != null) {
                        // A null or empty sign falls back to the fixed placeholder text.
                        if (entity.getData() != null && entity.getData().getSign() != null
                                && entity.getData().getSign().length() != 0) {
                            tv_autograph.setText(entity.getData().getSign());
                        } else {
                            tv_autograph.setText("啡练不可");
                        }
                        tv_user_name.setText(readConfigString("NICKNAME"));
                        // Appending an empty string makes each argument a String, so setText never
                        // treats a numeric count as a string resource id.
                        tv_dynamic.setText(entity.getData().getDynamic() + "");
                        tv_follow.setText(entity.getData().getFollows() + "");
                        tv_followers.setText(entity.getData().getFollowers() + "");
                    }
                } else {
                    showToast(entity.getMessage());
                }
            }
        });
    }

    /**
     * Builds a two-item sheet. The first item opens the camera with request code 3, and the second
     * opens a single-photo gallery picker with request code 2. Tapping outside dismisses the
     * sheet. Either path trims the first photo's path and passes it to setUpdateHeadImg, and
     * failures from either are ignored.
     */
    public void openPopCheck() {
        new ActionSheetDialog(getActivity()).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                GalleryFinal.openCamera(3, new GalleryFinal.OnHanlderResultCallback() {
                                    @Override
                                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                        // The code check ignores results delivered for any other
                                        // request; only the first photo in the list is used.
                                        if (reqeustCode == 3) {
                                            setUpdateHeadImg(resultList.get(0).getPhotoPath().trim());
                                        }
                                    }

                                    @Override
                                    public void onHanlderFailure(int requestCode, String errorMsg) {

                                    }
                                });
                            }
                        })
                .addSheetItem("打开相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                ArrayList<String> selectList = new ArrayList<String>();
                                // Gallery options: preview and an in-picker camera are on, editing
                                // and cropping are off, and nothing is preselected.
                                FunctionConfig config = new FunctionConfig.Builder()
                                        .setForceCrop(true)
                                        .setEnableEdit(false)
                                        .setEnableCrop(false)
                                        .setEnablePreview(true)
                                        .setEnableCamera(true)
                                        .setSelected(selectList)
                                        .build();
                                // 单独从图库
                                GalleryFinal.openGallerySingle(2, config, new GalleryFinal.OnHanlderResultCallback() {
                                    @Override
                                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                        if (reqeustCode == 2) {
                                            setUpdateHeadImg(resultList.get(0).getPhotoPath().trim());
                                        }

                                    }

                                    @Override
                                    public void onHanlderFailure(int requestCode, String errorMsg) {
                                    }
                                });
                            }
                        }).show();

    }

    //上传头像
    public void setUpdateHeadImg(String imageUrl) {
        // A null or empty path returns before any dialog is shown, so there is nothing to close.
        if (imageUrl == null || ("").equals(imageUrl)) {
            return;
        }
        // Every callback branch below closes this dialog, on error and on either result.
        showProgressDialog("正在上传头像");
        File caiJianFile = new File(imageUrl);
        MyHttpRequestVo upLoadPicRequestVo = new MyHttpRequestVo();
        upLoadPicRequestVo.url = "/api/upload/headico";
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
        params.add(new MyHttpRequestVo.Param("id", readConfigString("ID")));
        upLoadPicRequestVo.params = params;
        // The picked file is attached under the part name "file", next to the id parameter.
        upLoadPicRequestVo.upMuchFiles.add(new MyHttpRequestVo.FileParam("file", caiJianFile));
        upLoadPicRequestVo.aClass = UpLoadImageBean.class;

        getDataFromServer(1, upLoadPicRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                UpLoadImageBean baseEntity = (UpLoadImageBean) entity;
                // On result 1, a non-empty returned URL is trimmed, cached as HEADIMGURL and
                // loaded from the cache, so later onResume calls show the same avatar. An empty
                // URL leaves the old avatar in place, and any other result shows a failure toast.
                if (baseEntity.getResult() == 1) {
                    closeProgressDialog();
                    if (!("").equals(baseEntity.getData())) {
                        writeConfig("HEADIMGURL", baseEntity.getData().trim());
                        GlideUtils.loadHeadIco(mContext, readConfigString("HEADIMGURL"), iv_head_img);
                    }
                } else {
                    closeProgressDialog();
                    showToast("上传失败");
                }
            }
        });
    }


}
