/*
 * Describes one training item, with ints for level, duration, calories and status and Strings for
 * everything else, each reached by getters and setters that store values unchanged. Three fields,
 * curchapter, totalchapter and joinnum, each have two accessor pairs whose names differ only in
 * letter case. Both pairs read and write the same field, so a value set through one spelling is
 * visible through the other. The class is Serializable, which lets it be written with Java object
 * serialization inside the serializable chapter-list entity that embeds it.
 */
package elvalix.cc.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever members are added or
 * removed, and instances serialized before such a change no longer deserialize.
 */
public class TrainBean implements Serializable{

    private String id;
    private String name;
    private int trainlevel;
    private int duration;
    private int calories;
    private String icon;
    private String description;
    private String brief;
    private String footer;
    private String type;
    private int status;
    /**
     * recommend, isJoin and joinnum are Strings; no conversion happens, so any comparison on them
     * is textual.
     */
    private String recommend;
    private String isJoin;
    private String joinnum;
    private String func;
    private String instrument;
    private String functxt;
    private String trainparttxt;
    private String instrumenttxt;
    private String curchapter;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * module, totalchapter and filesize are declared among the methods; field position inside a
     * Java class has no effect on behaviour.
     */
    private String module;

    public String getJoinnum() {
        return joinnum;
    }

    public void setJoinnum(String joinnum) {
        this.joinnum = joinnum;
    }

    public String getCurchapter() {
        return curchapter;
    }

    public void setCurchapter(String curchapter) {
        this.curchapter = curchapter;
    }

    public String getTotalchapter() {
        return totalchapter;
    }

    public void setTotalchapter(String totalchapter) {
        this.totalchapter = totalchapter;
    }

    private String totalchapter;

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    private String filesize;


    /**
     * Second accessor pair for totalchapter. Property-based binders can treat totalchapter and
     * totalChapter as two separate properties backed by this one field.
     */
    public String getTotalChapter() {
        return totalchapter;
    }

    public void setTotalChapter(String totalChapter) {
        this.totalchapter = totalChapter;
    }

    /**
     * Same arrangement for curchapter: getCurChapter and getCurchapter always return the same
     * value.
     */
    public String getCurChapter() {
        return curchapter;
    }

    public void setCurChapter(String curChapter) {
        this.curchapter = curChapter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTrainlevel(int trainlevel) {
        this.trainlevel = trainlevel;
    }

    public int getTrainlevel() {
        return trainlevel;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getCalories() {
        return calories;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBrief() {
        return brief;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFooter() {
        return footer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public String getIsJoin() {
        return isJoin;
    }

    /**
     * setJoinNum and setJoinnum both write joinnum, so whichever runs last wins.
     */
    public void setJoinNum(String joinnum) {
        this.joinnum = joinnum;
    }

    public String getJoinNum() {
        return joinnum;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getFunc() {
        return func;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setFunctxt(String functxt) {
        this.functxt = functxt;
    }

    public String getFunctxt() {
        return functxt;
    }

    public void setTrainparttxt(String trainparttxt) {
        this.trainparttxt = trainparttxt;
    }

    public String getTrainparttxt() {
        return trainparttxt;
    }

    public void setInstrumenttxt(String instrumenttxt) {
        this.instrumenttxt = instrumenttxt;
    }

    public String getInstrumenttxt() {
        return instrumenttxt;
    }
}
