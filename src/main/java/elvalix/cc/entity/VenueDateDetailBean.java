/*
 * Carries one day of sport data: a code, a message and a DataBean summary with a list of
 * DataListBean segments. Success here is code 200, not the result 1 used by the other answers, so
 * a caller must test the right field. Both levels share the same three value and unit pairs, all
 * strings. Each class only stores and returns what it is given.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Sport data of one day from the sport-data service; code 200 means success.
 */
public class VenueDateDetailBean {

    /**
     * Defaults to 0 when never set, which is not 200, so an unset answer reads as failed.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Summary of the day. Each value pairs by position with its unit, such as getFieldOne with
     * getFieldOneUnit; both stay text, so any arithmetic needs parsing first.
     */
    public static class DataBean {
        private String fieldOne;
        private String fieldOneUnit;
        private String fieldTwo;
        private String fieldTwoUnit;
        private String fieldThree;
        private String fieldThreeUnit;
        /** Seconds. */
        private int totalTime;
        /**
         * One entry per segment of the day, in the order given; null when never set.
         */
        private List<DataListBean> dataList;

        public String getFieldOne() {
            return fieldOne;
        }

        public void setFieldOne(String fieldOne) {
            this.fieldOne = fieldOne;
        }

        public String getFieldOneUnit() {
            return fieldOneUnit;
        }

        public void setFieldOneUnit(String fieldOneUnit) {
            this.fieldOneUnit = fieldOneUnit;
        }

        public String getFieldTwo() {
            return fieldTwo;
        }

        public void setFieldTwo(String fieldTwo) {
            this.fieldTwo = fieldTwo;
        }

        public String getFieldTwoUnit() {
            return fieldTwoUnit;
        }

        public void setFieldTwoUnit(String fieldTwoUnit) {
            this.fieldTwoUnit = fieldTwoUnit;
        }

        public String getFieldThree() {
            return fieldThree;
        }

        public void setFieldThree(String fieldThree) {
            this.fieldThree = fieldThree;
        }

        public String getFieldThreeUnit() {
            return fieldThreeUnit;
        }

        public void setFieldThreeUnit(String fieldThreeUnit) {
            this.fieldThreeUnit = fieldThreeUnit;
        }

        /**
         * Seconds held in an int. For example, 3725 splits as 3725 / 3600 = 1 hour, (3725 % 3600)
         * / 60 = 2 minutes and 3725 % 60 = 5 seconds.
         */
        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One segment, with the same three value and unit pairs as the summary plus its own begin
         * and end text.
         */
        public static class DataListBean {
            private String fieldOne;
            private String fieldOneUnit;
            private String fieldTwo;
            private String fieldTwoUnit;
            private String fieldThree;
            private String fieldThreeUnit;
            /**
             * Begin and end are strings kept as received; nothing here parses them or checks that
             * end follows begin.
             */
            private String beginTime;
            private String endTime;
            /** Seconds. */
            private int duration;

            public String getFieldOne() {
                return fieldOne;
            }

            public void setFieldOne(String fieldOne) {
                this.fieldOne = fieldOne;
            }

            public String getFieldOneUnit() {
                return fieldOneUnit;
            }

            public void setFieldOneUnit(String fieldOneUnit) {
                this.fieldOneUnit = fieldOneUnit;
            }

            public String getFieldTwo() {
                return fieldTwo;
            }

            public void setFieldTwo(String fieldTwo) {
                this.fieldTwo = fieldTwo;
            }

            public String getFieldTwoUnit() {
                return fieldTwoUnit;
            }

            public void setFieldTwoUnit(String fieldTwoUnit) {
                this.fieldTwoUnit = fieldTwoUnit;
            }

            public String getFieldThree() {
                return fieldThree;
            }

            public void setFieldThree(String fieldThree) {
                this.fieldThree = fieldThree;
            }

            public String getFieldThreeUnit() {
                return fieldThreeUnit;
            }

            public void setFieldThreeUnit(String fieldThreeUnit) {
                this.fieldThreeUnit = fieldThreeUnit;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Seconds of this segment. Nothing here ties it to begin and end, or makes the
             * segments add up to totalTime.
             */
            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
