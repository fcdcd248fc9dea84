/*
 * Callback receiving the FlowTagLayout and a list of integer positions.
 */
package elvalix.cc.widget.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
