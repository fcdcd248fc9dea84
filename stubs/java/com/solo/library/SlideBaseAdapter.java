// Stand-in for the slide-item library (com.solo.library): a small working replacement written from the app's calls.
package com.solo.library;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * An adapter whose rows hold a {@link SlideTouchView}. At most one row is open at a time; scrolling the
 * list closes it. Clicks on the row go to {@link OnClickSlideItemListener#onItemClick} and clicks on
 * the views named by {@link #getBindOnClickViewsIds()} go to {@link OnClickSlideItemListener#onClick}.
 */
public abstract class SlideBaseAdapter extends BaseAdapter {

    private OnClickSlideItemListener slideItemListener;
    private SlideTouchView openSlide;

    /** Ids of the views inside a row whose clicks are reported through the slide listener. */
    public abstract int[] getBindOnClickViewsIds();

    public void setOnClickSlideItemListener(OnClickSlideItemListener listener) {
        slideItemListener = listener;
    }

    public void setupListView(ListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE && openSlide != null) {
                    openSlide.close();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /** Called once for each new row: routes its clicks to the slide listener. */
    public void bindSlideState(final SlideTouchView slideView) {
        slideView.adapter = this;
        slideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slideView.isOpen()) {
                    slideView.close();
                } else if (slideItemListener != null) {
                    slideItemListener.onItemClick(slideView, v, slideView.position);
                }
            }
        });
        for (int id : getBindOnClickViewsIds()) {
            View view = slideView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (slideItemListener != null) {
                            slideItemListener.onClick(slideView, v, slideView.position);
                        }
                    }
                });
            }
        }
    }

    /** Called on each bind: a recycled row shows closed unless it now holds the open position. */
    public void bindSlidePosition(SlideTouchView slideView, int position) {
        if (slideView.position != position) {
            slideView.reset();
            if (openSlide == slideView) {
                openSlide = null;
            }
        }
        slideView.position = position;
    }

    void onSlideOpened(SlideTouchView slideView) {
        if (openSlide != null && openSlide != slideView) {
            openSlide.close();
        }
        openSlide = slideView;
    }

    void onSlideClosed(SlideTouchView slideView) {
        if (openSlide == slideView) {
            openSlide = null;
        }
    }
}
