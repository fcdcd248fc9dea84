/*
 * Tests the app's live-class screens with Robolectric against the local server: the list and its
 * filters, the paid detail, payment, watching a live stream, watching a replay and starting a
 * broadcast. Before each test, user 1 is logged in with a nickname and SERVER_ADDRESS points at
 * the local proxy. list builds the list screen and waits for its four rows, and open taps a row
 * and returns the intent it started. popup, chatRow and send reach the popups, chat rows and
 * message box that the screens share.
 */
package elvalix.cc.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uutodo.impl.JniChat;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.mine.live.*;
import elvalix.cc.entity.LiveItemEntity;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LiveTest extends AppTestBase {

    @Before
    public void login() {
        login("1");
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication())
                .writeConfig("SERVER_ADDRESS", "http://127.0.0.1:" + System.getProperty("http.proxyPort"));
    }

    /**
     * The nickname written here prefixes the user's own chat lines and shows on the finish screen.
     */
    private static void login(String id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("ISLOGIN", true).putString("ID", id).putString("NICKNAME", "小明").commit();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The live list as the mine tab's live row opens it, once its rows are there. */
    private static LiveListActivity list() {
        // Built with no intent, as the mine tab opens it; the wait for four rows makes later row
        // positions valid.
        LiveListActivity a = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        await(() -> titles(a).size() == 4);
        return a;
    }

    private static List<String> titles(LiveListActivity a) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.ptrlv_livList)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        // Adapter positions include header views, so counting starts after them; each remaining
        // item is a LiveItemEntity.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount(); i++) {
            titles.add(((LiveItemEntity) lv.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Taps the row and returns the screen it starts. */
    private static Intent open(LiveListActivity a, int row) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.ptrlv_livList)).getRefreshableView();
        // Data row numbers are shifted by the header count to give list positions.
        lv.performItemClick(null, row + lv.getHeaderViewsCount(), 0);
        return awaitStarted(a);
    }

    private static View popup() {
        // Content of the latest popup window the application has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String chatRow(Activity a, int row) {
        ListView lv = (ListView) a.findViewById(R.id.lvChat);
        // Builds a fresh view for the row from the adapter, so rows can be read without a layout
        // pass.
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.tv_chat)).getText().toString();
    }

    private static String b64(String text) {
        // getBytes uses the platform's default charset, and the DEFAULT flag adds a line break at
        // the end; the chat receiver takes both texts in this encoding.
        return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
    }

    private static void send(Activity a, int open, String text) {
        // Taps the message opener, types the text and taps send.
        a.findViewById(open).performClick();
        ((EditText) a.findViewById(R.id.etMessage)).setText(text);
        a.findViewById(R.id.tvSend).performClick();
    }

    @Test
    public void listFiltersAndOpensWatchingOrDetail() {
        LiveListActivity a = list();
        // Each filter's label paired with the titles it should leave, in list order.
        String[][] filters = {{"付费课", "[核心力量课, HIIT燃脂回放]"}, {"免费课", "[燃脂操直播, 瑜伽入门回放]"},
                {"回放课", "[瑜伽入门回放, HIIT燃脂回放]"}, {"全部", "[燃脂操直播, 核心力量课, 瑜伽入门回放, HIIT燃脂回放]"}};
        int[] ids = {R.id.rb_pay, R.id.rb_free, R.id.rb_play_back, R.id.rb_all};
        // Each round reopens the filter popup from the title's right button, picks a filter and
        // waits for the titles. The last pick restores all four rows, so the taps below use
        // full-list positions.
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(R.id.re_title_right).performClick();
            popup().findViewById(ids[i]).performClick();
            String want = filters[i][1];
            await(() -> want.equals(titles(a).toString()));
            assertEquals(filters[i][0], ((TextView) a.findViewById(R.id.tv_title_right)).getText().toString());
        }
        // Row 0 is live and opens watching; row 1 is paid and opens its detail with liveId 2; row
        // 3 is a replay and opens the video player.
        assertEquals(WatchLiveActivity.class.getName(), open(a, 0).getComponent().getClassName());
        Intent detail = open(a, 1);
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("liveId"));
        assertEquals(WatchVideoActivity.class.getName(), open(a, 3).getComponent().getClassName());
    }

    @Test
    public void detailShowsPaywallAndBuyingStaysUnpaid() {
        LiveDetailActivity d = start(LiveDetailActivity.class, open(list(), 1));
        TextView title = (TextView) d.findViewById(R.id.tvTitle);
        // Waits for the detail to load before reading its texts and background image.
        await(title::isShown);
        assertEquals("核心力量课", title.getText().toString());
        assertEquals("19.9", ((TextView) d.findViewById(R.id.tvPrice)).getText().toString());
        await(() -> ((ImageView) d.findViewById(R.id.ivBg)).getDrawable());
        d.findViewById(R.id.ivBuy).performClick();
        // Choosing this payment ends with the cancelled-payment toast, yet the order was still
        // posted with liveId 2, and the detail stays open without starting another screen.
        popup().findViewById(R.id.iv_zhiFuBao_payment).performClick();
        await(() -> "您取消了支付！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.records("liveOrders").get(0).get("liveId"));
        assertFalse(d.isFinishing());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void aWeChatPaymentOpensTheBoughtLiveAfterTheListWasClearedOnReturn() {
        ActivityController<LiveListActivity> c = Robolectric.buildActivity(LiveListActivity.class).setup();
        LiveListActivity a = c.get();
        await(() -> titles(a).size() == 4);
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.ptrlv_livList)).getRefreshableView();
        // The buy button on row 1's view starts a purchase without opening the detail; idling lets
        // the payment popup appear.
        lv.getAdapter().getView(1 + lv.getHeaderViewsCount(), null, lv).findViewById(R.id.iv_liveListBuy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup().findViewById(R.id.iv_weiXin_payment).performClick();
        // Waits until the pay order request has reached the server, then makes the list request
        // fail for the reload.
        await(() -> server.requests().contains("/api/v41/order/getPayOrder"));
        server.routes().put("/api/v45/live/liveList", JsonParser.parseString("{answer: {result: 0, message: '服务器繁忙'}}").getAsJsonObject());
        c.pause().resume(); // back from WeChat: the list is cleared, and its reload fails
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A WeChat response with errCode 0 is handed to the payment entry screen, which gets the
        // list to open the bought live even though the reload left the list empty.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        Intent watch = awaitStarted(a);
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        // The started screen carries the live from row 1, whose id is 2.
        assertEquals("2", ((LiveItemEntity) watch.getSerializableExtra("data")).getId());
    }

    @Test
    public void watchLivePlaysCountsChatsHeartsAndSendsLikes() {
        WatchLiveActivity w = start(WatchLiveActivity.class, open(list(), 0));
        // The viewer count comes from the server, and once it shows, the player's state field
        // reads 2.
        await(() -> "128".equals(((TextView) w.findViewById(R.id.tv_watchLiveMan)).getText().toString()));
        assertEquals(2, (int) ReflectionHelpers.getField(w.findViewById(R.id.video_player), "state"));
        send(w, R.id.iv_watchLiveMessage, "加油");
        JniChat.getInstance().receive(b64("小林"), b64("你好")); // another viewer's, as the chat server passes it on
        // Rows keep arrival order: first the user's own message prefixed by the nickname, then the
        // other viewer's.
        assertEquals("小明：加油", chatRow(w, 0));
        assertEquals("小林：你好", chatRow(w, 1));
        // Three like taps add hearts to the heart layout and are counted.
        for (int i = 0; i < 3; i++) w.findViewById(R.id.iv_watchLiveZan).performClick();
        await(() -> ((ViewGroup) w.findViewById(R.id.heart_layout)).getChildCount() > 0);
        w.onBackPressed();
        await(w::isFinishing);
        // Leaving sends the count: the latest lauds record has clicks 3 for live 1.
        Map<String, Object> laud = server.records("lauds").get(server.records("lauds").size() - 1);
        assertEquals("3", laud.get("clicks"));
        assertEquals("1", laud.get("liveId"));
    }

    @Test
    public void watchReplayPlaysWithSeekAndTimes() {
        // Every media source reports a duration of 60000 ms, which shows as 00:01:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<WatchVideoActivity> c = Robolectric.buildActivity(WatchVideoActivity.class, open(list(), 3)).setup();
        WatchVideoActivity v = c.get();
        SurfaceView sv = (SurfaceView) v.findViewById(R.id.svWatchVideo);
        // Each of the surface holder's callbacks is told the surface changed, so the screen can
        // attach the player and start it.
        for (SurfaceHolder.Callback cb : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceChanged(sv.getHolder(), 0, 1, 1);
        }
        await(() -> v.mediaPlayer.isPlaying());
        assertEquals("300人", ((TextView) v.findViewById(R.id.tvWatchVideoMan)).getText().toString());
        await(() -> "00:01:00".equals(((TextView) v.findViewById(R.id.tvWatchVideoTotalTime)).getText().toString()));
        SeekBar sb = (SeekBar) v.findViewById(R.id.sbWatchVideo);
        // Progress 50 seeks to half of the 60 seconds, so the current time reads 00:00:30 followed
        // by the separator.
        sb.setProgress(50);
        v.onStopTrackingTouch(sb);
        await(() -> "00:00:30/".equals(((TextView) v.findViewById(R.id.tvWatchVideoNowTime)).getText().toString()));
        // The state button pauses playback.
        v.findViewById(R.id.ivWatchVideoState).performClick();
        assertFalse(v.mediaPlayer.isPlaying());
        // The controller is taken through to destroy, so the screen's teardown runs before the
        // test ends.
        c.pause().stop().destroy();
    }

    @Test
    public void broadcastOpensPushesChatsClosesAndShowsNumbers() {
        LiveListActivity l = list();
        l.findViewById(R.id.iv_liveListOpen).performClick();
        // Camera and microphone are granted before the open screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        LiveOpenActivity o = start(LiveOpenActivity.class, awaitStarted(l));
        ((EditText) o.findViewById(R.id.et_live_title)).setText("晚间拉伸");
        o.findViewById(R.id.btn_start_live).performClick();
        ActivityController<ShowLiveActivity> c = Robolectric.buildActivity(ShowLiveActivity.class, awaitStarted(o)).setup();
        ShowLiveActivity s = c.get();
        // The new live is the fifth lives record, carrying the typed title.
        assertEquals("晚间拉伸", server.records("lives").get(4).get("title"));
        // Waits until the screen's start flag shows that pushing has begun.
        await(() -> ReflectionHelpers.getField(s, "_bStartFlag"));
        send(s, R.id.iv_LiveShowMessage, "大家好");
        assertEquals("小明：大家好", chatRow(s, 0));
        // Only the user's own message is in the chat.
        assertEquals(1, ((ListView) s.findViewById(R.id.lvChat)).getCount());
        s.onBackPressed();
        // Back shows a close popup; its close button starts the finish screen and ends the
        // broadcast, which the server records as no longer live.
        popup().findViewById(R.id.iv_guanbi).performClick();
        LiveFinishActivity f = start(LiveFinishActivity.class, awaitStarted(s));
        assertTrue(s.isFinishing());
        assertEquals(false, server.records("lives").get(4).get("live"));
        // The finish screen shows no viewers, no elapsed time and the nickname as host.
        await(() -> "0".equals(((TextView) f.findViewById(R.id.tvSee)).getText().toString()));
        assertEquals("直播了00:00:00", ((TextView) f.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("小明", ((TextView) f.findViewById(R.id.tvName)).getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void openWithoutLiveRightIsRefused() {
        // User 2 has no right to broadcast, so the open button is refused with a toast and no
        // screen is started.
        login("2");
        LiveListActivity l = list();
        l.findViewById(R.id.iv_liveListOpen).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您还没有直播权限"));
        assertNull(shadowOf(l).getNextStartedActivity());
    }
}
