/*
 * Stores four offsets once and copies them into outRect for each item, so the offsets of
 * neighbouring items add up: a top of 10 and a bottom of 10 leave a 20-pixel gap between two
 * items.
 */
package elvalix.cc.offline.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item of a RecyclerView the same offsets, in pixels.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private int left, top, right, bottom;

    public MyDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
