/*
 * Drives the club member screens end to end under Robolectric against the base class's local
 * server. Each test starts an activity, taps views found by their shown text, follows the
 * activities those taps start, and checks the screen, the toasts and the records the server kept.
 * The @Before method logs a user in and points both server addresses at the local port, so the
 * screens' requests reach that server. The static helpers build on one another: find waits on
 * byText, tap walks up from find's view to something clickable or to its list row, and follow
 * starts whatever activity the last one launched, so a test can chain screens as a user moves
 * through them.
 */
package elvalix.cc.offline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.offline.activity.*;
import elvalix.cc.offline.activity.detail.DingDanDetailVoucherActivity;
import elvalix.cc.offline.entity.OrderValueBean;
import elvalix.cc.widget.SeatTable;
import elvalix.cc.widget.leavecalendar.SimpleMonthAdapter;
import android.support.v4.view.ViewPager;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.util.Calendar;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The club's member centre, cards, rights, lockers, checkout, vouchers and orders. */
public class ClubMemberTest extends AppTestBase {

    /**
     * The app's "config" preferences, kept so tests can seed them before a screen starts and read
     * back what a screen wrote, such as MOBILE after unbinding.
     */
    private SharedPreferences config;

    @Before
    public void logIn() {
        // Mode 0 is MODE_PRIVATE, and this is the file the screens read. The flags below make them
        // act as for a logged-in user with ID "1" and a bound phone.
        config = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        // commit() writes at once, so the values are in place before any activity is built in the
        // test.
        config.edit().putBoolean("ISLOGIN", true).putString("ID", "1").putString("MOBILE", "13800138000")
                .putBoolean("BIND_PHONE", true).putString("CLUB_FLAG", "1").commit();
        // The port comes from the http.proxyPort system property. Building the address from it
        // sends the app's calls to the local test server.
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        // Both configured addresses get the same host, so calls made through either one reach the
        // test server.
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", host);
    }

    /**
     * With no intent, an explicit one for the class is built. setup() takes the activity through
     * create, start and resume, so its views exist when it is returned.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    /** Starts the activity the given one started last. */
    static Activity follow(Activity from) {
        // awaitStarted gives the intent the activity launched. The class is loaded from its
        // component name and started with that same intent, so the extras the screen passed along
        // reach the new activity. A class that cannot be loaded fails the test as an
        // AssertionError.
        Intent next = awaitStarted(from);
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with the text, waiting for it. */
    static View find(View root, String text) {
        try {
            // await keeps asking byText until it gets a view. On failure, the error is replaced by
            // one listing every text on the screen, which shows what was there instead.
            return await(() -> byText(root, text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(root, new StringBuilder()));
        }
    }

    /**
     * Appends each TextView's text depth first, marking those not shown with "(hidden)" and ending
     * each with '|'. A failure message then shows the whole tree, e.g. "(hidden)OK|Cancel|".
     */
    static StringBuilder texts(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(v.isShown() ? "" : "(hidden)").append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        return b;
    }

    /**
     * Depth-first search in child order for the first shown TextView whose text contains the given
     * text as a substring, so a label that includes it also matches. It returns null when no view
     * matches.
     */
    static View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view with the text: its clickable self or parent, or its list row. */
    static void tap(View root, String text) {
        // Climbs from the found view toward the root and stops at the first step that can act. A
        // clickable view is clicked, and a view whose parent is a list is item-clicked at its
        // position with its adapter id. The clickable check comes first, so a clickable child of a
        // row wins over the row. If neither case is met before the parent stops being a View,
        // nothing is tapped and no error is raised.
        for (View p = find(root, text); p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.isClickable()) {
                p.performClick();
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
    }

    /** Confirms the app's question (DialogUtils shows it in a popup window). */
    static void confirm() {
        // DialogUtils keeps its popup in a private field named popupWindow on its singleton, so
        // the test reads it by reflection. The question must already have been asked by the
        // preceding tap.
        PopupWindow popup = ReflectionHelpers.getField(DialogUtils.getInstance(), "popupWindow");
        popup.getContentView().findViewById(R.id.tv_quren).performClick();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void memberCentreShowsTheCardAndUnbinds() {
        ClubMainActivity club = start(ClubMainActivity.class, null);
        // rb_menmber is the member tab. The card number and card type only show once its page
        // loads.
        club.findViewById(R.id.rb_menmber).performClick();
        find(root(club), "IDNO.0001");
        find(root(club), "年卡");
        tap(root(club), "解除绑定");
        confirm();
        // Unbinding has to clear both the card records and the bind records on the server before
        // the screen falls back to its unbound text.
        await(() -> server.records("vipCards").isEmpty() && server.records("memberBinds").isEmpty());
        find(root(club), "享运动 悦健康");
        // Unbinding also removes MOBILE from the config preferences.
        assertNull(config.getString("MOBILE", null));
    }

    @Test
    public void bindPhoneWithCodeAndBindCard() {
        // Starts with no phone stored, so the login screen works as a phone binding for user "1".
        config.edit().putString("ID", "1").remove("MOBILE").commit();
        ClubLoginActivity login = start(ClubLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.editText_input_password_phone)).setText("13800138000");
        login.findViewById(R.id.textView_sendcode_find).performClick();
        // The server hands out the code it sent for this number, and await waits until there is
        // one.
        String code = await(() -> server.codeFor("13800138000"));
        ((EditText) login.findViewById(R.id.editText_input_code)).setText("x" + code);
        login.findViewById(R.id.textViewNewLogin).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.editText_input_code)).setText(code);
        login.findViewById(R.id.textViewNewLogin).performClick();
        // The screen finishing marks a successful bind. The stored phone and the BIND_PHONE flag
        // are checked after that.
        await(login::isFinishing);
        assertEquals("13800138000", config.getString("MOBILE", null));
        assertTrue(config.getBoolean("BIND_PHONE", false));

        BindCardActivity bind = start(BindCardActivity.class, null);
        bind.findViewById(R.id.tv_venue).performClick();
        Activity venues = follow(bind);
        tap(root(venues), "啡哈健身中关村店");
        // The venue list's result intent is fed back by hand as the answer to the request the bind
        // screen made, with result code 200 as the code stands.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent, 200, shadowOf(venues).getResultIntent());
        ((TextView) bind.findViewById(R.id.tv_name)).setText("小啡");
        ((EditText) bind.findViewById(R.id.et_call_number)).setText("13800138000");
        bind.findViewById(R.id.bt_sub).performClick();
        // Submitting before a card number is entered must be refused with the format error toast.
        assertEquals("信息格式有误，请核对信息！", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_card_number)).setText("NO.0002");
        bind.findViewById(R.id.bt_sub).performClick();
        await(bind::isFinishing);
        // The new card is the second vipCards record, index 1, and belongs to user "1". The number
        // is also kept locally as CARD_NUM.
        assertEquals("1", server.records("vipCards").get(1).get("elvalixUserId"));
        assertEquals("NO.0002", config.getString("CARD_NUM", null));
    }

    @Test
    public void cardCatalogueDetailAndBuy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipCardListActivity.class).putExtra("orgId", "1").putExtra("flag", "1");
        VipCardListActivity list = start(VipCardListActivity.class, intent);
        find(root(list), "季卡");
        tap(root(list), "月卡");
        Activity detail = follow(list);
        // 399 is the month card's price as the server returns it.
        find(root(detail), "399");
        // Replaces the server's isBuy answer with one whose isbuy is "1", under which pressing buy
        // goes on to the checkout screen.
        server.routes().put("/hosa/c/new/isBuy", com.google.gson.JsonParser.parseString(
                "{\"answer\": {\"result\": 1, \"data\": {\"isbuy\": \"1\", \"mark\": \"\"}}}").getAsJsonObject());
        ((android.widget.CheckBox) detail.findViewById(R.id.cb_agreeState)).setChecked(true);
        // Buying needs the agreement box ticked first. The checkout started next must show the
        // chosen card.
        detail.findViewById(R.id.btn_buy).performClick();
        Activity checkout = follow(detail);
        find(root(checkout), "月卡");
    }

    @Test
    public void rightsGridDetailsAndLeave() {
        MemberRightsNineActivity grid = start(MemberRightsNineActivity.class, null);
        // Each cell of the grid opens its own detail screen. follow picks up the one this tap
        // started, so the grid can be reused for the next tap.
        tap(root(grid), "私教课");
        find(root(follow(grid)), "8");
        tap(root(grid), "储物柜");
        find(root(follow(grid)), "A03");
        tap(root(grid), "年卡");
        Activity card = follow(grid);
        find(root(card), "不限次入场");
        card.findViewById(R.id.ivLeave).performClick();
        LeaveActivity leave = (LeaveActivity) follow(card);
        leave.findViewById(R.id.tvSelect).performClick();
        // The date picker is a popup window. Its RecyclerView adapter is driven directly rather
        // than by tapping day cells by text.
        PopupWindow popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Object days = ((android.support.v7.widget.RecyclerView) popup.getContentView().findViewById(R.id.dpv_calendar)).getAdapter();
        Calendar day = Calendar.getInstance();
        // There are two picks, two days apart: the first is today plus 2 and the second is today
        // plus 4. The leave therefore spans three calendar days, and the screen shows 3天.
        for (int i = 0; i < 2; i++) {
            day.add(Calendar.DAY_OF_MONTH, 2);
            // onDayClick is called by reflection with a CalendarDay built from the Calendar,
            // standing in for a tap on that cell.
            ReflectionHelpers.callInstanceMethod(days, "onDayClick",
                    ReflectionHelpers.ClassParameter.from(SimpleMonthAdapter.CalendarDay.class, new SimpleMonthAdapter.CalendarDay(day)));
        }
        popup.getContentView().findViewById(R.id.tvOk).performClick();
        find(root(leave), "3天");
        leave.findViewById(R.id.btnLeave).performClick();
        await(leave::isFinishing);
        // The server stores the leave with id "11", and the record screen is then opened with that
        // id.
        assertEquals("11", server.records("leaves").get(0).get("id"));
        Activity record = start(LeaveRecordActivity.class, new Intent().putExtra("id", "11"));
        find(root(record), "年卡请假");
    }

    @Test
    public void rentALockerOnTheSeatMap() {
        MemberRightActivity rights = start(MemberRightActivity.class, null);
        tap(root(rights), "储物柜租用");
        MemberRightBuyActivity buy = (MemberRightBuyActivity) follow(rights);
        // The locker right opens a buy screen priced at ¥50.
        find(root(buy), "¥50");
        buy.findViewById(R.id.iv_look_more).performClick();
        RentedCabinetsActivity lockers = (RentedCabinetsActivity) follow(buy);
        SeatTable seats = (SeatTable) lockers.findViewById(R.id.seatTable);
        // The seat map is ready only when it has a selected seat and its private seatChecker field
        // has been set.
        await(() -> seats.getSelectedSeat() != null && ReflectionHelpers.getField(seats, "seatChecker") != null);
        lockers.findViewById(R.id.tvSelectStore).performClick();
        Activity stores = follow(lockers);
        tap(root(stores), "啡哈健身国贸店");
        // -1 is RESULT_OK. The store list's result intent is delivered to the locker screen as the
        // answer to its request.
        shadowOf(lockers).receiveResult(shadowOf(lockers).getNextStartedActivityForResult().intent, -1, shadowOf(stores).getResultIntent());
        // clickSeat is private, so it is called by reflection with the arguments 1 and 0, which
        // pick the locker the buy screen then shows as A02.
        ReflectionHelpers.callInstanceMethod(seats, "clickSeat", ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(int.class, 0));
        lockers.findViewById(R.id.btnCorfim).performClick();
        // Confirming hands the chosen store and locker back to the buy screen, which shows them as
        // store<locker>.
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivityForResult().intent, -1, shadowOf(lockers).getResultIntent());
        find(root(buy), "啡哈健身国贸店<A02>");
        ((android.widget.CheckBox) buy.findViewById(R.id.cb)).setChecked(true);
        buy.findViewById(R.id.tv_btn_buy).performClick();
        Intent next = awaitStarted(buy);
        // The order passed on to the next screen carries cabinet id "62" for the chosen locker.
        assertEquals("62", ((OrderValueBean) next.getSerializableExtra("orderInfo")).cabinetId);
    }

    @Test
    public void checkoutWithQuantityVoucherAndCodeLeavesTheOrderUnpaid() {
        OrderValueBean order = new OrderValueBean();
        order.flag = "1";
        order.orderType = "0";
        order.commId = "301";
        order.storeId = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingDanDetailVoucherActivity.class).putExtra("orderInfo", order);
        DingDanDetailVoucherActivity checkout = start(DingDanDetailVoucherActivity.class, intent);
        TextView total = (TextView) checkout.findViewById(R.id.tv_total_price);
        find(root(checkout), "1张可用");
        // One unit costs ¥399.0 before any discount.
        assertEquals("¥399.0", total.getText().toString());
        // Choosing 2 units gives ¥760.0, not 2 × 399 = 798, so the total is not simply the unit
        // price times the count.
        tap(root(checkout), "2 张");
        assertEquals("¥760.0", total.getText().toString());
        checkout.findViewById(R.id.rl_use_voucher_container).performClick();
        Activity vouchers = follow(checkout);
        tap(root(vouchers), "满300减30");
        shadowOf(checkout).receiveResult(shadowOf(checkout).getNextStartedActivityForResult().intent, -1, shadowOf(vouchers).getResultIntent());
        // The 满300减30 voucher takes 30 off: 760 − 30 = 730.
        assertEquals("¥730.0", total.getText().toString());
        checkout.findViewById(R.id.tv_discount_code).performClick();
        Activity code = follow(checkout);
        ((EditText) code.findViewById(R.id.et_code)).setText("ZK50");
        code.findViewById(R.id.tv_btn_commit).performClick();
        await(code::isFinishing);
        shadowOf(checkout).receiveResult(shadowOf(checkout).getNextStartedActivityForResult().intent, -1, shadowOf(code).getResultIntent());
        // Code ZK50 takes another 50 off after the voucher: 730 − 50 = 680.
        assertEquals("¥680.0", total.getText().toString());
        checkout.findViewById(R.id.rl_alipay).performClick();
        checkout.findViewById(R.id.btn_submitOrder).performClick();
        // The Alipay path is expected to end in the cancelled-payment toast, with the order kept
        // but unpaid.
        await(() -> "您取消了支付！".equals(ShadowToast.getTextOfLatestToast()));
        // The last clubOrders record is the one this submit created.
        Map<String, Object> stored = server.records("clubOrders").get(server.records("clubOrders").size() - 1);
        // The fields are joined as quantity|voucher|code|status: 2 units, voucher 81, discount
        // code 71, and status "1" for the unpaid order.
        assertEquals("2|81|71|1", stored.get("commNum") + "|" + stored.get("chit") + "|" + stored.get("couponId") + "|" + stored.get("orderStatus"));
    }

    @Test
    public void vouchersAndOrders() {
        MyVoucherActivity vouchers = start(MyVoucherActivity.class, null);
        find(root(vouchers), "满300减30");
        ((ViewPager) vouchers.findViewById(R.id.club_viewPager)).setCurrentItem(2);
        find(root(vouchers), "满200减20");

        MyDingDanActivity orders = start(MyDingDanActivity.class, null);
        View row = find(root(orders), "月卡");
        // Climbs from the text to the row that holds the cancel button.
        while (row.findViewById(R.id.iv_cancelOrder) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_cancelOrder).performClick();
        // A cancel sets the first order's status to "4" on the server, and the row then shows
        // 交易关闭.
        await(() -> "4".equals(server.records("clubOrders").get(0).get("orderStatus")));
        find(root(orders), "交易关闭");
        View paid = find(root(orders), "交易关闭");
        while (paid.findViewById(R.id.rl_card) == null) {
            paid = (View) paid.getParent();
        }
        // A long press on the closed order's card opens a menu popup. Its delete removes order 901
        // from the server.
        paid.findViewById(R.id.rl_card).performLongClick();
        PopupWindow menu = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        menu.getContentView().findViewById(R.id.btn_delete).performClick();
        await(() -> server.records("clubOrders").stream().noneMatch(o -> "901".equals(o.get("orderId"))));
        orders.findViewById(R.id.rb_personal).performClick();
        // The personal-training tab is page 2 of the orders pager.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_club_dingdan)).getCurrentItem());
        find(root(orders), "私教课10节");
    }

    @Test
    public void aCancelTheServerRefusesClosesTheLoadingDialog() {
        // Makes the cancel endpoint answer result 0 with a message. Gson's parseString is lenient,
        // so the unquoted keys and single quotes are accepted.
        server.routes().put("/hosa/c/order/off", JsonParser.parseString("{answer: {result: 0, message: '订单不可取消'}}").getAsJsonObject());
        MyDingDanActivity orders = start(MyDingDanActivity.class, null);
        View row = find(root(orders), "月卡");
        while (row.findViewById(R.id.iv_cancelOrder) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_cancelOrder).performClick();
        // Taken right after the click, this is the loading dialog the cancel shows. It must be
        // closed by the time the refusal toast appears, and the order stays at status "1".
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> "订单不可取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertEquals("1", server.records("clubOrders").get(0).get("orderStatus"));
    }

    @Test
    public void theOrderListRedrawsBetweenACancelAndItsReload() throws Exception {
        MyDingDanActivity orders = start(MyDingDanActivity.class, null);
        View row = find(root(orders), "月卡");
        while (row.findViewById(R.id.iv_cancelOrder) == null) {
            row = (View) row.getParent();
        }
        // The row's parent is the list that is laid out again below.
        View list = (View) row.getParent();
        row.findViewById(R.id.iv_cancelOrder).performClick();
        // Caps the wait at 2000 single tasks, 5 ms apart, until the cancel's success toast shows.
        for (int i = 0; i < 2000 && !"您已成功取消订单！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // one task at a time: the reload's answer waits
            Thread.sleep(5);
        }
        list.layout(0, 0, list.getWidth(), list.getHeight() + 1); // laid out again before the reload answers
        // After that extra layout, the row must already show the closed state.
        find(root(orders), "交易关闭");
    }

    @Test
    public void cardSwipeEntryAndInstrumentLibrary() {
        ScanningQRCodeActivity scanner = Robolectric.buildActivity(ScanningQRCodeActivity.class).setup().get();
        ((QRCodeView) scanner.findViewById(R.id.zxingview)).deliverScannedText("{\"yiyun_type\":\"1\",\"content\":\"MD0001\"}");
        Activity swipe = follow(scanner);
        tap(root(swipe), "年卡");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Choosing the card shows a dialog, and the entrance record names contract commodity "11".
        assertEquals("11", server.records("entrances").get(0).get("contractCommodityId"));

        HickeyHomeActivity library = start(HickeyHomeActivity.class, null);
        // The instrument is tapped first, then one of its courses, whose detail screen must show
        // the course's tip text.
        tap(root(library), "划船机");
        tap(root(library), "划船入门");
        Activity detail = follow(library);
        find(root(detail), "先蹬腿再拉臂");
    }

    @Test
    public void theSearchBoxStillFiltersInstrumentsAfterTheirCoursesFailToLoad() {
        // Removing the route makes the courses request for an instrument fail.
        server.routes().remove("/api/v44/instrument/getTrainItemByInstrName");
        HickeyHomeActivity library = start(HickeyHomeActivity.class, null);
        ListView instruments = (ListView) library.findViewById(R.id.lv_hickey);
        tap(root(library), "划船机");
        // Waits until that request has been made and its loading dialog has closed, so the failure
        // has been handled before the search starts.
        await(() -> server.requests().contains("/api/v44/instrument/getTrainItemByInstrName") && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) library.findViewById(R.id.et_search)).setText("跑步");
        // Typing filters the instrument list down to one row.
        assertEquals(1, instruments.getAdapter().getCount());
        find(instruments, "跑步机");
    }
}
