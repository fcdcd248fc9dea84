// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): a small working replacement written from the app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** Children declared inside it in XML become the content of the inner ScrollView. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context, attrs) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                onRefreshableViewScrolled();
            }
        };
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View content = scrollView.getChildAt(0);
        // Without a content child this returns true; the library returns false.
        if (content == null) {
            return true;
        }
        int visible = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom();
        return scrollView.getScrollY() >= content.getHeight() - visible;
    }
}
