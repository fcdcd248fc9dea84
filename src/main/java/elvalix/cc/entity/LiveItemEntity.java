/*
 * One item with title, subTitle, frontImage, price, paid state, a live flag, a pull string,
 * customerHeadIco and customerNickname, and counters for clicks, laud and share. It implements
 * Serializable, and every field is a String or a primitive, which also serialize. All fields use
 * plain getters and setters with no checks.
 */
package elvalix.cc.entity;

import java.io.Serializable;

/**
 * One live show or recorded live video; passed between screens as the "data" extra.
 */
public class LiveItemEntity implements Serializable {

    private String id;
    private String title;
    private String subTitle;
    private String frontImage;
    /** 0 means free. */
    private double price;
    /** 1 when already bought. */
    private int isPay;
    /** true for a live show, false for a recording. */
    private boolean live;
    private String pull;
    private String customerHeadIco;
    private String customerNickname;
    private String clicks;
    /** Length of the show in seconds. */
    private long time;
    private String laud;
    private String share;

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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    /**
     * Price is a double, so a free item reads 0.0; an exact zero compares equal to 0, but sums of
     * prices can carry binary rounding, as 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * isPay is an int rather than a boolean, so callers test it against 1; it is 0 until setIsPay
     * runs.
     */
    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * The boolean getter takes the is-prefix form, isLive, rather than getLive; it reads false, a
     * recording, when never set.
     */
    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getPull() {
        return pull;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getCustomerHeadIco() {
        return customerHeadIco;
    }

    public void setCustomerHeadIco(String customerHeadIco) {
        this.customerHeadIco = customerHeadIco;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    /**
     * It is 0 until setTime runs; as seconds, 3725 splits into 1 hour, 2 minutes and 5 seconds
     * (3725 / 3600 = 1, remainder 125; 125 / 60 = 2, remainder 5).
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLaud() {
        return laud;
    }

    public void setLaud(String laud) {
        this.laud = laud;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }
}
