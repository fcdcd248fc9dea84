/*
 * Two public String fields, result and data, both null until assigned.
 */
package elvalix.cc.entity;

public class ShareDataEntity {
    public String result;
    public String data;
}
