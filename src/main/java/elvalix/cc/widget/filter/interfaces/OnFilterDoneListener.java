/*
 * Callback for a finished filter choice: position, its title and value.
 */
package elvalix.cc.widget.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
