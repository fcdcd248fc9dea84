/*
 * Exercises the club's course tab and the screens it opens: the classes, camps and coaches pages
 * with their day pages and filter popups, booking, queueing, signing in and cancelling a group
 * class, buying camps, coach packages and lessons, course search, and a course order. Before each
 * test, logIn writes a logged-in user with a bound card to the "config" preferences. It also
 * points both server addresses at the local proxy port, clears CommonRequest's static instance and
 * adds the group-class routes. Judged from the route objects shown, a route lists a collection,
 * adds or deletes a record, or returns a fixed "answer". Tests replace routes partway through,
 * either to make the app see a refusal or to record what it asked for in the "asked" collection.
 */
package elvalix.cc.offline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.offline.activity.ClubMainActivity;
import elvalix.cc.offline.activity.CourseSearchActivity;
import elvalix.cc.offline.activity.detail.*;
import elvalix.cc.offline.fragment.CourseFragment;
import elvalix.cc.offline.utils.CommonRequest;
import elvalix.cc.utils.DateUtil;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The club's course tab, course details, search, coaches and the course order. */
public class ClubCourseTest extends ClubTestBase {

    @Before
    public void logIn() {
        // commit() writes the preferences before any activity is built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("ISLOGIN", true)
                .putString("ID", "1").putString("MOBILE", "13800000000").putBoolean("IS_BIND_CARD", true).commit();
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        // Both server addresses point at the same local host, so requests to either one reach the
        // test server.
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", host);
        // the group-class routes of the club's first part (club.json), where that file is not here
        String[][] club = {{"/hosa/c/new/group/course", "{kind:list,collection:courses,require:[courseId],match:{courseId:id}}"},
                {"/hosa/c/group/course/on", "{kind:add,collection:bookings,key:groupBookId,set:{status:1,isFull:'1'}}"},
                {"/hosa/c/group/exercise/queue", "{kind:add,collection:bookings,key:groupBookId,set:{status:2,isFull:'2'}}"},
                {"/hosa/c/group/course/cancelOrder", "{kind:delete,collection:bookings,key:groupBookId}"}};
        // It is cleared before each test, so the next use builds a fresh instance.
        ReflectionHelpers.setStaticField(CommonRequest.class, "instance", null); // it keeps the first screen of an earlier test
        for (String[] r : club) {
            // putIfAbsent keeps any route the server already has for a path and only adds those it
            // lacks.
            server.routes().putIfAbsent(r[0], JsonParser.parseString(r[1]).getAsJsonObject());
        }
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view with the text: its clickable self or parent, or its list row. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
    }

    /** A list row (null where none shows), the list laid out first. */
    private static View row(RecyclerView list, int i) {
        // An exact 1080×1920 measure and layout makes the RecyclerView bind the rows that fit,
        // without a window. findViewHolderForAdapterPosition then finds a row, or returns null for
        // a position that was not laid out or does not exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        return row == null ? null : row.itemView;
    }

    /** The club's course tab, waiting for its page i (classes, camps, coaches). */
    private static View courseTab(ClubMainActivity club, int i) {
        club.findViewById(R.id.rb_course).performClick();
        // The wait ends once the fragment at position i has created its view; until then page()
        // returns null.
        return await(() -> page((ViewPager) club.findViewById(R.id.club_viewPager), i));
    }

    private static View page(ViewPager pager, int i) {
        // This reads the view of the fragment that the adapter's getItem returns for i, which is
        // null before that fragment is created.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void courseTabFiltersAndListsClassesAndCampsByDay() {
        ClubMainActivity club = start(ClubMainActivity.class);
        club.findViewById(R.id.rb_course).performClick();
        View tab = club.findViewById(R.id.club_viewPager);
        ViewPager tabs = (ViewPager) tab;
        View groups = await(() -> page(tabs, 0));
        RecyclerView today = (RecyclerView) page((ViewPager) groups.findViewById(R.id.vpBaseGroupCourse), 0).findViewById(R.id.rlv_basicGroupCourse);
        await(() -> today.getAdapter().getItemCount() == 3);
        ViewPager camps = (ViewPager) page(tabs, 1).findViewById(R.id.vpTrainCamp);
        // rb_screenTwo switches the camps to the second day, page 1 of vpTrainCamp, where the only
        // camp has id 122.
        page(tabs, 1).findViewById(R.id.rb_screenTwo).performClick();
        RecyclerView tomorrow = (RecyclerView) page(camps, 1).findViewById(R.id.rlv_basicGroupCourse);
        await(() -> tomorrow.getAdapter().getItemCount() == 1);
        row(tomorrow, 0).findViewById(R.id.rl_view).performClick();
        assertEquals("122", started(club, TrainingCampDetailActivity.class).getStringExtra("courseId"));
        // id_screen opens the filter popup. 瑜伽 followed by textview_sure narrows today's classes
        // from three to one.
        club.findViewById(R.id.id_screen).performClick();
        tap(await(ClubCourseTest::popup), "瑜伽");
        popup().findViewById(R.id.textview_sure).performClick();
        await(() -> today.getAdapter().getItemCount() == 1);
        tap(row(today, 0), "流瑜伽 李教练");
        Intent detail = started(club, TrainingGroupDetailActivity.class);
        // courseDate joins the date from DateUtil.get7date() and the class time with "*", for
        // example "<today>*07:30".
        assertEquals(DateUtil.get7date().get(0) + "*07:30", detail.getStringExtra("courseDate"));

    }

    @Test
    public void aPickedTypeNarrowsTheClasses() {
        ClubMainActivity club = start(ClubMainActivity.class);
        View groups = courseTab(club, 0);
        RecyclerView today = (RecyclerView) page((ViewPager) groups.findViewById(R.id.vpBaseGroupCourse), 0).findViewById(R.id.rlv_basicGroupCourse);
        await(() -> today.getAdapter().getItemCount() == 3);
        // This popup applies the type on the tap alone, with no confirm button.
        groups.findViewById(R.id.tv_screenType).performClick();
        tap(await(ClubCourseTest::popup), "瑜伽");
        await(() -> today.getAdapter().getItemCount() == 1);
    }

    @Test
    public void campsShowOnceAfterTheFilterIsReset() {
        ClubMainActivity club = start(ClubMainActivity.class);
        View camps = courseTab(club, 1);
        RecyclerView today = (RecyclerView) page((ViewPager) camps.findViewById(R.id.vpTrainCamp), 0).findViewById(R.id.rlv_basicGroupCourse);
        await(() -> today.getAdapter().getItemCount() == 1);
        // shown counts onChanged calls on today's camp adapter, including calls from every reload
        // after the first round.
        int[] shown = {0};
        today.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0]++;
            }
        });
        String[] types = {"瑜伽", "减脂", null}; // the last one is 重置
        for (int i = 0; i < 3; i++) {
            club.findViewById(R.id.id_screen).performClick();
            View filter = await(ClubCourseTest::popup);
            // Each round first presses textview_cancle in the popup, so the third round, which
            // picks no type, confirms a cleared filter.
            filter.findViewById(R.id.textview_cancle).performClick();
            if (types[i] != null) tap(filter, types[i]);
            filter.findViewById(R.id.textview_sure).performClick();
            int changes = i;
            // Round 0 (瑜伽) leaves no camps. Rounds 1 and 2 wait for shown to reach 3 and then 5,
            // two notifications per reload. The final check of one item shows that the reset list
            // holds the camp once.
            await(() -> changes == 0 ? today.getAdapter().getItemCount() == 0 : shown[0] == 2 * changes + 1); // each reload clears, then fills
        }
        assertEquals(1, today.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedLoadOfMoreCampsAsksForTheSamePageAgain() {
        // A failing page-2 answer must make the next load of more ask for page 2 again, not page
        // 3.
        assertEquals("2", campPageAskedAgainAfter("{result:0,message:'服务器繁忙'}"));
    }

    @Test
    public void anEmptyAnswerToMoreCampsAsksForTheSamePageAgain() {
        assertEquals("2", campPageAskedAgainAfter("null"));
    }

    @Test
    public void aRefusedReloadOfTheCampsLeavesNoneShown() {
        ClubMainActivity club = start(ClubMainActivity.class);
        RecyclerView today = (RecyclerView) page((ViewPager) courseTab(club, 1).findViewById(R.id.vpTrainCamp), 0).findViewById(R.id.rlv_basicGroupCourse);
        await(() -> today.getChildCount() == 1);
        // The camps route now returns a fixed refusal. After the filter reload, no rows may remain
        // from the earlier list.
        server.routes().put("/hosa/c/gym/courses", JsonParser.parseString("{answer: {result: 0, message: '服务器繁忙'}}").getAsJsonObject());
        club.findViewById(R.id.id_screen).performClick();
        tap(await(ClubCourseTest::popup), "瑜伽");
        popup().findViewById(R.id.textview_sure).performClick();
        await(() -> today.getChildCount() == 0);
    }

    /** The page today's camps ask for on their second load of more, the first one answered so. */
    private Object campPageAskedAgainAfter(String answer) {
        RecyclerView today = (RecyclerView) page((ViewPager) courseTab(start(ClubMainActivity.class), 1).findViewById(R.id.vpTrainCamp), 0).findViewById(R.id.rlv_basicGroupCourse);
        await(() -> today.getChildCount() == 1);
        // While this route is set, each camps request is recorded in "asked" and gets the given
        // answer. The first drag asks for page 2 and receives that answer.
        server.routes().put("/hosa/c/gym/courses", JsonParser.parseString("{kind: add, collection: asked, answer: " + answer + "}").getAsJsonObject());
        dragUp(today);
        // The loading dialog's closing marks the end of the first load of more.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The second load of more then gets a successful, empty page.
        server.routes().put("/hosa/c/gym/courses", JsonParser.parseString("{kind: add, collection: asked, answer: {result: 1, message: '成功', data: []}}").getAsJsonObject());
        dragUp(today);
        // first pages recorded here are other days' lists still loading; later ones are loads of more
        return await(() -> server.records("asked").stream().map(r -> r.get("pageNo")).filter(p -> !"1".equals(p)).skip(1).findFirst().orElse(null));
    }

    /** A finger's drag up the list, held still before it lets go. */
    private static void dragUp(RecyclerView list) {
        // Every event shares down time t. The finger goes down at y=100, moves to y=10 at +100 ms,
        // and stays there until +900 ms before lifting at +1000 ms, so the list is dragged up 90
        // px and held still.
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 100}, {MotionEvent.ACTION_MOVE, 100, 10}, {MotionEvent.ACTION_MOVE, 900, 10}, {MotionEvent.ACTION_UP, 1000, 10}};
        for (int[] m : moves) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + m[1], m[0], 50, m[2], 0));
        }
    }

    @Test
    public void groupCourseBooksQueuesCancelsSignsInAndBuys() {
        String today = DateUtil.get7date().get(0);
        // Without a bound card, the booking tap leads to a popup. Confirming it with tv_quren
        // finishes the screen with result code 10003.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("IS_BIND_CARD", false).commit();
        TrainingGroupDetailActivity noCard = start(TrainingGroupDetailActivity.class, "courseId", "111", "courseDate", today + "*19:00", "flag", "1");
        find(screen(noCard), "已约8/20");
        noCard.findViewById(R.id.btn_commit).performClick();
        await(ClubCourseTest::popup).findViewById(R.id.tv_quren).performClick();
        assertEquals(10003, shadowOf(noCard).getResultCode());
        assertTrue(noCard.isFinishing());

        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("IS_BIND_CARD", true).commit();
        TrainingGroupDetailActivity open = start(TrainingGroupDetailActivity.class, "courseId", "111", "courseDate", today + "*19:00", "flag", "1");
        find(screen(open), "已约8/20");
        open.findViewById(R.id.btn_commit).performClick();
        // Booking course 111 adds one record through the group/course/on route, and its startDate
        // is the courseDate that was passed.
        await(() -> server.records("bookings").size() == 1);
        assertEquals(today + "*19:00", server.records("bookings").get(0).get("startDate"));

        // Course 113 shows as full, so the commit button queues instead: the exercise/queue route
        // sets isFull "2".
        TrainingGroupDetailActivity full = start(TrainingGroupDetailActivity.class, "courseId", "113", "flag", "1");
        find(screen(full), "已约满2人排队中");
        full.findViewById(R.id.btn_commit).performClick();
        await(() -> server.records("bookings").size() == 2);
        assertEquals("2", server.records("bookings").get(1).get("isFull"));

        // Map.of gives an unmodifiable map, and copying it into a HashMap gives a record the
        // server can change. This booking for course 112 makes its detail open as already booked,
        // with 签到 and 取消预约.
        Map<String, Object> booked = new HashMap<>(Map.of("groupBookId", "9001", "courseId", "112", "elvalixUserId", "1", "isFull", "1"));
        server.records("bookings").add(booked);
        TrainingGroupDetailActivity mine = start(TrainingGroupDetailActivity.class, "courseId", "112", "flag", "1");
        tap(screen(mine), "签到");
        assertFalse(mine.findViewById(R.id.btn_commit).isShown());
        await(() -> server.records("signIns").size() == 1);
        // The sign-in content is courseId and courseDate joined by "_", for example
        // "112_<today>*07:30".
        assertEquals("112_" + today + "*07:30", server.records("signIns").get(0).get("content"));
        tap(screen(mine), "取消预约");
        tap(await(ClubCourseTest::popup), "下次再约");
        // Cancelling goes through the cancelOrder route, which deletes the booking by groupBookId,
        // so the list no longer contains this map.
        await(() -> !server.records("bookings").contains(booked));

        TrainingCampDetailActivity camp = start(TrainingCampDetailActivity.class, "courseId", "121", "flag", "1");
        find(screen(camp), "¥699");
        camp.findViewById(R.id.rl_btn_buy).performClick();
        Intent order = started(camp, DingDanDetailActivity.class);
        // Buying camp 121 starts the order screen with courseId "5121" and orderType "1".
        assertEquals("5121", order.getStringExtra("courseId"));
        assertEquals("1", order.getStringExtra("orderType"));
    }

    @Test
    public void courseSearchListsMatchesAndOpensThem() {
        CourseSearchActivity search = start(CourseSearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        word.setText("21天减脂营");
        // An Enter key-down starts the search, just as IME_ACTION_SEARCH does in the next test.
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> ((AdapterView<?>) search.findViewById(R.id.result_list)).getCount() == 1);
        AdapterView<?> results = (AdapterView<?>) search.findViewById(R.id.result_list);
        results.performItemClick(null, 0, 0);
        assertEquals("121", started(search, TrainingCampDetailActivity.class).getStringExtra("courseId"));
        assertEquals("21天减脂营", server.records("courses").stream().filter(c -> "121".equals(c.get("id"))).findFirst().get().get("courseName"));
    }

    @Test
    public void theKeyboardsSearchKeyListsTheMatchingCourses() {
        CourseSearchActivity search = start(CourseSearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        word.setText("21天减脂营");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> ((AdapterView<?>) search.findViewById(R.id.result_list)).getCount() == 1);
        // The search also stores the searched words under VENUE_HISTORY in the "config"
        // preferences.
        assertEquals("21天减脂营", RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("VENUE_HISTORY", null));
    }

    @Test
    public void coachesFilterAndACoachSellsAPackage() {
        ClubMainActivity club = start(ClubMainActivity.class);
        View coaches = courseTab(club, 2);
        RecyclerView list = (RecyclerView) coaches.findViewById(R.id.rlv_personalCourse);
        await(() -> list.getAdapter().getItemCount() == 3);
        ((CourseFragment) ((FragmentPagerAdapter) club.getViewPager().getAdapter()).getItem(1)).onFragmentShiftyInform("", "", "朝阳区");
        await(() -> list.getAdapter().getItemCount() == 2);
        coaches.findViewById(R.id.rb_screenCoach).performClick();
        tap(await(ClubCourseTest::popup), "瑜伽");
        await(() -> list.getAdapter().getItemCount() == 1);
        await(() -> byText(row(list, 0), "李教练"));
        // After the 瑜伽 filter, the only coach left is 李教练, id 202.
        row(list, 0).performClick();
        assertEquals("202", started(club, CoachDetailActivity.class).getStringExtra("coachId"));

        CoachDetailActivity coach = start(CoachDetailActivity.class, "coachId", "201", "flag", "1");
        find(screen(coach), "国家认证");
        find(screen(coach), "有效期90天");
        await(() -> "王教练".equals(((TextView) coach.findViewById(R.id.tv_coachName)).getText().toString()));
        coach.findViewById(R.id.iv_callPhone).performClick();
        assertEquals(Intent.ACTION_DIAL, awaitStarted(coach).getAction());
        // The package checkbox is ticked before buying, and the order screen then gets the
        // package's courseId "6201".
        coach.findViewById(R.id.cb_clickState).performClick();
        coach.findViewById(R.id.btn_buy).performClick();
        assertEquals("6201", started(coach, DingDanDetailActivity.class).getStringExtra("courseId"));
        tap(screen(coach), "王教练私教课");
        // The lesson screen is built from the intent the coach screen started. Buying there passes
        // coachId "201", courseNum "10" and orderType "0".
        PersonalCourseDetailActivity lesson = start(PersonalCourseDetailActivity.class, started(coach, PersonalCourseDetailActivity.class));
        find(screen(lesson), "一对一");
        lesson.findViewById(R.id.btn_buy).performClick();
        Intent order = started(lesson, DingDanDetailActivity.class);
        assertEquals("201", order.getStringExtra("coachId"));
        assertEquals("10", order.getStringExtra("courseNum"));
        assertEquals("0", order.getStringExtra("orderType"));
    }

    @Test
    public void theCoachesAskForTheFilteredPartAndForNoneOnceItIsCleared() {
        ClubMainActivity club = start(ClubMainActivity.class);
        RecyclerView list = (RecyclerView) courseTab(club, 2).findViewById(R.id.rlv_personalCourse);
        await(() -> list.getAdapter().getItemCount() == 3);
        // From here on, coach requests are recorded in "asked" and answered with an empty list.
        // The 瑜伽 filter sends type "2", and the cleared filter sends type "".
        server.routes().put("/hosa/c/coaches", JsonParser.parseString("{kind: add, collection: asked, answer: {result: 1, message: '成功', data: []}}").getAsJsonObject());
        club.findViewById(R.id.id_screen).performClick();
        tap(await(ClubCourseTest::popup), "瑜伽");
        popup().findViewById(R.id.textview_sure).performClick();
        await(() -> server.records("asked").size() == 1);
        assertEquals("2", server.records("asked").get(0).get("type"));
        club.findViewById(R.id.id_screen).performClick();
        await(ClubCourseTest::popup).findViewById(R.id.textview_cancle).performClick();
        popup().findViewById(R.id.textview_sure).performClick();
        await(() -> server.records("asked").size() == 2);
        assertEquals("", server.records("asked").get(1).get("type"));
    }

    @Test
    public void aCoachWithoutALevelShowsTheDetailWithoutStars() {
        // The coach record is changed in place, so the detail reads an empty coachLevel and draws
        // no star views in ll_coachLever.
        server.records("privateCoaches").stream().filter(c -> "201".equals(c.get("id"))).forEach(c -> c.put("coachLevel", ""));
        CoachDetailActivity coach = start(CoachDetailActivity.class, "coachId", "201", "flag", "1");
        await(() -> "王教练".equals(((TextView) coach.findViewById(R.id.tv_coachName)).getText().toString()));
        assertEquals(0, ((ViewGroup) coach.findViewById(R.id.ll_coachLever)).getChildCount());
    }

    @Test
    public void aCoachFilterWithoutAMatchEmptiesTheList() {
        ClubMainActivity club = start(ClubMainActivity.class);
        View coaches = courseTab(club, 2);
        RecyclerView list = (RecyclerView) coaches.findViewById(R.id.rlv_personalCourse);
        await(() -> list.getAdapter().getItemCount() == 3);
        coaches.findViewById(R.id.rb_screenStar).performClick();
        // 五星 leaves only 张教练. Adding the 瑜伽 filter leaves no match, so no row 0 is laid out.
        tap(await(ClubCourseTest::popup), "五星");
        await(() -> list.getAdapter().getItemCount() == 1);
        find(row(list, 0), "张教练");
        coaches.findViewById(R.id.rb_screenCoach).performClick();
        tap(await(ClubCourseTest::popup), "瑜伽");
        await(() -> row(list, 0) == null);
    }

    @Test
    public void privateAndSmallGroupCoursesShowBannerTagsAndQuestions() {
        PrivateCourseDetailActivity info = start(PrivateCourseDetailActivity.class, "courseId", "6201", "courseName", "王教练私教课", "flag", "1");
        find(screen(info), "Q：可以退款吗？");
        find(screen(info), "一对一");
        assertTrue(info.findViewById(R.id.xBanner).isShown());
        SmallCourseDetailActivity small = start(SmallCourseDetailActivity.class, "commId", "7201", "coachId", "201", "storeId", "1", "flag", "1");
        find(screen(small), "一对一");
        assertTrue(small.findViewById(R.id.banner).isShown());
        // The small-group course shows its price, and buying passes its commId "7201" on as
        // courseId.
        find(screen(small), "￥120");
        small.findViewById(R.id.btn_buy).performClick();
        assertEquals("7201", started(small, DingDanDetailActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void aCourseOrderIsCreatedAndLeftUnpaid() {
        DingDanDetailActivity order = start(DingDanDetailActivity.class, "courseName", "王教练私教课", "courseId", "6201", "coachId", "201",
                "coachName", "王教练", "commPrice", "300", "courseNum", "10", "orderType", "0", "flag", "1");
        // With Alipay chosen, submitting creates the order and then ends with the
        // cancelled-payment toast. The newest clubOrders record has status "0" and commId "6201".
        order.findViewById(R.id.rl_alipay).performClick();
        order.findViewById(R.id.btn_submitOrder).performClick();
        await(() -> "您取消了支付！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.records("clubOrders").get(server.records("clubOrders").size() - 1).get("status"));
        assertEquals("6201", server.records("clubOrders").get(server.records("clubOrders").size() - 1).get("commId"));
    }
}
