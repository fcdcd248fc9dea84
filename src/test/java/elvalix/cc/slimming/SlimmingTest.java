package elvalix.cc.slimming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.ScanningQRCodeActivity;
import elvalix.cc.activity.slimming.ActivityDlanHelp;
import elvalix.cc.activity.slimming.ActivityRecommentList;
import elvalix.cc.activity.slimming.ActivitySlimmingCompletion;
import elvalix.cc.activity.slimming.SlimmingActivity;
import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.activity.slimming.SlimmingDialogActivity;
import elvalix.cc.entity.SlimmingTabBean;
import elvalix.cc.fragment.slimming.SlimmingFirstFragment;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.support.model.TransportState;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SlimmingTest extends AppTestBase {

    /**
     * Where the download of course 801 is expected, under the app's download directory.
     */
    private final File video = new File(ConstantValue.DOWNLOAD_DIR + "slimming/801.MP4");

    @Before
    public void loggedInWithoutDownloads() {
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", host);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("ISLOGIN", true).putString("ID", "7").commit();
        // Deleting a file that is not there just returns false.
        video.delete();
    }

    private SlimmingDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlimmingDetailActivity.class).putExtra("id", id);
        SlimmingDetailActivity a = Robolectric.buildActivity(SlimmingDetailActivity.class, intent).setup().get();
        // Returns only once the definition label reads that text.
        await(() -> "标清".equals(text(a, R.id.tvControlDefinition)));
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown view of this id in the latest window holding one (a popup is a window of its own). */
    private static View window(int id) {
        // Walks the window roots newest first, so a popup above the screen is searched before the
        // screen; null when no window has a shown view of that id.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void pick(int listId, int row) {
        ListView list = (ListView) await(() -> window(listId));
        await(() -> list.getCount() > row);
        // The row is built through the adapter's getView with no recycled view and clicked with id
        // 0.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    private static void seek(SeekBar bar, int progress) {
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to stand for the end of a drag.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void tabListPagesAndOpensACourse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is added straight to the main screen's content with tab 11 as its data;
        // commitNow makes getView available at once.
        SlimmingFirstFragment tab = new SlimmingFirstFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", new Gson().fromJson("{id:'11',name:'燃脂'}", SlimmingTabBean.DataBean.class));
        tab.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.recyclerView);
        // The first page holds 20 courses; the short idle lets the list lay out before scrolling.
        await(() -> list.getAdapter().getItemCount() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Scrolling far down asks for the next page, which brings the count to 21.
        list.scrollBy(0, 10000);
        await(() -> list.getAdapter().getItemCount() == 21);
        // Back at the top, the first row's first child is the tappable course view, and it opens
        // course 801.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();

        Intent open = awaitStarted(main);
        assertEquals(SlimmingDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("801", open.getStringExtra("id"));
    }

    @Test
    public void detailShowsTheCourseAndJoinDownloadsTheVideo() {
        SlimmingDetailActivity a = detail("801");
        assertEquals("暴汗燃脂操", text(a, R.id.tv_slimmingDetailName));
        // The three tags sit two levels inside the tag container.
        ViewGroup tags = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.mgv_slimmingDetailMan)).getChildAt(0)).getChildAt(0);
        assertEquals(3, tags.getChildCount());
        ((ViewGroup) a.findViewById(R.id.ll_slimmingDetailSession)).getChildAt(0).performClick();
        assertEquals(SlimmingDialogActivity.class.getName(), awaitStarted(a).getComponent().getClassName());

        // The download starts after the popup's tv_quren confirmation; the 24-byte file, the full
        // progress bar and the speed text show it done, and a myTrains record for item 801 with
        // module 1010 is stored.
        a.findViewById(R.id.btn_slimmingDetailDownload).performClick();
        window(R.id.tv_quren).performClick();
        await(() -> a.findViewById(R.id.ll_slimmingDetailOpt).isShown());
        assertEquals(24, video.length());
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.pbUpdate)).getProgress());
        assertTrue(text(a, R.id.id_speed).startsWith("正在下载"));
        Map<String, Object> joined = await(() -> last("myTrains", "itemId", "801"));
        assertEquals("801", joined.get("itemId"));
        assertEquals("1010", joined.get("module"));

        // Two related courses are shown; opening the first starts course 802 and closes this
        // detail.
        ViewGroup related = (ViewGroup) a.findViewById(R.id.ll_list);
        await(() -> related.getChildCount() == 2);
        related.getChildAt(0).performClick();
        assertEquals("802", awaitStarted(a).getStringExtra("id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theDownloadedCoursePlaysToItsCompletion() throws Exception {
        // A 60-second duration, and 24 zero bytes written where the download is expected, so the
        // player finds a file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[24]);
        SlimmingDetailActivity a = detail("801");
        a.findViewById(R.id.btn_slimmingDetailJoin).performClick();
        ActivityController<SlimmingActivity> player = Robolectric.buildActivity(SlimmingActivity.class, awaitStarted(a)).setup();
        SlimmingActivity play = player.get();
        // The fake surface reports a 400x220 size before the time label is awaited with its
        // 00:01:00 duration.
        shadowOf((SurfaceView) play.findViewById(R.id.playVideo)).getFakeSurfaceHolder().emitSurfaceChanged(1, 400, 220);
        await(() -> text(play, R.id.tvTime).endsWith("/00:01:00"));

        // Progress 50 is expected to land at 00:00:30, half of the 60 seconds.
        seek((SeekBar) play.findViewById(R.id.sbDuration), 50);
        assertTrue(text(play, R.id.tvTime), text(play, R.id.tvTime).startsWith("00:00:30/"));
        play.findViewById(R.id.ivChange).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        // The requested orientation alone does not change the configuration here, so the landscape
        // qualifier is set and the change is run through the controller, after which the landscape
        // title bar shows.
        RuntimeEnvironment.setQualifiers("+land");
        player.configurationChange();
        assertTrue(play.findViewById(R.id.rlHTitle).isShown());
        // 31 seconds cover the 30 left after the seek, so playback ends and the completion screen
        // is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        Intent done = awaitStarted(play);
        // A trainRecords entry for item 801 is stored, and the completion screen shows 15 minutes,
        // 150 kcal and two actions.
        assertEquals("801", last("trainRecords", "itemId", "801").get("itemId"));
        ActivitySlimmingCompletion end = Robolectric.buildActivity(ActivitySlimmingCompletion.class, done).setup().get();
        assertEquals("15分钟", text(end, R.id.id_time));
        assertEquals("150千卡", text(end, R.id.id_cons));
        assertEquals(2, ((ViewGroup) end.findViewById(R.id.id_action)).getChildCount());
    }

    @Test
    public void withoutTheFileThePlayerSaysSoAndCloses() {
        SlimmingDetailActivity a = detail("801");
        a.findViewById(R.id.btn_slimmingDetailJoin).performClick();
        SlimmingActivity play = Robolectric.buildActivity(SlimmingActivity.class, awaitStarted(a)).setup().get();
        // With no file at the download path the player shows a toast and finishes at once.
        assertEquals("数据不完整", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }

    @Test
    public void castingDrivesTheTv() {
        // The renderer is one shared instance, so it is reset before use.
        StandInRenderer tv = StandInRenderer.get();
        tv.reset();
        SlimmingDetailActivity a = detail("801");
        // The first TV tap opens the help screen; once that screen has been set up, the next tap
        // shows the TV list instead.
        a.findViewById(R.id.iv_slimmingDetailTV).performClick();
        Intent help = awaitStarted(a);
        assertEquals(ActivityDlanHelp.class.getName(), help.getComponent().getClassName());
        Robolectric.buildActivity(ActivityDlanHelp.class, help).setup();

        a.findViewById(R.id.iv_slimmingDetailTV).performClick();
        // Picking the first TV plays the 480 address on it and shows the cast controls with the
        // renderer's name.
        pick(R.id.lvTVList, 0);
        assertEquals(TransportState.PLAYING, tv.getState());
        assertTrue(tv.getUri().endsWith("/slim480.mp4"));
        assertTrue(a.findViewById(R.id.rlSlimmingControl).isShown());
        assertEquals(StandInRenderer.FRIENDLY_NAME, text(a, R.id.tvControlTVName));
        await(() -> "视频播放中".equals(text(a, R.id.tvControlState)));

        // The start button pauses, a seek to 120 moves the TV to 120 seconds, and picking the
        // second definition switches the label and the address to 720 and plays again.
        a.findViewById(R.id.ivControlStart).performClick();
        assertEquals(TransportState.PAUSED_PLAYBACK, tv.getState());
        seek((SeekBar) a.findViewById(R.id.sbControlDuration), 120);
        assertEquals(120, tv.getPositionSeconds());
        a.findViewById(R.id.tvControlDefinition).performClick();
        pick(R.id.lvDefinition, 1);
        assertEquals("高清", text(a, R.id.tvControlDefinition));
        assertTrue(tv.getUri().endsWith("/slim720.mp4"));
        assertEquals(TransportState.PLAYING, tv.getState());

        // Leaving stops the TV and hides the controls.
        a.findViewById(R.id.tvControlOut).performClick();
        assertEquals(TransportState.STOPPED, tv.getState());
        assertFalse(a.findViewById(R.id.rlSlimmingControl).isShown());
    }

    @Test
    public void aScannedPcCodeSendsTheCourseToThatPc() {
        SlimmingDetailActivity a = detail("801");
        a.findViewById(R.id.iv_slimmingDetailPC).performClick();
        Intent scan = awaitStarted(a);
        ScanningQRCodeActivity scanner = Robolectric.buildActivity(ScanningQRCodeActivity.class, scan).setup().get();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).deliverScannedText("1010.8842");
        // The scanner answers with result code 9527, and that result is handed to the detail as it
        // would be on return.
        assertEquals(9527, shadowOf(scanner).getResultCode());
        shadowOf(a).receiveResult(scan, 9527, shadowOf(scanner).getResultIntent());

        // The pcScreens record carries download 5801 and 8842, the part of the scanned text after
        // the dot.
        Map<String, Object> sent = await(() -> server.records("pcScreens").isEmpty() ? null : server.records("pcScreens").get(0));
        assertEquals("5801", sent.get("downloadId"));
        assertEquals("8842", sent.get("code"));
    }

    @Test
    public void theRelatedListOpensACourse() {
        SlimmingDetailActivity a = detail("801");
        // The right arrow is awaited, since findViewById may still return null before loading
        // ends.
        await(() -> a.findViewById(R.id.iv_right)).performClick();
        Intent more = awaitStarted(a);
        ActivityRecommentList list = Robolectric.buildActivity(ActivityRecommentList.class, more).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_my_train_list);
        assertEquals(2, rows.getCount());
        // Row 1 of the two opens course 831.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 0);
        assertEquals("831", awaitStarted(list).getStringExtra("id"));
    }

    private Map<String, Object> last(String collection, String field, String value) {
        // reduce((a, b) -> b) keeps the last matching record, so a repeated write is read at its
        // newest; null when none matches.
        return server.records(collection).stream().filter(r -> value.equals(r.get(field))).reduce((a, b) -> b).orElse(null);
    }
}
