/*
 * Edits the logged-in user's profile through three child screens opened from the edit screen:
 * nickname, signature and phone binding. Each child is built from the intent the edit screen
 * started and saved from its title bar. Its result is then fed back so the edit screen can show
 * the new value. The server's customer record is checked after each save.
 */
package elvalix.cc.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.mine.BindPhoneActivity;
import elvalix.cc.activity.mine.MineEditDataActivity;
import elvalix.cc.activity.mine.NickNameActivity;
import elvalix.cc.activity.mine.QianMingActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileTest extends AccountTestBase {

    private MineEditDataActivity edit;

    /** Opens the row's screen as the edit screen does and types the text into its field. */
    private <T extends Activity> T open(int row, Class<T> cls, int field, String text) {
        edit.findViewById(row).performClick();
        Intent intent = awaitStarted(edit);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The started intent is only recorded, so the child screen is built from it here.
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        EditText input = screen.findViewById(field);
        input.setText(text);
        // Puts the cursor after the typed text, where typing would leave it.
        input.setSelection(text.length());
        return screen;
    }

    /** Saves through the title bar and hands the result back to the edit screen. */
    private void save(Activity screen) {
        screen.findViewById(R.id.re_title_right).performClick();
        await(screen::isFinishing);
        // The screens are built apart, so the child's result code and intent are delivered to the
        // edit screen's result handling by hand.
        shadowOf(edit).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private String shown(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameSignatureAndPhoneAreSavedAndShownOnReturn() {
        logIn();
        edit = Robolectric.buildActivity(MineEditDataActivity.class).setup().get();
        // The same map is read after each save, so the checks see changes only if the server
        // updates this record in place.
        Map<String, Object> customer = server.records("customers").stream().filter(c -> "1".equals(c.get("id"))).findFirst().get();

        save(open(R.id.rl_nickname, NickNameActivity.class, R.id.edittext_changenickname, "阿啡"));
        assertEquals("阿啡", shown(R.id.tv_nickname));
        assertEquals("阿啡", customer.get("nickname"));

        QianMingActivity sign = open(R.id.rl_sign, QianMingActivity.class, R.id.edittext_change_gexingqianming, "坚持".repeat(25));
        EditText signText = (EditText) sign.findViewById(R.id.edittext_change_gexingqianming);
        // "坚持" repeated 25 times is 50 characters. Inserting one more at the end leaves the length
        // at 50 and the counter at "50", so the field holds at most 50 and the saved text stays
        // the original.
        signText.getText().insert(50, "！");
        assertEquals(50, signText.length());
        assertEquals("50", ((TextView) sign.findViewById(R.id.textview_current_num_gexingqianming)).getText().toString());
        save(sign);
        assertEquals("坚持".repeat(25), shown(R.id.tv_sign));
        assertEquals("坚持".repeat(25), customer.get("sign"));

        BindPhoneActivity bind = open(R.id.rl_phone, BindPhoneActivity.class, R.id.editText_input_phone_bindphone, "13900139000");
        bind.findViewById(R.id.textView_sendcode_bindphone).performClick();
        ((EditText) bind.findViewById(R.id.editText_input_code_bindphone)).setText(await(() -> server.codeFor("13900139000")));
        save(bind);
        assertEquals("13900139000", shown(R.id.tv_phone));
        assertEquals("13900139000", customer.get("mobile"));
        assertEquals("13900139000", bind.readConfigString("MOBILE"));
    }
}
