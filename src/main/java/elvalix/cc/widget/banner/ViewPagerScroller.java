/*
 * Makes every scroll started through this scroller last 800 ms, whatever duration the caller asks
 * for, and shapes its progress with an ease-out curve.
 */
package elvalix.cc.widget.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller put into a ViewPager by reflection so that page changes take a fixed, slower time.
 */
public class ViewPagerScroller extends Scroller {
    private final int mScrollDuration = 800;

    private static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Quintic ease-out: (t-1)^5+1 maps 0 to 0 and 1 to 1, moving fast at first and slowing
            // to a stop.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public ViewPagerScroller(Context context) {
        super(context, sInterpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }
}
