package elvalix.cc.widget.vertical;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-height pages stacked vertically (its first and second child), like a goods page whose
 * details open below. Dragging up past the end of the first page pulls in the second; dragging
 * down at the top of the second goes back. A drag beyond a fifth of the height switches pages on
 * release, a shorter one springs back. Scrolling children (VerticalScrollView, VerticalWebView)
 * keep the drags they can still scroll.
 */
public class VerticalSlide extends ViewGroup {
    private final int touchSlop;
    private float downX, downY, lastY;
    /**
     * 0 shows the first child and 1 the second; it changes only on release.
     */
    private int page;
    private ValueAnimator animator;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Called by a scrolling child for each touch event: while the child can scroll in the drag's
     * direction it forbids its parents to intercept, otherwise it allows it. Returns the y of the
     * last down event.
     */
    static float passEdgeDrags(View child, MotionEvent ev, float downY) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // On down the child claims the gesture, since its direction is not known yet.
            child.getParent().requestDisallowInterceptTouchEvent(true);
            return ev.getY();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // A drag up (dy < 0) checks whether the child can scroll further down, and a drag down
            // whether it can scroll up. At an edge, interception is allowed again so the
            // VerticalSlide can take over. A move back to the down point leaves the state as it
            // is.
            if (dy != 0) {
                child.getParent().requestDisallowInterceptTouchEvent(child.canScrollVertically(dy < 0 ? 1 : -1));
            }
        }
        return downY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Takes the full given height so each page fills the view; with no children it takes no
        // height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getChildCount() == 0 ? 0 : MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        // Only the first two children are placed, one view height apart.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * h, r - l, (i + 1) * h);
        }
        // After a size change the current page is scrolled back into view, since its offset is
        // page * height.
        if (changed) {
            scrollTo(0, page * h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Takes the drag only if it is past the touch slop, more vertical than horizontal,
                // and toward the other page: up on the first, down on the second.
                if (getChildCount() > 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (page == 0 ? dy < 0 : dy > 0)) {
                    // Starting lastY here stops the page from jumping by the slop already moved.
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps later moves coming when no child takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up (negative delta) raises scrollY and pulls the second page in.
                int y = (int) (getScrollY() - (ev.getY() - lastY));
                // Clamped between the first page (0) and the second (height).
                scrollTo(0, Math.max(0, Math.min(y, getHeight())));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel settles like a release, so the view never rests between pages.
            case MotionEvent.ACTION_CANCEL:
                // Distance from the current page's rest position. With a height of 1000, a move
                // over 200 px switches pages.
                int moved = Math.abs(getScrollY() - page * getHeight());
                if (moved > getHeight() / 5) {
                    page = 1 - page;
                }
                slideTo(page * getHeight());
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void slideTo(int target) {
        // A running slide is stopped so two animators never fight over scrollY.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
