/*
 * Keeps the reply to the card-binding request as a result code, a message, and one DataBean
 * describing the bound card. No value is checked here; until set, result is 0 and the other fields
 * are null.
 */
package elvalix.cc.offline.entity;

/**
 * Answer of the card-binding request; data holds the bound card's details.
 */
public class BindCard {

    private int result;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here is a String, venueCode included, so compare codes as text rather than as
     * numbers.
     */
    public static class DataBean {

        private String customerRfid;
        private String cardName;
        private String venueCode;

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
