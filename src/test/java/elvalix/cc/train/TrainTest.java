/*
 * Robolectric tests for the training screens. They cover browsing and filtering courses, joining a
 * course and downloading its files, running group and chapter workouts, saving or caching the
 * result, posts, quitting a course and the history page. Each test builds real activities and
 * finds views by their exact text on the topmost window. It taps them and polls with await, which
 * moves the main looper's clock forward. When an activity asks to start another, the test reads
 * that intent from the shadow and starts the next activity by hand. The inherited server answers
 * the app's requests and keeps records and request paths that the assertions read. Preferences set
 * by login(), the download folder and the media timing set in device() are shared by all the
 * helpers.
 */
package elvalix.cc.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.AddDynamicActivity;
import elvalix.cc.activity.train.*;
import elvalix.cc.database.dao.CacheFinishInfoDao;
import elvalix.cc.entity.AddTrainTitleData;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.entity.TrainRecordEntity;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class TrainTest extends AppTestBase {

    @Before
    public void device() {
        // The host's media player plays every sound and video for 50 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // Points the app's saved server address at the port named by the http.proxyPort system
        // property, before any activity reads it.
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication())
                .writeConfig("SERVER_ADDRESS", "http://127.0.0.1:" + System.getProperty("http.proxyPort"));
    }

    private static void login() {
        // commit() writes at once, so an activity started right after this sees a logged-in user.
        // The ID "1" is the customerId that offlineTheResultIsCached queries for.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("ISLOGIN", true).putString("ID", "1").putString("MOBILE", "13800000000").commit();
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity check reports no network.
        // withoutNetworkTheDownloadFails relies on this to get its toast.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The topmost window: a popup, a dialog or the activity. */
    private static View top() {
        List<View> windows = WindowInspector.getGlobalWindowViews();
        // Takes the last window in the global list, so it only finds a popup or dialog once that
        // window has been added.
        return windows.get(windows.size() - 1);
    }

    private static View find(View v, String text) {
        return find(v, text, false);
    }

    /** A shown view with the text (on the screen: not on a page swiped away). */
    private static View find(View v, String text, boolean onScreen) {
        // A hidden view prunes its whole subtree, so text under a GONE parent is never matched.
        if (!v.isShown()) return null;
        // The whole text must be equal, not contained. With onScreen set, getGlobalVisibleRect
        // returning false rejects a view that is clipped away, such as one on a swiped-off page.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)
                && (!onScreen || v.getGlobalVisibleRect(new Rect()))) return v;
        // Depth-first in child order: the first match found wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, onScreen);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits as the device's clock runs: timers, sounds and animations go on meanwhile. */
    public static <T> T await(Supplier<T> value) {
        return AppTestBase.await(() -> {
            // Each poll moves the looper clock on by 20 ms and then checks. A 50 ms sound set in
            // device() therefore ends within about three polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return value.get();
        });
    }

    /** For a workout's longer stretches: twice the time. */
    private static <T> T awaitLong(Supplier<T> value) {
        try {
            // If the first wait gives up with an AssertionError, one more wait of the same length
            // runs, and its failure is not caught.
            return await(value);
        } catch (AssertionError e) {
            return await(value);
        }
    }

    public static Intent awaitStarted(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    private static View await(View root, String text) {
        try {
            return await(() -> find(root, text));
        } catch (AssertionError e) {
            // Replaces the timeout error with one that names the missing text.
            throw new AssertionError("no " + text);
        }
    }
    private static void tap(View root, String text) {
        // Climbs from the matched text to the first ancestor that takes clicks, or to a row whose
        // parent is an AdapterView.
        View v = await(root, text);
        while (!v.hasOnClickListeners() && !v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // List rows are clicked through performItemClick with the row's position, so the
            // list's item click listener fires as it would for a real tap.
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The surface appears, as on a device. */
    private static void surface(Activity a, int id) {
        SurfaceView sv = a.findViewById(id);
        // Each registered callback gets a created surface and then a 1x1 size change. Playback
        // that waits for the surface can then begin.
        for (SurfaceHolder.Callback c : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(sv.getHolder());
            c.surfaceChanged(sv.getHolder(), 0, 1, 1);
        }
    }

    /** The page of the tab with the value. */
    private static View page(AddTrainActivity a, String value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Matches the tab by the value in the fragment's "func" argument. In the tab test, the
            // tab tapped as "燃脂" is page "1", and the page holding all courses is "0".
            if (value.equals(((AddTrainTitleData) f.getArguments().getSerializable("func")).getValue())) return f.getView();
        }
        return null;
    }

    @Test
    public void tabsFromTheServerAndTheFilterNarrowsTheList() {
        AddTrainActivity a = start(AddTrainActivity.class, null);
        tap(root(a), "燃脂");
        // The page exists only after the tab has been tapped, so it is awaited before it is
        // searched.
        await(() -> page(a, "1"));
        await(page(a, "1"), "腹肌入门");
        assertNull(find(page(a, "1"), "哑铃全身"));
        await(page(a, "0"), "哑铃全身");

        tap(root(a), "全部课程");
        // The filter button opens a popup. pop is taken right after the click and reused, so both
        // taps go to that popup.
        a.findViewById(R.id.textview_shai_xuan).performClick();
        View pop = top();
        tap(pop, "哑铃");
        tap(pop, "确定");
        // After confirming the filter, one course drops out of the all-courses page and the other
        // stays.
        await(() -> find(page(a, "0"), "腹肌入门") == null);
        assertNotNull(find(page(a, "0"), "哑铃全身"));
    }

    @Test
    public void aPurposeListOpensACourse() {
        MianTrainListActivity a = start(MianTrainListActivity.class,
                new Intent().putExtra("name", "减脂").putExtra("id", "1"));
        tap(root(a), "燃脂速成");
        Intent plan = awaitStarted(a);
        assertEquals(TrainPlanActivity.class.getName(), plan.getComponent().getClassName());
        // The course row opens the plan screen with the course's id as a string extra.
        assertEquals("21", plan.getStringExtra("trainId"));
    }

    private TrainPlanActivity plan() {
        // Clears any earlier download of course 21, so every test that uses plan() downloads
        // afresh.
        FileUtil.deleteDirectory(ConstantValue.DOWNLOAD_DIR + "train21");
        TrainPlanActivity a = start(TrainPlanActivity.class, new Intent().putExtra("trainId", "21"));
        await(root(a), "燃脂速成");
        return a;
    }

    @Test
    public void detailShowsAndJoinDownloadsTheGroupThenStarts() {
        login();
        TrainPlanActivity a = plan();
        for (String text : new String[] {"15分钟全身燃脂", "N1入门", "开合跳", "练完燃脂速成，出了一身汗", "增肌计划"}) {
            await(root(a), text);
        }
        tap(root(a), "参加训练");
        // "下载全部" is in the dialog opened by "参加训练", so the tap goes to the top window.
        tap(top(), "下载全部");
        tap(root(a), "开始训练");
        // Files go under the course folder, then a folder for group 201. They are named by action
        // id: a301 and r301 for action 301, a302 for action 302.
        String dir = ConstantValue.DOWNLOAD_DIR + "train21/groupId201/";
        for (String file : new String[] {"a301.mp4", "a301.wav", "r301.wav", "a302.mp4"}) {
            // Checked before the started intent is read: every file must be non-empty, not just
            // present.
            assertTrue(file, new File(dir + file).length() > 0);
        }
        Intent begin = awaitStarted(a);
        assertEquals(BeginTrainActivity.class.getName(), begin.getComponent().getClassName());
        // The workout starts at the first group, position 0.
        assertEquals(0, begin.getIntExtra("groupPosition", -1));
        // Joining also adds the course to the server's myTrains records with itemId "21".
        await(() -> server.records("myTrains").stream().anyMatch(r -> "21".equals(r.get("itemId"))));
    }

    @Test
    public void withoutNetworkTheDownloadFails() {
        TrainPlanActivity a = plan();
        offline();
        tap(root(a), "参加训练");
        // Read right after the tap without waiting, so the toast must be shown synchronously.
        assertEquals("请检查您的网络链接", ShadowToast.getTextOfLatestToast());
    }

    private BeginTrainActivity workout() {
        TrainPlanActivity a = plan();
        tap(root(a), "参加训练");
        tap(top(), "下载全部");
        tap(root(a), "开始训练");
        // The intent the plan screen asked for is used to build BeginTrainActivity, since
        // Robolectric does not launch it.
        BeginTrainActivity b = start(BeginTrainActivity.class, awaitStarted(a));
        surface(b, R.id.sv_video);
        return b;
    }

    private static void awaitText(Activity a, int id, String text) {
        await(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    @Test
    public void theWorkoutRunsAndEndsInTheSummary() {
        BeginTrainActivity b = workout();
        await(root(b), "开合跳");
        // The counter shows "3" before "GO!", then the first action's count "1/2". Each value is
        // awaited in turn, so the order is checked.
        awaitText(b, R.id.tv_train_F, "3");
        awaitText(b, R.id.tv_train_F, "GO!");
        awaitText(b, R.id.tv_train_F, "1/2");
        // Waits, for twice the usual time, until the top window holds the rest's skip button. It
        // then returns that window, so the tap goes to it.
        tap(awaitLong(() -> find(top(), "跳过休息") != null ? top() : null), "跳过休息");
        await(root(b), "平板支撑");
        // The next action is shown as a countdown whose text ends in "/3''". It is awaited until
        // the workout ends and starts the summary.
        await(() -> ((TextView) b.findViewById(R.id.tv_train_F)).getText().toString().endsWith("/3''"));
        Intent over = awaitStarted(b);
        assertEquals(TrainOverActivity.class.getName(), over.getComponent().getClassName());
        // The summary receives the finished data as a JSON string that includes the group id.
        assertTrue(over.getStringExtra("finishTrainData").contains("\"groupId\":\"201\""));
    }

    @Test
    public void thePausePopupContinuesOrQuits() {
        BeginTrainActivity b = workout();
        b.findViewById(R.id.iv_stop).performClick();
        // The pause button opens a popup. Its continue button resumes, and "GO!" returning shows
        // the workout has restarted.
        await(() -> top().<View>findViewById(R.id.iv_goOnTrain)).performClick();
        awaitText(b, R.id.tv_train_F, "GO!");
        // Back opens the same popup. The finish button then needs a confirmation before the
        // activity finishes.
        b.onBackPressed();
        await(() -> top().<View>findViewById(R.id.iv_finishTrain)).performClick();
        tap(top(), "结束训练");
        assertTrue(b.isFinishing());
    }

    /**
     * The JSON the summary screen receives. Its two actions give 40 + 30 = 70 seconds and 10 + 5 =
     * 15 of totalK, which are the "70" and "15千卡" checked below.
     */
    private static final String FINISH = "{\"actionsBeen\":[{\"id\":\"301\",\"totalSeconds\":40,\"totalK\":10},"
            + "{\"id\":\"302\",\"totalSeconds\":30,\"totalK\":5}],\"groupName\":\"入门\",\"groupPosition\":\"0\","
            + "\"groupId\":\"201\",\"trainName\":\"燃脂速成\",\"trainId\":\"21\",\"trainTime\":\"120\"}";

    @Test
    public void theFeelingIsSavedAfterLoginAndPostOpensPublishing() {
        TrainOverActivity o = start(TrainOverActivity.class, new Intent().putExtra("finishTrainData", FINISH));
        await(root(o), "15千卡");
        // Without login, choosing a feeling goes to the login screen with finishSign true instead
        // of saving.
        o.findViewById(R.id.imageview4).performClick();
        Intent login = awaitStarted(o);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("finishSign", false));

        login();
        o.findViewById(R.id.imageview4).performClick();
        // Only a record with trainItemId is the saved result. The feeling "4" matches the clicked
        // imageview4, and the section ids are the action ids joined by a comma.
        Map<String, Object> saved = await(() -> server.records("trainRecords").stream().filter(r -> r.containsKey("trainItemId")).findFirst().orElse(null));
        assertEquals("4", saved.get("feeling"));
        assertEquals("301,302", saved.get("trainItemSectionId"));
        assertEquals("70", saved.get("duration"));
        await(() -> o.findViewById(R.id.iv_sendDynamic).isShown());
        o.findViewById(R.id.iv_sendDynamic).performClick();
        // Once saved, the post button appears. Its intent carries the course id and a description
        // built from trainName and groupName in FINISH.
        Intent post = awaitStarted(o);
        assertEquals(AddDynamicActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("21", post.getStringExtra("itemid"));
        assertEquals("完成燃脂速成入门第1次", post.getStringExtra("itemdesc"));
    }

    @Test
    public void offlineTheResultIsCached() {
        login();
        offline();
        TrainOverActivity o = start(TrainOverActivity.class, new Intent().putExtra("finishTrainData", FINISH));
        // Offline, imageview2 stores feeling "2" in the local database under customerId "1" and
        // finishes the screen at once, with no wait.
        o.findViewById(R.id.imageview2).performClick();
        List<CacheFinishInfoDao> cached = DataSupport.where("customerId = ?", "1").find(CacheFinishInfoDao.class);
        assertEquals("2", cached.get(0).getFeeling());
        assertEquals("21", cached.get(0).getTrainItemId());
        assertTrue(o.isFinishing());
    }

    @Test
    public void postsPageAndCanBeLikedAndShared() {
        login();
        TrainDynamicActivity a = start(TrainDynamicActivity.class, new Intent().putExtra("trainId", "21"));
        // Both tabs of the posts page are awaited before the post row is looked up.
        await(root(a), "最新");
        await(root(a), "精选");
        View row = await(root(a), "练完燃脂速成，出了一身汗");
        // Climbs from the post's text to the enclosing list, awaited until the row sits inside
        // one.
        AbsListView list = (AbsListView) await(() -> {
            View v = row;
            while (v != null && !(v instanceof AbsListView)) v = (View) v.getParent();
            return v;
        });
        // Climbs to the list's direct child, so the like and share buttons are looked up only
        // inside this post's row.
        View item = row;
        while (item.getParent() != list) item = (View) item.getParent();
        item.findViewById(R.id.textViewZan).performClick();
        // The same live list is read on each poll. New records show up in it without a new lookup.
        List<Map<String, Object>> lauds = server.records("lauds");
        await(() -> { synchronized (lauds) { return lauds.stream().anyMatch(r -> "501".equals(r.get("itemid"))); } }); // the server adds to it meanwhile
        item.findViewById(R.id.attentionOrShareImg).performClick();
        // Sharing is checked only by the request path the server saw.
        await(() -> server.requests().contains("/api/share/v36-动态详情/501"));
    }

    /** Quits 增肌计划 from my courses, with 燃脂速成 left beside it, by a long press. */
    private MyTrainListActivity quitTheMuscleCourse() {
        // Keeps only the two named courses in the server's list. A record with no name becomes
        // "null" through String.valueOf and is removed.
        server.records("myTrains").removeIf(r -> !String.valueOf(r.get("name")).matches("燃脂速成|增肌计划"));
        login();
        MyTrainListActivity a = start(MyTrainListActivity.class, null);
        View row = await(root(a), "增肌计划");
        while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
        // The long press goes to the row itself, the list's direct child, and opens a confirm
        // dialog.
        row.performLongClick();
        tap(top(), "确定");
        return a;
    }

    @Test
    public void myCoursesListAndLongPressDeletes() {
        MyTrainListActivity a = quitTheMuscleCourse();
        // The quit must remove the course on the server and also from the shown list, while the
        // other course stays.
        await(() -> server.records("myTrains").stream().noneMatch(r -> "增肌计划".equals(r.get("name"))));
        await(() -> find(root(a), "增肌计划") == null);
        assertNotNull(find(root(a), "燃脂速成"));
    }

    @Test
    public void aQuitTheServerRefusesKeepsTheCourseAndItsDownloads() {
        // Overrides the delete route so the server refuses the quit with result 0.
        server.routes().put("/api/trainmine/delete", JsonParser.parseString("{answer: {result: 0, message: '退出失败'}}").getAsJsonObject());
        // Creates a download folder that the refused quit must leave in place.
        new File(ConstantValue.DOWNLOAD_DIR + "train22").mkdirs();
        MyTrainListActivity a = quitTheMuscleCourse();
        await(() -> server.requests().contains("/api/trainmine/delete"));
        // Gives the app one second of real time after the request to handle the answer. Only then
        // does it check that the row and the folder are still there.
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);
        assertNotNull(find(root(a), "增肌计划"));
        assertTrue(new File(ConstantValue.DOWNLOAD_DIR + "train22").exists());
        // Removes the folder so later tests do not find it.
        FileUtil.deleteDirectory(ConstantValue.DOWNLOAD_DIR + "train22");
    }

    @Test
    public void historyShowsTotalsAndTheList() {
        login();
        TrainRecordEntity info = new TrainRecordEntity();
        info.data.minuteCount = "25";
        info.data.caloriesCount = "200";
        // Totals come from the info extra: caloriesCount "200" is shown as "200千卡". The other two
        // texts come from the server's history data.
        AllTrainActivity a = start(AllTrainActivity.class, new Intent().putExtra("info", info));
        await(root(a), "200千卡");
        await(root(a), "3天/7天");
        await(root(a), "燃脂速成第1节,第2次");
    }

    /** Opens the chapter course 腹肌入门 from the list, adds it, and taps 参加训练 (its files are downloaded afresh). */
    private static TrainDetailActivity joinTheChapterCourse() {
        // Clears course 11's files, so the check that c1112.mp4 exists only passes after a fresh
        // download.
        FileUtil.deleteDirectory(ConstantValue.DOWNLOAD_DIR + "train11");
        AddTrainActivity list = start(AddTrainActivity.class, null);
        tap(root(list), "腹肌入门");
        TrainDetailActivity d = start(TrainDetailActivity.class, awaitStarted(list));
        await(root(d), "第一节 唤醒核心");
        tap(root(d), "添加课程");
        // Adding the course needs the dialog's confirmation before "参加训练" is tapped.
        tap(top(), "确定");
        tap(root(d), "参加训练");
        return d;
    }

    @Test
    public void theChapterFlowPlaysAndSavesTheResult() {
        login();
        TrainDetailActivity d = joinTheChapterCourse();
        assertTrue(new File(ConstantValue.DOWNLOAD_DIR + "train11/c1112.mp4").exists());
        TrainActivity t = start(TrainActivity.class, awaitStarted(d));
        surface(t, R.id.sv_train_main);
        await(root(t), "1/2卷腹");
        // Waits, for twice the usual time, for the rest dialog after the first action.
        awaitLong(() -> find(top(), "跳过休息") != null);
        // Clicking this control in the rest dialog moves on to the second action, "2/2平板支撑".
        top().findViewById(R.id.bcpr_dialog_train_pause).performClick();
        await(root(t), "2/2平板支撑");
        TrainFinishActivity f = start(TrainFinishActivity.class, awaitStarted(t));
        // The finish screen's imageview5 saves a record that the server stores with trainItemId
        // "11".
        f.findViewById(R.id.imageview5).performClick();
        await(() -> server.records("trainRecords").stream().anyMatch(r -> "11".equals(r.get("trainItemId"))));
    }

    @Test
    public void backDuringAChapterWorkoutAsksToEndItAndKeepsTheWorkout() {
        TrainDetailActivity d = joinTheChapterCourse();
        TrainActivity t = start(TrainActivity.class, awaitStarted(d));
        surface(t, R.id.sv_train_main);
        await(root(t), "1/2卷腹");

        // A full down and up pair is sent, so key handling sees a complete back press, not just a
        // key down.
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // Back does not finish the workout. It only opens a dialog offering "结束训练".
        assertFalse(t.isFinishing());
        await(top(), "结束训练");
    }

    @Test
    public void theChapterSummaryShowsAWorkoutOverAnHourInMinutes() {
        // One section with duration 1300 and times 3. The expected 65 matches 1300 × 3 = 3900,
        // divided by 60.
        ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> sections = new Gson().fromJson(
                "[{id:'1',calories:'5',fllowTrain:{duration:'1300',times:'3'}}]",
                new TypeToken<ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity>>() {}.getType());
        TrainFinishActivity f = start(TrainFinishActivity.class, new Intent().putExtra("data", sections).putExtra("positionId", 0));

        assertEquals("65", ((TextView) f.findViewById(R.id.textview_train_over_hour)).getText().toString());
    }

    @Test
    public void theChapterCourseMorePostsListsItsPosts() {
        // Opens the detail screen straight from a trainId, without going through the list.
        TrainDetailActivity d = start(TrainDetailActivity.class, new Intent().putExtra("trainId", "11"));
        await(root(d), "腹肌入门第一节完成");
        d.findViewById(R.id.rl_train_detail_dynamic).performClick();
        // The posts area of the detail screen opens the posts page, which must list the same post.
        TrainDynamicActivity a = start(TrainDynamicActivity.class, awaitStarted(d));
        await(root(a), "腹肌入门第一节完成");
    }
}
