package elvalix.cc.entity;

/**
 * One pickable filter value. type names its group ("train_bodypart", "train_level" or
 * "train_instrument"), value is what is sent to the server, and isChecked holds the tick state
 * as "1" or "0".
 */
public class AddTrainShaiXuanValue {

    private String type;
    /**
     * Sent to the server as it is; it is not shown as a label.
     */
    private String value;
    /**
     * A string, not a boolean: test for "1". A missing field leaves it null, which reads as
     * unticked.
     */
    private String isChecked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
