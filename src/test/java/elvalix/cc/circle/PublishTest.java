/*
 * Covers publishing from the circle's publish popup: a text post with pictures and a chosen topic,
 * a post with a video from the phone that is kept or deleted, and a contrast video recorded
 * against a reference clip and tagged. fromPopup opens the popup on MainActivity, clicks one of
 * its items and returns the intent that was started. The tests then build each started activity
 * themselves and hand results back with receiveResult, because Robolectric only records started
 * activities and does not run them. The post that was sent is read from the server's "dynamics"
 * records at index 0, and the picture post is also checked in the feed after the circle is
 * reopened.
 */
package elvalix.cc.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.circle.circle.AddDynamicActivity;
import elvalix.cc.activity.circle.contrast.ContrastMainActivity;
import elvalix.cc.activity.circle.contrast.RecorderVideoActivity;
import elvalix.cc.activity.circle.contrast.SendContrastVideoActivity;
import elvalix.cc.activity.circle.circle.TopicListActivity;
import elvalix.cc.entity.DynamicEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class PublishTest extends CircleTestBase {

    /** The screen the publish popup of the feed opens. */
    static Intent fromPopup(MainActivity main, int item) {
        // The popup is found as the application's latest PopupWindow. Its content view holds the
        // item ids, such as ll_addDynamicFdt for a post and ll_addDynamicDb for a contrast video.
        view(main, R.id.iv_issus_tongtai).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return awaitStarted(main);
    }

    static File picture(String name) throws Exception {
        // The file is written into the app's cache directory so the picker can return it as a file
        // Uri. Its three bytes are only content for the upload, not a decodable image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    @Test
    public void postWithPicturesAndATopicShowsFirstInTheFeedAndAnEmptyOneIsRefused() throws Exception {
        login("1");
        MainActivity main = CircleFeedTest.openCircle();
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class, fromPopup(main, R.id.ll_addDynamicFdt)).setup().get();
        // Publishing an empty text is refused with a toast before anything is sent.
        view(add, R.id.tv_fabu).performClick();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        view(add, R.id.iv_topic).performClick();
        Intent pick = awaitStarted(add);
        // The topic screen is built from the pick intent. Clicking row 2 sets its result, and
        // receiveResult then delivers that result code and intent back to the publisher.
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, pick).setup().get();
        ListView list = ((PullToRefreshListView) view(topics, R.id.lv_tips)).getRefreshableView();
        await(() -> list.getCount() == 4);
        list.performItemClick(null, 2, 0);
        shadowOf(add).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        EditText text = view(add, R.id.et_input_text);
        text.append("新的一天");
        // The chosen topic is written into the input as "#燃脂#", so the appended words follow it.
        assertEquals("#燃脂#新的一天", text.getText().toString());

        view(add, R.id.iv_camera).performClick();
        Intent gallery = awaitStarted(add);
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, gallery).setup().get();
        // PhotoPickActivity starts the system chooser, and its answer carries two file Uris in
        // ClipData, the form a multi-select answer takes.
        Intent system = awaitStarted(picker);
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(picture("a.png")));
        picked.addItem(new ClipData.Item(Uri.fromFile(picture("b.png"))));
        Intent chosen = new Intent();
        chosen.setClipData(picked);
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, chosen);
        // Two picked pictures give the grid three cells.
        assertEquals(3, ((GridView) view(add, R.id.grivViewPic)).getCount());
        view(add, R.id.tv_fabu).performClick();
        // The publisher finishes only after the post has gone through, so isFinishing marks the
        // server's answer.
        await(() -> add.isFinishing());
        Map<String, Object> post = server.records("dynamics").get(0);
        assertEquals("#燃脂#新的一天", post.get("content"));

        MainActivity again = CircleFeedTest.openCircle();
        GridView one = view(again, R.id.gv_list_one);
        // the feed answers from its cache first, then from the server
        await(() -> one.getCount() == 4 && "#燃脂#新的一天".equals(((DynamicEntity) one.getAdapter().getItem(0)).getContent()));
        // The post comes back as the first cell with the publisher's name, 小啡, and the profile
        // picture as a full server URL. It has two pictures, and the second ends with the uploaded
        // file's name, b.png.
        DynamicEntity mine = (DynamicEntity) one.getAdapter().getItem(0);
        assertEquals("小啡", ((TextView) one.getAdapter().getView(0, null, one).findViewById(R.id.tv_name)).getText().toString());
        // Server URLs are built from the http.proxyPort system property, the same port the app is
        // pointed at.
        assertEquals("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/files/picture.png", mine.getHeadico());
        assertEquals(2, mine.getPics().size());
        assertTrue(mine.getPics().get(1).endsWith("/files/b.png"));
    }

    /** Logs in, opens the publisher from the circle, types the text and picks a video from the phone. */
    private static AddDynamicActivity postWithAVideoFromThePhone(String text) throws Exception {
        login("1");
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class, fromPopup(CircleFeedTest.openCircle(), R.id.ll_addDynamicFdt)).setup().get();
        ((EditText) view(add, R.id.et_input_text)).setText(text);
        view(add, R.id.iv_video).performClick();
        // The video button opens a dialog, and its option for uploading from the phone starts a
        // picker. The picker's answer then carries the video file as its data Uri.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机上传（小于5M）");
        Intent pick = awaitStarted(add);
        File video = picture("clip.mp4");
        // The frame is registered at time 1 for the file's path, so the metadata retriever has a
        // bitmap to return for this video.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)); // the decoder's still
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        return add;
    }

    @Test
    public void videoFromThePhoneIsPublishedWithItsStillFrame() throws Exception {
        AddDynamicActivity add = postWithAVideoFromThePhone("今天的视频");
        view(add, R.id.tv_fabu).performClick();
        await(() -> add.isFinishing());
        // The post's record mentions "localPic.jpg", the still that was taken from the video.
        assertTrue(server.records("dynamics").get(0).toString().contains("localPic.jpg"));
    }

    @Test
    public void aVideoDeletedBeforePublishingIsNotPostedWithTheText() throws Exception {
        AddDynamicActivity add = postWithAVideoFromThePhone("只发文字");
        // rl_iv_delete removes the picked video, so the post goes out with only its text, an empty
        // "videos" list and type "1".
        view(add, R.id.rl_iv_delete).performClick();
        view(add, R.id.tv_fabu).performClick();
        await(() -> add.isFinishing());
        Map<String, Object> post = server.records("dynamics").get(0);
        assertEquals("只发文字", post.get("content"));
        assertEquals("[]", String.valueOf(post.get("videos")));
        assertEquals("1", post.get("type"));
    }

    @Test
    public void contrastVideoPicksAReferenceAndATagAndIsPublished() throws Exception {
        login("1");
        MainActivity main = CircleFeedTest.openCircle();
        ContrastMainActivity contrast = Robolectric.buildActivity(ContrastMainActivity.class, fromPopup(main, R.id.ll_addDynamicDb)).setup().get();
        ListView refs = ((PullToRefreshListView) view(contrast, R.id.ptrlv_contrast_main)).getRefreshableView();
        // The reference list must first hold three rows; row 2 is chosen before tv_contrast_next
        // starts the recorder.
        await(() -> refs.getCount() == 3);
        refs.performItemClick(null, 2, 0);
        view(contrast, R.id.tv_contrast_next).performClick();
        Intent record = awaitStarted(contrast);
        assertEquals(RecorderVideoActivity.class.getName(), record.getComponent().getClassName());

        RecorderVideoActivity recorder = Robolectric.buildActivity(RecorderVideoActivity.class, delivered(record)).setup().get();
        SurfaceView preview = view(recorder, R.id.surfaceView);
        // Every callback on the fake surface holder is called by hand, so the recorder sees its
        // preview surface created before the record tap.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        view(recorder, R.id.imageView).performClick();
        TextView seconds = view(recorder, R.id.tv_timer);
        // After the record tap, the timer is awaited until it shows 5s and the preview until it
        // hides. Only then does iv_ok move on to the sending screen.
        await(() -> "5s".equals(seconds.getText().toString()));
        await(() -> preview.getVisibility() == View.GONE);
        view(recorder, R.id.iv_ok).performClick();
        Intent send = awaitStarted(recorder);
        // The path comes from the "recorderDir" extra, so the file exists before
        // SendContrastVideoActivity is built and reads it.
        Files.write(new File(send.getStringExtra("recorderDir")).toPath(), new byte[] {1, 2, 3}); // what the camera recorded
        SendContrastVideoActivity publish = Robolectric.buildActivity(SendContrastVideoActivity.class, delivered(send)).setup().get();
        GridView tags = view(publish, R.id.gridView);
        await(() -> tags.getCount() == 2);
        // Choosing tag index 1 is what produces remarks "2" in the posted record, which has type
        // "2".
        tags.performItemClick(null, 1, 0);
        ((EditText) view(publish, R.id.et_sendContrast)).setText("开合跳对比");
        view(publish, R.id.re_title_right).performClick();
        await(() -> publish.isFinishing());
        Map<String, Object> post = server.records("dynamics").get(0);
        assertEquals("2", post.get("remarks"));
        assertEquals("2", post.get("type"));
    }
}
