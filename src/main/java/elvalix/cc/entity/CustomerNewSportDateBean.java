/*
 * Nested data model. The top level holds an int code, a message and one DataBean. The DataBean
 * holds totals (calories, duration, number) and two lists of per-sport entries, aerobic and power.
 * Each entry carries its own calories, duration, sport name and type, plus numbered field values,
 * each paired with a unit string. Nothing here computes or checks values; every accessor only
 * reads or writes its field.
 */
package elvalix.cc.entity;

import java.util.ArrayList;
import java.util.List;

public class CustomerNewSportDateBean {

    /**
     * Int status code kept beside message; this class attaches no meaning to any value.
     */
    private int code;
    /**
     * Null until setData is called, so a chained call such as getData().getCalories() throws on an
     * unfilled bean.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so instances exist without an enclosing CustomerNewSportDateBean.
     */
    public static class DataBean {

        /**
         * Calories is a double while duration and number are ints, so only calories can hold a
         * fractional value such as 12.5.
         */
        private double calories;
        private int duration;
        private int number;
        /**
         * Declared as ArrayList, and the setters demand ArrayList, yet the getters expose List. A
         * list read through getAerobicDataList cannot be passed back to the setter without a cast
         * or a copy into an ArrayList.
         */
        private ArrayList<AerobicDataListBean> aerobicDataList;
        private ArrayList<PowerDataListBean> powerDataList;

        public double getCalories() {
            return calories;
        }

        public void setCalories(double calories) {
            this.calories = calories;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean. Returns null if the list was never set.
         */
        public List<AerobicDataListBean> getAerobicDataList() {
            return aerobicDataList;
        }

        public void setAerobicDataList(ArrayList<AerobicDataListBean> aerobicDataList) {
            this.aerobicDataList = aerobicDataList;
        }

        /**
         * Shares the stored list and returns null when unset, just like getAerobicDataList.
         */
        public List<PowerDataListBean> getPowerDataList() {
            return powerDataList;
        }

        public void setPowerDataList(ArrayList<PowerDataListBean> powerDataList) {
            this.powerDataList = powerDataList;
        }

        /**
         * Aerobic entry in which fieldOne is an int and fieldTwo a double, each with its own unit
         * string. sportType and sportName label the entry.
         */
        public static class AerobicDataListBean {

            private double calories;
            private int duration;
            /**
             * Whole number only, unlike the double fieldOne of PowerDataListBean.
             */
            private int fieldOne;
            private String fieldOneUnit;
            private double fieldTwo;
            private String fieldTwoUnit;
            private String sportName;
            /**
             * Numeric type code kept separately from sportName; nothing here links the two.
             */
            private int sportType;

            public int getSportType() {
                return sportType;
            }

            public void setSportType(int sportType) {
                this.sportType = sportType;
            }

            public double getCalories() {
                return calories;
            }

            public void setCalories(double calories) {
                this.calories = calories;
            }

            public String getSportName() {
                return sportName;
            }

            public void setSportName(String sportName) {
                this.sportName = sportName;
            }

            public double getFieldTwo() {
                return fieldTwo;
            }

            public void setFieldTwo(double fieldTwo) {
                this.fieldTwo = fieldTwo;
            }

            public String getFieldTwoUnit() {
                return fieldTwoUnit;
            }

            public void setFieldTwoUnit(String fieldTwoUnit) {
                this.fieldTwoUnit = fieldTwoUnit;
            }

            public int getFieldOne() {
                return fieldOne;
            }

            public void setFieldOne(int fieldOne) {
                this.fieldOne = fieldOne;
            }

            public String getFieldOneUnit() {
                return fieldOneUnit;
            }

            public void setFieldOneUnit(String fieldOneUnit) {
                this.fieldOneUnit = fieldOneUnit;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }

        /**
         * Power entry with three numbered values, all doubles and each paired with a unit string.
         * It carries the same calories, duration, sportName and sportType fields as an aerobic
         * entry.
         */
        public static class PowerDataListBean {

            private double calories;
            private int duration;
            /**
             * A double, unlike the int fieldOne of AerobicDataListBean, so code shared by the two
             * entry types must convert between them.
             */
            private double fieldOne;
            private String fieldOneUnit;
            /**
             * Third value and its unit; aerobic entries have no counterpart.
             */
            private double fieldThree;
            private String fieldThreeUnit;
            private double fieldTwo;
            private String fieldTwoUnit;
            private String sportName;
            private int sportType;

            public double getFieldOne() {
                return fieldOne;
            }

            public void setFieldOne(double fieldOne) {
                this.fieldOne = fieldOne;
            }

            public String getFieldOneUnit() {
                return fieldOneUnit;
            }

            public void setFieldOneUnit(String fieldOneUnit) {
                this.fieldOneUnit = fieldOneUnit;
            }

            public double getFieldThree() {
                return fieldThree;
            }

            public void setFieldThree(double fieldThree) {
                this.fieldThree = fieldThree;
            }

            public String getFieldThreeUnit() {
                return fieldThreeUnit;
            }

            public void setFieldThreeUnit(String fieldThreeUnit) {
                this.fieldThreeUnit = fieldThreeUnit;
            }

            public int getSportType() {
                return sportType;
            }

            public void setSportType(int sportType) {
                this.sportType = sportType;
            }

            public double getCalories() {
                return calories;
            }

            public void setCalories(double calories) {
                this.calories = calories;
            }


            public String getSportName() {
                return sportName;
            }

            public void setSportName(String sportName) {
                this.sportName = sportName;
            }

            public double getFieldTwo() {
                return fieldTwo;
            }

            public void setFieldTwo(double fieldTwo) {
                this.fieldTwo = fieldTwo;
            }

            public String getFieldTwoUnit() {
                return fieldTwoUnit;
            }

            public void setFieldTwoUnit(String fieldTwoUnit) {
                this.fieldTwoUnit = fieldTwoUnit;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
