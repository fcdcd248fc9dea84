package elvalix.cc.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.CoachListActivity;
import elvalix.cc.offline.activity.StoreDetailActivity;
import elvalix.cc.offline.activity.VenueSearchActivity;
import elvalix.cc.offline.activity.detail.CoachDetailActivity;
import elvalix.cc.offline.activity.detail.TroupeClassDetailActivity;
import elvalix.cc.offline.activity.detail.VenueDetailActivity;
import elvalix.cc.offline.activity.detail.VipCardDetailActivity;
import elvalix.cc.offline.entity.StoreDetailBean;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClubVenueTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        app.getSharedPreferences("config", 0).edit().putBoolean("ISLOGIN", true).putString("ID", "1").commit();
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(app).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(app).writeConfig("YI_YUN_SERVER_ADDRESS", host);
    }

    private static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void count(View list, int rows) {
        await(() -> ((AbsListView) list).getCount() == rows);
    }

    private static void tapRow(View list, int position) {
        ((AbsListView) list).performItemClick(null, position, 0);
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    private static Intent started(Activity a, Class<?> cls) {
        Intent intent = awaitStarted(a);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void clubTabsSwitchAndTheAreaPopupFiltersVenues() {
        ClubMainActivity club = start(ClubMainActivity.class);
        View list = club.findViewById(R.id.lv_venue);
        count(list, 4);
        ViewPager pager = club.getViewPager();
        int[] tabs = {R.id.rb_course, R.id.rb_myCourse, R.id.rb_menmber, R.id.rb_venue};
        for (int i = 0; i < tabs.length; i++) {
            club.findViewById(tabs[i]).performClick();
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }

        club.findViewById(R.id.tv_store).performClick();
        View area = await(ClubVenueTest::popup);
        count(area.findViewById(R.id.city_list), 3);
        tapRow(area.findViewById(R.id.nearby_list), 2);
        assertEquals("1000米", text(club, R.id.tv_store));
        count(list, 1);
        assertEquals("啡哈健身国贸店", text(list, R.id.tv_venueName));

        club.findViewById(R.id.tv_store).performClick();
        View area2 = await(ClubVenueTest::popup);
        tapRow(area2.findViewById(R.id.city_list), 1);
        ExpandableListView cities = area2.findViewById(R.id.area_list);
        assertEquals(View.VISIBLE, cities.getVisibility());
        assertEquals(5, cities.getExpandableListAdapter().getChildrenCount(0));
        tapRow(cities, cities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)));
        assertEquals("海淀区", text(club, R.id.tv_store));
        count(list, 1);
        assertEquals("啡哈健身中关村店", text(list, R.id.tv_venueName));
    }

    @Test
    public void aVenueOpensAndASearchListsMatchesAndKeepsTheWord() {
        ClubMainActivity club = start(ClubMainActivity.class);
        View list = club.findViewById(R.id.lv_venue);
        count(list, 4);
        tapRow(list, 2);
        Intent detail = started(club, VenueDetailActivity.class);
        assertEquals("3", detail.getStringExtra("orgId"));

        VenueSearchActivity search = start(VenueSearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        word.setText("望京");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View results = search.findViewById(R.id.result_list);
        count(results, 1);
        assertEquals("啡哈健身望京店", text(results, R.id.tv_venueName));
        assertEquals("望京", app.getSharedPreferences("config", 0).getString("VENUE_HISTORY", null));
        tapRow(results, 0);
        assertEquals("3", started(search, VenueDetailActivity.class).getStringExtra("orgId"));

        word.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.history).getVisibility());
        assertEquals("望京", text(search.findViewById(R.id.history_list), R.id.tv_history));
    }

    @Test
    public void venueDetailShowsItsPartsDaysAndOpensItsScreens() {
        VenueDetailActivity venue = start(VenueDetailActivity.class, "orgId", "1", "flag", "1");
        await(() -> text(venue, R.id.tv_venueName).equals("啡哈健身国贸店"));
        await(() -> text(venue, R.id.tv_vip_title).equals("热销产品(4)") && text(venue, R.id.tv_coach_title).equals("人气教练(2)"));
        assertEquals(View.VISIBLE, venue.findViewById(R.id.store_detail_layout).getVisibility());
        ViewPager days = (ViewPager) venue.findViewById(R.id.vpBaseGroupCourse);
        count(days.getChildAt(0).findViewById(R.id.rlv_basicGroupCourse), 2);
        venue.findViewById(R.id.rb_screenTwo).performClick();
        assertEquals(1, days.getCurrentItem());
        View tomorrow = await(() -> currentList(days));
        count(tomorrow, 1);
        assertEquals("动感单车", text(tomorrow, R.id.tv_courseTitle));
        tapRow(tomorrow, 0);
        Intent course = started(venue, TroupeClassDetailActivity.class);
        assertEquals(DateUtil.get7date().get(1) + "*18:30", course.getStringExtra("courseDate"));

        venue.findViewById(R.id.store_detail).performClick();
        StoreDetailBean.DataBean.GymInfoBean info = (StoreDetailBean.DataBean.GymInfoBean)
                started(venue, StoreDetailActivity.class).getSerializableExtra("info");
        assertEquals("06:00-23:00", info.getOfficeHours());
        venue.findViewById(R.id.rl_personfather).performClick();
        assertEquals("201", started(venue, CoachDetailActivity.class).getStringExtra("coachId"));
        venue.findViewById(R.id.coach_more).performClick();
        started(venue, CoachListActivity.class);
        tapRow(venue.findViewById(R.id.vsv_vipCard), 0);
        assertEquals("301", started(venue, VipCardDetailActivity.class).getStringExtra("commId"));

        venue.findViewById(R.id.tv_venueLoca).performClick();
        assertEquals("啡哈健身国贸店", AmapNaviPage.lastParams.end.getName());
        assertEquals(39.9087, AmapNaviPage.lastParams.end.getCoordinate().latitude, 1e-6);
    }

    private static View currentList(ViewPager days) {
        for (int i = 0; i < days.getChildCount(); i++) {
            View page = days.getChildAt(i);
            ListView list = page.findViewById(R.id.rlv_basicGroupCourse);
            if (list.getCount() > 0 && "动感单车".equals(text(list, R.id.tv_courseTitle))) {
                return list;
            }
        }
        return null;
    }

    private TroupeClassDetailActivity groupClass(String id, String start) {
        return start(TroupeClassDetailActivity.class, "courseId", id, "courseDate", DateUtil.get7date().get(0) + "*" + start,
                "flag", "1", "storeId", "1");
    }

    private static void tapInPopup(int id) {
        await(() -> popup() != null && popup().findViewById(id) != null);
        popup().findViewById(id).performClick();
    }

    @Test
    public void bookingAfterTheConfirmBoxThenCancellingIt() {
        TroupeClassDetailActivity detail = groupClass("101", "19:00");
        await(() -> text(detail, R.id.btn_commit).equals("预约"));
        assertEquals("已约8/20", text(detail, R.id.tv_noticeState));
        detail.findViewById(R.id.btn_commit).performClick();
        tapInPopup(R.id.tv_quren);
        await(() -> text(detail, R.id.tv_leftState).equals("取消预约"));
        Map<String, Object> booking = server.records("bookings").get(0);
        assertEquals("101", booking.get("courseId"));
        assertEquals(DateUtil.get7date().get(0) + "*19:00", booking.get("startDate"));
        assertEquals("扫码签到", text(detail, R.id.tv_rightState));

        detail.findViewById(R.id.tv_leftState).performClick();
        tapInPopup(R.id.tv_quxiao);
        await(() -> text(detail, R.id.btn_commit).equals("预约") && detail.findViewById(R.id.rl_itemOne).isShown());
        assertTrue(server.records("bookings").isEmpty());
    }

    @Test
    public void aFullClassQueuesAndLeavingTheQueueUndoesIt() {
        TroupeClassDetailActivity detail = groupClass("102", "07:30");
        await(() -> text(detail, R.id.btn_commit).equals("排队"));
        detail.findViewById(R.id.btn_commit).performClick();
        await(() -> text(detail, R.id.tv_leftState).equals("取消排队"));
        assertEquals("2", server.records("bookings").get(0).get("isFull"));
        detail.findViewById(R.id.tv_leftState).performClick();
        tapInPopup(R.id.tv_quren);
        await(() -> server.records("bookings").isEmpty() && detail.findViewById(R.id.rl_itemOne).isShown());
        assertEquals("排队", text(detail, R.id.btn_commit));
        assertFalse(server.requests().contains("/hosa/c/group/course/on"));
    }
}
