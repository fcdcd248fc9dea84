/*
 * Wraps result, message and a TrainMyAllTrainInfo that is created up front, so data starts
 * non-null.
 */
package elvalix.cc.entity;

import java.io.Serializable;

public class TrainRecordEntity implements Serializable {

    public int result;
    public String message;
    public TrainMyAllTrainInfo data = new TrainMyAllTrainInfo();

}
