/*
 * Callback receiving the FlowTagLayout, the clicked child view and its integer position.
 */
package elvalix.cc.widget.FlowTagLayout;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
