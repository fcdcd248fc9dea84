package elvalix.cc.entity;

/**
 * One banner item. path is the image; redirecttype 1 opens url as a web page, 2 opens the video
 * whose id is in remarks.
 */
public class CircleLunBoData {

    private String path;
    private String url;
    /**
     * An int that is 0 when never set. That matches neither 1 nor 2, so other values must be
     * handled too.
     */
    private int redirecttype;
    /**
     * A String, even when it holds a video id.
     */
    private String remarks;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRedirecttype() {
        return redirecttype;
    }

    public void setRedirecttype(int redirecttype) {
        this.redirecttype = redirecttype;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
