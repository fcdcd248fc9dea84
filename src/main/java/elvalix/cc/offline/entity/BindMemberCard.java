/*
 * Holds a response envelope made of an integer result code, a message string and a data object,
 * shaped like the sample in the class comment. The nested DataBean carries the card fields from
 * that sample plus an extra flag string. Every member is a plain getter or setter with no checks,
 * so a field that is never set stays null, or 0 for result.
 */
package elvalix.cc.offline.entity;

public class BindMemberCard {

    /**
     * result : 1
     * message : 成功
     * data : {"customerRfid":"1345454","cardName":"年卡","venueCode":"01"}
     */

    private int result;
    private String message;
    private BindCard.DataBean data;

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

    public BindCard.DataBean getData() {
        return data;
    }

    public void setData(BindCard.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * customerRfid : 1345454
         * cardName : 年卡
         * venueCode : 01
         */

        private String customerRfid;
        private String cardName;
        private String venueCode;
        /**
         * flag is not part of the sample payload above and has no initial value, so it stays null
         * unless something sets it.
         */
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCustomerRfid() {
            return customerRfid;
        }

        public void setCustomerRfid(String customerRfid) {
            this.customerRfid = customerRfid;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getVenueCode() {
            return venueCode;
        }

        public void setVenueCode(String venueCode) {
            this.venueCode = venueCode;
        }
    }
}
