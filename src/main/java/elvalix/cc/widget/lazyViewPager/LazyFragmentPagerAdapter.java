package elvalix.cc.widget.lazyViewPager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment adapter base for a LazyViewPager; it keeps the Laziable marker that page fragments
 * implement.
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Marks a page fragment of a LazyViewPager.
     */
    public interface Laziable {
    }

    /**
     * FragmentPagerAdapter keeps every page fragment in fm and only detaches pages it leaves.
     */
    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
