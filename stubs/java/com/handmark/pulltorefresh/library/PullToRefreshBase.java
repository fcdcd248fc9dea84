// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): a small working replacement written from the app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout: a header, the refreshable view (in a frame that also holds the empty view) and a
 * footer. A vertical drag at the top (or bottom) of the refreshable view pulls; releasing it past a
 * threshold starts a refresh and calls the listeners. Scrolling the content to its end also starts a
 * pull-from-end refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The library's Mode also has DISABLED and MANUAL_REFRESH_ONLY. PULL_FROM_START is the default
     * there, as it is here.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsStart() {
            return this != PULL_FROM_END;
        }

        boolean permitsEnd() {
            return this != PULL_FROM_START;
        }
    }

    /**
     * The library also has MANUAL_REFRESHING and OVERSCROLLING states, which never occur here.
     */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    private final T refreshableView;
    private final FrameLayout wrapper;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private Mode direction;
    private boolean dragging;
    private boolean userScrolled;
    private float downY;
    private OnRefreshListener<T> refreshListener;
    private OnRefreshListener2<T> refreshListener2;
    private OnPullEventListener<T> pullEventListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The library compares the pull with the height of its header or footer, not with a fixed
        // 56 dp.
        threshold = (int) (56 * getResources().getDisplayMetrics().density);
        header = createLabel(context);
        footer = createLabel(context);
        refreshableView = createRefreshableView(context, attrs);
        // The library gives the inner view its own id, such as android.R.id.list for list views;
        // here the id is cleared and the view has none.
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(View.VISIBLE);
        wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(wrapper, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(View.GONE);
        return label;
    }

    /** Creates the inner view; it should call {@link #onRefreshableViewScrolled()} when it scrolls. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** The frame around the refreshable view, where an empty view may be placed. */
    protected final FrameLayout getRefreshableViewWrapper() {
        return wrapper;
    }

    /** Children declared inside this view in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(refreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("The refreshable view is not a ViewGroup");
        }
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
        refreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener2 = listener;
        refreshListener = null;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        pullEventListener = listener;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public boolean isHeaderShown() {
        return header.getVisibility() == View.VISIBLE;
    }

    public boolean isFooterShown() {
        return footer.getVisibility() == View.VISIBLE;
    }

    /**
     * The library resets only while refreshing and scrolls the layout back; here it resets at once
     * from any state and also ends a drag in progress.
     */
    public void onRefreshComplete() {
        dragging = false;
        setState(State.RESET);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                userScrolled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    userScrolled = true;
                }
                if (!dragging && state == State.RESET) {
                    if (dy > touchSlop && mode.permitsStart() && isReadyForPullStart()) {
                        beginDrag(ev, Mode.PULL_FROM_START);
                    } else if (dy < -touchSlop && mode.permitsEnd() && isReadyForPullEnd()) {
                        beginDrag(ev, Mode.PULL_FROM_END);
                    }
                }
                // In the library the whole layout scrolls with the finger; here the content stays
                // put and only the header or footer label shows the pull.
                if (dragging) {
                    boolean pastThreshold = Math.abs(dy) - touchSlop >= threshold;
                    setState(pastThreshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == State.RELEASE_TO_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void beginDrag(MotionEvent ev, Mode pullDirection) {
        dragging = true;
        direction = pullDirection;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        setState(State.PULL_TO_REFRESH);
    }

    /** Called by the refreshable view when its content scrolls: reaching the end pulls from the end. */
    protected void onRefreshableViewScrolled() {
        // The library starts a refresh only when a pull is released; scrolling to the end never
        // starts one there.
        if (userScrolled && !dragging && state == State.RESET && mode.permitsEnd()
                && !isReadyForPullStart() && isReadyForPullEnd()) {
            userScrolled = false;
            direction = Mode.PULL_FROM_END;
            setState(State.PULL_TO_REFRESH);
            startRefresh();
        }
    }

    private void startRefresh() {
        setState(State.REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (refreshListener2 != null) {
            if (direction == Mode.PULL_FROM_START) {
                refreshListener2.onPullDownToRefresh(this);
            } else {
                refreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        TextView label = direction == Mode.PULL_FROM_START ? header : footer;
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        if (newState != State.RESET) {
            label.setVisibility(View.VISIBLE);
            if (newState == State.PULL_TO_REFRESH) {
                label.setText(direction == Mode.PULL_FROM_START ? "下拉刷新" : "上拉加载更多");
            } else if (newState == State.RELEASE_TO_REFRESH) {
                label.setText("松开刷新");
            } else {
                label.setText("正在加载...");
            }
        }
        if (pullEventListener != null && direction != null) {
            pullEventListener.onPullEvent(this, newState, direction);
        }
    }
}
