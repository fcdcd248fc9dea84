// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview): a small working replacement written from the app's calls.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
