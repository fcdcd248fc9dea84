/*
 * Holds the string keys used to put and read Intent extras, so the sending and receiving screens
 * refer to the same names.
 */
package elvalix.cc.offline.utils;

public class IntentValue {
    public static final String CHIT = "chit";
    public static final String CABINETID = "cabinetId";
    public static final String COUPONID = "couponId";
    public static final String FITHUBUSERID = "fithubuserid";
    public static final String ORDERINFO = "orderInfo";
    public static final String COMMID = "commId";
    public static final String STOREID = "storeId";
    public static final String COMMNUM = "commNum";
    public static final String ORDERTYPE = "orderType";
}
