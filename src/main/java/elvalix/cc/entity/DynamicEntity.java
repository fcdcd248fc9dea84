/*
 * Holds one circle post with author fields, text, like and comment numbers, media lists and an
 * optional link to a training record. Several flags are Strings rather than ints or booleans
 * (type, islaud, itemid), so callers compare them with equals against text such as "1" or "2", and
 * each may be null. Because the class is Serializable, every non-transient field type must stay
 * serializable, and the List fields depend on the runtime list class that was set.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One dynamic (post) of the circle. Serializable because it is passed between screens as an
 * intent extra. type is "1" for pictures and "2" for a video; islaud is "1" once liked;
 * itemid is the training plan id ("-1" or null when the post is not a training record).
 */
public class DynamicEntity implements Serializable {

    private String id;
    private int customerid;
    private String nickname;
    private String headico;
    /**
     * createDate and createDateReadable are set separately; nothing here derives the readable form
     * from createDate, so the two can disagree if only one is updated.
     */
    private String createDate;
    private String createDateReadable;
    private String content;
    private String type;
    private String islaud;
    private int lauds;
    private int comments;
    /**
     * pics and videos are independent lists and nothing here ties them to type, so either may be
     * null or empty whatever type says.
     */
    private List<String> pics;
    private List<String> videos;
    /**
     * A String, so the not-a-training case covers both "-1" and null; check both before parsing it
     * as a number.
     */
    private String itemid;
    private String itemdesc;
    private int recordId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCustomerid() {
        return customerid;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadico() {
        return headico;
    }

    public void setHeadico(String headico) {
        this.headico = headico;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDateReadable() {
        return createDateReadable;
    }

    public void setCreateDateReadable(String createDateReadable) {
        this.createDateReadable = createDateReadable;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIslaud() {
        return islaud;
    }

    public void setIslaud(String islaud) {
        this.islaud = islaud;
    }

    public int getLauds() {
        return lauds;
    }

    public void setLauds(int lauds) {
        this.lauds = lauds;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
