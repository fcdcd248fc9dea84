/*
 * LitePal model whose nine private String fields become columns of its table, saved and queried
 * through the methods DataSupport provides. The getters and setters only copy values. Every value
 * is text, calories and duration included, so numbers must be turned into Strings before they are
 * set.
 */
package elvalix.cc.database.dao;

import org.litepal.crud.DataSupport;

/**
 * LitePal creates instances reflectively, relying on the implicit no-argument constructor.
 * Declaring only a constructor with arguments would remove it.
 */
public class CacheFinishInfoDao extends DataSupport {

    private String trainItemId;

    private String trainItemChapterId;

    private String trainItemSectionId;

    private String customerId;

    /**
     * Because this is text, no unit or range is enforced; it and duration hold whatever String was
     * set.
     */
    private String calories;

    private String duration;

    private String itemchapter;

    private String feeling;

    private String module;

    public String getTrainItemId() {
        return trainItemId;
    }

    public void setTrainItemId(String trainItemId) {
        this.trainItemId = trainItemId;
    }

    public String getTrainItemChapterId() {
        return trainItemChapterId;
    }

    public void setTrainItemChapterId(String trainItemChapterId) {
        this.trainItemChapterId = trainItemChapterId;
    }

    public String getTrainItemSectionId() {
        return trainItemSectionId;
    }

    public void setTrainItemSectionId(String trainItemSectionId) {
        this.trainItemSectionId = trainItemSectionId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getItemchapter() {
        return itemchapter;
    }

    public void setItemchapter(String itemchapter) {
        this.itemchapter = itemchapter;
    }

    public String getFeeling() {
        return feeling;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
