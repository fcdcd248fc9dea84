/*
 * Drives the club booking screens against the local test server and checks both what the screens
 * show and the records the server keeps. Each test opens a screen, taps rows found by their
 * visible text through inRow, confirms popups through popup, and then waits through await for the
 * server's record collections to change or for the next started intent. The logIn step runs before
 * each test and must come first, since the screens read the login flags and both server addresses
 * when they start.
 */
package elvalix.cc.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.activity.train.TrainDateActivity;
import elvalix.cc.offline.activity.BeginTrainingXTKActivity;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.MyYuYueActivity;
import elvalix.cc.offline.activity.PrivateCourseOrderActivity;
import elvalix.cc.offline.activity.StartLessActivity;
import elvalix.cc.offline.activity.TrainingCampOrderActivity;
import elvalix.cc.offline.activity.detail.GroupCourseDetailActivity;
import elvalix.cc.offline.activity.detail.PrivateCourseDetailActivity;
import elvalix.cc.offline.entity.XiaoTuanKeYYListBean;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The member's club bookings: my courses, the session screens, the main app's booking lists. */
public class ClubBookingsTest extends ClubTestBase {

    @Before
    public void logIn() {
        // Commits the login flags synchronously with commit rather than apply, so they are in the
        // config preferences before any screen in the test reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("ISLOGIN", true)
                .putString("ID", "1").putString("MOBILE", "13800138000").putString("CLUB_FLAG", "1").putBoolean("IS_BIND_CARD", true).commit();
        elvalix.cc.http.OkHttpClientManager.getInstance(RuntimeEnvironment.getApplication()); // as after the start request
        // The port comes from the http.proxyPort system property, so both the main and the second
        // server address point at the local test server on 127.0.0.1.
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", host);
    }

    /**
     * Sets the component on the given intent itself, so an intent taken from awaitStarted can be
     * passed in as it is; with an Intent argument this overload is chosen over the base class's
     * varargs start.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The view of that id in the row that shows the text. */
    static View inRow(View root, String text, int id) {
        // find waits for a shown text view with the text, and its direct parent is taken as the
        // row, so the target id must sit inside that parent or the lookup returns null.
        return ((View) find(root, text).getParent()).findViewById(id);
    }

    private boolean hasBooking(String id) {
        // True when any courseBookings record has that groupBookingId; comparing from the id side
        // means records without the field just don't match.
        return server.records("courseBookings").stream().anyMatch(r -> id.equals(r.get("groupBookingId")));
    }

    @Test
    public void myGroupClassesCancelAndSignIn() {
        ClubMainActivity club = start(ClubMainActivity.class, new Intent());
        club.findViewById(R.id.rb_myCourse).performClick();
        View root = club.getWindow().getDecorView();
        // On the my-course tab the left icon of a class row cancels it once the popup's tv_quxiao
        // is tapped; booking 501 must go while 502 stays, so only the tapped row's booking is
        // removed.
        inRow(root, "杠铃燃脂", R.id.ic_left).performClick();
        popup(R.id.tv_quxiao).performClick();
        await(() -> !hasBooking("501"));
        assertTrue(hasBooking("502"));
        // The right icon of another row changes no booking but starts the QR scanner screen.
        inRow(root, "有氧拳击", R.id.ic_right).performClick();
        assertEquals(ScanningQRCodeActivity.class.getName(), awaitStarted(club).getComponent().getClassName());
    }

    @Test
    public void bookingListsAndBookedClassDetail() {
        // TrainDateActivity with flag 1 starts MyYuYueActivity at once, and the intent it started
        // is reused to open that screen.
        TrainDateActivity date = start(TrainDateActivity.class, new Intent().putExtra("flag", 1));
        MyYuYueActivity yy = start(MyYuYueActivity.class, awaitStarted(date));
        // Each row is {tab button, its list, expected row count}: 4 bookings in all, 2 not
        // started, 1 underway and 1 over.
        int[][] tabs = {{R.id.rb_all, R.id.lv_all, 4}, {R.id.rb_nostart, R.id.lv_nostart, 2}, {R.id.rb_ing, R.id.lv_underway, 1}, {R.id.rb_over, R.id.lv_over, 1}};
        for (int[] tab : tabs) {
            yy.findViewById(tab[0]).performClick();
            // The list is looked up after the tab is clicked, waiting until findViewById returns
            // it, and its count is awaited because the rows arrive from the server.
            ListView list = await(() -> (ListView) yy.findViewById(tab[1]));
            await(() -> list.getAdapter().getCount() == tab[2]);
        }
        yy.findViewById(R.id.rb_all).performClick();
        View root = yy.findViewById(R.id.lv_all);
        // The state icon of a booked class starts the scanner; its intent is kept because
        // receiveResult needs it to route the answer back.
        inRow(root, "有氧拳击", R.id.im_state).performClick();
        Intent scan = awaitStarted(yy);
        assertEquals(ScanningQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        // Feeds the screen the scanner's answer, result code 9527 with the scanned text as
        // QR_RESULT_CONTENT.
        shadowOf(yy).receiveResult(scan, 9527, new Intent().putExtra("QR_RESULT_CONTENT", "112_2026-12-13*18:00"));
        // Each poll advances the main looper one second, so the started intent shows up after a
        // few polls rather than after a fixed idle.
        Intent detail = await(() -> { // after the signed-in picture's 3 seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(yy).getNextStartedActivity();
        });
        // The sign-in record holds the scanned text unchanged, and the detail intent carries 112,
        // the part of that text before the underscore.
        assertEquals("112_2026-12-13*18:00", server.records("signIns").get(0).get("content"));
        assertEquals("112", detail.getStringExtra("courseId"));
        GroupCourseDetailActivity course = start(GroupCourseDetailActivity.class, detail);
        // The address is looked up as shown text, so the detail has filled from the server before
        // this returns.
        find(course.getWindow().getDecorView(), "北京市朝阳区建国门外大街1号");
    }

    @Test
    public void trainingCampSlotsPickedAndBooked() {
        // club.json answers these two
        server.routes().putIfAbsent("/hosa/c/courses/cancelOrderCue", JsonParser.parseString("{'answer': {'result': 1}}").getAsJsonObject());
        // putIfAbsent leaves any route already set up for these paths in place; this entry names
        // the bookings collection, which is where the new booking is then looked for.
        server.routes().putIfAbsent("/hosa/c/group/course/on", JsonParser.parseString("{'kind': 'add', 'collection': 'bookings', 'key': 'groupBookId'}").getAsJsonObject());
        TrainingCampOrderActivity camp = start(TrainingCampOrderActivity.class, new Intent().putExtra("coursrName", "减脂训练营")
                .putExtra("venueId", "1").putExtra("commId", "601").putExtra("flag", "1"));
        // The slot text's parent is the list row and that row's parent is the list, so the row's
        // position comes from getPositionForView rather than a fixed index.
        View row = (View) find(camp.getWindow().getDecorView(), "19:00-20:00").getParent();
        ListView slots = (ListView) row.getParent();
        slots.performItemClick(row, slots.getPositionForView(row), 0);
        camp.findViewById(R.id.btn_order).performClick();
        popup(R.id.tv_quren).performClick();
        // Waits for the first bookings record whose courseId is 601, the commId extra the screen
        // was opened with; null keeps the wait going.
        Map<String, Object> booked = await(() -> server.records("bookings").stream().filter(r -> "601".equals(r.get("courseId"))).findFirst().orElse(null));
        // The picked slot 19:00-20:00 is stored split into its start 19:00 and its end 20:00.
        assertEquals("19:00", booked.get("startDate"));
        assertEquals("20:00", booked.get("endDate"));
    }

    @Test
    public void privateCoursesInvitesBookingStatesAndClassQr() {
        ClubMainActivity club = start(ClubMainActivity.class, new Intent());
        club.findViewById(R.id.rb_myCourse).performClick();
        View root = club.getWindow().getDecorView();
        // root stays the club window, so its rows are still found and tapped there after other
        // screens were started.
        inRow(root, "私教塑形课", R.id.iv_courseImg).performClick();
        PrivateCourseDetailActivity course = start(PrivateCourseDetailActivity.class, awaitStarted(club));
        find(screen(course), "Q：适合初学者吗？");
        find(screen(course), "塑形");
        assertTrue(course.findViewById(R.id.xBanner).isShown());
        // Accepting one course's invitation shows a popup with the accepted text; cancelling the
        // other's application needs the tv_quren confirmation and then removes invite 802.
        inRow(root, "私教拳击课", R.id.iv_agreeApply).performClick();
        shown("已接受邀请!");
        inRow(root, "私教塑形课", R.id.iv_cancleApply).performClick();
        popup(R.id.tv_quren).performClick();
        await(() -> !invited("802"));
        // The right icon of this slot answers with a praise popup and sets class 813 to status 0,
        // while the left icon with tv_quxiao removes class 811, which classState then reports as
        // null.
        inRow(root, "2026-12-13*09:00-10:00", R.id.iv_right).performClick();
        shown("你刚完成了一节高强度课程为你点赞!");
        assertEquals("0", classState("813"));
        inRow(root, "2026-12-20*10:00-11:00", R.id.iv_left).performClick();
        popup(R.id.tv_quxiao).performClick();
        await(() -> classState("811") == null);
        // For the 18:00 slot the right icon instead starts a screen whose qrString is order 812.
        inRow(root, "2026-12-13*18:00-19:00", R.id.iv_right).performClick();
        Intent qr = awaitStarted(club);
        assertEquals("812", qr.getStringExtra("qrString"));
        StartLessActivity less = start(StartLessActivity.class, qr);
        // The START_CLASS broadcast names that same order, and the wait passes once the screen
        // finishes.
        less.sendBroadcast(new Intent("android.intent.action.START_CLASS").putExtra("orderId", "812")); // the coach starts it (a push)
        await(() -> less.isFinishing());
        // The order state icon opens the booking screen; tapping the 14:00-15:00 row and btn_order
        // stores a coachClasses record for schedule detail 861 with contract commodity 951 and a
        // date ending in that slot.
        inRow(root, "私教减脂课", R.id.iv_orderState).performClick();
        PrivateCourseOrderActivity order = start(PrivateCourseOrderActivity.class, awaitStarted(club));
        ((View) find(order.getWindow().getDecorView(), "14:00-15:00").getParent()).performClick();
        order.findViewById(R.id.btn_order).performClick();
        Map<String, Object> booked = await(() -> server.records("coachClasses").stream().filter(r -> "861".equals(r.get("coachScheduleDetailId"))).findFirst().orElse(null));
        assertEquals("951", booked.get("contractCommodityId"));
        assertTrue(String.valueOf(booked.get("havaClassDate")).endsWith("*14:00-15:00"));
    }

    private static View popup(int id) {
        // Waits for a latest popup window to exist and looks the id up in its content view; unlike
        // the base popup(), this takes the latest popup whether or not it still shows.
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView().findViewById(id);
    }

    /** Waits for the popup with the text (the app's answer to the last tap). */
    private static void shown(String text) {
        // The latest popup is read twice per poll, and byText only matches text views that are
        // shown.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && byText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text) != null);
    }

    private boolean invited(String id) {
        // True while any coachInvites record has that orderInfoId.
        return server.records("coachInvites").stream().anyMatch(r -> id.equals(r.get("orderInfoId")));
    }

    private String classState(String id) {
        // Status of the first coachClasses record for that order, or null when none is left, which
        // is how a removed class is told apart from a changed one.
        return server.records("coachClasses").stream().filter(r -> id.equals(r.get("orderInfoId"))).map(r -> (String) r.get("status")).findFirst().orElse(null);
    }

    @Test
    public void smallGroupSessionQrCountdownFinish() {
        // The first stored small-group booking becomes the screen's bean by a Gson round trip, map
        // to JSON to bean, so the screen gets the same fields the server serves.
        Map<String, Object> record = server.records("smallGroupBookings").get(0);
        XiaoTuanKeYYListBean.DataBean bean = new Gson().fromJson(new Gson().toJson(record), XiaoTuanKeYYListBean.DataBean.class);
        BeginTrainingXTKActivity session = start(BeginTrainingXTKActivity.class, new Intent().putExtra("bean", bean).putExtra("Cposition", 0));
        // The QR layout is checked only after the screen has asked for /hosa/c/course/surplus.
        await(() -> server.requests().contains("/hosa/c/course/surplus"));
        assertEquals(View.VISIBLE, session.findViewById(R.id.rl_twocode_layout).getVisibility());
        // the coach starts the class: the server now has its time left, and the push tells the screen
        Map<String, Object> started = new HashMap<>();
        started.put("orderId", "701");
        started.put("surplusTime", "1800");
        // The record goes in before the broadcast, so it is already there when the screen reacts
        // to the push for order 701.
        server.records("classStarts").add(started);
        session.sendBroadcast(new Intent("android.intent.action.START_CLASS").putExtra("orderId", "701"));
        await(() -> session.findViewById(R.id.rl_daojishi_layout).getVisibility() == View.VISIBLE);
        // Finishing from the countdown closes the screen and sets class 701 to status 0.
        session.findViewById(R.id.tv_dao_finish).performClick();
        await(() -> session.isFinishing());
        assertEquals("0", classState("701"));
    }
}
