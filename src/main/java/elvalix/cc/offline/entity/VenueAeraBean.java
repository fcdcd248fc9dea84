/*
 * Holds a three-level tree of places: data lists provinces, each DataBean has a list of CityBean
 * entries, and each city has a list of ValueBean entries that name a gym or an area by their type.
 * Readers walk data, then city, then value, and any level that is never set is null rather than
 * empty.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Gyms grouped by province and city.
 */
public class VenueAeraBean {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String provice;
        private List<CityBean> city;

        public String getProvice() {
            return provice;
        }

        public void setProvice(String provice) {
            this.provice = provice;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * One city; name has a getter but no setter, so nothing in this class assigns it and it
         * stays null unless it is filled another way.
         */
        public static class CityBean {
            private String name;

            public String getName() {
                return name;
            }


            private List<ValueBean> value;

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * type is compared as a string, so under the field's rule a value such as "1 " or a
             * null type falls into the gym case.
             */
            public static class ValueBean {

                /** "1" area, otherwise gym */
                private String type;
                private String gymName;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getGymName() {
                    return gymName;
                }

                public void setGymName(String gymName) {
                    this.gymName = gymName;
                }
            }
        }
    }
}
