package elvalix.cc.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView for a VerticalSlide page: it keeps vertical drags while it can still scroll that way
 * and lets the VerticalSlide take them at its top or bottom edge.
 */
public class VerticalScrollView extends ScrollView {
    private float downY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sets the parent's intercept permission for the events that follow. downY is kept from
        // the last down, so every move is measured from where the drag began.
        downY = VerticalSlide.passEdgeDrags(this, ev, downY);
        return super.dispatchTouchEvent(ev);
    }

    public void goTop() {
        scrollTo(0, 0);
    }
}
