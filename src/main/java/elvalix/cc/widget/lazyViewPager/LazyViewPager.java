package elvalix.cc.widget.lazyViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the tabbed screens (circle, search, club orders); it behaves as a plain ViewPager,
 * so it can be handed out as one.
 */
public class LazyViewPager extends ViewPager {

    /**
     * Adds no behaviour; inflation from XML goes through the two-argument constructor.
     */
    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
