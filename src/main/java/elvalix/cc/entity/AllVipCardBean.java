/*
 * Holds one page of membership cards as the JSON answer gives it: result and message carry the
 * status and data the cards.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Answer of /hosa/c/cards: one page of membership cards.
 */
public class AllVipCardBean {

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

    /**
     * One membership card; commId is the commodity id passed on to the card detail.
     */
    public static class DataBean {
        /**
         * Name, image and price have getters only, so outside this class they are set only by
         * reflection, such as a JSON parser.
         */
        private String commName;

        public String getCommName() {
            return commName;
        }

        private String commImg;

        public String getCommImg() {
            return commImg;
        }

        /**
         * The price stays text as received; no number parsing happens here.
         */
        private String commPrice;

        public String getCommPrice() {
            return commPrice;
        }


        /**
         * Has a setter, unlike the fields above, so app code can set the id before passing the
         * card on.
         */
        private int commId;

        public int getCommId() {
            return commId;
        }

        public void setCommId(int commId) {
            this.commId = commId;
        }
    }
}
