/*
 * Shows the detail page for a member-rights item that arrives as an OrderValueBean under the
 * "orderInfo" extra. From there the user can open the agreement, pick a cabinet cell, or move on
 * to the order voucher screen. initData reads the bean, starts one asynchronous detail request
 * chosen by orderType, and then calls initView at once. As a result, initView can only use the
 * bean, while the response handlers fill the name, price, pictures and texts later and store
 * mGroupBean or mCabinetBean for getAgreementUrl. A cabinet chosen in RentedCabinetsActivity
 * writes flag and cabinetId into mOrderBean, the same object that the buy button passes on.
 */
package elvalix.cc.offline.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.entity.MemberRightDetailsCabinetBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.detail.DingDanDetailVoucherActivity;
import elvalix.cc.offline.adapter.MemberRightBuyListViewAdapter;
import elvalix.cc.offline.entity.AgreementBean;
import elvalix.cc.offline.entity.MemberRightDetailsGroupBean;
import elvalix.cc.offline.entity.OrderValueBean;
import elvalix.cc.offline.entity.SeatBean;
import elvalix.cc.offline.entity.SuitStoreBean;
import elvalix.cc.offline.entity.VipCardDetailBean;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益详情
 */
public class MemberRightBuyActivity extends BaseActivity {

    /**
     * The commodity id copied from the order bean. It is sent as the "id" parameter of the detail
     * requests.
     */
    private String mRightsId;
    /**
     * Parsed from orderType. It selects the detail endpoint (0 and 2 use the group endpoint, 1
     * uses the cabinet endpoint), the labels in initView, the tag on iv_look_more, and which
     * stored bean getAgreementUrl reads.
     */
    private int mType = 0;
    /**
     * The order data shared across the whole screen. onActivityResult changes it in place, and the
     * buy flow forwards it under "orderInfo".
     */
    private OrderValueBean mOrderBean;
    private VipCardDetailBean vipCardDetailBean;
    /**
     * Null until a group detail response with data arrives. The store list and the agreement
     * lookup read it.
     */
    private MemberRightDetailsGroupBean mGroupBean;
    /**
     * Null until a cabinet detail response with data arrives. getAgreementUrl reads it when mType
     * is 1.
     */
    private MemberRightDetailsCabinetBean mCabinetBean;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.iv_look_more)
    ImageView iv_look_more;
    @BindView(R.id.tvRightsContent)
    TextView tvRightsContent;    //会员权益内容
    @BindView(R.id.tvKnowContent)
    TextView tvKnowContent;    // 须知内容
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_btn_buy)
    TextView tv_btn_buy;       //购买
    @BindView(R.id.tv_use_venue)
    TextView tv_use_venue;
    @BindView(R.id.mGroupList)
    MyListView mGroupView;
    @BindView(R.id.tv_select_cell)
    TextView tv_select_cell;
    /**
     * Set together with mSuitBean from the cabinet picker's result. The order bean is only updated
     * when both are present.
     */
    private SeatBean.DataBean.ListBean mCell;
    public final static String CELLID = "cellId";
    /**
     * The request code used when starting RentedCabinetsActivity. onActivityResult matches on it.
     */
    public final static int SELECT_CELL_REQUEST_CODE = 1001;
    private SuitStoreBean.DataBean mSuitBean;
    @BindView(R.id.rl_buy_container)
    RelativeLayout rl_buy_container;

    @BindView(R.id.iv_img_bg)
    ImageView iv_img_bg;      //顶部背景

    /**
     * A shared Intent field that each navigation overwrites, including the renewal dialog's
     * confirm callback.
     */
    Intent intent;

    @Override
    protected void loadViewLayout() {
        // This layout must contain every id that the view binder looks up.
        setContentView(R.layout.activity_member_right_details);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "会员权益", null, null);
        // The caller must supply this extra. Every later step reads fields of this bean.
        mOrderBean = (OrderValueBean) getIntent().getSerializableExtra("orderInfo");
        mRightsId = mOrderBean.commId;
        // orderType must be a decimal string, because anything else makes parseInt throw. For
        // example, "1" gives mType 1, which calls getCabinetData. A value outside 0 to 2 starts no
        // request.
        mType = Integer.parseInt(mOrderBean.orderType);
        //mType表示类型, 0, 1, 2  套餐, 柜子, 组合套餐
        switch (mType) {
            case 0:
                //套餐
                getGroupData();
                break;
            case 1:
                //柜子
                getCabinetData();
                break;
            case 2:
                //组合套餐
                getGroupData();
                break;
        }
        // This runs right after a request is started, not after it finishes, so it must not depend
        // on the detail response.
        initView();
    }

    /**
     * 初始化内容
     */
    private void initView() {
        // Sets labels from mType alone. For a cabinet order that already has a cabinetCode, the
        // label shows the venue and code, for example venue "A" and code "12" give "A<12>", and
        // the select-cell view is hidden.
        switch (mType) {
            case 0:
                tv_use_venue.setText("适用门店");
                break;
            case 1:
                tv_use_venue.setText("选择柜子");
                if (!TextUtils.isEmpty(mOrderBean.cabinetCode)) {
                    tv_use_venue.setText(mOrderBean.cabinetVenue + "<" + mOrderBean.cabinetCode + ">");
                    tv_select_cell.setVisibility(View.GONE);
                }
                break;
            case 2:
                tv_use_venue.setText("组合内容");
                iv_look_more.setVisibility(View.GONE);
                break;
        }
        // When the order is flagged as not shown, the whole buy bar is hidden.
        if (!mOrderBean.isShow) {
            rl_buy_container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Only these two views get listeners here. iv_look_more receives its listener in the
        // response handlers, at the same moment its tag is set.
        tv_btn_buy.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_rule:
                getAgreementUrl();
                break;
            case R.id.iv_look_more:
                // The tag was set with setTag(mType), an Integer, so toString yields "0", "1" or
                // "2". Tag 0 opens the store list, tag 1 opens the cabinet picker, and tag 2
                // matches neither branch.
                if (iv_look_more.getTag().toString().equals("0")) {
                    intent = new Intent(MemberRightBuyActivity.this, SuitStoreActivity.class);
                    List<SuitStoreBean.DataBean> suitBean = new ArrayList<>();
                    // Copies five store fields from each group store into a new
                    // SuitStoreBean.DataBean. If the group response has no store list, nothing is
                    // started.
                    if (mGroupBean != null && mGroupBean.getData() != null && mGroupBean.getData().getStore() != null) {
                        for (int i = 0; i < mGroupBean.getData().getStore().size(); i++) {
                            SuitStoreBean.DataBean bean = new SuitStoreBean.DataBean();
                            bean.setAddr(mGroupBean.getData().getStore().get(i).getAddr());
                            bean.setDistance(mGroupBean.getData().getStore().get(i).getDistance());
                            bean.setId(mGroupBean.getData().getStore().get(i).getId());
                            bean.setMobile(mGroupBean.getData().getStore().get(i).getMobile());
                            bean.setName(mGroupBean.getData().getStore().get(i).getName());
                            suitBean.add(bean);
                        }
                        // The list is passed as Serializable, which ArrayList satisfies, so
                        // SuitStoreActivity receives it under "data".
                        intent.putExtra("data", (Serializable) suitBean);
                        startActivity(intent);
                    }
                } else if (iv_look_more.getTag().toString().equals("1")) {
                    intent = new Intent(MemberRightBuyActivity.this, RentedCabinetsActivity.class);
                    // The chosen cabinet comes back through onActivityResult, matched by
                    // SELECT_CELL_REQUEST_CODE.
                    startActivityForResult(intent, SELECT_CELL_REQUEST_CODE);
                }
                break;
            //购买
            case R.id.tv_btn_buy:
                // The buy checks run in order: agreement checkbox, then phone binding, then the
                // renewal prompt. Each check that fails returns before any navigation.
                if (!cb.isChecked()) {
                    showToast("请阅读并同意服务协议");
                    return;
                }

                // If the stored BIND_PHONE flag is false, the user is sent to the login screen
                // with a slide animation instead of buying.
                if (!readConfigBol("BIND_PHONE")) {
                    forward(ClubLoginActivity.class);
                    overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
                    return;
                }

                // If the user already owns a similar right, a confirmation dialog appears.
                // Confirming opens the same voucher screen as a normal purchase, and cancelling
                // does nothing.
                if (mOrderBean.isBuy) {
                    DialogUtils.getInstance().showViewDialog(mContext, R.drawable.icon_sign_successful, "您已拥有相似权益,是否确认续卡?", null, new DialogUtils.OnClickListener() {
                        @Override
                        public void confirm() {
                            intent = new Intent(MemberRightBuyActivity.this, DingDanDetailVoucherActivity.class);
                            intent.putExtra("orderInfo", mOrderBean);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return;
                }
                // For a first purchase, the voucher screen opens directly with the current order
                // bean, including any cabinet choice.
                intent = new Intent(MemberRightBuyActivity.this, DingDanDetailVoucherActivity.class);
                intent.putExtra("orderInfo", mOrderBean);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so cancelling the picker leaves the earlier choice in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CELL_REQUEST_CODE:
                    mCell = (SeatBean.DataBean.ListBean) data.getSerializableExtra("data");
                    mSuitBean = (SuitStoreBean.DataBean) data.getSerializableExtra("suitData");
                    // Both the store and the cell must come back. The store's flag and the cell's
                    // id are written into the order bean for the purchase, and the label becomes
                    // store<cell>, for example "Store<B3>".
                    if (mSuitBean != null && mCell != null) {
                        mOrderBean.flag = mSuitBean.getFlag();
                        mOrderBean.cabinetId = mCell.getId();
                        tv_use_venue.setText(mSuitBean.getName() + "<" + mCell.getName() + ">");
                    }
                    break;
            }
        }
    }

    /**
     * 会员卡  外部传id去请求数据，  data里面的内容是该商品对应详情
     */
    private void getVipCardDetail() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("commId", mRightsId));
        pairs.add(new MyHttpRequestVo.Param("flag", mOrderBean.flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/card";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = VipCardDetailBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                finish();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                vipCardDetailBean = (VipCardDetailBean) entity;
                if (vipCardDetailBean != null && vipCardDetailBean.getData() != null) {
                    GlideUtils.loadImageCropRoundCorner(mContext, vipCardDetailBean.getData().getCommImg(), iv_icon, 20);
                    tv_name.setText(vipCardDetailBean.getData().getCommName());
                    tv_price.setText("¥ " + vipCardDetailBean.getData().getCommPrice());
                    iv_look_more.setTag(mType);
                    iv_look_more.setOnClickListener(MemberRightBuyActivity.this);
                }
            }
        });
    }

    /**
     * 组合套餐  外部传id去请求数据，  data里面的内容是该商品对应详情
     */
    public void getGroupData() {
        // Sends flag, id and the stored longitude and latitude. The callback stores mGroupBean and
        // then fills the view, or disables buying.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("flag", mOrderBean.flag));
        pairs.add(new MyHttpRequestVo.Param("id", mRightsId));
        // The coordinates are read as strings from NoClearSharedPrefer and sent exactly as stored.
        pairs.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));
        pairs.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/course/member/contractCommodity/group";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = MemberRightDetailsGroupBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                // On failure the buy button stops responding to clicks, so no order can start
                // without details.
                tv_btn_buy.setClickable(false);
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                mGroupBean = (MemberRightDetailsGroupBean) entity;
                // A null entity or null data leads to a toast and a disabled buy button instead of
                // a view update.
                if (mGroupBean != null && mGroupBean.getData() != null) {
                    updataViewGroup();
                } else {
                    showToast("暂无数据");
                    tv_btn_buy.setClickable(false);
                }
            }
        });
    }

    /**
     * 更新组合套餐的界面
     */
    public void updataViewGroup() {
        // Requires mGroupBean and its data to be non-null, which getGroupData checks before
        // calling.
        tv_name.setText(mGroupBean.getData().getName());
        iv_look_more.setTag(mType);
        iv_look_more.setOnClickListener(this);
        // Each equity entry is followed by two spaces, trailing ones included. For example,
        // ["A","B"] gives "A  B  ".
        List<String> list = mGroupBean.getData().getEquity();
        StringBuffer sb = new StringBuffer();
        for (String str : list) {
            sb.append(str).append("  ");
        }
        tvRightsContent.setText(sb);
        tvKnowContent.setText(mGroupBean.getData().getUserNeed());
        // One picture fills only the background. Two pictures fill the background and the icon.
        // Any other count, including zero, leaves both images as they were.
        if (mGroupBean.getData().getPic().size() == 1) {
            Glide.with(this).load(mGroupBean.getData().getPic().get(0)).placeholder(R.drawable.card_bj).into(iv_img_bg);
        }
        if (mGroupBean.getData().getPic().size() == 2) {
            Glide.with(this).load(mGroupBean.getData().getPic().get(0)).placeholder(R.drawable.card_bj).into(iv_img_bg);
            Glide.with(this).load(mGroupBean.getData().getPic().get(1)).placeholder(R.drawable.card).into(iv_icon);
        }
        tv_price.setText("¥" + mGroupBean.getData().getPrice());
        // The group's item list feeds the list view through MemberRightBuyListViewAdapter.
        mGroupView.setAdapter(new MemberRightBuyListViewAdapter(this, mGroupBean.getData().getList()));
    }

    /**
     * 租柜子  外部传id去请求数据，  data里面的内容是该商品对应详情
     */
    public void getCabinetData() {
        // Sends only id and flag. The callback stores mCabinetBean and then fills the view, or
        // disables buying.
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<>();
        pairs.add(new MyHttpRequestVo.Param("id", mRightsId));
        pairs.add(new MyHttpRequestVo.Param("flag", mOrderBean.flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/new/course/member/contractCommodity/cabinet";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = MemberRightDetailsCabinetBean.class;
        getDataFromYiYunServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                tv_btn_buy.setClickable(false);
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                mCabinetBean = (MemberRightDetailsCabinetBean) entity;
                if (mCabinetBean != null && mCabinetBean.getData() != null) {
                    updataViewCabinet();
                } else {
                    showToast("暂无数据");
                    tv_btn_buy.setClickable(false);
                }
            }
        });
    }

    /**
     * 更新租柜子的界面
     */
    public void updataViewCabinet() {
        // Cabinet items show no icon. Only the first picture is used, as the background.
        iv_icon.setVisibility(View.GONE);
        tv_name.setText(mCabinetBean.getData().getName());
        iv_look_more.setTag(mType);
        iv_look_more.setOnClickListener(this);
        // Joins the equity texts the same way as the group view, each followed by two spaces.
        List<String> list = mCabinetBean.getData().getEquity();
        StringBuffer sb = new StringBuffer();
        for (String str : list) {
            sb.append(str).append("  ");
        }
        tvRightsContent.setText(sb);
        tvKnowContent.setText(mCabinetBean.getData().getUserNeed());
        // The first picture is loaded only when the list is non-empty, so an empty list leaves the
        // background untouched.
        if (mCabinetBean.getData().getPic().size() != 0) {
            Glide.with(this).load(mCabinetBean.getData().getPic().get(0)).placeholder(R.drawable.card_bj).into(iv_img_bg);
        }
        tv_price.setText("¥" + mCabinetBean.getData().getPrice());
    }

    /**
     * Picks the agreement id from the stored detail bean for the current type, requests the
     * agreement, and opens its content as a URL in LoadH5Activity.
     */
    private void getAgreementUrl() {
        String agreementId = "";
        // Nothing is requested until at least one detail response with data has been stored.
        if ((mGroupBean != null && mGroupBean.getData() != null) || (mCabinetBean != null && mCabinetBean.getData() != null)) {
            // Types 0 and 2 read the group bean and type 1 reads the cabinet bean, matching the
            // endpoint that initData chose.
            switch (mType) {
                case 0:
                    agreementId = mGroupBean.getData().getAgreementId();
                    break;
                case 1:
                    agreementId = mCabinetBean.getData().getAgreementId();
                    break;
                case 2:
                    agreementId = mGroupBean.getData().getAgreementId();
                    break;
            }
            MyHttpRequestVo requestVoSave = new MyHttpRequestVo();
            requestVoSave.params.add(new MyHttpRequestVo.Param("agreementId", agreementId));
            requestVoSave.url = "/hosa/c/new/course/member/contractCommodity/agreement";
            requestVoSave.aClass = AgreementBean.class;
            getDataFromYiYunServer(1, requestVoSave, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    closeProgressDialog();
                }

                @Override
                public void onResponse(Object entity) {
                    AgreementBean bean = (AgreementBean) entity;
                    // The page opens only when the returned content is non-null and non-empty.
                    // Otherwise the tap has no visible effect.
                    if (bean != null && bean.getData() != null && bean.getData().getContent() != null && !bean.getData().getContent().equals("")) {
                        Intent intent = new Intent(mContext, LoadH5Activity.class);
                        intent.putExtra("url", bean.getData().getContent());
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
