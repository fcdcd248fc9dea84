package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /hosa/c/coach/type: the personal-course types offered as filter.
 */
public class BuyPersonalCourseTypeBean {

    private int result;
    private String message;
    /**
     * Empty or null when no types are offered.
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
     * One course type; sjkName is both the text shown and the filter value.
     */
    public static class DataBean {

        /**
         * The same text is shown and sent as the filter, so renaming a type on the server changes
         * the filter value too.
         */
        private String sjkName;

        public String getSjkName() {
            return sjkName;
        }

        public void setSjkName(String sjkName) {
            this.sjkName = sjkName;
        }
    }
}
