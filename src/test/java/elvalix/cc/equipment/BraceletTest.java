/*
 * Exercises the app's bracelet screens with Robolectric against the simulated bracelet from
 * Bracelet and the local server. Before each test, login marks a user as logged in, points
 * SERVER_ADDRESS at the local proxy and installs the bracelet; tests that need a paired device
 * call bound first. Screens are built with start and read through text, withText and toast. SDK
 * events reach a screen by reading its private callBack field and calling it. Results are checked
 * in the shared config preferences, in the records the server kept and in the activities started.
 */
package elvalix.cc.equipment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drariro.air.ble.BleOptionCallBack;
import com.drariro.air.ble.ClockType;
import com.drariro.air.ble.ConfigTag;
import com.drariro.air.ble.DetailSpData;
import com.drariro.air.ble.SleepData;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.train.TrainDateActivity;
import elvalix.cc.entity.BluetoothEntity;
import elvalix.cc.offline.activity.equipment.*;
import elvalix.cc.service.BluetoothService;
import elvalix.cc.service.NotificationMonitorService;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The bracelet screens. The SDK's licence check cannot pass (no licence file), so a connection ends
 * there; what the SDK would hand over behind it (synced data, read alarms, acknowledgements) is
 * given to the app's own callbacks directly.
 */
public class BraceletTest extends AppTestBase {

    /**
     * The application context and its private config preferences, shared by the helpers and the
     * tests; the screens read the login and bracelet keys from the same file.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences config = app.getSharedPreferences("config", 0);

    @Before
    public void login() {
        // Logs in user 1; the customerId 1 in the saved records comes from this ID.
        config.edit().putBoolean("ISLOGIN", true).putString("ID", "1").putString("MOBILE", "13800138000").commit();
        // The address is built from the http.proxyPort system property, so the app's requests go
        // to the local server.
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(app).writeConfig("SERVER_ADDRESS", host);
        // Returns at once on later calls, since the device already carries the model name after
        // the first one.
        Bracelet.install();
    }

    /**
     * Marks the bracelet as bound in the preferences, with the address and name the screens
     * connect to.
     */
    private void bound() {
        config.edit().putBoolean("BLUETOOTH_ISBIND", true).putString("BLUETOOTH_ADDRESS", Bracelet.ADDRESS)
                .putString("BLUETOOTH_NAME", Bracelet.NAME).commit();
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible; a null
     * intent is allowed.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text. The loop stops
     * as soon as a child yields a match, and the result is null when nothing matches.
     */
    private static View withText(View v, String text) {
        View found = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = withText(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /**
     * String.valueOf turns a missing toast into the text null, so the check returns false instead
     * of throwing.
     */
    private static boolean toast(String text) {
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hubShowsTheBoundBraceletOrThePromptToBind() {
        // Battery and last sync time are stored up front; the hub shows them with its own prefixes
        // and a percent sign.
        config.edit().putString("BLUETOOTH_BATTERY", "80").putString("BLUETOOTH_TIME", "2026-12-05 08:30").commit();
        EquipmentActivity hub = start(EquipmentActivity.class, null);
        await(() -> text(hub, R.id.tv_equipment_code).equals("智能手环-HOSA B1SP"));
        assertEquals("电量80%", text(hub, R.id.tv_equipment_electricity));
        assertEquals("最后一次同步:2026-12-05 08:30", text(hub, R.id.tv_tongbu_time));
        // The address is stored once the hub loads, although this test never writes it.
        assertEquals(Bracelet.ADDRESS, config.getString("BLUETOOTH_ADDRESS", ""));

        // Clearing everything and logging in as user 2 leaves no bound device, so the hub shows
        // the bind prompt.
        config.edit().clear().putBoolean("ISLOGIN", true).putString("ID", "2").commit();
        EquipmentActivity none = start(EquipmentActivity.class, null);
        await(() -> text(none, R.id.tv_equipment_code).equals("您还没有绑定设备"));
        assertEquals("去绑定", text(none, R.id.tv_equipment_electricity));
        none.findViewById(R.id.rl_equipment).performClick();
        assertEquals(SelectEquipmentActivity.class.getName(), awaitStarted(none).getComponent().getClassName());
    }

    @Test
    public void scanFindsTheModelAndConnectingStopsAtTheLicence() {
        SelectEquipmentActivity pick = start(SelectEquipmentActivity.class, null);
        pick.findViewById(R.id.rl_b1sport).performClick();
        SearchBraceletActivity search = start(SearchBraceletActivity.class, awaitStarted(pick));
        // Two seconds of main-looper time let the bracelet's one-second check find the running
        // scan, cancel it, and broadcast the found device and the end of discovery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DeceiveListActivity list = start(DeceiveListActivity.class, awaitStarted(search));
        ListView rows = (ListView) list.findViewById(R.id.lv_search_success);
        // Only the one bracelet of this model is listed.
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        // The tap on the row starts a connection, and the failure toast follows.
        await(() -> toast("连接设备失败了"));
        // The shadow keeps every GATT object opened on the device; install returns the same
        // device, and the connection attempts have left ten of them.
        assertEquals(10, shadowOf(Bracelet.install()).getBluetoothGatts().size());
        // The list stays open after the failure.
        assertFalse(list.isFinishing());
    }

    @Test
    public void scanForAnotherModelFindsNothing() {
        // The extra asks for another model, so the bracelet in range does not match.
        SearchBraceletActivity search = start(SearchBraceletActivity.class, new Intent().putExtra("device", "HOSA B1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(toast("未搜索到设备"));
        // No result screen is started.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void bindingSavesTheBraceletWithItsCalorieTarget() {
        // Address and name are in the preferences before binding, and the sportDevices records are
        // cleared so the save below is the first one.
        config.edit().putString("BLUETOOTH_ADDRESS", Bracelet.ADDRESS).putString("BLUETOOTH_NAME", Bracelet.NAME).commit();
        server.records("sportDevices").clear();
        BindBraceletActivity bind = start(BindBraceletActivity.class,
                new Intent().putExtra("device", new BluetoothEntity(Bracelet.NAME, Bracelet.ADDRESS)));
        // The choose row opens a popup of calorie targets; picking item 3 makes the label read
        // 300.
        bind.findViewById(R.id.ll_choose).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mlv_pop_choose_kcal)).performItemClick(null, 3, 3);
        assertEquals("300", text(bind, R.id.tv_xiaohao_kcal));
        bind.findViewById(R.id.rl_start).performClick();
        await(() -> !server.records("sportDevices").isEmpty());
        Map<String, Object> saved = server.records("sportDevices").get(0);
        // The saved mac is the bracelet's address lowercased with its colons removed, followed by
        // the name, user 1 and the chosen target of 300.
        assertEquals("c80f10123456/HOSA B1SP/1/300", saved.get("mac") + "/" + saved.get("name") + "/" + saved.get("customerId") + "/" + saved.get("targetCalorie"));
    }

    @Test
    public void syncedStepsDetailsAndSleepGoToTheServer() {
        bound();
        SeeMyBraceletActivity see = start(SeeMyBraceletActivity.class, null);
        // The screen tries to connect when it opens and fails at the licence; after that, the
        // update button only shows the connecting toast.
        await(() -> toast("连接设备失败了"));
        see.findViewById(R.id.btn_update).performClick();
        assertTrue(toast("蓝牙连接中,请稍后..."));

        // Reads the screen's private callBack field so each SDK event can be delivered by hand, in
        // the order a sync brings them.
        BleOptionCallBack sdk = ReflectionHelpers.getField(see, "callBack");
        // Current steps, calories, distance and battery; the fourth value ends up as
        // BLUETOOTH_BATTERY.
        sdk.receiveCurSpDataCall(6500, 270, 4500, 80);
        // A past day's steps, calories and distance for the given date.
        sdk.receiveHisSpDataCall("2026-12-04", 8000, 320, 5600);
        DetailSpData hour = new DetailSpData();
        hour.year = 2026; hour.month = 12; hour.day = 5; hour.hour = 8;
        hour.step = new int[]{300, 500, 0, 120};
        hour.calories = new int[]{12000, 20000, 0, 5000};
        // One hour of details: four step slots and four calorie slots, uploaded as given.
        sdk.receiveDetailSpDataCall(hour, 100, new byte[0]);
        SleepData sleep = new SleepData();
        sleep.isSleepValid = true; sleep.deepTime = 190; sleep.lightTime = 240; sleep.wakeCount = 2; sleep.sleepScore = 85;
        sleep.sleepHour = 23; sleep.sleepMin = 5; sleep.wakeHour = 7; sleep.wakeMin = 0;
        sdk.receiveSleepDataCall(sleep, new byte[0]);
        // Marks the sync as finished; the screen then uploads, shows the done toast and closes.
        sdk.receiveSpDataDoneCall();

        // Waits for the screen to finish and for the posts: one details record and two sleep
        // records.
        await(() -> see.isFinishing() && server.records("sportDetails").size() == 1 && server.records("sleeps").size() == 2);
        assertTrue(toast("同步完成"));
        assertEquals("80", config.getString("BLUETOOTH_BATTERY", ""));
        // The first sports record is left out and the rest are sorted by the text of their step
        // count, so 6500 from the current call comes before 8000 from the history call; only the
        // history record has a date, written without dashes.
        assertEquals("[6500/270/4500/null, 8000/320/5600/20261204]", server.records("sports").stream().skip(1).sorted((a, b) -> String.valueOf(a.get("step")).compareTo(String.valueOf(b.get("step"))))
                .map(r -> r.get("step") + "/" + r.get("calorie") + "/" + r.get("distance") + "/" + r.get("date")).collect(Collectors.toList()).toString());
        // The hour goes up as a JSON list with customerId 1, the date joined as year, month and
        // day, the hour, and both arrays unchanged.
        assertEquals("[{\"customerId\":1,\"date\":\"20261205\",\"hour\":8,\"steps\":[300,500,0,120],\"calories\":[12000,20000,0,5000]}]",
                server.records("sportDetails").get(0).get("list"));
        // Sleep and wake times are the hour and minute joined by a colon with no zero padding, so
        // 23 and 5 give 23:5, and 7 and 0 give 7:0.
        assertEquals("{\"customerId\":1,\"deepTime\":190,\"lightTime\":240,\"wakeCount\":2,\"score\":85,\"sleepTime\":\"23:5\",\"wakeTime\":\"7:0\"}",
                server.records("sleeps").get(1).get("sleep"));
    }

    @Test
    public void unbindClearsTheDeviceOnTheServerAndInTheApp() {
        bound();
        config.edit().putString("BLUETOOTH_BATTERY", "80").putString("BLUETOOTH_TIME", "2026-12-05 08:30").commit();
        SeeMyBraceletActivity see = start(SeeMyBraceletActivity.class, null);
        // The title's right button asks for confirmation in a dialog, and its confirm button is
        // found by its text.
        see.findViewById(R.id.re_title_right).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(see::isFinishing);
        assertTrue(server.records("sportDevices").isEmpty());
        // After unbinding, the flag reads false and the address, name and battery keys are gone.
        assertFalse(config.getBoolean("BLUETOOTH_ISBIND", true));
        assertFalse(config.contains("BLUETOOTH_ADDRESS") || config.contains("BLUETOOTH_NAME") || config.contains("BLUETOOTH_BATTERY"));
    }

    @Test
    public void remindersAndAlarmsAreKeptAndHandedToTheService() {
        bound();
        RemindActivity remind = start(RemindActivity.class, null);
        // The first switch turns call reminders on directly.
        remind.findViewById(R.id.im_remind1).performClick();
        assertTrue(config.getBoolean("IS_NOTICE_PHONE", false));
        // Without notification access, the second switch opens the system's listener settings
        // instead.
        remind.findViewById(R.id.im_remind2).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, awaitStarted(remind).getAction());
        ComponentName listener = new ComponentName(app, NotificationMonitorService.class);
        // Listing the listener in the secure setting grants access, so the second tap now turns
        // message reminders on and enables the listener component.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        remind.findViewById(R.id.im_remind2).performClick();
        assertTrue(config.getBoolean("IS_NOTICE_MESSAGE", false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(listener));
        // a notification goes to the bracelet service through the broadcast it listens to
        Notification n = new Notification.Builder(app, "c").setContentTitle("王五").setContentText("晚上打球?").build();
        Robolectric.setupService(NotificationMonitorService.class).onNotificationPosted(
                new StatusBarNotification("im", "im", 1, null, 0, 0, n, Process.myUserHandle(), null, 0));
        // The first broadcast sent is the one the listener built from the notification.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("王五/晚上打球?", sent.getStringExtra("title") + "/" + sent.getStringExtra("message"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(sent));

        AlarmClockActivity alarm = start(AlarmClockActivity.class, null);
        await(() -> toast("连接设备失败了"));
        // The alarm screen also fails to connect; its callBack is read so it can be given the
        // configuration a read would return.
        BleOptionCallBack sdk = ReflectionHelpers.getField(alarm, "callBack");
        HashMap<ConfigTag, Object> read = new HashMap<>();
        // Two alarms: the first is on at 7:30, the second is off at 22:00.
        read.put(ConfigTag.TAG_ALARM, new ClockType[]{new ClockType(true, 7, 30), new ClockType(false, 22, 0)});
        sdk.receiveDeviceConfigInfo(read);
        // Runs what the callback posted to the main thread, so the alarm views are filled before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View one = alarm.findViewById(R.id.mav_one);
        assertEquals("7:30", ((TextView) one.findViewById(R.id.tv_one_alarmtime)).getText().toString());
        // Ticking cb_one_seven updates the first alarm's day mask, which then reads 63.
        one.findViewById(R.id.cb_one_seven).performClick();
        assertEquals(63, ((ClockType) ReflectionHelpers.getField(alarm, "oneClock")).workDays);
        alarm.findViewById(R.id.btn_clock_ok).performClick();
        // The bracelet's acknowledgement of the alarm write; after it, the screen closes with the
        // success toast.
        sdk.receiveSetDeviceConfig(ConfigTag.TAG_ALARM);
        await(alarm::isFinishing);
        assertTrue(toast("设置成功"));
    }

    @Test
    public void aBraceletScreenStartsTheServiceThatListensForCalls() {
        bound();
        RemindActivity remind = start(RemindActivity.class, null);
        // Robolectric lists a bind among the started services too: the screen's start comes first
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // as the system does, the start reaches the service the screen has bound
        BluetoothService service = ReflectionHelpers.getField(await(() -> ReflectionHelpers.getField(remind, "mBinder")), "this$0");
        // The start intent is passed to the bound service by hand.
        service.onStartCommand(started, 0, 1);
        // Once the start is handled, a phone-state listener is registered with TelephonyManager.
        assertNotNull(shadowOf(app.getSystemService(TelephonyManager.class)).getListener());
    }

    @Test
    public void recordsShowSportSleepAndTrainingTotalsAndOpenWalkAndVenue() {
        // Stores CUSTOMERRFID before the records screens load.
        config.edit().putString("CUSTOMERRFID", "305419896").commit();
        // The training date screen, opened with flag 0, starts the records screen.
        TrainDateActivity today = start(TrainDateActivity.class, new Intent().putExtra("flag", 0));
        RecordActivity record = start(RecordActivity.class, awaitStarted(today));
        // Waits until the venue, sleep, training and calorie sections have all been filled from
        // their requests.
        await(() -> text(record, R.id.tv_venue_project).equals("02") && !text(record, R.id.tv_sleep_time).isEmpty()
                && !text(record, R.id.tv_train_number).isEmpty() && text(record, R.id.tv_show_kcal).equals("715"));
        assertEquals("4300.0/260/您今天还差40kcal达到目标", text(record, R.id.tv_walk_number) + "/"
                + text(record, R.id.tv_walk_kcal) + "/" + text(record, R.id.tv_walk_remind));
        assertEquals("23:10-7:05/430分钟", text(record, R.id.tv_sleep_time) + "/" + text(record, R.id.tv_sleep_duration));
        assertEquals("42/20/630", text(record, R.id.tv_train_number) + "/" + text(record, R.id.tv_train_total) + "/" + text(record, R.id.tv_train_minute));

        // The walk and venue rows each open a detail screen from the records screen.
        record.findViewById(R.id.rl_walk).performClick();
        WalkRecordActivity walk = start(WalkRecordActivity.class, awaitStarted(record));
        assertEquals("6200", text(walk, R.id.tv_walknum));
        await(() -> ((ListView) walk.findViewById(R.id.mlv_list)).getCount() == 2);

        record.findViewById(R.id.rl_venue).performClick();
        VenueActivity venue = start(VenueActivity.class, awaitStarted(record));
        assertEquals("255", text(venue, R.id.tv_venue_kcal));
        ListView aerobic = (ListView) venue.findViewById(R.id.mlv_youyang_hickey);
        // Tapping the first aerobic row opens its consumption detail, whose title and single row
        // are checked.
        aerobic.performItemClick(null, 0, 0);
        HickeyConsumeDetailActivity detail = start(HickeyConsumeDetailActivity.class, awaitStarted(venue));
        await(() -> text(detail, R.id.tv_venue_project).equals("2"));
        assertEquals("跑步机记录", text(detail, R.id.tv_title));
        assertEquals(1, ((ListView) detail.findViewById(R.id.mly_consume_detail)).getCount());
    }
}
