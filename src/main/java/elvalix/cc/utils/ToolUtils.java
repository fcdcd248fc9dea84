/*
 * Sizes a GridView to its full content height so that it does not scroll inside an outer scroll
 * view.
 */
package elvalix.cc.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * View helpers.
 */
public class ToolUtils {
    /**
     * Sets a grid's height to the sum of its rows, so it shows every item inside a scroll view.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // getNumColumns can be -1 before layout, so the value is raised to at least 1 to keep the
        // loop and the division valid.
        int columns = Math.max(1, gridView.getNumColumns());
        int height = 0;
        // Measures only the first item of each row, on the assumption that items in a row share a
        // height. With 7 items and 3 columns, items 0, 3 and 6 are measured.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        // Rounds up: (7 + 2) / 3 = 3 rows, so 2 vertical gaps are added.
        int rows = (adapter.getCount() + columns - 1) / columns;
        if (rows > 1 && Build.VERSION.SDK_INT >= 16) {
            height += gridView.getVerticalSpacing() * (rows - 1);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
