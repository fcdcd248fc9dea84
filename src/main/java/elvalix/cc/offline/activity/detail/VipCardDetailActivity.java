/*
 * Shows one membership card's details and lets the user share or buy it. initData reads the card
 * id, store id, flag and type from the launching Intent. When a card id is present,
 * getVipCardDetail fetches the card and fills the bound views and the store list. The share,
 * agreement-link and store-list actions each check the downloaded bean before acting. Buying needs
 * the agreement box ticked and code 1 from JudgeBuyUtil before the order screen opens, and
 * dealSuitStoreData sizes the store list to at most three rows.
 */
package elvalix.cc.offline.activity.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.adapter.SuitStoreListAdapter;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.OrderValueBean;
import elvalix.cc.offline.entity.VipCardDetailBean;
import elvalix.cc.offline.utils.JudgeBuyUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 类描述：会员卡详情
*/
public class VipCardDetailActivity extends BaseActivity {

    @BindView(R.id.cardImg)
    ImageView cardImg;
    @BindView(R.id.tv_cardName)
    TextView tv_cardName;
    @BindView(R.id.tv_elvalixSoft)
    TextView tv_elvalixSoft;
    @BindView(R.id.cb_agreeState)
    CheckBox cb_agreeState;
    @BindView(R.id.cb_suitStore)
    TextView cb_suitStore;
    @BindView(R.id.mlv_suitStore)
    ListView mlv_suitStore;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.scrollow)
    ScrollView scrollow;
    @BindView(R.id.tv_quanyi)
    TextView tv_quanyi;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * The card id, store id and flag all come from the launching Intent and are passed unchanged
     * to the detail request, the share URL and the order bean.
     */
    private String commId;
    private String orgId;
    private String flag;
    /**
     * The order type comes from the Intent and is 0 when absent; it is sent to the order screen in
     * string form, so 0 becomes "0".
     */
    private int type;

    /**
     * These are the backing rows for the store adapter; getVipCardDetail refills this same list in
     * place, so the adapter built in initData sees the new rows.
     */
    private List<VipCardDetailBean.DataBean.SuitVenueListBean> suitVenueListBeen = new ArrayList<>();
    private SuitStoreListAdapter suitStoreListAdapter;

    /**
     * This starts as an empty bean so click handlers can call getData() before the request
     * returns; they treat null data as "not loaded yet".
     */
    private VipCardDetailBean vipCardDetailBean = new VipCardDetailBean();
    /**
     * True while the store list is expanded; each tap on cb_suitStore flips it.
     */
    private boolean isShow = true;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vipcard_detail);
        setTitleBarView(null, R.drawable.ic_black_back, "会员卡", R.drawable.share_black, null);
    }


    @Override
    protected void initData() {
        // The adapter is attached before the request starts, because the response handler refills
        // its list and calls notifyDataSetChanged.
        suitStoreListAdapter = new SuitStoreListAdapter(mContext, suitVenueListBeen);
        mlv_suitStore.setAdapter(suitStoreListAdapter);

        commId = getIntent().getStringExtra("commId");
        orgId = getIntent().getStringExtra("orgId");
        flag = getIntent().getStringExtra("flag");
        type = getIntent().getIntExtra("type",0);//0 产品类型

        // Without a card id nothing is requested, and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(commId)) {
            getVipCardDetail();
        }

    }

    @Override
    protected void setListener() {
        btn_buy.setOnClickListener(this);
        tv_elvalixSoft.setOnClickListener(this);
        cb_suitStore.setOnClickListener(this);

        mlv_suitStore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Keeps the enclosing ScrollView from intercepting the gesture so the store list
                // can scroll its own rows; returning false leaves the event for the list to
                // handle.
                scrollow.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    @Override
    protected void rightTitleClick() {
        super.rightTitleClick();
        // Sharing is skipped until card data has loaded, because the share image and text are
        // built from that data.
        if (vipCardDetailBean != null && vipCardDetailBean.getData() != null) {

            MyHttpRequestVo requestVo1 = new MyHttpRequestVo();
            requestVo1.aClass = ShareDataEntity.class;
            requestVo1.url = ("/api/share/v44-俱乐部卡?id=" + commId + "&flag=" + flag);
            getDataFromServer(1, requestVo1, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(Object response1) {
                    ShareDataEntity entity = (ShareDataEntity) response1;
                    UMImage localImage;
                    // A card with no image URL is shared with the bundled logo bitmap instead.
                    if(vipCardDetailBean.getData().getCommImg() == null || vipCardDetailBean.getData().getCommImg().equals("") ) {
                        localImage = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                    }else{
                        localImage = new UMImage(mContext, vipCardDetailBean.getData().getCommImg());
                    }
                    try {
                        // The share link is the data returned by the share endpoint. Any exception
                        // thrown while building or sending the share is only logged.
                        UMShareUtils.doShare(re_title_right, localImage, entity.data.toString(),
                                "我在啡哈健身办了健身会员卡，让我们一起健身吧",
                                "啡哈健身办会员卡优惠多多，" + vipCardDetailBean.getData().getCommPrice() + "元起",
                                mContext, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_buy:
                // The agreement box must be ticked before the eligibility check runs; otherwise
                // only a toast is shown.
                if (cb_agreeState.isChecked()) {

                    //判断是否有资格购买
                    JudgeBuyUtil judge = new JudgeBuyUtil();
                    judge.initJudge(this, orgId, commId, flag, 1, new JudgeBuyUtil.OnResultBuyCode() {
                        @Override
                        public void onBuyCode(int code) {
                            // Only code 1 opens the order screen; any other code leaves the user
                            // on this page.
                            if (code == 1) {
                                Intent intent = new Intent(mContext, DingDanDetailVoucherActivity.class);
                                OrderValueBean bean = new OrderValueBean();
                                bean.flag = flag;
                                bean.orderType = type + "";
                                bean.commId = commId;
                                bean.storeId = orgId;
                                intent.putExtra("orderInfo", bean);
                                startActivity(intent);
                            }
                        }
                    });

                } else {
                    showToast("请阅读并同意服务协议");
                }
                break;

            case R.id.tv_elvalixSoft:
                // The agreement page URL comes from the loaded card, so tapping the link does
                // nothing before loading.
                if (vipCardDetailBean.getData() != null) {
                    Intent intent1 = new Intent(mContext, LoadH5Activity.class);
                    intent1.putExtra("url", vipCardDetailBean.getData().getServicePaper());
                    startActivity(intent1);
                }
                break;

            case R.id.cb_suitStore:
                // The toggle only applies when stores exist: expanded shows up to three rows and
                // collapsed shows one. With 5 stores, the first tap shrinks the list to 1 row and
                // the second restores 3.
                if (vipCardDetailBean.getData() != null && vipCardDetailBean.getData().getSuitVenueList() != null && vipCardDetailBean.getData().getSuitVenueList().size() != 0) {
                    isShow = !isShow;
                    if (isShow) {
                        dealSuitStoreData(vipCardDetailBean.getData().getSuitVenueList().size() >= 3 ? 3 : vipCardDetailBean.getData().getSuitVenueList().size());
                    } else {
                        dealSuitStoreData(1);
                    }
                }
                break;
        }

    }

    private void getVipCardDetail() {
        showProgressDialog("");
        ArrayList<MyHttpRequestVo.Param> pairs = new ArrayList<MyHttpRequestVo.Param>();
        pairs.add(new MyHttpRequestVo.Param("commId", commId));
        pairs.add(new MyHttpRequestVo.Param("flag", flag));
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/hosa/c/card";
        myHttpRequestVo.params = pairs;
        myHttpRequestVo.aClass = VipCardDetailBean.class;
        getDataFromYiYunServer(2, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                closeProgressDialog();
                // The response's string form is parsed as a VipCardDetailBean, which replaces the
                // placeholder bean read by the click handlers.
                vipCardDetailBean = new Gson().fromJson(entity.toString(), VipCardDetailBean.class);
                // Result 1 means success; any other result shows a toast and closes the screen. A
                // success with null data leaves every view untouched.
                if (vipCardDetailBean.getResult() == 1) {
                    if (vipCardDetailBean.getData() != null) {
                        btn_buy.setClickable(true);
                        GlideUtils.loadImageCropRoundCorner(mContext, vipCardDetailBean.getData().getCommImg(), cardImg, 20);
                        tv_cardName.setText(vipCardDetailBean.getData().getCommName());
                        tv_quanyi.setText(vipCardDetailBean.getData().getCommName());
                        // The price follows a currency sign, so a price of 199 displays as "¥
                        // 199".
                        tv_price.setText("¥ " + vipCardDetailBean.getData().getCommPrice());

                        //控制购买的显示
                        if(vipCardDetailBean.getData().getIs_buy() != null){
                            // Only the string "0" hides the purchase bar; a missing flag or any
                            // other value leaves the bar as the layout defines it.
                            if(vipCardDetailBean.getData().getIs_buy().equals("0")){
                                rl_bottom.setVisibility(View.GONE);
                            }
                        }
                        //判断是否有适用门店
                        if (vipCardDetailBean.getData().getSuitVenueList() != null && vipCardDetailBean.getData().getSuitVenueList().size() != 0) {
                            cb_suitStore.setText("适用门店（共" + vipCardDetailBean.getData().getSuitVenueList().size() + "家）");
                            // Calling clear and then addAll replaces the rows of the list the
                            // adapter already holds, rather than swapping in a new list object.
                            suitVenueListBeen.clear();
                            suitVenueListBeen.addAll(vipCardDetailBean.getData().getSuitVenueList());
                            suitStoreListAdapter.notifyDataSetChanged();
                            // The full count is passed here, but dealSuitStoreData caps the height
                            // at three rows.
                            dealSuitStoreData(vipCardDetailBean.getData().getSuitVenueList().size());//正常获取数据的时候
                        } else {
                            cb_suitStore.setText("适用门店（共0家）");
                            mlv_suitStore.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToast("数据不完整");
                    finish();
                }

            }
        });

    }

    //处理适用门店的数据
    private void dealSuitStoreData(int listSize) {
        int num;
        // num is the smaller of listSize and 3: 5 stores give 3, 2 stores give 2, and 0 stores
        // give 0 and a zero height.
        if (listSize >= 3) {
            num = 3;
        }else{
            num = listSize;
        }
        int totalHeight = 0;
        for (int i = 0; i < num; i++) {
            // Each row is built fresh from the adapter and measured with spec 0, which is an
            // unconstrained measurement, to get its natural height.
            View listItem = suitStoreListAdapter.getView(i, null, mlv_suitStore);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // Fixing the height makes the list inside the ScrollView show exactly num rows. With rows
        // 120 px tall and 5 stores, the list is set to 360 px.
        ViewGroup.LayoutParams params = mlv_suitStore.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = totalHeight;
        mlv_suitStore.setLayoutParams(params);
    }


}
