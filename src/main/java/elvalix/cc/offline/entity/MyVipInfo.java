/*
 * Holds the member's cards as the server returns them: a result code, a message and an ArrayList
 * of DataBean cards. Each card keeps the holder's name and phone, the card name and number, a
 * flag, a venue code, an RFID value, a contract commodity id and a person id, all as text. Only
 * DataBean implements Serializable; because its fields are all Strings, the data list as a whole
 * can go through Java serialization, which the outer MyVipInfo cannot.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The member's cards; data travels to MemberPowerActivity as an intent extra, hence ArrayList.
 */
public class MyVipInfo {

    private int result;
    private String message;
    /**
     * getData() and setData() use the concrete ArrayList, so a caller holding another kind of List
     * must copy it into an ArrayList first.
     */
    private ArrayList<DataBean> data;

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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and a stream written before that change no longer reads back.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String phone;
        private String cardName;
        private String cardNo;
        /**
         * flag is a text code, and nothing here defines its values.
         */
        private String flag;
        private String venueCode;
        private String customerRfid;
        private String contractCommodityId;
        private String personId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getVenueCode() {
            return venueCode;
        }

        public void setVenueCode(String venueCode) {
            this.venueCode = venueCode;
        }

        public String getCustomerRfid() {
            return customerRfid;
        }

        public void setCustomerRfid(String customerRfid) {
            this.customerRfid = customerRfid;
        }

        public String getContractCommodityId() {
            return contractCommodityId;
        }

        public void setContractCommodityId(String contractCommodityId) {
            this.contractCommodityId = contractCommodityId;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }
    }
}
