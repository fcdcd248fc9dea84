package elvalix.cc.callback;

import java.util.ArrayList;

import elvalix.cc.entity.DynamicEntity;

/**
 * Row actions of a dynamic (post) list, handled by the page that shows the list.
 */
public interface CircleDongTaiBack {
    void clickShare(String id, String logo, String title, String content);

    /**
     * Gets the whole list and the tapped index, not a single entry.
     */
    void skipToCircleAppraiseActivity(ArrayList<DynamicEntity> mData, int position, String islaud);

    void clickZan(int position);

    void onVideoClick(int position);
}
