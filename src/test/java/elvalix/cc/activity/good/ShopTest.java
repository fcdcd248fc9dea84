/*
 * Robolectric tests for the shop: goods detail with its SKU sheet, the cart, ordering with an
 * address, payment choices, buy-now and the paid-order screen. A @Before logs user 7 in and points
 * the server address at the local port. The server's "skus", "cart" and "orders" records are
 * seeded or read directly to set up state and check what the screens sent. Screens are chained by
 * building each next activity from the intent its predecessor started, and popups are reached
 * through the application's latest popup window.
 */
package elvalix.cc.activity.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends AppTestBase {

    @Before
    public void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("ISLOGIN", true).putString("ID", "7").putString("MOBILE", "13800000000").commit();
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication())
                .writeConfig("SERVER_ADDRESS", "http://127.0.0.1:" + System.getProperty("http.proxyPort"));
    }

    private static String t(Object root, int id) {
        // Accepts an Activity or a View as the search root; the found view must be a TextView.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The view showing the text, or the tag holding it. */
    private static View byText(View root, String text) {
        // Exact string equality, returning the first match depth-first; callers tap the parent of
        // a SKU label, since the label sits inside the clickable tag.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View popup() {
        // Assumes a popup has been shown; callers use it right after the click that opens one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean toast(String text) {
        // Compares only the latest toast, so an earlier toast with the same text does not count.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private GoodsDetailActivity scannedGoods(String goodsId) {
        // As MainTrainFragment starts it after scan result 9527 (the id cut from "...?id=1&t=hosa").
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", goodsId);
        // Waiting for the name view ensures the detail layout is in place before values are read.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, scanned).setup().get();
        await(() -> detail.findViewById(R.id.textMallDetailName));
        return detail;
    }

    private Map<String, Object> cart(String skuId) {
        // Returns the first cart record for the SKU, or null, which is how a deleted item is
        // detected.
        return server.records("cart").stream().filter(r -> skuId.equals(r.get("skuId"))).findFirst().orElse(null);
    }

    private void cartHolds(String skuId) {
        Map<String, Object> sku = server.records("skus").stream().filter(r -> skuId.equals(r.get("skuId"))).findFirst().get();
        // The SKU record is copied into a new map so that setting num on the cart entry leaves the
        // SKU record unchanged.
        server.records("cart").add(new HashMap<>(sku));
        // num is seeded as the integer 1, while the app writes it back as a string such as "2".
        cart(skuId).put("num", 1);
    }

    @Test
    public void scannedGoodsShowAndTheSkuSheetPicksAgainstTheStock() {
        GoodsDetailActivity detail = scannedGoods("1");
        assertEquals("速干运动T恤", t(detail, R.id.textMallDetailName));
        assertEquals("￥99.0", t(detail, R.id.textMallDetailPrice));
        assertEquals("￥199.0", t(detail, R.id.textMallDetailDiscount));
        // The original price is drawn struck through.
        assertTrue((((TextView) detail.findViewById(R.id.textMallDetailDiscount)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The banner indicator reads "1/2", so the goods have two images.
        assertNotNull(byText(detail.findViewById(R.id.xbannerMallDetail), "1/2"));
        // The cart badge starts at 1 because of the seeded cart data.
        await(() -> detail.findViewById(R.id.tv_goodNum).isShown() && t(detail, R.id.tv_goodNum).equals("1"));

        detail.findViewById(R.id.tv_addCar).performClick();
        View sheet = popup();
        assertEquals("库存3件", t(sheet, R.id.textGoodStockNum));
        // Four taps on plus against a stock of 3 stop the count at 3, and the last tap gives the
        // out-of-range toast.
        for (int i = 0; i < 4; i++) {
            sheet.findViewById(R.id.textGoodJia).performClick();
        }
        assertEquals("3", t(sheet, R.id.textGoodNum));
        assertTrue(toast("数量超出范围"));
        ((View) byText(sheet, "L").getParent()).performClick();
        // Picking size L shows a stock of 0, so confirming gives the sold-out toast instead of
        // adding.
        assertEquals("库存0件", t(sheet, R.id.textGoodStockNum));
        sheet.findViewById(R.id.textGoodsSure).performClick();
        assertTrue(toast("该商品已售罄"));
        ((View) byText(sheet, "白色").getParent()).performClick();
        // Picking the other colour changes the SKU and its price. One more plus then sets a count
        // of 2 before confirming.
        assertEquals("￥109.0", t(sheet, R.id.textGoodsPrice));
        sheet.findViewById(R.id.textGoodJia).performClick();
        sheet.findViewById(R.id.textGoodsSure).performClick();

        // The badge goes to 2 and the cart record for SKU 14 holds num "2".
        await(() -> t(detail, R.id.tv_goodNum).equals("2"));
        assertEquals("速干运动T恤", cart("14").get("name"));
        assertEquals("2", cart("14").get("num"));
    }

    @Test
    public void cartShowsItemsAndTheTotalFollowsSelectionAndDeletes() {
        cartHolds("13");
        // The cart holds the seeded item plus SKU 13, which is two rows.
        ShoppingCarActivity car = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        ListView list = (ListView) car.findViewById(R.id.lvShopCar);
        await(() -> list.getChildCount() == 2);
        assertEquals("购物车(2)", t(car, R.id.tv_title));
        assertEquals("乳清蛋白粉", t(list.getChildAt(0), R.id.tv_shopName));

        list.getChildAt(0).performClick();
        // Selecting the first row gives 518.00 for its two units at 259 each; one more unit then
        // makes 3 × 259 = 777.00.
        assertEquals("￥518.00", t(car, R.id.tv_price));
        list.getChildAt(0).findViewById(R.id.iv_jia).performClick();
        await(() -> t(car, R.id.tv_price).equals("￥777.00"));
        car.findViewById(R.id.tv_checkState).performClick();
        // Selecting all adds SKU 13's 99.00, giving 876.00 over two items.
        assertEquals("￥876.00", t(car, R.id.tv_price));
        assertEquals("结算(2)", t(car, R.id.tv_balance));

        // Deleting the first row leaves 99.00 and removes SKU 21 from the server's cart, so that
        // row was SKU 21.
        list.getChildAt(0).findViewById(R.id.btn_del).performClick();
        await(() -> t(car, R.id.tv_price).equals("￥99.00"));
        assertEquals("结算(1)", t(car, R.id.tv_balance));
        assertNull(cart("21"));
    }

    @Test
    public void cartSelectionOfPostedGoodsOrdersWithTheAddressAndPayingLeavesItUnpaid() {
        // The cart is cleared first, so only SKU 13 at 99.00 is in it.
        server.records("cart").clear();
        cartHolds("13");
        ShoppingCarActivity car = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        await(() -> ((ListView) car.findViewById(R.id.lvShopCar)).getChildCount() == 1);
        car.findViewById(R.id.tv_checkState).performClick();
        car.findViewById(R.id.tv_balance).performClick();
        // Confirming the popup leads to the address screen because the goods are posted.
        popup().findViewById(R.id.tv_quren).performClick();
        Intent toAddress = shadowOf(car).getNextStartedActivity();
        AddShopAddressActivity address = Robolectric.buildActivity(AddShopAddressActivity.class, toAddress).setup().get();
        ((EditText) address.findViewById(R.id.et_person)).setText("张三");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) address.findViewById(R.id.et_address)).setText("北京市朝阳区1号");
        address.findViewById(R.id.btn_commit).performClick();
        // The order screen is built from the intent the address screen started, carrying the
        // entered address.
        FirmOrderActivity order = Robolectric.buildActivity(FirmOrderActivity.class, shadowOf(address).getNextStartedActivity()).setup().get();
        assertEquals("北京市朝阳区1号", t(order, R.id.tv_address));
        assertEquals("￥99.00", t(order, R.id.tv_zongPrice));

        // Each submission adds one order record holding the SKU and the receiver's name.
        order.findViewById(R.id.tv_post).performClick();
        List<Map<String, Object>> orders = server.records("orders");
        await(() -> orders.size() == 1);
        assertEquals("13", orders.get(0).get("skuId"));
        assertEquals("张三", orders.get(0).get("person"));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Choosing the first payment option ends in the cancelled-payment toast.
        popup().findViewById(R.id.iv_zhiFuBao_payment).performClick();
        await(() -> toast("您取消了支付！"));
        // Submitting again creates a second order; the second payment option reports that its app
        // is not installed.
        order.findViewById(R.id.tv_post).performClick();
        await(() -> orders.size() == 2);
        popup().findViewById(R.id.iv_weiXin_payment).performClick();
        await(() -> toast("您还未安装微信"));
        assertNull(shadowOf(order).getNextStartedActivity());
        // No payment completed, so no screen was started and the first order never gained a
        // status.
        assertFalse(orders.get(0).containsKey("status"));
    }

    /** Buys one item of goods 2 (not posted) from its detail screen and submits the order. */
    private FirmOrderActivity buyNow() {
        // Goods 2 are not posted: buy-now goes straight from the SKU sheet to the order screen
        // with one item.
        GoodsDetailActivity detail = scannedGoods("2");
        detail.findViewById(R.id.tv_buy).performClick();
        popup().findViewById(R.id.textGoodsSure).performClick();
        FirmOrderActivity order = Robolectric.buildActivity(FirmOrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Reads the item count through the activity's own field.
        assertEquals("共1件商品", order.mTvShopNum.getText().toString());
        order.findViewById(R.id.tv_post).performClick();
        await(() -> server.records("orders").size() == 1);
        return order;
    }

    @Test
    public void buyNowFromTheDetailOrdersOneItem() {
        buyNow();
        // The order sent from buy-now is for SKU 21 with num "1".
        assertEquals("21", server.records("orders").get(0).get("skuId"));
        assertEquals("1", server.records("orders").get(0).get("num"));
    }

    @Test
    public void addressScreenRefusesAMissingField() {
        AddShopAddressActivity address = Robolectric.buildActivity(AddShopAddressActivity.class).setup().get();
        ((EditText) address.findViewById(R.id.et_person)).setText("张三");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800000000");
        // With the address field left empty, submitting shows the missing-address toast and starts
        // no screen.
        address.findViewById(R.id.btn_commit).performClick();
        assertTrue(toast("请输入收货地址"));
        assertNull(shadowOf(address).getNextStartedActivity());
    }

    @Test
    public void aPaidOrderShowsTheSuccessScreenWhichLeadsToTheMainScreen() {
        FirmOrderActivity order = buyNow();
        // The test's own call: the order is paid, and WeChat's answer comes to its result screen.
        server.records("orders").get(0).put("status", "1");
        PayResp paid = new PayResp();
        // errCode 0 is a successful payment; the entry activity is only created, and onResp is
        // called on it directly.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);

        // The order screen then starts the success screen, whose finish button leads to
        // MainActivity.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, awaitStarted(order)).setup().get();
        assertEquals("订单支付成功", t(success, R.id.tv_title));
        success.findViewById(R.id.btn_finish).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }
}
