/*
 * Models a chapter-list response: result and message text plus a Data node holding one TrainBean
 * and a chapter list, where chapters hold sections, and each section has follow-along details and
 * five part/attachment slots. Every nested class is a non-static inner class, so each instance
 * carries a hidden reference to an outer TrainDetailChapterListEntity. That means it must be
 * created from one and serializes that outer object along with itself. Lists and nested holders
 * are created up front, so walking the tree meets no null containers, while the plain String
 * fields stay null until set.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainDetailChapterListEntity implements Serializable {

    /**
     * data is created at construction, but its trainitem and trainitemchapterlist fields start
     * null.
     */
    public Data data = new Data();
    public String result;
    public String message;

    public class Data implements Serializable {

        public TrainBean trainitem;
        public TrainItemChapterList trainitemchapterlist;
    }

    public class TrainItemChapterList implements Serializable {
        public ArrayList<TrainChapterItemEntity> info = new ArrayList<>();
        public ArrayList<Download> downloadinfo = new ArrayList<>();
    }

    public class Download implements Serializable {
        public String chapterid;
        public String filesize;
        public ArrayList<String> filelist = new ArrayList<>();
    }

    public class TrainChapterItemEntity implements Serializable {

        public String id;
        public String itemid;
        public String name;
        public String sort;
        public String frontimage;
        /**
         * duration, calories, sort and similar numeric values are Strings, so compared as text,
         * "10" comes before "9".
         */
        public String duration;
        public String calories;
        public String sections;
        public String finishtimes;
        public ArrayList<String> grouplist = new ArrayList<>();
        public ArrayList<TrainItemSectionListEntity> trainitemsectionlist = new ArrayList<>();
        /**
         * isChecked starts false on every new chapter instance.
         */
        public boolean isChecked = false;

    }

    public class TrainItemSectionListEntity implements Serializable{

        public String id;
        public String itemid;
        public String name;
        public String type;
        public String groupname;
        public String duration;
        public String calories;
        public String trainlevel;
        public String trainparttxt;
        public String instrumenttxt;
        public String section;
        public String frontimage;
        public FllowTrain fllowTrain = new FllowTrain();
        public TrainInfo trainInfo = new TrainInfo();

    }

    public class FllowTrain implements Serializable{

        public String name;
        public String groupsort;
        public String groupname;
        public String restsec;
        public String duration;
        public String repeats;
        public String times;
        public String commentary;
        public Attach commentaryAttach = new Attach();
        public String basis;
        public String audio;
        public String trainpart;
        public String video;
        public String frontimage;
        public String sort;


    }

    public class TrainInfo implements Serializable {

        public String part1;
        public String part2;
        public String part3;
        public String part4;
        public String part5;
        /**
         * Each attach slot is pre-created, so attach1.path can be read without a null check on
         * attach1; the path itself is null until set.
         */
        public Attach attach1 = new Attach();
        public Attach attach2 = new Attach();
        public Attach attach3 = new Attach();
        public Attach attach4 = new Attach();
        public Attach attach5 = new Attach();
    }

    public class Attach implements Serializable{

        public String id;
        public String sectionid;
        public String sort;
        public String path;
        public String type;
        public String description;
        public String part;
    }
}
