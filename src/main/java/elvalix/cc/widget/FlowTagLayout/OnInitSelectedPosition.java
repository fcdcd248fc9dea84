/*
 * Single-method callback answering a yes-or-no question for an integer position.
 */
package elvalix.cc.widget.FlowTagLayout;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
