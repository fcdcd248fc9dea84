package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the venue equipment sport data request (getCustomerSportData). Serializable, with
 * its records, because the records grouped by type are passed to the venue screen.
 */
public class CustomerSportDateBean implements Serializable {

    private int result;
    private String message;
    /**
     * The list and its items must stay Serializable. A field of a non-Serializable type breaks
     * handing the grouped records to the venue screen.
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

    /**
     * One equipment record: sportTime in seconds, kaluli in kcal. trainNum is only set locally
     * when records of one type are folded into a summary row.
     */
    public static class DataBean implements Serializable {

        private int sportTypeId;
        /**
         * A double, so sums keep fractions: 12.5 kcal plus 7.5 kcal gives 20.0.
         */
        private double kaluli;
        /**
         * Seconds, so 1800 is 30 minutes.
         */
        private int sportTime;
        /**
         * 0 in every record until it is set locally.
         */
        private int trainNum;

        public int getSportTypeId() {
            return sportTypeId;
        }

        public void setSportTypeId(int sportTypeId) {
            this.sportTypeId = sportTypeId;
        }

        public double getKaluli() {
            return kaluli;
        }

        public void setKaluli(double kaluli) {
            this.kaluli = kaluli;
        }

        public int getSportTime() {
            return sportTime;
        }

        public void setSportTime(int sportTime) {
            this.sportTime = sportTime;
        }

        public int getTrainNum() {
            return trainNum;
        }

        public void setTrainNum(int trainNum) {
            this.trainNum = trainNum;
        }
    }
}
