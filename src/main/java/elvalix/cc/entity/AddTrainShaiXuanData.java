package elvalix.cc.entity;

import java.util.List;

/**
 * One filter group: its title and the values that can be picked in it.
 */
public class AddTrainShaiXuanData {

    private String name;
    /**
     * The values of this group in the order the server sends them.
     */
    private List<AddTrainShaiXuanValue> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddTrainShaiXuanValue> getValue() {
        return value;
    }

    public void setValue(List<AddTrainShaiXuanValue> value) {
        this.value = value;
    }
}
