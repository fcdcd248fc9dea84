// Stand-in for the slide-item library (com.solo.library): a small working replacement written from the app's calls.
package com.solo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row that slides. Its last child is the content on top; the views before it lie behind, at the
 * right edge (e.g. a delete button, layout_gravity end). Dragging the content to the left uncovers
 * them, up to the width of the first child; releasing past half opens the row, else it closes.
 */
public class SlideTouchView extends FrameLayout implements ISlide {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    SlideBaseAdapter adapter;
    int position = -1;

    public SlideTouchView(Context context) {
        this(context, null);
    }

    public SlideTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int slideWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public boolean isOpen() {
        View content = content();
        return content != null && content.getTranslationX() < 0;
    }

    @Override
    public void open() {
        View content = content();
        if (content != null && slideWidth() > 0) {
            content.animate().translationX(-slideWidth()).setDuration(150).start();
            if (adapter != null) {
                adapter.onSlideOpened(this);
            }
        }
    }

    @Override
    public void close() {
        View content = content();
        if (content != null) {
            content.animate().translationX(0).setDuration(150).start();
        }
        if (adapter != null) {
            adapter.onSlideClosed(this);
        }
    }

    /** Closes at once, without animation (for a recycled row). */
    void reset() {
        View content = content();
        if (content != null) {
            content.animate().cancel();
            content.setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                View content = content();
                startTranslation = content == null ? 0 : content.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startTranslation = content == null ? 0 : content.getTranslationX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (!dragging || content == null) {
            super.onTouchEvent(ev);
            return true;
        }
        float translation = Math.max(-slideWidth(), Math.min(0, startTranslation + ev.getX() - downX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(translation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (translation < -slideWidth() / 2f) {
                    open();
                } else {
                    close();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
