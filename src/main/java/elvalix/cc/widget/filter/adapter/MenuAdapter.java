/*
 * Supplies a filter menu's tab count, and by index each tab's title, content view and bottom
 * margin.
 */
package elvalix.cc.widget.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    View getView(int index, FrameLayout container);

    int getMenuCount();

    String getMenuTitle(int index);

    int getBottomMargin(int index);
}
