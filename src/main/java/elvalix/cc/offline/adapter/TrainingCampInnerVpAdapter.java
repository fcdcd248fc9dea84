/*
 * Hands the given fragments to the pager in list order; the list reference is kept, not copied.
 */
package elvalix.cc.offline.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per date tab of the training-camp booking, one fragment each.
 */
public class TrainingCampInnerVpAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public TrainingCampInnerVpAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list means no pages; getItem is only asked for positions below this count, never
        // past the end.
        return fragments == null ? 0 : fragments.size();
    }
}
