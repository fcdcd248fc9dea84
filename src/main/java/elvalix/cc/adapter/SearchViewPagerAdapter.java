/*
 * Hands a lazy-loading pager one fragment per list entry, position i giving the i-th fragment. The
 * caller builds the fragments and this adapter only looks them up; a null list yields no pages.
 */
package elvalix.cc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import elvalix.cc.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.List;

/**
 * The search result pages (all, courses, videos, users), one fragment each.
 */
public class SearchViewPagerAdapter extends LazyFragmentPagerAdapter {
    private List<Fragment> fragments;

    public SearchViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
