/*
 * Helpers shared by the club screen tests: starting a screen with string extras, finding a shown
 * text view by depth-first search, reading the latest popup and checking the next started screen.
 * find and started wait through the base class's await, while byText and popup look once and give
 * null when nothing matches.
 */
package elvalix.cc.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.AppTestBase;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the club screens' tests share: starting a screen, finding a shown text, the popup, the next screen. */
abstract class ClubTestBase extends AppTestBase {

    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come as name, value pairs; an odd count makes extras[i + 1] run past the end and
        // throw.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The shown view with the text, waiting for it. */
    static View find(View root, String text) {
        return await(() -> byText(root, text));
    }

    static View byText(View v, String text) {
        // Only a shown text view matches, so buttons and other TextView subclasses count too, and
        // the first match in child order wins.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null both when no popup was shown and when the latest one is dismissed.
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    static Intent started(Activity a, Class<?> cls) {
        // Fails the test when the next started intent names another class.
        Intent intent = awaitStarted(a);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
