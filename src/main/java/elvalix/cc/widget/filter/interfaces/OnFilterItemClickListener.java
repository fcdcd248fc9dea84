/*
 * Generic callback handing the clicked item, typed DATA, to a listener.
 */
package elvalix.cc.widget.filter.interfaces;

public interface OnFilterItemClickListener<DATA> {
    void onItemClick(DATA item);
}
