/*
 * Pairs an int image value, a display name and a Class reference for one list entry. The
 * constructor fixes all three, and setters can replace them later.
 */
package elvalix.cc.offline.entity;

/**
 * @Description: 首页活动列表数据体
 */
public class ClubActivityItem {
    /**
     * itemImg is an int, not a path or string, so it holds whatever numeric value the caller
     * passes in.
     */
    private int itemImg;
    private String itemName;
    private Class<?> activityClass;

    public ClubActivityItem(int itemImg, String itemName, Class<?> activity) {
        this.itemImg = itemImg;
        this.itemName = itemName;
        this.activityClass = activity;
    }

    public int getItemImg() {
        return itemImg;
    }

    public void setItemImg(int itemImg) {
        this.itemImg = itemImg;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * getaClass and setaClass use the raw Class type, so callers lose the Class<?> wildcard that
     * the field declares.
     */
    public Class getaClass() {
        return activityClass;
    }

    public void setaClass(Class activiy) {
        activityClass = activiy;
    }
}
