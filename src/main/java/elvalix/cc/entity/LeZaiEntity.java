/*
 * One list entry with id, title, description, frontimage1 and clicks text, each read and written
 * through plain getters and setters; LeZaiDetailListBean holds a list of these.
 */
package elvalix.cc.entity;

/**
 * One video of a video list.
 */
public class LeZaiEntity {

    private String id;
    private String title;
    private String description;
    private String frontimage1;
    /** Play count as numeric text. */
    private String clicks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFrontimage1() {
        return frontimage1;
    }

    public void setFrontimage1(String frontimage1) {
        this.frontimage1 = frontimage1;
    }

    /**
     * Returned as stored text; a caller wanting a number must parse it, and null or non-digit text
     * makes Integer.parseInt throw.
     */
    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }
}
