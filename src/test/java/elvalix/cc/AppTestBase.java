package elvalix.cc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/** Starts the server stand-in around each test and waits for the app's answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Set up before each test; if this throws, server stays null and stopServer skips the
        // stop.
        server = StubServer.startOnProxyPort();
        // Code reading Environment.getExternalStorageState sees a mounted card rather than
        // Robolectric's default.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
    }

    @After
    public void stopServer() {
        // Null when startServer failed before assigning it.
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the value is there (requests answer on other threads). */
    public static <T> T await(Supplier<T> value) {
        // Gives up after 10 seconds. A value counts once it is neither null nor Boolean.FALSE, so
        // a supplier may return either a condition or the thing it looks up.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs everything posted to the main thread so far, such as callbacks posted from
            // request threads, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            try {
                // Gives the other threads time to finish between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
        // Never reached because fail throws, but the method still needs a return.
        return null;
    }

    /** A finger's tap at the middle of the view, on its window: what is drawn there gets it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre. A 100x60 view at (10,40) is tapped at (60,70).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the root rather than by performClick, so whatever lies on top at that point
        // receives it.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lifted 50 ms later at the same point, well under the long-press timeout, so it reads as
        // a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click handlers that the touch posted run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one starts. */
    public static Intent awaitStarted(Activity activity) {
        // Null until an activity is started; each call consumes the Intent it returns.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }
}
