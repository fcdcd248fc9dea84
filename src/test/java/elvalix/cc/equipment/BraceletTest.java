package elvalix.cc.equipment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.offline.activity.equipment.*;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BraceletTest extends AppTestBase {

    @Before
    public void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("ISLOGIN", true).putString("ID", "1").putString("MOBILE", "13800000001").commit();
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
    }

    @After
    public void phoneOff() {
        System.clearProperty("robolectric.bindRealServices");
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void scanFindsTheModelAndConnectingStopsAtTheLicence() {
        Bracelet.install();
        SearchBraceletActivity search = start(SearchBraceletActivity.class,
                new Intent().putExtra("device", "HOSA B1SP"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent found = awaitStarted(search);
        assertEquals(DeceiveListActivity.class.getName(), found.getComponent().getClassName());
        DeceiveListActivity list = start(DeceiveListActivity.class, found);
        ListView rows = (ListView) list.findViewById(R.id.lv_search_success);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        await(() -> "连接设备失败了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(10, shadowOf(Bracelet.install()).getBluetoothGatts().size());
    }
}
