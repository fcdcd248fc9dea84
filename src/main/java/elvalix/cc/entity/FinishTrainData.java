/*
 * Gathers what the finish screen needs about one completed group: its actions from the training
 * plan, the group's name, position and id, and the plan's name, id, image and time. Every scalar
 * is a String, so numeric values such as groupPosition and trainTime have to be parsed by the
 * reader, and a null or non-numeric value fails there rather than here.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Local value holder handed from the training screen to the finish screen as JSON. All ids and
 * counts are Strings; trainTime is the group length in seconds.
 */
public class FinishTrainData {

    /**
     * Uses the nested ActionsBean type of TrainPlanDataBean, so changing that class also changes
     * the JSON shape of this holder.
     */
    private List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean> actionsBeen;
    private String groupName;
    private String groupPosition;
    private String groupId;
    private String trainName;
    private String trainId;
    private String trainImg;
    private String trainTime;

    public List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean> getActionsBeen() {
        return actionsBeen;
    }

    public void setActionsBeen(List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean> actionsBeen) {
        this.actionsBeen = actionsBeen;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(String groupPosition) {
        this.groupPosition = groupPosition;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainImg() {
        return trainImg;
    }

    public void setTrainImg(String trainImg) {
        this.trainImg = trainImg;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }
}
