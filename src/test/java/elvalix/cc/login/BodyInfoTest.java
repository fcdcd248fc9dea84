/*
 * Checks the body-info screen opened with a content address. Wheel pickers in popups fill in sex,
 * age and height, and submitting posts them, keeps them in config and closes the screen. A second
 * test submits with nothing picked and expects a prompt and no request at all.
 */
package elvalix.cc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.JiChuInfoActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BodyInfoTest extends AccountTestBase {

    /**
     * The content extra is a URL whose path the first test later expects among the server's
     * requests after the save.
     */
    private JiChuInfoActivity start() {
        return Robolectric.buildActivity(JiChuInfoActivity.class, new Intent().putExtra("content",
                "http://tice.example/gym-visbodyfit/v1/feiha/index?no=7")).setup().get();
    }

    /** Opens the row's picker, taps each wheel the given number of items below its middle, and confirms. */
    private static void pick(JiChuInfoActivity info, int row, int[] wheels, int... steps) {
        info.findViewById(row).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup is measured at a fixed 400-pixel width and laid out by hand, so the wheels
        // have a real height for the tap positions below.
        pop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        pop.layout(0, 0, pop.getMeasuredWidth(), pop.getMeasuredHeight());
        for (int i = 0; i < wheels.length; i++) {
            View wheel = pop.findViewById(wheels[i]);
            // The tap lands steps fifths of the wheel's height below its middle; for a 250-pixel
            // wheel and 2 steps, y = 125 + 2 * 250 / 5 = 225. steps must hold at least one entry
            // per wheel.
            float y = wheel.getHeight() / 2f + steps[i] * wheel.getHeight() / 5f;
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        }
        pop.findViewById(R.id.tv_pop_ok).performClick();
    }

    private static String text(JiChuInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void sexAgeAndHeightArePickedSavedAndStored() {
        logIn();
        JiChuInfoActivity info = start();
        // One step on the sex wheel gives "女", which the server receives as sex "2"; the age moves
        // give 28 and the height moves give 162, as the asserts below show.
        pick(info, R.id.rl_sex, new int[] {R.id.w_sex}, 1);
        pick(info, R.id.rl_old, new int[] {R.id.w_old_one, R.id.w_old_three}, 1, 8);
        pick(info, R.id.rl_height, new int[] {R.id.w_heiht_one, R.id.w_heiht_two, R.id.w_heiht_three}, 0, 6, 2);
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("28岁", text(info, R.id.tv_old));
        assertEquals("162cm", text(info, R.id.tv_height));

        info.findViewById(R.id.tv_commit).performClick();
        await(info::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = server.records("bodyinfo").get(0);
        assertEquals("2", saved.get("sex"));
        assertEquals("28", saved.get("age"));
        assertEquals("162", saved.get("height"));
        // The values are also kept locally: age and height as ints, sex as the shown text.
        assertEquals(28, info.readConfigInt("AGE"));
        assertEquals(162, info.readConfigInt("HEIGHT"));
        assertEquals("女", info.readConfigString("SEX"));
        await(() -> server.requests().contains("/gym-visbodyfit/v1/feiha/index"));
    }

    @Test
    public void aMissingFieldIsAskedForAndNothingIsSent() {
        logIn();
        JiChuInfoActivity info = start();
        info.findViewById(R.id.tv_commit).performClick();
        // The prompt names sex, the first row, and the empty request list shows the form was
        // stopped before anything went out.
        assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }
}
