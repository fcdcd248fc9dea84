/*
 * Holds the detail response for one member card product: result, message and one DataBean with the
 * card's name, picture, price, the is_buy flag, a servicePaper string and a list of
 * SuitVenueListBean stores where the card applies. Every value is a string or a list, set and read
 * through plain accessors with no checks.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Member card product detail with the stores it can be used in.
 */
public class VipCardDetailBean {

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

    public static class DataBean {

        private String commName;
        private String commImg;
        /**
         * commPrice is text like the other values; any conversion to a number happens outside this
         * class.
         */
        private String commPrice;
        /** "0" means it cannot be bought */
        private String is_buy;
        /**
         * servicePaper is one string held as received; nothing here formats or splits it.
         */
        private String servicePaper;
        private List<SuitVenueListBean> suitVenueList;

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public String getCommImg() {
            return commImg;
        }

        public void setCommImg(String commImg) {
            this.commImg = commImg;
        }

        public String getCommPrice() {
            return commPrice;
        }

        public void setCommPrice(String commPrice) {
            this.commPrice = commPrice;
        }

        /**
         * Returns the flag unchanged; the field name keeps its underscore, so the accessors are
         * getIs_buy and setIs_buy.
         */
        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getServicePaper() {
            return servicePaper;
        }

        public void setServicePaper(String servicePaper) {
            this.servicePaper = servicePaper;
        }

        /**
         * Returns the stored list itself, not a copy, or null when unset.
         */
        public List<SuitVenueListBean> getSuitVenueList() {
            return suitVenueList;
        }

        public void setSuitVenueList(List<SuitVenueListBean> suitVenueList) {
            this.suitVenueList = suitVenueList;
        }

        /**
         * One store where the card can be used; orgDistance is text, so comparing "2.5" and "12"
         * as strings puts "12" first.
         */
        public static class SuitVenueListBean {

            private String orgName;
            private String orgAddress;
            private String orgDistance;

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getOrgAddress() {
                return orgAddress;
            }

            public void setOrgAddress(String orgAddress) {
                this.orgAddress = orgAddress;
            }

            public String getOrgDistance() {
                return orgDistance;
            }

            public void setOrgDistance(String orgDistance) {
                this.orgDistance = orgDistance;
            }
        }
    }
}
