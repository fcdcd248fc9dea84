/*
 * Gives the login tests a shared starting state: before each test both server addresses are
 * written to the non-clearing preferences, and logIn() fills the "config" preferences with a
 * logged-in account whose ID is "1".
 */
package elvalix.cc.login;

import android.content.Context;

import elvalix.cc.AppTestBase;
import elvalix.cc.utils.NoClearSharedPrefer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The servers' addresses as the start request stores it; logIn() writes what the login writes. */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void serverAddress() {
        NoClearSharedPrefer hosts = NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication());
        hosts.writeConfig("SERVER_ADDRESS", "http://api.service.example");
        hosts.writeConfig("YI_YUN_SERVER_ADDRESS", "http://yiyun.service.example");
    }

    /**
     * commit() writes at once, so an activity built right after this call already sees the
     * account.
     */
    static void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("ISLOGIN", true).putString("ID", "1").putString("NICKNAME", "小啡")
                .putString("SIGN", "每天进步一点").putString("MOBILE", "13800138000").commit();
    }
}
