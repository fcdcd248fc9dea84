/*
 * Carries three text values, flag, yiyun_type and content, each with a getter and setter; the
 * fields sit after their accessors, which changes nothing, and all start null.
 */
package elvalix.cc.entity;

public class QRCodeEntity {
    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getYiyun_type() {
        return yiyun_type;
    }

    public void setYiyun_type(String yiyun_type) {
        this.yiyun_type = yiyun_type;
    }

    private String yiyun_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;
}
