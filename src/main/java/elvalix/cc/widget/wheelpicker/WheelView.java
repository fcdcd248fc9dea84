/*
 * The content is one vertical LinearLayout with offset blank rows padded above and below the
 * items, so that a scroll of index*itemHeight puts item index in the middle slot. Each finger lift
 * starts scrollerTask, which polls every 50 ms until the scroll stops, then snaps to the nearest
 * item and calls select. setOffset takes effect only for the next setItems and onMeasure, since
 * the padding rows are built there.
 */
package elvalix.cc.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling wheel of text items. It shows offset items above and below the selected one, which
 * sits between two lines in the middle. Scrolling stops on whole items and then reports the
 * selection to the OnWheelViewListener (isUserScroll false for the selection made by setItems).
 */
public class WheelView extends ScrollView {
    private static final int SELECTED = Color.parseColor("#333333");
    private static final int NORMAL = Color.parseColor("#BBBBBB");

    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Polls instead of using a scroll-end callback: only when two reads 50 ms apart give the same
     * y does it snap.
     */
    private final Runnable scrollerTask = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so the next run after a later touch never matches a stale position on its
            // first read.
            lastY = -1;
            // Rounds to the nearest whole item and clamps to the list: y=100 with itemHeight 80
            // gives round(1.25) = 1.
            int index = Math.max(0, Math.min(Math.round((float) y / itemHeight), items.size() - 1));
            smoothScrollTo(0, index * itemHeight);
            select(index, true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        float d = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * d);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(d);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // Copied, so later changes to the caller's list do not desynchronise items and the row
        // views.
        items = new ArrayList<>(list);
        views.removeAllViews();
        // Runs from -offset to size+offset-1; the rows outside the list stay blank.
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        requestLayout();
        // Scroll 0 puts item 0 in the middle slot, matching the select(0) below.
        scrollTo(0, 0);
        if (!items.isEmpty()) {
            // Skipped on an empty list because select reads items.get(index).
            select(0, false);
        }
    }

    private void select(int index, boolean isUserScroll) {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == index + offset ? SELECTED : NORMAL);
        }
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(isUserScroll, index, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly 2*offset+1 rows, e.g. 3 rows with the default offset 1,
        // whatever the parent allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The canvas is in scrolled coordinates, so adding getScrollY keeps the two lines fixed
        // around the middle slot; drawn after the children so they lie on top.
        float top = getScrollY() + offset * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An empty wheel has nothing to select, and select would fail on it.
        if (ev.getAction() == MotionEvent.ACTION_UP && !items.isEmpty()) {
            // Removed first so that quick repeated lifts leave only one poller running.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // A third of the velocity gives shorter flings.
        super.fling(velocityY / 3);
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }
}
