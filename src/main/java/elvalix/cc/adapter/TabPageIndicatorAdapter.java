/*
 * Pairs each fragment with the title at the same index for a tabbed pager. The page count follows
 * the fragment list alone, so titles only label pages and never add or drop them.
 */
package elvalix.cc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment pages with tab titles; title i names page i.
 */
public class TabPageIndicatorAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private String[] titles;

    public TabPageIndicatorAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter title array leaves the extra pages with an empty title: with 4
        // fragments and 3 titles, page 3 is labelled "".
        return titles != null && position < titles.length ? titles[position] : "";
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
