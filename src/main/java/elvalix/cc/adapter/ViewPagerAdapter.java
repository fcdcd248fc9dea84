/*
 * Supplies a lazy-loading pager with the fragments of a list built by the caller, page i being
 * fragment i. A null list gives zero pages, and the adapter never creates or replaces fragments
 * itself.
 */
package elvalix.cc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import elvalix.cc.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment of the list, in list order.
 */
public class ViewPagerAdapter extends LazyFragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
