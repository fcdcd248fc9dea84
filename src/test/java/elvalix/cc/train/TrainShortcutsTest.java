/*
 * Robolectric tests that drive the train tab's shortcut screens against a local server. Each test
 * first calls logIn to seed the login flag, account and phone number and to point both server
 * addresses at the local port, then builds activities through start. shortcut opens
 * TrainDateActivity with a flag, takes the activity it launches next and requires it to have
 * finished itself, so for flags 0 and 1 that screen only forwards. Flag 2 shows body data on
 * TrainDateActivity itself. Results are checked by waiting for view text filled from server
 * responses, or with asked, for request paths the server recorded.
 */
package elvalix.cc.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.train.TrainDateActivity;
import elvalix.cc.offline.activity.MyYuYueActivity;
import elvalix.cc.offline.activity.equipment.RecordActivity;
import elvalix.cc.utils.NoClearSharedPrefer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The train tab's shortcuts: today's exercise, venue booking, test report. */
public class TrainShortcutsTest extends AppTestBase {

    /**
     * The account ID is always "1"; loggedIn and mobile vary per test, and an empty mobile stands
     * for an account without a bound phone.
     */
    private void logIn(boolean loggedIn, String mobile) {
        // commit writes synchronously, so the values are in place before the next activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("ISLOGIN", loggedIn).putString("ID", "1").putString("MOBILE", mobile).commit();
        elvalix.cc.http.OkHttpClientManager.getInstance(RuntimeEnvironment.getApplication()); // as after the start request
        // Both addresses use the port from the http.proxyPort system property, so the app's
        // requests reach the local server that asked inspects.
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("IS_DISPLAYED_GUIDE", true);
    }

    /**
     * setClass fills in the component, so callers pass only extras; setup() runs create, start and
     * resume, so views can be queried on return.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** What the screen opened for that flag (as MainTrainFragment.startTrainDateActivity starts it). */
    private Intent shortcut(int flag) {
        TrainDateActivity date = start(TrainDateActivity.class, new Intent().putExtra("flag", flag));
        Intent next = awaitStarted(date);
        // The date screen must finish after forwarding; otherwise it would stay on the back stack
        // under the target.
        assertTrue(date.isFinishing());
        return next;
    }

    private boolean asked(String path) {
        // contains compares whole recorded entries, so only an exact path match counts.
        return server.requests().contains(path);
    }

    @Test
    public void todaysExerciseShowsTheAccountsRecords() {
        logIn(true, "13800138000");
        // The record screen is built from whatever the flag-0 shortcut started; its class is not
        // asserted here.
        RecordActivity record = start(RecordActivity.class, shortcut(0));
        // Waits until the train-number view shows the value served for this account.
        await(() -> "42".equals(((TextView) record.findViewById(R.id.tv_train_number)).getText().toString()));
        // All three requests must have been made; their order is not checked.
        await(() -> asked("/api/v42/sport/detail") && asked("/api/v42/sleep/detail") && asked("/api/train/trainHistory"));
    }

    @Test
    public void venueBookingShowsTheAccountsBookings() {
        logIn(true, "13800138000");
        Intent next = shortcut(1);
        assertEquals(MyYuYueActivity.class.getName(), next.getComponent().getClassName());
        start(MyYuYueActivity.class, next);
        await(() -> asked("/hosa/c/user/group/orders"));
    }

    @Test
    public void testReportShowsTheBodyDataOfThePhone() {
        logIn(true, "13800138000");
        // Flag 2 does not forward, so the body data is read from TrainDateActivity itself.
        TrainDateActivity report = start(TrainDateActivity.class, new Intent().putExtra("flag", 2));
        TextView data = (TextView) report.findViewById(R.id.tv_body_data);
        await(() -> data.getText().toString().contains("体脂率(%)：18.5"));
        // Logging in again with another phone number makes the next screen ask for that number,
        // for which the server has no body data, so the placeholder message is expected.
        logIn(true, "13900000000");
        TrainDateActivity none = start(TrainDateActivity.class, new Intent().putExtra("flag", 2));
        await(() -> "暂无体测数据".equals(((TextView) none.findViewById(R.id.tv_body_data)).getText().toString()));
    }

    @Test
    public void withoutAPhoneBookingAndReportShowTheMessage() {
        logIn(true, "");
        MainActivity main = start(MainActivity.class, new Intent());
        // Drains every activity started during MainActivity's startup, so the later null check
        // only sees what the clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        for (int id : new int[] {R.id.ll_venue_date, R.id.ll_test_report}) {
            // Reset so the assertion reads the toast raised by this click, not by the previous
            // one.
            ShadowToast.reset();
            main.findViewById(id).performClick();
            assertEquals("请去个人中心绑定手机号", ShadowToast.getTextOfLatestToast());
            // Without a bound phone, both shortcuts stop at the toast and start nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void loggedOutShortcutsGoToLogin() {
        logIn(false, "13800138000");
        MainActivity main = start(MainActivity.class, new Intent());
        // Same drain as above, so the next started activity is the one from the click.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.findViewById(R.id.ll_train_date).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
