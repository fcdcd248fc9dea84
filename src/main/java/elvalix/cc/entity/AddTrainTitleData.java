package elvalix.cc.entity;

import java.io.Serializable;

/**
 * One training category tab. Serializable because each tab page gets its category through a
 * Bundle; value is the tab tag and label the text shown.
 */
public class AddTrainTitleData implements Serializable {

    /**
     * All fields are strings, so the tab can go into a Bundle as it is.
     */
    private String id;
    private String value;
    private String label;

    /**
     * Needed because declaring the three-argument constructor removes the implicit no-argument
     * one.
     */
    public AddTrainTitleData() {
    }

    /**
     * Builds a local entry, such as the "all courses" tab added in front of the server list.
     */
    public AddTrainTitleData(String id, String value, String label) {
        this.id = id;
        this.value = value;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
