/*
 * Robolectric tests for the launch path. StartPageActivity reads the local server's redirect route
 * for server addresses and an optional ad, then starts AdActivity, GuideImagePageActivity or
 * MainActivity. The choice depends on whether an ad is offered and whether the stored LAST_VERSION
 * matches. The tests edit the route, stop the server, or build the next screen from the started
 * intent to follow each branch through.
 */
package elvalix.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartPageActivityTest extends AppTestBase {

    private NoClearSharedPrefer noClear() {
        return NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newVersionWithAdShowsTheAdThenTheGuide() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Intent ad = awaitStarted(start);

        // With an ad and no stored version, the ad screen comes first, and its "action" extra
        // names the guide as the screen that follows.
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("GuideImagePageActivity", ad.getStringExtra("action"));
        // The address handed out by the route replaces the stored one.
        assertEquals("http://127.0.0.1:" + System.getProperty("http.proxyPort"), noClear().readConfigString("SERVER_ADDRESS"));
        String adFile = start.readConfigString("AD_FILE");
        // The ad image is downloaded to the path stored under AD_FILE; the path is the failure
        // message when the file is empty.
        assertTrue(adFile, new File(adFile).length() > 0);

        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
        // Four seconds of looper time let the ad screen move on to the screen named by its action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(GuideImagePageActivity.class.getName(), shadowOf(adActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameVersionWithoutAdGoesToTheMainScreen() {
        // The route is deep-copied so that removing the field does not edit the shared route
        // object in place.
        JsonObject route = server.routes().get("/api/app/redirect").deepCopy();
        // Removing "lanucher" leaves the answer without an ad.
        route.getAsJsonObject("answer").getAsJsonObject("data").remove("lanucher");
        server.routes().put("/api/app/redirect", route);
        // A stored LAST_VERSION of "1.0" is read as the same version, so the guide is skipped.
        noClear().writeConfig("LAST_VERSION", "1.0");

        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), awaitStarted(start).getComponent().getClassName());
        assertEquals("", start.readConfigString("AD_IMAGE"));
    }

    @Test
    public void serverDownFallsBackToTheFixedHosts() {
        // With the server stopped the request fails, which should bring the network toast and the
        // fixed fallback address.
        server.stop();
        server = null;

        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();

        assertEquals(GuideImagePageActivity.class.getName(), awaitStarted(start).getComponent().getClassName());
        assertEquals("请检查您的网络连接...", ShadowToast.getTextOfLatestToast());
        assertEquals("http://api.service.example", noClear().readConfigString("SERVER_ADDRESS"));
    }

    @Test
    public void guideShowsThreePagesAndATapOpensTheMainScreen() {
        GuideImagePageActivity guide = Robolectric.buildActivity(GuideImagePageActivity.class).setup().get();

        // The guide pager has three pages; tapping the first image opens MainActivity and finishes
        // the guide.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.vp_guide_image)).getAdapter().getCount());
        guide.findViewById(R.id.iv_guide1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
