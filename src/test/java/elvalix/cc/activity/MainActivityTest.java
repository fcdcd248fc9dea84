/*
 * Robolectric tests that drive MainActivity against the local server on the http.proxyPort port.
 * Each test seeds the "config" preferences (login state and a cached version-update answer) and
 * the no-clear store (guide flag and both server addresses), then builds the activity with start.
 * They then idle the main looper and poll with await until the expected text, popup, started
 * intent or server record appears. Popups are found by scanning the window manager's shown root
 * views other than the activity's own decor view, so the guide, recommendation card and update
 * dialog can be clicked directly.
 */
package elvalix.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.database.dao.CacheFinishInfoDao;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class MainActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The "config" file holds the login and cached answers the activity reads; every write uses
     * commit, so the values are stored before the activity is built.
     */
    private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);

    /**
     * Derived from the http.proxyPort property, so every address the app reads points at the local
     * port; if the property is unset the URL ends in "null".
     */
    private final String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");

    private void logIn() {
        // Logs in user "1"; the Mine tab counts and the start-up uploads in these tests rely on
        // this id.
        config.edit().putBoolean("ISLOGIN", true).putString("ID", "1").putString("NICKNAME", "小啡").commit();
    }

    private void startAnswer(String lastest, String force) {
        // Stores a canned update answer in which lastest and forceUpdate come straight from the
        // arguments. The tests that want the update popup pass "1" for lastest, and passing "1"
        // for force makes cancelling exit. The download URL points at /files/update.apk on the
        // local host, which the update test later looks for in the server's requests.
        config.edit().putString("VERSION_UPDATE", "{\"result\":1,\"data\":{\"lastest\":\"" + lastest + "\",\"forceUpdate\":\""
                + force + "\",\"downloadUrl\":\"" + host + "/files/update.apk\"}}").commit();
    }

    private MainActivity start(boolean guideSeen) {
        // The guide flag and both addresses must be written before setup(), which runs the
        // activity's create, start and resume.
        NoClearSharedPrefer noClear = NoClearSharedPrefer.getInstance(app);
        noClear.writeConfig("IS_DISPLAYED_GUIDE", guideSeen);
        noClear.writeConfig("SERVER_ADDRESS", host);
        noClear.writeConfig("YI_YUN_SERVER_ADDRESS", host);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A view in the popup windows shown over the activity. */
    private static View popupView(MainActivity main, int id) {
        // Every root view registered with the shadow window manager, meaning the activity's window
        // plus any popup windows.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            // Only shown roots are searched, so a dismissed popup whose root is still registered
            // does not match.
            View v = root.isShown() ? root.findViewById(id) : null;
            // Skipping the activity's decor view keeps an id that also occurs in the main layout
            // from being taken for the popup's view.
            if (v != null && root != main.getWindow().getDecorView()) {
                return v;
            }
        }
        // Returning null lets callers poll with await until a popup appears, or assert that it
        // never did.
        return null;
    }

    private static View withText(View v, String text) {
        // Depth-first, returning the first match. contentEquals compares the whole CharSequence,
        // so styled text with the same characters also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The loop condition is false at once for a leaf view, so leaves end the recursion.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(MainActivity main, int id) {
        // Assumes the id names a TextView that is present.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheirDataAndTheGuideThenTheRecommendationShow() {
        logIn();
        startAnswer("0", "0");
        MainActivity main = start(false);

        // Waiting on the formatted consume value ensures the training tab's data has arrived
        // before the list and tiles are checked.
        await(() -> "2.5w".equals(text(main, R.id.tv_mainTrain_consume)));
        await(() -> ((ListView) main.findViewById(R.id.mlv_mainTrain_myTrain)).getCount() == 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mainTrain_showAll).getVisibility());
        assertEquals("雕刻线条 塑造体型", text(main, R.id.tv_suxing_descibe));

        // One second of looper time lets the guide popup, which is posted with a delay, show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View guide = popupView(main, R.id.ll_guide);
        // The guide flag is already true while the guide is on screen, which is what keeps it from
        // showing on a later start.
        assertTrue(NoClearSharedPrefer.getInstance(app).readConfigBol("IS_DISPLAYED_GUIDE"));
        guide.performClick();
        View card = await(() -> {
            // Each poll advances one second, so the recommendation card shown after the guide is
            // dismissed can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return popupView(main, R.id.iv_cardImg);
        });
        card.performClick();
        // Tapping the card starts a web screen whose "url" extra is the recommendation page.
        assertEquals("http://www.service.example/h5/recommend.html", awaitStarted(main).getStringExtra("url"));

        main.findViewById(R.id.rl_main_slimming).performClick();
        // Idling runs the fragment switch before the tabs of the slimming page are counted.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tb_titleBar);
        await(() -> tabs.getTabCount() == 3);
        assertEquals("瑜伽", tabs.getTabAt(1).getText());
        main.findViewById(R.id.rl_main_circle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main_circle)).getAdapter().getCount());
        main.findViewById(R.id.rl_main_mine).performClick();
        // The Mine tab loads asynchronously, so the follow count and club text are awaited
        // together.
        await(() -> "34".equals(text(main, R.id.tv_follow)) && "我的俱乐部".equals(text(main, R.id.tv_clubInfo)));
        assertEquals("每天进步一点点", text(main, R.id.tv_autograph));
    }

    @Test
    public void withOneRecommendedTrainingItsTileShowsAndTheOthersStayEmpty() {
        // String.matches needs the whole id to match, so "2" removes id 2 but not 12. Dropping
        // these ids leaves one recommended training.
        server.records("trainRcmd").removeIf(r -> r.get("id").toString().matches("2|103|112|113|114"));
        MainActivity main = start(true);

        await(() -> "燃烧脂肪 轻松瘦身".equals(text(main, R.id.tv_jianzhi_describe)));
        // The tiles with no recommendation keep an empty text.
        assertEquals("", text(main, R.id.tv_zengji_describe));
        assertEquals("", text(main, R.id.tv_suxing_descibe));
    }

    @Test
    public void guideShowsOnlyOnTheFirstRun() {
        startAnswer("0", "0");
        // The guide flag is passed as already shown, so only the card may appear; the card is
        // awaited first so the guide check is not made too early.
        MainActivity main = start(true);

        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return popupView(main, R.id.iv_cardImg);
        });
        assertNull(popupView(main, R.id.ll_guide));
    }

    @Test
    public void startUpSendsCachedDataStoresMottosAndSetsTheHeartbeat() {
        logIn();
        // LOG is a cached comma-separated log line that start-up must upload as the "data" field.
        // HEARTBEAT_TIME "60" is in seconds and becomes the 60000 ms alarm interval checked below.
        config.edit().putString("LOG", "7,20,300,1700000000000,120,1").putString("HEARTBEAT_TIME", "60")
                .putString("HEARTBEAT_D", "device-1").commit();
        // A cached finish record for customer 1 is saved to the local database; start-up must send
        // it as a train record and then delete the row.
        CacheFinishInfoDao cached = new CacheFinishInfoDao();
        cached.setCustomerId("1");
        cached.setTrainItemId("201");
        cached.save();

        start(true);

        // Returning null while vdoLogs is empty keeps await polling, and the first record is
        // returned once one arrives.
        Map<String, Object> log = await(() -> server.records("vdoLogs").isEmpty() ? null : server.records("vdoLogs").get(0));
        assertEquals("7,20,300,1700000000000,120,1", log.get("data"));
        // The LOG key is removed once it is sent, and the motto answer is stored under MOTTO.
        await(() -> !config.contains("LOG") && config.getString("MOTTO", "").contains("流汗是脂肪在哭泣"));
        assertTrue(server.records("trainRecords").stream().anyMatch(r -> "201".equals(r.get("trainItemId"))));
        await(() -> DataSupport.where("customerId = ?", "1").find(CacheFinishInfoDao.class).isEmpty());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm is the heartbeat set up at start.
        ShadowAlarmManager.ScheduledAlarm beat = alarms.peekNextScheduledAlarm();
        assertEquals(60000, beat.getIntervalMs());
        // Firing it makes the app send a heartbeat whose "d" field is the stored HEARTBEAT_D.
        alarms.fireAlarm(beat);
        await(() -> !server.records("heartbeats").isEmpty());
        assertEquals("device-1", server.records("heartbeats").get(0).get("d"));
    }

    @Test
    public void updateDownloadsTheFileAndDeletesItForItsSignature() {
        // lastest "1" makes the update popup show; forceUpdate "0" keeps it optional.
        startAnswer("1", "0");
        MainActivity main = start(true);
        // Five seconds of looper time give the delayed update popup time to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        popupView(main, R.id.tv_quren).performClick();

        // The latest dialog closing marks the end of the download.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.requests().contains("/files/update.apk"));
        // After the download, the file under FILE_CACHE's apk folder no longer exists, and the
        // activity keeps running.
        assertFalse(new File(ConstantValue.FILE_CACHE + "apk/update.apk").exists());
        assertFalse(main.isFinishing());
    }

    @Test
    public void forcedUpdateCancelledExits() {
        // A forced update where the user cancels must finish the activity.
        startAnswer("1", "1");
        MainActivity main = start(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        popupView(main, R.id.tv_quxiao).performClick();

        assertTrue(main.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndLeavingEndsTheApp() {
        MainActivity main = start(true);

        // A full press, down then up, is sent. Afterwards the latest dialog must be showing while
        // the activity is still alive.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        // The confirm button is found by its label inside the dialog's decor view.
        withText(dialog.getWindow().getDecorView(), "确定").performClick();

        assertTrue(main.isFinishing());
    }
}
