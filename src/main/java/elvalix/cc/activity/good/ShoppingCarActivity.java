/*
 * Shows the user's cart as a list, lets them tick rows singly or all at once, keeps the total
 * price and checkout count in step with the ticks, and passes the ticked rows on to checkout.
 * initData builds the adapter over shopGoodsList and starts the cart request, whose response
 * refills that list in place. Every tick change goes through onItemChange, which rebuilds
 * buyShopGoodsList from the ticked rows and recomputes the labels and the select-all state. A row
 * is removed locally only after the server reports success for its deletion.
 */
package elvalix.cc.activity.good;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solo.library.ISlide;
import com.solo.library.OnClickSlideItemListener;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.ShoppingCarAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.ShopCarBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity implements OnClickSlideItemListener {

    @BindView(R.id.lvShopCar)
    ListView lvShopCar;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_checkState)
    TextView tv_checkState;
    @BindView(R.id.tv_price)
    TextView tv_price;

    private ShoppingCarAdapter mCarAdapter;
    /**
     * Rows shown in the cart, handed to the adapter at creation and afterwards only cleared,
     * refilled or shrunk in place.
     */
    private List<ShopCarBean.DataBean> shopGoodsList = new ArrayList<>();
    /**
     * The ticked subset of shopGoodsList, rebuilt from scratch by onItemChange and sent to the
     * next screen on checkout.
     */
    private List<ShopCarBean.DataBean> buyShopGoodsList = new ArrayList<>();
    /**
     * True when every row is ticked; the select-all button flips it and onItemChange recomputes it
     * after each change.
     */
    private boolean isCheckedAll = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_shopping_car);
    }

    @Override
    protected void initData() {
        mCarAdapter = new ShoppingCarAdapter(this, shopGoodsList);
        mCarAdapter.setupListView(lvShopCar);
        lvShopCar.setEmptyView(rl_empty);
        lvShopCar.setAdapter(mCarAdapter);
        // The title count is set here before any rows have loaded and is set again once the cart
        // response arrives.
        setTitleBarView(null, R.drawable.ic_black_back, "购物车(" + mCarAdapter.getCount() + ")", null, null);
        getShopCarList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_checkState:
                // Flipping the flag and copying it to every row makes the button a toggle: with 3
                // of 5 rows ticked the flag is false, so one press ticks all 5.
                isCheckedAll = !isCheckedAll;
                for (int i = 0; i < shopGoodsList.size(); i++) {
                    shopGoodsList.get(i).setCheck(isCheckedAll);
                }
                mCarAdapter.notifyDataSetChanged();

                onItemChange();
                break;
            case R.id.tv_balance:

                // buyShopGoodsList is only refreshed by onItemChange, so this reflects the ticks
                // as of the last change.
                if (buyShopGoodsList.size() == 0) {
                    DialogUtils.getInstance().showV45Dialog(mContext, R.drawable.pic_tanhao, "您还没有选择商品哦！", null, null);
                    return;
                }

                // If any ticked item has post equal to "1", the address dialog is shown instead of
                // going straight to the order screen.
                boolean isPost = false;
                for (int i = 0; i < buyShopGoodsList.size(); i++) {
                    if (buyShopGoodsList.get(i).getPost().equals("1")) {
                        isPost = true;
                    }
                }

                if (!isPost) {
                    Intent intent = new Intent(this, FirmOrderActivity.class);
                    // The list is cast to Serializable so it can travel in the intent, together
                    // with an isShopCar flag set to true.
                    intent.putExtra("data", (Serializable) buyShopGoodsList);
                    intent.putExtra("isShopCar", true);
                    startActivity(intent);

                } else {
                    DialogUtils.getInstance().setContext(mContext).setContentImg(R.drawable.pic_dz)
                            .setContentUp("您还没有收获地址，\n  请确定进行设置！", "#333333")
                            .setContentLeft("取消", "#333333").setContentRight("确定", "#ff5533")
                            .showView(new DialogUtils.ClickCallBack() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    // The address screen receives the same items and flag that the
                                    // order screen would have received.
                                    Intent intent = new Intent(ShoppingCarActivity.this, AddShopAddressActivity.class);
                                    intent.putExtra("isShopCar", true);
                                    intent.putExtra("data", (Serializable) buyShopGoodsList);
                                    startActivity(intent);
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        // Row taps and the delete button on a slid row arrive through this activity's onItemClick
        // and onClick(ISlide, ...).
        mCarAdapter.setOnClickSlideItemListener(this);
        tv_checkState.setOnClickListener(this);
        tv_balance.setOnClickListener(this);
    }

    // 列表项改变
    public void onItemChange() {
        // Example: a ticked row with num 2 and discount 12.5 plus one with num 1 and discount 3
        // gives 28.00, shown as ￥28.00 with 结算(2).
        double zongjia = 0;
        buyShopGoodsList.clear();
        for (int i = 0; i < shopGoodsList.size(); i++) {
            if (shopGoodsList.get(i).isCheck()) {
                buyShopGoodsList.add(shopGoodsList.get(i));
                zongjia += shopGoodsList.get(i).getNum() * shopGoodsList.get(i).getDiscount();
            }
        }
        tv_price.setText("￥" + String.format("%.2f", zongjia));
        tv_balance.setText("结算(" + buyShopGoodsList.size() + ")");
        setTitleBarView(null, R.drawable.ic_black_back, "购物车(" + mCarAdapter.getCount() + ")", null, null);

        // An empty cart counts as not all ticked, since 0 equals 0 would otherwise mark it
        // selected.
        if (shopGoodsList.size() == 0) {
            isCheckedAll = false;
        } else {
            isCheckedAll = buyShopGoodsList.size() == shopGoodsList.size();
        }

        // The filled oval marks select-all as on, the plain oval as off.
        Drawable drawable = getResources().getDrawable(R.drawable.btn_oval_selected);
        Drawable btn_oval_n = getResources().getDrawable(R.drawable.btn_oval_n);
        tv_checkState.setCompoundDrawablesWithIntrinsicBounds(!isCheckedAll ? btn_oval_n : drawable,
                null, null, null);
    }

    @Override
    public void onItemClick(ISlide iSlide, View v, int position) {
        // Only the row at position is flipped; every other row is set to its own current value, so
        // its tick is kept.
        for (int i = 0; i < shopGoodsList.size(); i++) {
            shopGoodsList.get(i).setCheck(i == position ? !shopGoodsList.get(i).isCheck() : shopGoodsList
                    .get(i)
                    .isCheck());
        }
        mCarAdapter.notifyDataSetChanged();

        onItemChange();
    }

    @Override
    public void onClick(ISlide iSlide, View v, int position) {
        // Only taps on the delete button act; the row is slid shut before the delete request is
        // sent.
        if (v.getId() == R.id.btn_del) {
            iSlide.close();
            removeShopCarList(position);
        }
    }

    // 获取购物车列表
    private void getShopCarList() {
        showProgressDialog("");
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.url = "/api/v46/shopcart/list";
        requestVo.aClass = ShopCarBean.class;

        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();

                ShopCarBean mShopCarBean = (ShopCarBean) result;
                // A result other than 1 or missing data leaves the current rows untouched and
                // shows the server's message.
                if (mShopCarBean.getResult() == 1 && mShopCarBean.getData() != null) {
                    shopGoodsList.clear();
                    shopGoodsList.addAll(mShopCarBean.getData());
                    // onItemChange is not called here, so the price and checkout labels keep their
                    // previous text until a tick changes.
                    mCarAdapter.notifyDataSetChanged();
                    setTitleBarView(null, R.drawable.ic_black_back, "购物车(" + mCarAdapter.getCount() + ")", null, null);
                } else {
                    showToast(mShopCarBean.getMessage());
                }
            }
        });
    }

    // 删除购物车商品
    private void removeShopCarList(final int position) {
        showProgressDialog("");
        final MyHttpRequestVo requestVo = new MyHttpRequestVo();
        // The skuId is read when the request is built, while position is reused in the callback to
        // remove the row locally.
        requestVo.params.add(new MyHttpRequestVo.Param("skuId", shopGoodsList.get(position).getSkuId()));
        requestVo.url = "/api/v46/shopcart/remove";
        requestVo.aClass = BaseEntity.class;

        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object result) {
                closeProgressDialog();
                BaseEntity baseEntity = (BaseEntity) result;
                if (baseEntity.getResult() == 1) {
                    // Calling onItemChange after the removal drops the row from the ticked set and
                    // totals too, and an emptied cart turns select-all off.
                    shopGoodsList.remove(position);
                    mCarAdapter.notifyDataSetChanged();
                    onItemChange();
                } else {
                    showToast(baseEntity.getMessage());
                }
            }
        });
    }
}
