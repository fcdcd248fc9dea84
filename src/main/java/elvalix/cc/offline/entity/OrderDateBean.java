/*
 * Nests three levels: the answer holds a list of DataBean, each a named entry with a notice and
 * its own list of ClassTimeListBean slots. Each slot keeps its time range, status and num as
 * strings, so any numeric comparison needs a parse first. Nothing is validated or defaulted beyond
 * Java's null.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Bookable class times of a training camp.
 */
public class OrderDateBean {

    private int result;
    private String message;
    /**
     * Null until set, and each element groups its class times under one name and notice.
     */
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

        private String name;
        private String notice;
        /**
         * These are the slots of this entry only, and the list may be null or empty if it was
         * never set.
         */
        private List<ClassTimeListBean> classTimeList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public List<ClassTimeListBean> getClassTimeList() {
            return classTimeList;
        }

        public void setClassTimeList(List<ClassTimeListBean> classTimeList) {
            this.classTimeList = classTimeList;
        }

        public static class ClassTimeListBean {

            /** e.g. "09:00-10:00" */
            private String classTime;
            /**
             * Kept as text, so compare it with equals rather than ==.
             */
            private String status;
            /**
             * Also a string, so parse it before doing any arithmetic.
             */
            private String num;

            public String getClassTime() {
                return classTime;
            }

            public void setClassTime(String classTime) {
                this.classTime = classTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
