/*
 * Drives the main screen's circle tab in Robolectric against the local server, checking the feed's
 * banner, topic and subject headers, loading more by pull, the login gate for logged-out taps, and
 * the following and small-video pages. openCircle builds MainActivity and taps the circle tab, and
 * PublishTest reuses it to reach the publish popup. Each test waits for its views to fill before
 * asserting, because each part of the feed fills from its own request.
 */
package elvalix.cc.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.activity.train.LeZaiDetailActivity;
import elvalix.cc.entity.DynamicEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CircleFeedTest extends CircleTestBase {

    /**
     * setup() takes the activity through create, start and resume before the click on
     * rl_main_circle switches to the circle page. The method is static and package-visible so that
     * PublishTest can start from the same screen.
     */
    static MainActivity openCircle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_circle).performClick();
        return main;
    }

    @Test
    public void feedShowsBannerTopicsSubjectAndPostsAndPullsMore() {
        // The login comes before the activity is built, so the circle reads a logged-in user when
        // it is created.
        login("1");
        MainActivity main = openCircle();
        GridView two = view(main, R.id.gv_list_two);
        XBanner banner = view(main, R.id.xbanner);
        TextView topic = view(main, R.id.tv_topic_one), subject = view(main, R.id.tv_hot_special_title);
        // the posts, the banner, the topics and the subject come in answers of their own
        await(() -> two.getCount() == 2 && banner.getChildAt(0) instanceof ViewPager
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null && topic.length() > 0 && subject.length() > 0);
        // This count is asserted rather than awaited, so the first grid must already hold its four
        // posts once the combined wait above has passed.
        assertEquals(4, ((GridView) view(main, R.id.gv_list_one)).getCount());
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("#跑步打卡#", topic.getText().toString());
        assertEquals("#夏日燃脂计划#", subject.getText().toString());

        // The pull on the parent scroll view asks for more posts, and the second grid grows past
        // its first two items. Index 2 is therefore the first post of the new answer.
        pull((PullToRefreshScrollView) view(main, R.id.scrollView_parent), true);
        await(() -> two.getCount() >= 3);
        assertEquals("周末爬山", ((DynamicEntity) two.getAdapter().getItem(2)).getContent());
    }

    @Test
    public void feedShowsTopicsAndPostsWhenTheBannerHasNoPictures() {
        // Removing every scroll-picture record of module 11 leaves the banner with no pictures to
        // show. The test then checks that the topics and the first grid still fill.
        server.records("scrollPics").removeIf(r -> "11".equals(String.valueOf(r.get("module"))));
        login("1");
        MainActivity main = openCircle();
        GridView one = view(main, R.id.gv_list_one);
        TextView topic = view(main, R.id.tv_topic_one);
        // the topics come in an answer of their own
        await(() -> one.getCount() == 4 && topic.length() > 0);
        assertEquals("#跑步打卡#", topic.getText().toString());
    }

    @Test
    public void loggedOutTapAsksForLoginAndTheFeedOpensPostsAfterIt() {
        // There is no login here, so a tap on the first post must start LoginActivity instead of
        // the post detail.
        MainActivity main = openCircle();
        GridView one = view(main, R.id.gv_list_one);
        await(() -> one.getCount() == 4);
        one.performItemClick(one.getChildAt(0), 0, 0);
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());

        login("1");
        // A new MainActivity is built after the login, because the first one was created while
        // logged out.
        main = openCircle();
        GridView again = view(main, R.id.gv_list_one);
        await(() -> again.getCount() == 4);
        again.performItemClick(again.getChildAt(0), 0, 0);
        Intent detail = awaitStarted(main);
        assertEquals(DynamicItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the whole post as a Serializable extra under "data", and the first
        // cell holds the post with id 1.
        assertEquals("1", ((DynamicEntity) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void followingFeedShowsFollowedUsersPostsWithLikeAndShare() {
        login("1");
        MainActivity main = openCircle();
        ((ViewPager) view(main, R.id.vp_main_circle)).setCurrentItem(1);
        ListView list = ((PullToRefreshListView) view(main, R.id.lv_content)).getRefreshableView();
        // The supplier returns null until frame() holds and the list has three entries, and only
        // then hands back row 1. The third entry, at index 2, is the post with id 3.
        View row = await(() -> frame() && list.getCount() == 3 ? row(list, 1) : null);
        assertEquals("#跑步打卡#晨跑五公里，状态不错", ((TextView) row.findViewById(R.id.textViewAppraise)).getText().toString());
        assertEquals("3", ((DynamicEntity) list.getItemAtPosition(2)).getId());

        TextView zan = row.findViewById(R.id.textViewZan);
        // The like tap sends a laud and the label rises to 3. The third lauds record, at index 2,
        // carries itemid 1.
        zan.performClick();
        await(() -> "3".equals(zan.getText().toString()));
        assertEquals("1", server.records("lauds").get(2).get("itemid"));

        row.findViewById(R.id.attentionOrShareImg).performClick();
        // The share image opens a PopupWindow, so the wait ends once the shadow application
        // reports one.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    }

    @Test
    public void smallVideosShowBannerAndListAndOpenTheVideoDetail() {
        login("1");
        MainActivity main = openCircle();
        ((ViewPager) view(main, R.id.vp_main_circle)).setCurrentItem(2);
        ListView list = ((PullToRefreshListView) view(main, R.id.pulllv_content)).getRefreshableView();
        // On page 2 of vp_main_circle, row 1 holds the video banner and row 2 the first video. The
        // count of 4 is awaited together with frame(), so the rows are laid out before they are
        // read.
        View row = await(() -> frame() && list.getCount() == 4 ? row(list, 2) : null);
        assertEquals("腹肌撕裂者", ((TextView) row.findViewById(R.id.tv_video_name)).getText().toString());
        XBanner banner = (XBanner) row(list, 1).findViewById(R.id.xbanner);
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // A tap on the video row starts LeZaiDetailActivity and passes the video's id as a string
        // extra.
        row.performClick();
        Intent detail = awaitStarted(main);
        assertEquals(LeZaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }
}
