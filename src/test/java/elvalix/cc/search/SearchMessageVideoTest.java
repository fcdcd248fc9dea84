/*
 * Checks the search screen, the message pages and the short video screen against the local test
 * server. The setup logs user 7 in, points the server address at the test server, shares the
 * config preferences with the fragments through a static field and gives every media source a
 * 15-second length. Tests reach rows through row, which waits for the list's child views, read
 * texts with t, and check the next screen's class and extra through started; server changes are
 * seen through stored and the request log.
 */
package elvalix.cc.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.activity.SearchActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.activity.message.FeiHaAppZSActivity;
import elvalix.cc.activity.message.MessageActivity;
import elvalix.cc.activity.message.MessageItemActivity;
import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.activity.train.LeZaiDetailActivity;
import elvalix.cc.activity.train.LeZaiVideoMoreActivity;
import elvalix.cc.activity.train.TrainPlanActivity;
import elvalix.cc.entity.SearchResultBean;
import elvalix.cc.fragment.BaseFragment;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SearchMessageVideoTest extends AppTestBase {

    /**
     * The app's config preferences, used to seed the search history and to read back the history
     * and the loop setting.
     */
    private SharedPreferences config;

    @Before
    public void loggedIn() throws Exception {
        config = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        config.edit().putBoolean("ISLOGIN", true).putString("ID", "7").putString("MOBILE", "13800000000").commit();
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication())
                .writeConfig("SERVER_ADDRESS", "http://127.0.0.1:" + System.getProperty("http.proxyPort"));
        // The callers are the train tab's fragments, which set the fragments' shared config.
        Field shared = BaseFragment.class.getDeclaredField("preferences");
        shared.setAccessible(true);
        shared.set(null, config);
        // MediaInfo(15000, 0) gives each source a 15000 ms duration and no preparation delay, so
        // one play takes 15 seconds of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
    }

    private static String t(Object root, int id) {
        // Accepts an Activity or a View; anything else fails the cast, and so does an id that is
        // not a TextView.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static View byText(View root, String text) {
        // Unlike the club tests' helper, this one also matches hidden text views; the first match
        // in depth-first child order is returned.
        View found = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? root : null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = byText(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    private static boolean toast(String text) {
        // Compares from the expected side, so no toast at all simply gives false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The list and its row at a position (a pull-to-refresh list counts its header). */
    private static View row(ListView list, int position) {
        // getChildAt indexes the views on screen, so position equals the adapter position only
        // while the list is scrolled to its top.
        await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static void click(ListView list, int position) {
        // The position is also passed as the row id.
        list.performItemClick(row(list, position), position, position);
    }

    private static ListView ptr(Activity a, int id) {
        // The inner ListView of a pull-to-refresh list, whose rows start after its header at index
        // 0.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** A finger dragging the list up: the pull for the next page. */
    private static void pullUp(View view) {
        // Sends 32 touch events 20 ms apart at x=100: down at y=400, then 100 px up per step by y
        // = 400 - min(i, 30) * 100, so i=30 reaches -2600 and the up at i=31 stays there, a 3000
        // px drag over 620 ms.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 31; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 31 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, 400 - Math.min(i, 30) * 100, 0));
        }
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The intent must already name the class, as those from awaitStarted do.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String started(Activity from, Class<?> cls, String extra) {
        // Fails when the next started screen is another class, and returns the named string extra,
        // null if it is missing.
        Intent next = awaitStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next.getStringExtra(extra);
    }

    private boolean stored(String collection, String key, String value, String key2, String value2) {
        // Both key and value pairs must match on one and the same record.
        return server.records(collection).stream().anyMatch(r -> value.equals(r.get(key)) && value2.equals(r.get(key2)));
    }

    private SearchActivity search() {
        // As the train tab's search bar opens it: forward(SearchActivity.class), no extras.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Returns only after the three hot words have arrived.
        await(() -> ((ViewGroup) search.findViewById(R.id.fle_hot)).getChildCount() == 3);
        return search;
    }

    @Test
    public void searchShowsHotWordsAndHistoryFillsFourTabsOpensResultsFollowsAndKeepsTheWord() {
        // The history is seeded as a JSON array holding one word.
        config.edit().putString("SEARCH_HISTORY", "[\"腹肌\"]").commit();
        SearchActivity search = search();
        assertNotNull(byText(search.findViewById(R.id.fle_history), "腹肌"));
        EditText word = (EditText) search.findViewById(R.id.ed_search);
        // Searching with the empty box only shows a toast.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(toast("搜索不能为空呦"));

        // Tapping a hot word runs the search and appends that word to the stored JSON history
        // after the seeded one.
        byText(search.findViewById(R.id.fle_hot), "燃脂").performClick();
        await(() -> search.findViewById(R.id.vp_showdetail).isShown());
        assertEquals("[\"腹肌\",\"燃脂\"]", config.getString("SEARCH_HISTORY", ""));
        // In the pull-to-refresh lists index 0 is the header, so row 1 is the first result and row
        // 2 the second.
        ListView courses = ptr(search, R.id.mlv_search_lessdetail);
        assertEquals("暴汗燃脂操", t(row(courses, 2), R.id.tv_less_name));
        assertEquals("腹肌撕裂者", t(row(ptr(search, R.id.mlv_search_video), 1), R.id.tv_video_name));
        ListView users = ptr(search, R.id.mlv_search_userdetail);
        assertEquals("大壮", t(row(users, 2), R.id.tv_title));

        // The all tab's lists are plain ones, so position 0 is the first result there: a plan
        // opens with trainId 21 and a course with id 801.
        ListView all = (ListView) search.findViewById(R.id.mlv_less);
        click(all, 0);
        assertEquals("21", started(search, TrainPlanActivity.class, "trainId"));
        click(all, 1);
        assertEquals("801", started(search, SlimmingDetailActivity.class, "id"));
        click((ListView) search.findViewById(R.id.mlv_video), 0);
        assertEquals("1", started(search, LeZaiDetailActivity.class, "id"));
        click(users, 1);
        assertEquals("2", started(search, PersonHomePageActivity.class, "id"));

        // On the user tab the follow icon makes the row show iv_weiguanzhu and stores a concern
        // from fan 7, the logged-in ID, to user 2; the next row's mutual icon turns back to follow
        // and leaves no concern from 7 to user 4.
        search.findViewById(R.id.rb_user).performClick();
        row(users, 1).findViewById(R.id.iv_guanzhu).performClick();
        await(() -> row(users, 1).findViewById(R.id.iv_weiguanzhu).isShown());
        assertTrue(stored("concerns", "userId", "2", "fanId", "7"));
        row(users, 2).findViewById(R.id.iv_huxiangguanzhu).performClick();
        await(() -> row(users, 2).findViewById(R.id.iv_guanzhu).isShown());
        assertFalse(stored("concerns", "userId", "4", "fanId", "7"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedPullForMoreVideosStopsTheSpinnerAndTheNextPullLoadsThatPage() {
        // The stored result for the hot word gets ten copies of its first video with ids and
        // titles numbered 2 to 11, so the list holds eleven videos.
        Map<String, Object> found = server.records("searches").stream().filter(r -> "燃脂".equals(r.get("name"))).findFirst().get();
        List<Map<String, Object>> eleven = (List<Map<String, Object>>) found.get("videoList"); // ten on page 1, one on page 2
        for (int i = 2; i <= 11; i++) {
            Map<String, Object> more = new LinkedHashMap<>(eleven.get(0));
            more.put("id", "" + i);
            more.put("title", "视频" + i);
            eleven.add(more);
        }
        SearchActivity search = search();
        byText(search.findViewById(R.id.fle_hot), "燃脂").performClick();
        await(() -> search.findViewById(R.id.vp_showdetail).isShown());
        search.findViewById(R.id.rb_video).performClick();
        PullToRefreshListView videos = (PullToRefreshListView) search.findViewById(R.id.mlv_search_video);
        ListView list = videos.getRefreshableView();
        await(() -> list.getChildCount() > 1);
        // Removing the route takes away the answer for the next page; it is kept to be put back
        // for the second pull.
        JsonObject route = server.routes().remove("/api/v43/search/content");

        // The list is scrolled to its last row before the pull, and the wait makes sure that row
        // is laid out.
        list.setSelection(list.getCount() - 1);
        await(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        pullUp(videos);
        // The spinner must stop even though the page request got no answer.
        await(() -> !videos.isRefreshing());
        server.routes().put("/api/v43/search/content", route);
        pullUp(videos);
        // With the header at 0 and videos 1 to 10 from page 1, the page-2 video lands at position
        // 11, so a count above 11 means it arrived.
        await(() -> list.getAdapter().getCount() > 11);
        assertEquals("视频11", ((SearchResultBean.DataBean.VideoListBean) list.getItemAtPosition(11)).getTitle());
    }

    @Test
    public void aWordWithoutResultsIsToldAndNotKept() {
        SearchActivity search = search();
        ((EditText) search.findViewById(R.id.ed_search)).setText("无此词");
        ((EditText) search.findViewById(R.id.ed_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown word gives a toast, the result pager stays hidden and the history is not
        // written, so reading it with an empty default gives an empty string.
        await(() -> toast("没有查询到信息呦"));
        assertFalse(search.findViewById(R.id.vp_showdetail).isShown());
        assertEquals("", config.getString("SEARCH_HISTORY", ""));
    }

    @Test
    public void messagesPageFollowersCanBeFollowedBackAndTheHelperListShows() {
        // As the train tab opens it: startActivityForResult(MessageActivity, 200), no extras.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The system list is a plain list with no header: 10 rows on page 1, and one upward drag
        // on the outer view loads the eleventh, at index 10.
        ListView system = (ListView) messages.findViewById(R.id.mlv_message);
        await(() -> system.getAdapter().getCount() == 10);
        pullUp(messages.findViewById(R.id.ptrsv_message));
        await(() -> system.getAdapter().getCount() == 11);
        assertEquals("系统消息11", t(row(system, 10), R.id.tv_system_message_content));

        // Each message kind opens MessageItemActivity; its pull-to-refresh list has the header at
        // 0, so row 1 is the first entry.
        messages.findViewById(R.id.rl_message_like).performClick();
        MessageItemActivity likes = open(MessageItemActivity.class, awaitStarted(messages));
        assertEquals("喜欢", t(likes, R.id.tv_title));
        assertEquals("阿美", t(row(ptr(likes, R.id.ptrlv_mine_message), 1), R.id.tv_name));
        messages.findViewById(R.id.rl_message_comment).performClick();
        MessageItemActivity comments = open(MessageItemActivity.class, awaitStarted(messages));
        assertEquals("动作很标准！", t(row(ptr(comments, R.id.ptrlv_mine_message), 1), R.id.tv_content));

        messages.findViewById(R.id.rl_message_attn).performClick();
        MessageItemActivity follows = open(MessageItemActivity.class, awaitStarted(messages));
        ListView fans = ptr(follows, R.id.ptrlv_mine_message);
        assertEquals("关注了你", t(row(fans, 1), R.id.tv_content));
        // The second follower is already followed both ways, while following the first back
        // switches its icon, shows a toast and stores a concern from fan 7 to user 3.
        assertTrue(row(fans, 2).findViewById(R.id.iv_xianghuguanzhu).isShown());
        row(fans, 1).findViewById(R.id.iv_guanzhu).performClick();
        await(() -> row(fans, 1).findViewById(R.id.iv_xianghuguanzhu).isShown());
        assertTrue(toast("关注成功"));
        assertTrue(stored("concerns", "userId", "3", "fanId", "7"));

        messages.findViewById(R.id.rl_app_zhushou).performClick();
        FeiHaAppZSActivity helper = open(FeiHaAppZSActivity.class, awaitStarted(messages));
        // In the helper chat row 2 is the user's question and row 3 the app's answer, whose time
        // label is hidden.
        ListView chat = ptr(helper, R.id.ptrlv);
        assertEquals("怎么开始训练？", t(row(chat, 2), R.id.tv_user_message));
        assertEquals("在训练页选一个课程，点开始训练就行", t(row(chat, 3), R.id.tv_app_mes));
        assertFalse(row(chat, 3).findViewById(R.id.tv_time).isShown());
    }

    private LeZaiDetailActivity video() {
        // As a search result or a small video starts it: the video's id.
        LeZaiDetailActivity video = open(LeZaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeZaiDetailActivity.class).putExtra("id", "1"));
        // Returns once the comment list holds its one row, so the details have loaded.
        await(() -> ((ListView) video.findViewById(R.id.lv_common_list)).getChildCount() == 1);
        return video;
    }

    private long detailRequests() {
        // Counts only exact matches of the details path in the request log.
        return server.requests().stream().filter("/api/v36/video/details"::equals).count();
    }

    @Test
    public void shortVideoShowsRelatedTakesCommentsRepliesAndLikesAndPlaysInTheChosenLoop() {
        LeZaiDetailActivity video = video();
        assertEquals("腹肌撕裂者", t(video, R.id.tv_title));
        assertEquals("晨间拉伸", t(row((ListView) video.findViewById(R.id.lv_video_data), 1), R.id.tv_video_name));
        ListView comments = (ListView) video.findViewById(R.id.lv_common_list);
        EditText text = (EditText) video.findViewById(R.id.editTextComment);
        text.setText("练完了");
        // A sent comment is added below the existing one as row 1, under the name shown for the
        // user, and stored against item 1, the video's id.
        video.findViewById(R.id.textViewSend).performClick();
        await(() -> comments.getChildCount() == 2);
        assertEquals("练完了", t(row(comments, 1), R.id.textViewAppraise));
        assertEquals("我", t(row(comments, 1), R.id.textViewName));
        assertTrue(stored("comments", "content", "练完了", "itemid", "1"));

        // Tapping an existing comment turns the next send into a reply to its author: the reply
        // shows inside that comment's row and is stored against item 3001 instead of the video's
        // id.
        row(comments, 0).findViewById(R.id.textViewAppraise).performClick();
        assertEquals("回复:阿美", text.getHint().toString());
        text.setText("谢谢");
        video.findViewById(R.id.textViewSend).performClick();
        await(() -> row(comments, 0).findViewById(R.id.ll_other_comment).isShown());
        assertEquals("谢谢", t(row(comments, 0), R.id.tv_other_content));
        assertTrue(stored("comments", "content", "谢谢", "itemid", "3001"));
        // The like raises the count in that row to 3 and stores a laud for item 3001 with module
        // 12.
        row(comments, 0).findViewById(R.id.iv_zan).performClick();
        await(() -> t(row(comments, 0), R.id.tv_zan_number).equals("3"));
        assertTrue(stored("lauds", "itemid", "3001", "module", "12"));

        // With the loop on, 17 seconds of looper time run the 15-second video past its end with
        // still one details request, and the player's time label reads 00:01 of 00:15.
        video.findViewById(R.id.iv_loop).performClick();
        assertTrue(config.getBoolean("video_loop", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertEquals(1, detailRequests()); // the same video again, from its start
        assertNotNull(byText(video.findViewById(R.id.videoPlayer), "00:01 / 00:15"));
        // With the loop off, the end of the video loads the next one, which changes the title.
        video.findViewById(R.id.iv_loop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        await(() -> t(video, R.id.tv_title).equals("跳绳燃脂"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text that measures and breaks into lines as on a phone
    public void aLongDescriptionShowsItsFirstLinesAndItsSwitchShowsAllOrFoldsIt() {
        LeZaiDetailActivity video = video();
        TextView description = (TextView) video.findViewById(R.id.contentText);
        TextView plus = (TextView) video.findViewById(R.id.textPlus);
        await(() -> plus.isShown());
        assertEquals("全文", plus.getText().toString());
        // The folded description is held to 3 lines, and each touch of the switch toggles between
        // 3 and Integer.MAX_VALUE while its label swaps.
        assertEquals(3, description.getMaxLines());
        touch(plus);
        assertEquals("收起", plus.getText().toString());
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        touch(plus);
        assertEquals("全文", plus.getText().toString());
        assertEquals(3, description.getMaxLines());
    }

    @Test
    public void moreVideosListsTheVideosAndOpensOne() {
        LeZaiDetailActivity video = video();
        video.findViewById(R.id.tv_more).performClick();
        LeZaiVideoMoreActivity more = open(LeZaiVideoMoreActivity.class, awaitStarted(video));
        ListView list = ptr(more, R.id.lv_video_data);
        // The more screen's list has its header at 0, so position 2 is the second video, which
        // opens with id 2.
        assertEquals("跳绳燃脂", t(row(list, 3), R.id.tv_video_name));
        click(list, 2);
        assertEquals("2", started(more, LeZaiDetailActivity.class, "id"));
    }
}
