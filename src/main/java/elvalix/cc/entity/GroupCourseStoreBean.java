/*
 * Holds the store choices in a nested StoreBean, since the outer class itself has no fields.
 * StoreBean keeps two lists: often, a flat list of stores, and all, a list of groups each naming a
 * group and its stores. Both store kinds carry the same storeId and storeName pair, so code
 * handling a chosen store can treat an often entry and a grouped entry alike by copying those two
 * fields.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Stores offered by the group-course filter: the often-used ones and all stores grouped by area.
 */
public class GroupCourseStoreBean {

    public static class StoreBean {
        /**
         * Either list may be null until set, and the getters return the stored lists themselves.
         */
        private List<OftenBean> often;
        private List<AllBean> all;

        public List<OftenBean> getOften() {
            return often;
        }

        public void setOften(List<OftenBean> often) {
            this.often = often;
        }

        public List<AllBean> getAll() {
            return all;
        }

        public void setAll(List<AllBean> all) {
            this.all = all;
        }

        public static class OftenBean {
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

        /** One store group: its name and the stores under it. */
        public static class AllBean {
            private String name;
            /**
             * Each group's stores sit in value; the same storeId may appear here and in often, and
             * nothing here removes duplicates.
             */
            private List<valueBean> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<valueBean> getValue() {
                return value;
            }

            public void setValue(List<valueBean> value) {
                this.value = value;
            }

            public static class valueBean {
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
        }
    }
}
