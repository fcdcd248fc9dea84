/*
 * Fills the shared tab layout, the same activity_mine_tabs that 我的收藏 uses, with the three ledger
 * fragments, their titles matched to them by position. It sends the title bar's right text to the
 * rules screen through the base rightTitleClick hook.
 */
package elvalix.cc.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.fragment.mine.JiFenHuoQuFragment;
import elvalix.cc.fragment.mine.JiFenQuanBuFragment;
import elvalix.cc.fragment.mine.JiFenZhiChuFragment;
import elvalix.cc.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 我的积分: the points ledger in three tabs (all, earned, spent); the title's right opens the rules.
 */
public class JiFenActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_tabs);
        // This can be called here because setContentView just above has already put the title bar
        // in place; the right text makes the right part visible and clickable.
        setTitleBarView(null, R.drawable.ic_black_back, "我的积分", null, "积分规则");
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new JiFenQuanBuFragment());
        pages.add(new JiFenHuoQuFragment());
        pages.add(new JiFenZhiChuFragment());
        ViewPager pager = (ViewPager) findViewById(R.id.vp_mine);
        pager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), pages, new String[]{"全部", "获取", "支出"}));
        ((PagerSlidingTabStrip) findViewById(R.id.tabs_mine)).setViewPager(pager);
    }

    @Override
    protected void rightTitleClick() {
        // forward starts the screen with request code 100, but this screen does not read its
        // result.
        forward(JiFenRuleActivity.class);
    }
}
