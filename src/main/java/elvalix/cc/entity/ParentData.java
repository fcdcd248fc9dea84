/*
 * Groups a name, an int time that starts at 0, and a list of section entries that is created up
 * front and never null at construction, all as public mutable fields.
 */
package elvalix.cc.entity;

import java.util.ArrayList;

public class ParentData {
    public String name;
    public int time = 0;
    public ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> list = new ArrayList<>();

    public ParentData() {
    }

    public ParentData(String name) {
        this.name = name;
    }
}
