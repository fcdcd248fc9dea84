/*
 * Exercises the club shell, the venue list and its area filter, venue search, the venue detail
 * screen and group class booking, each against the local test server. Tests use start, screen,
 * find, byText, popup and started from the base class, plus a local tap that checks for a click
 * listener before a list row. The @Before method logs in user "1" and points both server addresses
 * at the local port before any screen starts. Checks look at the intents the screens started, the
 * records the server kept and the config preferences.
 */
package elvalix.cc.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.macro.Macros;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.StoreDetailActivity;
import elvalix.cc.offline.activity.VenueSearchActivity;
import elvalix.cc.offline.activity.detail.CoachDetailActivity;
import elvalix.cc.offline.activity.detail.TroupeClassDetailActivity;
import elvalix.cc.offline.activity.detail.VenueDetailActivity;
import elvalix.cc.offline.activity.detail.VipCardDetailActivity;
import elvalix.cc.offline.entity.StoreDetailBean;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.NoClearSharedPrefer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The club's shell, venue list, search, venue detail and group class. */
public class ClubVenueTest extends ClubTestBase {

    @Before
    public void logIn() {
        // Only the login flag and the user id are seeded here. commit() makes them visible before
        // the first activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("ISLOGIN", true).putString("ID", "1").commit();
        // Both server addresses use the port from http.proxyPort, so requests go to the local
        // server.
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", host);
    }

    /** Taps the view with the text: its list row, or its clickable self. */
    private static void tap(View root, String text) {
        // Climbs until a view has a click listener or sits directly in a list. A listener wins;
        // otherwise the row is item-clicked at its position with id 0. Unlike the member test's
        // tap, this checks for attached listeners rather than the clickable flag.
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        }
    }

    @Test
    public void clubTabsSwitchAndTheAreaPopupFiltersVenues() {
        ClubMainActivity club = start(ClubMainActivity.class);
        find(screen(club), "啡哈健身陆家嘴店");
        // Clicking the tabs in this order lands on pages 1, 2, 3 and 0, following (i + 1) % 4. For
        // example, the fourth click, with i = 3, gives page 0.
        int[] tabs = {R.id.rb_course, R.id.rb_myCourse, R.id.rb_menmber, R.id.rb_venue};
        for (int i = 0; i < tabs.length; i++) {
            club.findViewById(tabs[i]).performClick();
            assertEquals((i + 1) % 4, club.getViewPager().getCurrentItem());
        }

        tap(screen(club), "附近");
        // Picking the 1000米 radius puts that value on the filter label and drops a farther venue
        // from the list.
        tap(await(ClubVenueTest::popup), "1000米");
        find(screen(club), "1000米");
        await(() -> byText(screen(club), "啡哈健身中关村店") == null);

        // Tapping the label again reopens the popup. Choosing a city and then a district leaves
        // only the venues in that district.
        tap(screen(club), "1000米");
        tap(popup(), "北京市");
        tap(popup(), "海淀区");
        find(screen(club), "啡哈健身中关村店");
        assertNull(byText(screen(club), "啡哈健身国贸店"));
    }

    @Test
    public void aVenueOpensAndASearchListsMatchesAndKeepsTheWord() {
        ClubMainActivity club = start(ClubMainActivity.class);
        tap(screen(club), "啡哈健身望京店");
        // The tapped row starts the venue detail with orgId "3".
        assertEquals("3", started(club, VenueDetailActivity.class).getStringExtra("orgId"));

        VenueSearchActivity search = start(VenueSearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        // Enter on an empty box is refused with the empty-search toast.
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        word.setText("望京");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        tap(screen(search), "啡哈健身望京店");
        assertEquals("3", started(search, VenueDetailActivity.class).getStringExtra("orgId"));
        assertNull(byText(screen(search), "啡哈健身国贸店"));
        // Clearing the box shows the search history, which holds the word just used. The same word
        // is stored under VENUE_HISTORY.
        word.setText("");
        find(screen(search), "望京");
        assertEquals("望京", RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("VENUE_HISTORY", null));
    }

    @Test
    public void theKeyboardsSearchKeyListsTheMatchingVenuesAndKeepsTheWordOnce() {
        VenueSearchActivity search = start(VenueSearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        word.setText("望京");
        // The keyboard's search action runs the same search, and the history holds the word
        // exactly once.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        find(screen(search), "啡哈健身望京店");
        assertNull(byText(screen(search), "啡哈健身国贸店"));
        assertEquals("望京", RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("VENUE_HISTORY", null));
    }

    @Test
    public void venueDetailShowsItsPartsAndDaysAndOpensItsScreens() {
        // Extras are given as key and value pairs after the class.
        VenueDetailActivity venue = start(VenueDetailActivity.class, "orgId", "1", "flag", "1");
        find(screen(venue), "啡哈健身国贸店");
        find(screen(venue), "热销产品(4)");
        find(screen(venue), "人气教练(2)");
        ViewPager days = (ViewPager) venue.findViewById(R.id.vpBaseGroupCourse);
        // Page 0 is today's fragment, and its list must reach two classes once loaded.
        ListView today = (ListView) ((FragmentPagerAdapter) days.getAdapter()).getItem(0).getView().findViewById(R.id.rlv_basicGroupCourse);
        await(() -> today.getCount() == 2);
        // The second day tab moves the pager to page 1, whose list holds one class.
        venue.findViewById(R.id.rb_screenTwo).performClick();
        assertEquals(1, days.getCurrentItem());
        View tomorrow = ((FragmentPagerAdapter) days.getAdapter()).getItem(1).getView();
        tap(tomorrow, "动感单车");
        assertEquals(1, ((ListView) tomorrow.findViewById(R.id.rlv_basicGroupCourse)).getCount());
        Intent course = started(venue, TroupeClassDetailActivity.class);
        // courseDate joins tomorrow's date from get7date and the start time with '*', e.g.
        // "<date>*18:30".
        assertEquals(DateUtil.get7date().get(1) + "*18:30", course.getStringExtra("courseDate"));

        tap(screen(venue), "场馆介绍");
        StoreDetailBean.DataBean.GymInfoBean info = (StoreDetailBean.DataBean.GymInfoBean)
                started(venue, StoreDetailActivity.class).getSerializableExtra("info");
        // The introduction screen receives the gym info bean with opening hours 06:00-23:00.
        assertEquals("06:00-23:00", info.getOfficeHours());
        tap(screen(venue), "王教练");
        assertEquals("201", started(venue, CoachDetailActivity.class).getStringExtra("coachId"));
        tap(screen(venue), "年卡");
        assertEquals("303", started(venue, VipCardDetailActivity.class).getStringExtra("commId"));
        tap(screen(venue), "北京市朝阳区建国门外大街1号");
        // Tapping the address starts navigation. lastParams holds the requested end point, checked
        // by name and by longitude to within 1e-6.
        assertEquals("啡哈健身国贸店", AmapNaviPage.lastParams.end.getName());
        assertEquals(116.4605, AmapNaviPage.lastParams.end.getCoordinate().longitude, 1e-6);
    }

    @Test
    public void aGroupClassBooksAfterTheConfirmBoxQueuesWhenFullAndCancelUndoesEither() {
        TroupeClassDetailActivity open = start(TroupeClassDetailActivity.class, "courseId", "101",
                "courseDate", DateUtil.get7date().get(0) + "*19:00", "flag", "1", "storeId", "1");
        // 已约8/20 shows 8 of 20 places taken, so the class is open for booking.
        find(screen(open), "已约8/20");
        tap(screen(open), "预约");
        // Booking goes through the confirm popup, and the booking record keeps the course date as
        // startDate.
        tap(await(ClubVenueTest::popup), "确定");
        tap(screen(open), "取消预约");
        assertEquals(DateUtil.get7date().get(0) + "*19:00", server.records("bookings").get(0).get("startDate"));
        find(screen(open), "扫码签到");
        // Cancelling opens a popup whose 下次再约 button completes the cancel. The button then reads
        // 预约 again, and no booking remains.
        tap(popup(), "下次再约");
        find(screen(open), "预约");
        assertTrue(server.records("bookings").isEmpty());

        TroupeClassDetailActivity full = start(TroupeClassDetailActivity.class, "courseId", "102",
                "courseDate", DateUtil.get7date().get(0) + "*07:30", "flag", "1", "storeId", "1");
        // A full class offers a queue instead. Queuing goes through without a popup and is stored
        // with isFull "2".
        tap(screen(full), "排队");
        tap(screen(full), "取消排队");
        assertEquals("2", server.records("bookings").get(0).get("isFull"));
        // Leaving the queue asks for confirmation in a popup.
        tap(popup(), "确定");
        find(screen(full), "排队");
        assertTrue(server.records("bookings").isEmpty());
    }

    @Test
    public void aBookedGroupClassSignsInWithTheCodeTheScannerHandsBack() {
        // The sign-in code is the course id, '_', then the course date string, e.g.
        // "101_<date>*19:00".
        String code = "101_" + DateUtil.get7date().get(0) + "*19:00";
        TroupeClassDetailActivity open = start(TroupeClassDetailActivity.class, "courseId", "101",
                "courseDate", DateUtil.get7date().get(0) + "*19:00", "flag", "1", "storeId", "1");
        tap(screen(open), "预约");
        tap(await(ClubVenueTest::popup), "确定");
        tap(screen(open), "扫码签到");
        Intent scan = started(open, ScanningQRCodeActivity.class);
        // The scanner's result is delivered by hand with Macros.QR_RESULT_CODE and the code under
        // QR_RESULT_CONTENT. The screen sends it on as the sign-in record's content.
        shadowOf(open).receiveResult(scan, Macros.QR_RESULT_CODE, new Intent().putExtra("QR_RESULT_CONTENT", code));
        await(() -> server.records("signIns").size() == 1);
        assertEquals(code, server.records("signIns").get(0).get("content"));
    }
}
