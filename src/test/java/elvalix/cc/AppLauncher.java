package elvalix.cc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import elvalix.cc.activity.StartPageActivity;
import stubserver.StubServer;

/**
 * The start: runs the app's launcher activity in Robolectric against the server stand-in and
 * follows the screens it opens, printing each one and saving its picture under screens/.
 * Not a test (its name matches none of Surefire's includes). Commands, one a line:
 * tap <id|text>, type <id> <text>, delete <id> [n] (the delete key, n times or all), scroll <id>, scan <text> (what the camera reads), pick <file>
 * (answers the last outside intent, a picker, with that file), enter <id> (the keyboard's action
 * key), press <id> (the Enter key), pull <id|text> [up|down] (a drag: up loads more, down
 * refreshes), back,
 * wait [seconds], show, quit. As a device would: popups are windows to read and tap, back is a
 * back key press, a list row tapped is its item click, a finished screen's result goes back to
 * its caller, a shown SurfaceView gets its surface, every video or sound plays for 10 seconds, a
 * requested orientation turns the screen (none asked: upright), a tap where nothing takes clicks
 * touches the screen there, the back and front cameras are there, the user allows
 * the permissions a screen asks for, and the WebView shows pages' titles ({@link WebViewShadow}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp", shadows = WebViewShadow.class)
public class AppLauncher {

    public static void main(String[] args) {
        // app.graphics=legacy runs the test without the NATIVE graphics mode; any other value, or
        // none, runs sessionNative.
        String method = "legacy".equalsIgnoreCase(System.getProperty("app.graphics")) ? "session" : "sessionNative";
        // Runs one test method through JUnit so the Robolectric runner sets up the Android
        // environment first.
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, method));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        // Exit code 0 only when the session ended without failure. System.exit ends the process
        // even while other threads still run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        new Session().run();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sessionNative() throws Exception {
        new Session().run();
    }

    /**
     * One run of the app: a stack of screens driven by typed commands, with each change printed
     * and pictured.
     */
    static final class Session {
        /**
         * Screens, top first. The top entry's activity is the one every command acts on.
         */
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        /**
         * Started activity mapped to {caller activity, starting intent}, used to hand back its
         * result when it finishes.
         */
        private final Map<Activity, Object[]> callers = new HashMap<>();
        /**
         * The last permission request answered, compared by identity so each request is allowed
         * once.
         */
        private Object allowed;
        /**
         * Weak sets let views and activities of destroyed screens be collected.
         */
        private final Set<View> surfaced = Collections.newSetFromMap(new WeakHashMap<>());
        private final Set<Activity> missed = Collections.newSetFromMap(new WeakHashMap<>()); // below when the screen turned
        /**
         * Compared by identity, so the same toast prints once.
         */
        private CharSequence lastToast;
        /**
         * The last intent with no component, kept for pick to answer.
         */
        private Intent outside;
        private Activity outsideFrom;
        private int shots;
        private boolean shown;

        void run() throws Exception {
            // Started before the first screen so that screen's first requests are answered.
            StubServer server = StubServer.startOnProxyPort();
            try {
                System.out.println("(commands: tap <id|text>, hold <id|text>, type <id> <text>, delete <id> [n], scroll <id>, scan <text>, pick <file>, enter <id>, press <id>, pull <id|text> [up|down], back, wait [seconds], show, quit)");
                // Every media source reports a 10000 ms duration.
                ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
                ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's storage is mounted
                for (int facing = 0; facing < 2; facing++) { // the back and front cameras
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    info.facing = facing;
                    // The back camera (0) is mounted at 90 degrees and the front (1) at 270.
                    info.orientation = facing == 0 ? 90 : 270;
                    ShadowCamera.addCameraInfo(facing, info);
                }
                // setup() runs create, start, post-create, resume and visible, as a launch from
                // the home screen would.
                stack.push(Robolectric.buildActivity(StartPageActivity.class).setup());
                show();
                settle(5);
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                // Optional.empty() marks the end of input, because a BlockingQueue cannot hold
                // null.
                BlockingQueue<Optional<String>> typed = new LinkedBlockingQueue<>();
                Thread reader = new Thread(() -> { // the device runs on while the user types
                    try {
                        for (String l; (l = in.readLine()) != null; ) typed.add(Optional.of(l));
                    } catch (IOException e) {
                        System.out.println("!! " + e);
                    }
                    typed.add(Optional.empty());
                });
                // A daemon thread, so a reader blocked on System.in cannot keep the JVM alive
                // after quit.
                reader.setDaemon(true);
                reader.start();
                for (String line; (line = nextLine(typed)) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    System.out.println("> " + line);
                    // At most 3 parts, so the text for type keeps its spaces.
                    String[] parts = line.split("\\s+", 3);
                    try {
                        switch (parts[0].toLowerCase()) {
                            // tap, hold, scan and pick take the rest of the line, so their key may
                            // contain spaces.
                            case "tap": tap(line.substring(3).trim()); break;
                            // Long-presses the nearest long-clickable view, starting at the found
                            // one and going up through its parents.
                            case "hold": for (View t = find(line.substring(4).trim()); t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) if (t.isLongClickable()) { t.performLongClick(); break; } break;
                            case "type": type(parts[1], parts.length > 2 ? parts[2] : ""); break;
                            case "delete": delete(parts[1], parts.length > 2 ? Integer.parseInt(parts[2]) : -1); break;
                            case "press": press(parts[1]); break;
                            case "back": back(); break;
                            case "scroll": find(parts[1]).scrollBy(0, 100000); break;
                            case "scan": scan(line.substring(4).trim()); break;
                            case "enter": enter(parts[1]); break;
                            // Up unless the third word is exactly "down".
                            case "pull": pull(parts[1], parts.length < 3 || !parts[2].equals("down")); break;
                            case "wait": settle(parts.length > 1 ? Double.parseDouble(parts[1]) : 2); break;
                            case "show": break;
                            case "pick": pick(new File(line.substring(4).trim())); break;
                            case "quit": System.out.println("bye"); return;
                            // An unknown command skips settling and showing.
                            default: System.out.println("?? unknown command"); continue;
                        }
                    } catch (RuntimeException e) {
                        // A failing command is reported and the session goes on without settling.
                        System.out.println("!! " + e);
                        continue;
                    }
                    shown = false;
                    // false means the last screen finished, so the session ends.
                    if (!settle(1.5)) return;
                    // follow() may already have shown a new screen while settling; showing again
                    // would repeat it.
                    if (!shown) show();
                }
                System.out.println("(EOF)");
            } finally {
                // Stops the server even when the session throws.
                server.stop();
            }
        }

        /** The next typed line (null at the end), the app running meanwhile. */
        String nextLine(BlockingQueue<Optional<String>> typed) throws InterruptedException {
            Optional<String> next;
            while ((next = typed.poll()) == null) if (!settle(0.1)) return null;
            return next.orElse(null);
        }

        Activity top() {
            return stack.peek().get();
        }

        /** The back key, as a device sends it to the top screen. */
        void back() {
            // A full press, down then up, so handlers on either key event run.
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }

        /** The latest dialog, while it shows over the top screen (a finished screen's dialog went with it). */
        Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            Context c = d != null && d.isShowing() ? d.getContext() : null;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            // Dialogs of screens below the top are ignored.
            return c == top() ? d : null;
        }

        /** The popup windows shown over the top screen, newest first. */
        List<View> popups() {
            List<View> found = new ArrayList<>();
            View decor = top().getWindow().getDecorView();
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(top().getWindowManager())).getViews()) {
                // Only windows attached to the top screen's window token count; the decor is the
                // screen itself.
                if (v != decor && v.isShown() && v.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) v.getLayoutParams()).token == decor.getWindowToken()) {
                    // Inserting at the front puts the newest window first.
                    found.add(0, v);
                }
            }
            return found;
        }

        /** Lets the app's requests answer and its screens change for about the given seconds. */
        boolean settle(double seconds) throws InterruptedException {
            long end = System.currentTimeMillis() + (long) (seconds * 1000);
            // Runs at least one round, even for 0 seconds.
            do {
                idle();
                if (!follow()) return false;
                // Real time passes too, so answers from other threads can arrive.
                Thread.sleep(50);
            } while (System.currentTimeMillis() < end);
            return true;
        }

        /**
         * One round of the device: due tasks run, the screen turns, surfaces and permissions are
         * given, then four frames pass.
         */
        void idle() {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Runs what is due now before the checks below.
            looper.idle();
            turn();
            surfaces(top().getWindow().getDecorView());
            allow();
            // Four 16 ms frames. A dirty decor is drawn into a throwaway bitmap so draw callbacks
            // run as they would on a device.
            for (int i = 0; i < 4; i++) {
                looper.idleFor(Duration.ofMillis(16));
                View root = top().getWindow().getDecorView();
                if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
        }

        /** Follows a started activity and drops finished ones; false when none is left. */
        boolean follow() {
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null) {
                // No component means an intent for another app, such as a picker. It is remembered
                // for pick instead of started.
                if (next.getComponent() == null) {
                    System.out.println("(started an outside intent: " + next + ")");
                    outside = next;
                    outsideFrom = top();
                } else {
                    try {
                        @SuppressWarnings("unchecked")
                        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                        Activity caller = top();
                        // A caller that finished itself is left for the loop below to destroy.
                        if (!top().isFinishing()) stack.peek().pause().stop();
                        if (cls.getName().contains(".equipment.")) elvalix.cc.equipment.Bracelet.install(); // the bracelet screens: one near the phone
                        Parcel sent = Parcel.obtain(); // the system hands the started screen copies of the extras
                        next.writeToParcel(sent, 0);
                        sent.setDataPosition(0);
                        // Building from the parcel keeps the started screen's extras separate from
                        // the caller's objects.
                        stack.push(Robolectric.buildActivity(cls, Intent.CREATOR.createFromParcel(sent)).setup());
                        sent.recycle();
                        callers.put(stack.peek().get(), new Object[] {caller, next});
                        idle();
                        show();
                    } catch (ClassNotFoundException e) {
                        System.out.println("!! cannot start " + next.getComponent() + ": " + e);
                    }
                }
            }
            // Loops over a copy, because entries are removed inside the loop.
            for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
                if (c.get().isFinishing()) {
                    boolean wasTop = c == stack.peek();
                    stack.remove(c);
                    Object[] call = callers.remove(c.get());
                    // Only a caller still on the stack gets the result here. A caller that becomes
                    // the top gets it in the branch below, so the result is not delivered twice.
                    if (call != null && stack.stream().anyMatch(o -> o.get() == call[0]) && !(wasTop && stack.peek().get() == call[0])) { // a caller on top gets it below
                        try {
                            shadowOf((Activity) call[0]).receiveResult((Intent) call[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // started without a request code
                        }
                    }
                    // Full teardown, so the finished screen's lifecycle callbacks run.
                    c.pause().stop().destroy();
                    if (stack.isEmpty()) {
                        System.out.println("(last activity finished)");
                        return false;
                    }
                    if (wasTop) {
                        // The screen coming back gets its surfaces created again.
                        surfaced.clear();
                        // restart runs onRestart and onStart. The result below comes before
                        // resume, as Android delivers it before onResume.
                        stack.peek().restart();
                        try {
                            shadowOf(stack.peek().get()).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        } catch (NullPointerException notForResult) {
                            // started without a request code: no result to hand back
                        }
                        stack.peek().resume();
                        idle();
                        show();
                    }
                }
            }
            return true;
        }

        void show() {
            shown = true;
            Activity a = top();
            System.out.println("== " + a.getClass().getName() + " ==");
            dump(a.getWindow().getDecorView());
            Dialog dialog = dialog();
            if (dialog != null) {
                System.out.println("  (dialog)");
                dump(dialog.getWindow().getDecorView());
            }
            for (View popup : popups()) {
                System.out.println("  (popup)");
                dump(popup);
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            // Compared by identity, so a toast already printed is not printed again.
            if (toast != null && toast != lastToast) {
                System.out.println("  (toast) \"" + toast + "\"");
                lastToast = toast;
            }
            // The picture is taken after printing, so it matches the listing.
            shot(a);
            System.out.flush();
        }

        /**
         * Prints the shown text views of the tree in drawing order; hidden views and their
         * children are skipped.
         */
        void dump(View v) {
            if (!v.isShown()) return;
            if (v instanceof TextView) {
                CharSequence text = ((TextView) v).getText();
                boolean edit = v instanceof EditText;
                // Edit fields print even when empty, so their hints show; other text views print
                // only with text and when on screen.
                if ((edit || (text != null && text.length() > 0)) && v.getGlobalVisibleRect(new Rect())) {
                    String id = idName(v);
                    System.out.println("  " + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                            + (edit ? " [edit, hint \"" + ((TextView) v).getHint() + "\"]" : "") + " \"" + text + "\"");
                }
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
            }
        }

        String idName(View v) {
            try {
                // An id without a resource name makes getResourceEntryName throw; such a view
                // prints without an id.
                return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }

        View find(String key) {
            Dialog dialog = dialog();
            List<View> roots = popups();
            // Search order: popups newest first, then the dialog, then the screen.
            if (dialog != null) roots.add(dialog.getWindow().getDecorView());
            roots.add(top().getWindow().getDecorView());
            String[] nth = key.split("\\s+(?=\\d+$)"); // "<id|text> <n>": the n-th shown one (rows repeat their ids)
            // A key ending in a number is first tried whole (text like "Step 2"), then as key plus
            // index.
            for (String[] k : nth.length == 2 ? new String[][] {{key, "1"}, nth} : new String[][] {{key, "1"}}) {
                for (View root : roots) {
                    if (root == null) continue;
                    // On each root an id name wins; text is tried only when no view there has that
                    // id.
                    int id = top().getResources().getIdentifier(k[0], "id", top().getPackageName());
                    List<View> found = new ArrayList<>();
                    if (id != 0) findShown(root, k[0], id, found);
                    if (found.isEmpty()) findShown(root, k[0], View.NO_ID, found);
                    // With three matches, "row 2" returns the second.
                    if (found.size() >= Integer.parseInt(k[1])) return found.get(Integer.parseInt(k[1]) - 1);
                }
            }
            throw new IllegalArgumentException("no view shown with id or text '" + key + "'");
        }

        /** The views with the id (or, for NO_ID, the text) that are shown on screen, as a finger finds them. */
        void findShown(View v, String text, int id, List<View> found) {
            if (!v.isShown()) return;
            // Text matches ignore case and surrounding spaces.
            boolean match = id != View.NO_ID ? v.getId() == id
                    : v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text);
            // A view with no visible part is skipped, but its children are still searched.
            if (match && v.getGlobalVisibleRect(new Rect())) found.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) findShown(g.getChildAt(i), text, id, found);
            }
        }

        /**
         * Taps as a finger would: the nearest view from the found one up that takes clicks, or a
         * list's item click for a row.
         */
        void tap(String key) {
            View v = find(key);
            for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                // A list row without its own listener gets the list's item click.
                if (t.getParent() instanceof AdapterView && !t.hasOnClickListeners()) {
                    AdapterView<?> list = (AdapterView<?>) t.getParent();
                    int position = list.getPositionForView(t);
                    list.performItemClick(t, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (t.isClickable() || t.hasOnClickListeners()) {
                    t.performClick();
                    return;
                }
            }
            AppTestBase.touch(v); // nothing there takes clicks: a finger touches the screen at the view's centre
        }

        /** The display creates each shown SurfaceView's surface once laid out, again when its screen is back on top. */
        void surfaces(View v) {
            // surfaced.add is true once per view, so the callbacks fire once until the set is
            // cleared.
            if (v instanceof SurfaceView && v.isShown() && v.getWidth() > 0 && surfaced.add(v)) {
                // Loops over a copy, since a callback may add or remove callbacks.
                for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks())) c.surfaceCreated(((SurfaceView) v).getHolder());
                shadowOf((SurfaceView) v).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBX_8888, v.getWidth(), v.getHeight());
            }
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
        }

        /** The user allows the permissions the top screen asks for. */
        void allow() {
            ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
            // An identity check answers each request once.
            if (asked != null && asked != allowed) {
                allowed = asked;
                shadowOf(top().getApplication()).grantPermissions(asked.requestedPermissions);
                System.out.println("(permissions allowed: " + Arrays.toString(asked.requestedPermissions) + ")");
                // All zeros is PERMISSION_GRANTED for every permission asked.
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
        }

        /** The device turns to the orientation the top screen asks for; held upright, it shows one that asks none upright. */
        void turn() {
            int asked = top().getRequestedOrientation();
            boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            int want = land ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
            if ((land || asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    && (top().getResources().getConfiguration().orientation != want | missed.remove(top()))) { // a screen below kept its window's old shape
                Activity before = top();
                // "+land"/"+port" changes only the orientation qualifier and keeps the rest of the
                // configuration.
                RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
                stack.peek().configurationChange();
                // Screens below keep the old configuration and turn when they come back on top.
                for (ActivityController<? extends Activity> c : stack) if (c != stack.peek()) missed.add(c.get());
                if (top() != before) { // recreated: the new screen takes the window and its caller
                    // visible() attaches the recreated activity's window so it lays out and draws.
                    stack.peek().visible();
                    Object[] call = callers.remove(before);
                    if (call != null) callers.put(top(), call);
                }
            }
        }

        /** The camera read a code: the text goes to the screen's scanner view. */
        void scan(String text) {
            QRCodeView scanner = findScanner(top().getWindow().getDecorView());
            if (scanner == null) throw new IllegalArgumentException("no scanner on this screen");
            if (!scanner.deliverScannedText(text)) System.out.println("(the scanner is not looking for a code)");
        }

        QRCodeView findScanner(View v) {
            if (v instanceof QRCodeView) return (QRCodeView) v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    QRCodeView found = findScanner(((ViewGroup) v).getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }


        /** A finger drag over the view: up pulls a list's end (more), down pulls its start (refresh). */
        void pull(String key, boolean up) {
            View v = find(key);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // Starts at the view's centre. 30 moves of 100 px drag the finger 3000 px.
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f, dy = up ? -100 : 100;
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 31; i++) { // down, 30 moves (the content scrolls to its end, then pulls), up
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 31 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // Events are 20 ms apart. The up shares the last move's y, so the finger stops
                // before lifting.
                MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, y + Math.min(i, 30) * dy, 0);
                top().getWindow().getDecorView().dispatchTouchEvent(e);
                e.recycle();
            }
        }

        /** The outside picker answers with the file; the device's decoder has a still frame of it, as of any video. */
        void pick(File file) {
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // A plain opaque colour; any still frame serves.
            frame.eraseColor(0xFF3F7FBF);
            ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, frame);
            // Answers the screen that started the outside intent with RESULT_OK and the file's
            // URI.
            shadowOf(outsideFrom).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }

        /** The keyboard's action key (search, send, done) pressed in a text field. */
        void enter(String idName) {
            View v = find(idName);
            if (!(v instanceof EditText)) throw new IllegalArgumentException(idName + " is not a text field");
            ((EditText) v).onEditorAction(((EditText) v).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        }

        /** The Enter key pressed in a text field, as a keyboard sends it. */
        void press(String idName) {
            View v = find(idName);
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }

        /** The text field, focused: if it wasn't, the finger's tap past the text puts the cursor at its end. */
        EditText field(String idName) {
            View v = find(idName);
            if (!(v instanceof EditText)) throw new IllegalArgumentException(idName + " is not a text field");
            EditText field = (EditText) v;
            if (!field.hasFocus()) {
                field.requestFocus();
                field.setSelection(field.length());
            }
            return field;
        }

        void type(String idName, String text) {
            EditText field = field(idName);
            text.codePoints().forEach(c -> { // key by key, each at the cursor, which moves past it
                // A negative selection means no cursor and is treated as 0.
                int start = Math.max(field.getSelectionStart(), 0), end = Math.max(field.getSelectionEnd(), 0);
                // Code points, so a character outside the BMP goes in as one key.
                field.getText().replace(Math.min(start, end), Math.max(start, end), new String(Character.toChars(c)));
            });
        }

        /** The keyboard's delete key, n times at the cursor (n < 0: until the field is empty). */
        void delete(String idName, int n) {
            EditText field = field(idName);
            // For "delete all" the cursor moves to the end first, so everything before it goes.
            if (n < 0) field.setSelection(field.length());
            for (int i = 0; i != n && field.length() > 0; i++) { // a selection goes at once, else the character before the cursor
                int start = Math.max(field.getSelectionStart(), 0), end = Math.max(field.getSelectionEnd(), 0);
                // With the cursor at the start there is nothing before it to delete.
                if (start == end && start == 0) break;
                // offsetByCodePoints removes a surrogate pair as one character.
                field.getText().delete(start != end ? Math.min(start, end) : Character.offsetByCodePoints(field.getText(), start, -1), Math.max(start, end));
            }
        }

        /**
         * Saves a PNG of the screen with its popups and dialog placed over it, as the display
         * composes them.
         */
        void shot(Activity a) {
            View root = a.getWindow().getDecorView();
            // Not laid out yet, so there is no picture.
            if (root.getWidth() == 0 || root.getHeight() == 0) return;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            List<View> popups = popups();
            // Oldest popup first, so newer ones are drawn on top.
            for (int i = popups.size() - 1; i >= 0; i--) {
                View p = popups.get(i);
                canvas.save();
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) p.getLayoutParams();
                Rect at = new Rect();
                // Places the popup by its gravity and x/y within the screen, as the window manager
                // would.
                Gravity.apply(lp.gravity, p.getWidth(), p.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
                canvas.translate(at.left, at.top);
                p.draw(canvas);
                canvas.restore();
            }
            Dialog dialog = dialog();
            if (dialog != null) {
                View d = dialog.getWindow().getDecorView();
                Rect at = new Rect();
                Gravity.apply(dialog.getWindow().getAttributes().gravity, d.getWidth(), d.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), at);
                canvas.translate(at.left, at.top);
                d.draw(canvas);
            }
            // Numbered so pictures sort in the order shown, e.g. 03-StartPageActivity.png.
            File file = new File("screens", String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("  (picture " + file + ")");
            } catch (Exception e) {
                System.out.println("!! picture not saved: " + e);
            }
        }
    }
}
