/*
 * Tests the phone login flow on the login screen. The phone icon opens a popup form, a code is
 * requested for the number and read back from the server, and codes are tried in the form. Success
 * stores the account in config and either starts the main screen or, when the intent carries
 * finishSign, just finishes. The third-party buttons show a failure toast and change nothing.
 */
package elvalix.cc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountTestBase {

    static final String PHONE = "13800138000";

    /** The phone form, as the popup the login screen opens shows it. */
    static View phoneForm(LoginActivity login) {
        login.findViewById(R.id.iv_login_phone).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void tryCode(View form, String code) {
        ((EditText) form.findViewById(R.id.editText_input_code)).setText(code);
        form.findViewById(R.id.textViewNewLogin).performClick();
    }

    /** Asks for a code for the phone and answers the code the server sent. */
    String sendCode(View form) {
        ((EditText) form.findViewById(R.id.editText_input_password_phone)).setText(PHONE);
        form.findViewById(R.id.textView_sendcode_find).performClick();
        // Returns the code the server issued for PHONE once one exists, so the caller can type the
        // real code.
        return await(() -> server.codeFor(PHONE));
    }

    @Test
    public void phoneLoginChecksTheCodeStoresTheAccountAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = phoneForm(login);
        String code = sendCode(form);
        TextView countdown = form.findViewById(R.id.textView_time_find);
        // Right after the code request, the resend countdown shows its first value, 60s.
        await(() -> countdown.getText().toString().equals("60s后重新发送"));

        tryCode(form, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that surely differs from the real one: if the server sent "0000", "1111" is
        // tried, otherwise "0000".
        tryCode(form, code.equals("0000") ? "1111" : "0000");
        // The wrong-code toast follows a server answer, so it is awaited, while the empty-code
        // toast above appears at once.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isLogin());

        tryCode(form, code);
        // This test never calls logIn(), so the stored sex "男" and height 175 come from the
        // account the login fetched.
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertTrue(login.isLogin());
        assertEquals("1", login.readConfigString("ID"));
        assertEquals("小啡", login.readConfigString("NICKNAME"));
        assertEquals("男", login.readConfigString("SEX"));
        assertEquals(175, login.readConfigInt("HEIGHT"));
    }

    @Test
    public void loginAskedWithFinishSignReturnsToItsCaller() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("finishSign", true)).setup().get();
        View form = phoneForm(login);
        tryCode(form, sendCode(form));

        await(login::isFinishing);
        // With finishSign set, no activity is started, yet the account is still stored, as MOBILE
        // shows.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(PHONE, login.readConfigString("MOBILE"));
    }

    @Test
    public void thirdPartySignInIsUnavailableAndStaysLoggedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int row : new int[] {R.id.imageview_register_qq_on, R.id.imageview_register_wechat, R.id.imageview_register_sina_on}) {
            // Resetting before each click makes sure the toast being read belongs to this button.
            ShadowToast.reset();
            login.findViewById(row).performClick();
            assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
            assertTrue(login.findViewById(row).isClickable());
        }
        assertFalse(login.isLogin());
        assertFalse(login.isFinishing());
        assertTrue(server.requests().isEmpty());
    }
}
