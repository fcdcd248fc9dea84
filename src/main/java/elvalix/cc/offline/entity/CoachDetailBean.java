/*
 * Keeps the reply for one coach: a result code, a message, and a data block with the coach's
 * profile and phone, the venue's name, address and map position, a buy switch, and the courses the
 * coach offers. Each course entry adds a checked flag that the app sets itself, so the course list
 * can record what the member picked. Every other field is a String, numbers and coordinates
 * included.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Coach detail with the coach's private and small-group courses (sjkList).
 */
public class CoachDetailBean {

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
     * Missing fields stay null. is_buy keeps its underscore to match its getter getIs_buy, unlike
     * isBuy in CourseBasicBean.
     */
    public static class DataBean {

        private String coachId;
        private String coachName;
        private String coachImg;
        /** numeric text, number of stars */
        private String coachLevel;
        private String coachSkill;
        private String coachPhone;
        private String orgId;
        private String orgName;
        private String orgAddress;
        /**
         * Latitude and longitude come as strings, so a map point needs Double.parseDouble on both,
         * e.g. "30.5" and "114.3".
         */
        private String latitude;
        private String longitude;
        /** "0" hides the buy bar */
        private String is_buy;
        private List<SjkListBean> sjkList;

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getCoachImg() {
            return coachImg;
        }

        public void setCoachImg(String coachImg) {
            this.coachImg = coachImg;
        }

        /**
         * Returns the star count as text, and callers convert it: "4" becomes 4 through
         * Integer.parseInt, which throws on empty text.
         */
        public String getCoachLevel() {
            return coachLevel;
        }

        public void setCoachLevel(String coachLevel) {
            this.coachLevel = coachLevel;
        }

        public String getCoachSkill() {
            return coachSkill;
        }

        public void setCoachSkill(String coachSkill) {
            this.coachSkill = coachSkill;
        }

        public String getCoachPhone() {
            return coachPhone;
        }

        public void setCoachPhone(String coachPhone) {
            this.coachPhone = coachPhone;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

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

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Text flag; testing with "0".equals(getIs_buy()) lets a null value fail the test instead
         * of throwing.
         */
        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public List<SjkListBean> getSjkList() {
            return sjkList;
        }

        public void setSjkList(List<SjkListBean> sjkList) {
            this.sjkList = sjkList;
        }

        /**
         * One course the coach sells. Price, count and validity are text, so "299.00" and "10"
         * must be parsed before any arithmetic such as a total.
         */
        public static class SjkListBean {

            private String commId;
            private String commName;
            private String commImg;
            private String commPrice;
            private String commNum;
            private String validityTime;
            /** "0" private course, otherwise small-group course */
            private String type;
            /** local selection state, not sent by the server */
            private boolean checked;

            public String getCommId() {
                return commId;
            }

            public void setCommId(String commId) {
                this.commId = commId;
            }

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

            public String getCommNum() {
                return commNum;
            }

            public void setCommNum(String commNum) {
                this.commNum = commNum;
            }

            public String getValidityTime() {
                return validityTime;
            }

            public void setValidityTime(String validityTime) {
                this.validityTime = validityTime;
            }

            /**
             * Compare as text: "0".equals(type) picks the private-course case, and with that test
             * any other value, null included, falls to the second case.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * False for every entry after it is created, since a boolean field defaults to false;
             * fresh entries from a reload therefore carry no earlier choice.
             */
            public boolean isChecked() {
                return checked;
            }

            /**
             * Changes only this entry, so keeping a single selection means the caller must clear
             * the other entries' flags itself.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
