/*
 * Serializable holder for an id and four totals, all stored as Strings and null until set.
 */
package elvalix.cc.entity;

import java.io.Serializable;

public class TrainMyAllTrainInfo implements Serializable{

    public String id;
    public String timeCount;
    public String dayCount;
    public String caloriesCount;
    public String minuteCount;

}
