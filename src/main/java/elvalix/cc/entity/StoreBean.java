/*
 * Pairs a store id with its name, both as text with plain accessors; unlike the answer beans, it
 * has no result or message.
 */
package elvalix.cc.entity;

/**
 * A store shown in the group-course filter list.
 */
public class StoreBean {

    private String storeId;
    private String storeName;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
