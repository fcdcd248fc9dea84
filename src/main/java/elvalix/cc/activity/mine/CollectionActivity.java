/*
 * Puts the two favourites fragments into a ViewPager tied to a tab strip. The video page is not
 * loaded by the pager itself but by a fragment lifecycle callback on this activity's fragment
 * manager. That callback fires once that fragment's activity creation is done, which is also after
 * any recreation of the fragment.
 */
package elvalix.cc.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TabPageIndicatorAdapter;
import elvalix.cc.fragment.mine.CollectionTupianFragment;
import elvalix.cc.fragment.mine.CollectionVideoFragment;
import elvalix.cc.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 我的收藏: favourite videos and pictures in two tabs. The picture page loads itself on resume;
 * the video page is loaded here once it is set up.
 */
public class CollectionActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_tabs);
        setTitleBarView(null, R.drawable.ic_black_back, "我的收藏", null, null);
    }

    @Override
    protected void initData() {
        // Registered before the adapter is set, so it is already in place when the pager first
        // attaches the fragments; false keeps it from watching child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof CollectionVideoFragment) {
                    ((CollectionVideoFragment) f).loadCollectionRadium();
                }
            }
        }, false);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new CollectionVideoFragment());
        pages.add(new CollectionTupianFragment());
        ViewPager pager = (ViewPager) findViewById(R.id.vp_mine);
        // Titles are matched to pages by position: 视频 goes with the videos and 图片 with the
        // pictures.
        pager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), pages, new String[]{"视频", "图片"}));
        ((PagerSlidingTabStrip) findViewById(R.id.tabs_mine)).setViewPager(pager);
    }
}
