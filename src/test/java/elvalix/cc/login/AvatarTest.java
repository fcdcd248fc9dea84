/*
 * Runs the avatar change end to end as a logged-in user. From the mine tab, the head image opens a
 * menu, and its album row starts the picker. The picked file comes back as the picker's result.
 * The test then checks the stored avatar address, the server's customer record and a request for
 * the uploaded file.
 */
package elvalix.cc.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import elvalix.cc.R;
import elvalix.cc.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AvatarTest extends AccountTestBase {

    @Test
    public void aPickedPictureIsUploadedAndItsAddressShown() throws Exception {
        logIn();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // Files.copy without options fails if me.png already exists in the cache directory.
        Files.copy(new File("stubs/server/data/files/picture.png").toPath(), picture.toPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_mine).performClick();
        await(() -> main.findViewById(R.id.iv_head_img)).performClick();
        ArrayList<View> rows = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "打开相册", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();

        Intent pickIntent = awaitStarted(main);
        Activity pick = Robolectric.buildActivity(PhotoPickActivity.class, pickIntent).setup().get();
        // The picker is built apart from the main screen, so the activity it starts is answered by
        // hand with the picture's file URI.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));

        String address = "http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/files/me.png";
        await(() -> address.equals(main.readConfigString("HEADIMGURL")));
        // The server record keeps the literal {{host}} in the address, while the config holds the
        // real host and the proxy port.
        assertEquals("http://{{host}}/files/me.png", server.records("customers").stream().filter(c -> "1".equals(c.get("id"))).findFirst().get().get("headIco"));
        await(() -> server.requests().contains("/files/me.png"));
    }
}
