/*
 * Serializable pair of a user name and message text, set by the constructor and changeable through
 * setters. The fields use upper-case names, which the accessors repeat as getUSER_NAME and
 * getMESSAGES.
 */
package elvalix.cc.entity;

import java.io.Serializable;

public class LiveChatEntity implements Serializable{
    private String USER_NAME;
    private String MESSAGES;

    public LiveChatEntity(String USER_NAME, String MESSAGES) {
        this.USER_NAME = USER_NAME;
        this.MESSAGES = MESSAGES;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getMESSAGES() {
        return MESSAGES;
    }

    public void setMESSAGES(String MESSAGES) {
        this.MESSAGES = MESSAGES;
    }
}
