package elvalix.cc.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.entity.DynamicEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CircleFeedTest extends CircleTestBase {

    static MainActivity openCircle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_circle).performClick();
        return main;
    }

    @Test
    public void feedShowsBannerTopicsSubjectAndPostsAndPullsMore() {
        login("1");
        MainActivity main = openCircle();
        GridView two = view(main, R.id.gv_list_two);
        await(() -> two.getCount() == 2);
        assertEquals(4, ((GridView) view(main, R.id.gv_list_one)).getCount());
        assertEquals(1, ((ViewPager) ((XBanner) view(main, R.id.xbanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("#跑步打卡#", ((TextView) view(main, R.id.tv_topic_one)).getText().toString());
        assertEquals("#夏日燃脂计划#", ((TextView) view(main, R.id.tv_hot_special_title)).getText().toString());

        pull((PullToRefreshScrollView) view(main, R.id.scrollView_parent), true);
        await(() -> two.getCount() == 3);
        assertEquals("周末爬山", ((DynamicEntity) two.getAdapter().getItem(2)).getContent());
    }

    @Test
    public void loggedOutTapAsksForLoginAndTheFeedOpensPostsAfterIt() {
        MainActivity main = openCircle();
        GridView one = view(main, R.id.gv_list_one);
        await(() -> one.getCount() == 4);
        one.performItemClick(one.getChildAt(0), 0, 0);
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());

        login("1");
        main = openCircle();
        GridView again = view(main, R.id.gv_list_one);
        await(() -> again.getCount() == 4);
        again.performItemClick(again.getChildAt(0), 0, 0);
        Intent detail = awaitStarted(main);
        assertEquals(DynamicItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((DynamicEntity) detail.getSerializableExtra("data")).getId());
    }
}
