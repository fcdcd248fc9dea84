/*
 * Shows one product's detail screen and lets a logged-in user buy it or add it to the cart. The
 * product id from the intent is sent to the details endpoint. When that succeeds, the goods data
 * fills two fragments inside the vertical slide, and the common entries set the address flag and
 * the stored TEL value. The buy and add-to-cart buttons open a SKU popup, which reports back
 * through onPay or onAddShopCar with the chosen SKU and quantity. The cart badge is refreshed on
 * every resume while the user is logged in, and after every successful add.
 */
package elvalix.cc.activity.good;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.GetGoodsDetailEntity;
import elvalix.cc.entity.ShopCarBean;
import elvalix.cc.fragment.goods.MallBaseFragment;
import elvalix.cc.fragment.goods.MallDetailScrollFragment;
import elvalix.cc.fragment.goods.MallDetailViewPagerFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.popupwindow.GoodsSkuPopupWindow;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.widget.vertical.VerticalSlide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements GoodsSkuPopupWindow.SelectGoodsCallBack {

    @BindView(R.id.dragLayout)
    VerticalSlide verticalSlide;//自定义竖直滑动控件
    @BindView(R.id.tv_buy)
    TextView tv_buy;//buy按钮
    @BindView(R.id.tv_addCar)
    TextView tv_addCar;//addCar按钮
    @BindView(R.id.tv_goodNum)
    TextView tv_goodNum;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.rl_shopCar)
    RelativeLayout rl_shopCar;

    /**
     * Read from the "goodsId" extra and sent as the qrCode parameter of the details request.
     */
    private String goodsId;
    private GetGoodsDetailEntity.DataBean.GoodsBean mData;

    /**
     * Stays null until the details response arrives; the SKU popup and onPay both read from it.
     */
    private GetGoodsDetailEntity getGoodsDetailEntity;//商品详情数据
    private GoodsSkuPopupWindow goodsSkuPopupWindow;
    private ShopCarBean mShopCarBean;

    private MallBaseFragment topFragment, bottomFragment;

    /**
     * Becomes true when any common entry has post equal to "1". onPay then shows the address
     * dialog instead of going straight to order confirmation.
     */
    private boolean isWriteAddress = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_detail);

        setTitleBarView(null, R.drawable.ic_black_back, "详情", null, null);

        goodsId = getIntent().getStringExtra("goodsId");
    }

    @Override
    protected void initData() {
        // Stores an empty TEL value before loading. PaySuccessActivity shows its phone row only
        // for a non-empty TEL, so the row stays hidden unless this product's data supplies a
        // number.
        writeConfig("TEL", "");
        loadGoodsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here updates the badge when the user comes back from login, the cart or the
        // order screens.
        if (isLogin()) {
            getShopCarList();
        }
    }

    @Override
    protected void setListener() {
        tv_buy.setOnClickListener(this);
        rl_shopCar.setOnClickListener(this);
        tv_addCar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any of the three buttons sends a logged-out user to LoginActivity with finishSign set,
        // and none of the buttons' own actions runs.
        if (!isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("finishSign", true);
            startActivity(intent);
        } else {
            switch (v.getId()) {
                case R.id.tv_buy:
                    // The popup gets this activity as its callback, so the user's choice comes
                    // back through onPay or onAddShopCar.
                    goodsSkuPopupWindow = new GoodsSkuPopupWindow(mContext, 2, getGoodsDetailEntity, this);
                    goodsSkuPopupWindow.show(tv_buy);
                    break;
                case R.id.tv_addCar:
                    goodsSkuPopupWindow = new GoodsSkuPopupWindow(mContext, 1, getGoodsDetailEntity, this);
                    goodsSkuPopupWindow.show(tv_buy);
                    break;
                case R.id.rl_shopCar:
                    Intent intent = new Intent(this, ShoppingCarActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Any transport error closes the screen with a not-found toast. So does a response whose
     * result is not 1 or whose data is null, in that case showing the server's message.
     */
    private void loadGoodsData() {
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("qrCode", goodsId));
        requestVo.url = "/api/v41/goods/details";
        requestVo.aClass = GetGoodsDetailEntity.class;
        showProgressDialog("");
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                showToast("商品的不存在或已下架");
                finish();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();

                getGoodsDetailEntity = (GetGoodsDetailEntity) response;

                if (getGoodsDetailEntity.getResult() == 1 && getGoodsDetailEntity.getData() != null) {
                    if (getGoodsDetailEntity.getData().getCommon() != null) {
                        // Each common entry rewrites TEL, so the last entry decides the result.
                        // For example, a first entry with tel "1" and a value list, followed by a
                        // second entry with tel "0", ends with TEL removed. isWriteAddress is only
                        // ever set to true here and never back to false.
                        for (GetGoodsDetailEntity.DataBean.CommonBean bean : getGoodsDetailEntity.getData().getCommon()) {
                            if (bean.getPost().equals("1"))
                                isWriteAddress = true;

                            if (bean.getTel().equals("1")&&bean.getValue()!=null&&bean.getValue().size()!=0){
                                writeConfig("TEL",bean.getValue().get(0));
                            }else {
                                removeString("TEL");
                            }
                        }
                    }

                    // Fragments are placed only when goods data is present; without it the screen
                    // stays open with no fragments in R.id.first and R.id.second.
                    if (getGoodsDetailEntity.getData().getGoods() != null) {
                        mData = getGoodsDetailEntity.getData().getGoods();

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        topFragment = MallDetailScrollFragment.newInstance(mData);
                        transaction.replace(R.id.first, topFragment);
                        bottomFragment = MallDetailViewPagerFragment.newInstance(mData.getId());
                        transaction.replace(R.id.second, bottomFragment);
                        transaction.commit();
                    }

                } else {
                    showToast(getGoodsDetailEntity.getMessage());
                    finish();
                }


            }
        });
    }

    /**
     * The badge shows the number of cart entries, not the sum of their quantities: three entries
     * show "3" whatever their quantities are. An empty list, a result other than 1 or null data
     * hides the badge.
     */
    private void getShopCarList() {
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v46/shopcart/list";
        requestVo.aClass = ShopCarBean.class;
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                // A failed cart fetch only hides the badge.
                tv_goodNum.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();

                mShopCarBean = (ShopCarBean) response;
                if (mShopCarBean.getResult() == 1 && mShopCarBean.getData() != null && mShopCarBean.getData().size() != 0) {
                    tv_goodNum.setVisibility(View.VISIBLE);
                    tv_goodNum.setText(mShopCarBean.getData().size() + "");
                } else {
                    tv_goodNum.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onPay(int postion, int goodsNum) {
        goodsSkuPopupWindow.dismiss();
        List<ShopCarBean.DataBean> shopGoodsList = new ArrayList<>();
        ShopCarBean.DataBean mDataBean = new ShopCarBean.DataBean();
        mDataBean.setNum(goodsNum);
        mDataBean.setName(getGoodsDetailEntity.getData().getGoods().getName());
        // postion indexes the goods' SKU list, so it must fall within the range of getSkus().
        mDataBean.setPic(getGoodsDetailEntity.getData().getGoods().getSkus().get(postion).getImage());
        mDataBean.setLabel(getGoodsDetailEntity.getData().getGoods().getSkus().get(postion).getPropsstr());
        mDataBean.setPrice(getGoodsDetailEntity.getData().getGoods().getPrice());
        mDataBean.setDiscount(getGoodsDetailEntity.getData().getGoods().getSkus().get(postion).getPrice());
        mDataBean.setSkuId(getGoodsDetailEntity.getData().getGoods().getSkus().get(postion).getId());
        shopGoodsList.add(mDataBean);

        if (isWriteAddress) {
            // With the address flag set, the list goes to AddShopAddressActivity only if the user
            // confirms. Cancelling does nothing and leaves this screen showing.
            DialogUtils.getInstance().setContext(mContext).setContentImg(R.drawable.pic_dz)
                    .setContentUp("您还没有收获地址，\n 请确定进行设置！", "#333333")
                    .setContentLeft("取消", "#333333")
                    .setContentRight("确定", "#ff5533")
                    .showView(new DialogUtils.ClickCallBack() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    Intent intent = new Intent(GoodsDetailActivity.this, AddShopAddressActivity.class);
                    // shopGoodsList is an ArrayList, which is Serializable, so the cast lets it
                    // travel as an intent extra.
                    intent.putExtra("data", (Serializable) shopGoodsList);
                    startActivity(intent);
                }


            });
        } else {
            Intent intent = new Intent(this, FirmOrderActivity.class);
            intent.putExtra("data", (Serializable) shopGoodsList);
            startActivity(intent);
        }


    }

    @Override
    public void onAddShopCar(String goodsNum, String skuId) {
        goodsSkuPopupWindow.dismiss();
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("skuId", skuId));
        requestVo.params.add(new MyHttpRequestVo.Param("num", goodsNum));
        requestVo.url = "/api/v46/shopcart/add";
        requestVo.aClass = BaseEntity.class;
        showProgressDialog("");
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();

                BaseEntity baseEntity = (BaseEntity) response;
                if (baseEntity.getResult() == 1) {
                   getShopCarList();
                } else {
                    showToast(baseEntity.getMessage());
                }
            }
        });
    }


}
