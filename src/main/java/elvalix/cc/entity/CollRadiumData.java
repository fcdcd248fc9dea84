/*
 * Stores one collected entry as an int itemid and the Strings itemico, itemname and createDate,
 * with plain getters and setters.
 */
package elvalix.cc.entity;

/**
 * One collected item (picture or video) of the user.
 */
public class CollRadiumData {

    /**
     * 0 until setItemid runs.
     */
    private int itemid;
    private String itemico;
    private String itemname;
    /**
     * Kept as the raw String, so no date parsing or time zone handling happens here.
     */
    private String createDate;

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public String getItemico() {
        return itemico;
    }

    public void setItemico(String itemico) {
        this.itemico = itemico;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
