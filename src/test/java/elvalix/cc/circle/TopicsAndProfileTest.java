/*
 * Checks the topic list and a topic's detail, the hot-video list with playback, and user 3's
 * profile with its header, posts, album, follow toggle and large-picture view. Each test logs in
 * as user 1 first. profile() and bigAlbumPicture() build the profile, and then the large view from
 * the intent the album tap starts; the two picture tests share them. Texts and counts are awaited,
 * because each part fills from its own server answer.
 */
package elvalix.cc.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;
import elvalix.cc.activity.circle.circle.GalleryActivity;
import elvalix.cc.activity.circle.circle.GalleryBigImageActivity;
import elvalix.cc.activity.circle.circle.HotVideoDynamicActivity;
import elvalix.cc.activity.circle.circle.HuaTiListActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.activity.circle.circle.TopicDetailActivity;
import elvalix.cc.activity.PlayVideoActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TopicsAndProfileTest extends CircleTestBase {

    @Test
    public void topicListPagesAndATopicShowsItsHeaderAllAndChosenPosts() {
        login("1");
        HuaTiListActivity topics = Robolectric.buildActivity(HuaTiListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) view(topics, R.id.lv_tips)).getRefreshableView();
        await(() -> list.getCount() == 4);
        pull((PullToRefreshListView) view(topics, R.id.lv_tips), true);
        // The pull must lead to a second request to /api/v32/topic/list among the server's
        // recorded paths, which shows that another page was asked for.
        await(() -> server.requests().stream().filter(p -> p.equals("/api/v32/topic/list")).count() == 2);
        list.performItemClick(null, 1, 0);
        Intent open = awaitStarted(topics);
        // Row 1 opens the topic by its name, passed as the "topicName" extra.
        assertEquals("#跑步打卡#", open.getStringExtra("topicName"));

        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, open).setup().get();
        TextView joins = view(topic, R.id.tv_kankan);
        // The header shows the topic's post count and its text from the server's answer.
        await(() -> "12条动态".equals(joins.getText().toString()));
        assertEquals("每天跑一点", ((TextView) view(topic, R.id.tv_content)).getText().toString());
        ViewPager pages = view(topic, R.id.vp_circle_dynamic);
        // The RecyclerView is looked up inside the pager's first child only once frame() holds,
        // and its "all" page fills to two items. Switching to page 1 makes the pager hold two
        // children.
        RecyclerView all = await(() -> frame() ? (RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerView) : null);
        await(() -> all.getAdapter().getItemCount() == 2);
        pages.setCurrentItem(1);
        await(() -> frame() && pages.getChildCount() == 2);
    }

    @Test
    public void hotVideosListAndPlay() {
        login("1");
        Intent intent = new Intent().putExtra("type", "2").putExtra("sorttype", "1");
        HotVideoDynamicActivity hot = Robolectric.buildActivity(HotVideoDynamicActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) view(hot, R.id.lv_content)).getRefreshableView();
        android.view.View row = await(() -> frame() && list.getCount() == 3 ? row(list, 1) : null);
        assertEquals("#燃脂#十分钟燃脂操", ((TextView) row.findViewById(R.id.textViewAppraise)).getText().toString());
        // rl_smallvideo starts PlayVideoActivity with the video's full URL, built from the proxy
        // port.
        row.findViewById(R.id.rl_smallvideo).performClick();
        Intent play = awaitStarted(hot);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://" + "127.0.0.1:" + System.getProperty("http.proxyPort") + "/files/video.mp4", play.getStringExtra("video_path"));
    }

    @Test
    public void profileShowsHeaderPostsAndAlbumAndFollowsAndUnfollows() {
        PersonHomePageActivity home = profile();
        TextView name = view(home, R.id.tv_name);
        await(() -> "阿美".equals(name.getText().toString()));
        ListView posts = ((PullToRefreshListView) view(home, R.id.sv_parent)).getRefreshableView();
        // The profile shows five list entries and four album pictures.
        await(() -> posts.getCount() == 5);
        ViewGroup album = view(home, R.id.ll_photo_item);
        await(() -> album.getChildCount() == 4);

        TextView follow = view(home, R.id.tv_guanzhu);
        // the follow status's answer paints the label red; the layout's own 关注 is orange
        await(() -> "关注".equals(follow.getText().toString()) && follow.getCurrentTextColor() == Color.parseColor("#ff5533"));
        follow.performClick();
        await(() -> "已关注".equals(follow.getText().toString()));
        // The follow adds a concerns record with userId 3 and fanId 1. The same map is read again
        // after the unfollow, so the unfollow changes fanId in that record to "" rather than
        // removing the record.
        Map<String, Object> concern = server.records("concerns").stream().filter(c -> "3".equals(c.get("userId"))).findFirst().get();
        assertEquals("1", concern.get("fanId"));
        follow.performClick();
        // An unfollow first asks in a dialog, which is answered with 确定.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> "关注".equals(follow.getText().toString()));
        assertEquals("", concern.get("fanId"));

        view(home, R.id.iv_next_photos).performClick();
        // iv_next_photos starts GalleryActivity, which is built from that intent, and its grid
        // shows four pictures.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, awaitStarted(home)).setup().get();
        GridView grid = ((PullToRefreshGridView) view(gallery, R.id.gv_content)).getRefreshableView();
        await(() -> grid.getCount() == 4);
    }

    /** The profile's second album picture, opened large. */
    private GalleryBigImageActivity bigAlbumPicture() {
        PersonHomePageActivity home = profile();
        ViewGroup album = view(home, R.id.ll_photo_item);
        // frame() is part of the wait, so the album is laid out before the touch. Touching the
        // second picture's iv_content starts the large view at index 1.
        await(() -> album.getChildCount() == 4 && frame());
        touch(album.getChildAt(1).findViewById(R.id.iv_content));
        return Robolectric.buildActivity(GalleryBigImageActivity.class, delivered(awaitStarted(home))).setup().get();
    }

    @Test
    public void anAlbumPictureOpensLargeAndATapShowsOrHidesItsBars() {
        GalleryBigImageActivity big = bigAlbumPicture();
        ViewPager pages = view(big, R.id.viewPager);
        // The pager holds all four album pictures and opens on the touched one.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        View top = view(big, R.id.re_title_left), bottom = view(big, R.id.ll_bottom);
        frame();
        // Each touch on the pager toggles the bars. The first shows the title and tv_look_dynamic,
        // the second hides the title, bottom bar and likes, and the third shows them again, after
        // which touching the title's back item finishes the screen.
        touch(pages);
        assertTrue(top.isShown() && big.findViewById(R.id.tv_look_dynamic).isShown());
        touch(pages);
        assertFalse(top.isShown() || bottom.isShown() || big.findViewById(R.id.tv_zan).isShown());
        touch(pages);
        frame();
        touch(top);
        assertTrue(big.isFinishing());
    }

    @Test
    public void swipingBackToTheFirstPostsPictureShowsThatPostsTextAgain() {
        GalleryBigImageActivity big = bigAlbumPicture();
        ViewPager pages = view(big, R.id.viewPager);
        TextView content = view(big, R.id.tv_content), lauds = view(big, R.id.tv_zan);
        assertEquals("#瑜伽#拉伸二十分钟", content.getText().toString());
        // Page 3 belongs to another post, "周末爬山". Swiping back to page 1 must show the first
        // post's text again, together with its like count of 0.
        pages.setCurrentItem(3);
        frame();
        assertEquals("周末爬山", content.getText().toString());
        pages.setCurrentItem(1);
        frame();
        assertEquals("#瑜伽#拉伸二十分钟", content.getText().toString());
        assertEquals("0", lauds.getText().toString());
    }

    /** 阿美's profile, seen by a logged-in user. */
    private static PersonHomePageActivity profile() {
        login("1");
        return Robolectric.buildActivity(PersonHomePageActivity.class, new Intent().putExtra("id", "3")).setup().get();
    }
}
