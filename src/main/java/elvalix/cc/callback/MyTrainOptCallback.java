package elvalix.cc.callback;

import elvalix.cc.entity.TrainBean;

/**
 * Long press on one of my trainings.
 */
public interface MyTrainOptCallback {
    /**
     * It receives the long-pressed training's bean.
     */
    void onLongClick(TrainBean trainBean);
}
