package elvalix.cc.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import elvalix.cc.AppTestBase;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Logs a user in as the login does, and pulls lists as a finger would. */
abstract class CircleTestBase extends AppTestBase {

    /** The server address the start request hands out. */
    @Before
    public void started() {
        NoClearSharedPrefer store = NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication());
        store.writeConfig("SERVER_ADDRESS", "http://127.0.0.1:" + System.getProperty("http.proxyPort"));
        store.writeConfig("YI_YUN_SERVER_ADDRESS", "http://127.0.0.1:" + System.getProperty("http.proxyPort"));
    }

    static void login(String id) {
        // commit() writes synchronously, so a screen built right after this call already reads
        // ISLOGIN and ID.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("ISLOGIN", true).putString("ID", id).commit();
    }

    /** Drags from the middle of the view up (fromEnd) or down and lets go. */
    static void pull(PullToRefreshBase<?> view, boolean fromEnd) {
        View inner = view.getRefreshableView();
        // A ScrollView pulls from its end only once it is at the bottom. ScrollView clamps
        // scrollTo, so 100000 lands on the last position whatever the content height.
        if (fromEnd && inner instanceof ScrollView) {
            inner.scrollTo(0, 100000);
        }
        float y = view.getHeight() / 2f;
        // A negative dy moves the finger up, which is a pull from the end. Example: height 800
        // gives y=400, and the finger goes 400 → 200 → 0.
        float dy = fromEnd ? -400 : 400;
        // The events run 50 ms apart (down, move, move, up), and each move covers half the
        // distance.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    /** Lets the screen lay itself out (a frame passes). */
    static boolean frame() {
        // 20 ms of main-looper time is about one frame. Returning true lets this lead an && inside
        // an await condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** The intent as the system hands it to the started screen: its extras are copies. */
    static Intent delivered(Intent intent) {
        // Writing and reading back through a Parcel gives the screen new extra objects, so changes
        // it makes to them don't reach the test's intent.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /** Taps the shown view that carries the text. */
    static void tapText(View root, String text) {
        // This taps every matching view in the tree, not only the first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The row a list shows for a position, or null while it is off screen. */
    static View row(AbsListView list, int position) {
        // getChildAt returns null when the index is out of range, which happens when the position
        // is before the first visible row or past the last.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The view once the screen shows it. */
    static <T extends View> T view(Activity a, int id) {
        return await(() -> a.findViewById(id));
    }
}
