/*
 * Plain message model with an int type code, text, head icon, creation date, picture and a flag
 * for showing the time. toString prints every field except that flag.
 */
package elvalix.cc.entity;

public class AppZhuShouMessageEntity {

    private int type;
    private String mes;
    private String headIcon;
    /**
     * Kept as a String; nothing here parses or checks its format.
     */
    private String createDate;
    private String messagePic;
    /**
     * Starts true, so a new instance reports true from isShowTime until setShowTime(false) is
     * called.
     */
    private boolean isShowTime = true;

    @Override
    public String toString() {
        return "AppZhuShouMessageEntity{" +
                "type=" + type +
                ", mes='" + mes + '\'' +
                ", headIcon='" + headIcon + '\'' +
                ", createDate='" + createDate + '\'' +
                ", messagePic='" + messagePic + '\'' +
                '}';
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    /**
     * The only constructor takes no arguments, so every field except isShowTime starts as null or
     * 0 until its setter runs.
     */
    public AppZhuShouMessageEntity() {
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getMessagePic() {
        return messagePic;
    }

    public void setMessagePic(String messagePic) {
        this.messagePic = messagePic;
    }
}
