/*
 * One Robolectric test in which PlayVideoActivity plays a video, sends a quick comment and returns
 * a result on back. The server address is set and user 1 is logged in before the activity is built
 * with the video extras. After 2.5 seconds of looper time, joining the texts of the player's
 * direct TextView children gives "00:02 / 00:15": position and total length.
 */
package elvalix.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PlayVideoActivityTest extends AppTestBase {

    @Test
    public void playsTheVideoAndCountsAQuickComment() {
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", "http://api.service.example");
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("ISLOGIN", true).putString("ID", "1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("video_name", "").putExtra("video_tag", 1).putExtra("video_path", "http://v.service.example/55.mp4")
                .putExtra("itemId", "55").putExtra("isNeed", true);
        // The extras give the path, item id "55" and tag 1; the item id comes back as the
        // comment's itemid.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        ViewGroup video = (ViewGroup) player.findViewById(R.id.playvideo);
        StringBuilder texts = new StringBuilder();
        // Only direct TextView children are read and concatenated in child order, so their layout
        // order forms the position text.
        for (int i = 0; i < video.getChildCount(); i++) {
            if (video.getChildAt(i) instanceof TextView) texts.append(((TextView) video.getChildAt(i)).getText());
        }
        assertEquals("00:02 / 00:15", texts.toString());

        player.findViewById(R.id.iv_zan).performClick();
        // The comment buttons are hidden once the quick comment has been handled.
        await(() -> player.findViewById(R.id.image_layout).getVisibility() == View.GONE);
        // Reads the last recorded comment, joined into one string so all four fields are checked
        // in one comparison.
        Map<String, Object> comment = server.records("comments").get(server.records("comments").size() - 1);
        assertEquals("55|太棒了!|1|13", comment.get("itemid") + "|" + comment.get("content") + "|" + comment.get("customerid") + "|" + comment.get("module"));

        player.onBackPressed();
        // Back returns result code 10001 with CircleCommentResultKey 1, matching the one comment
        // sent.
        assertEquals(10001, shadowOf(player).getResultCode());
        assertEquals(1, shadowOf(player).getResultIntent().getIntExtra("CircleCommentResultKey", 0));
    }
}
