/*
 * Wraps one DataBean describing a gym: its name, address, phone, latitude and longitude, a
 * panorama string and a list of GymInfoBean facts. Each GymInfoBean holds office hours, areas,
 * equipment descriptions, other notes and a comma-separated infrastructure string, all as text.
 * Only GymInfoBean is Serializable, so the gym's name, address and location are not carried along
 * when an entry is handed on.
 */
package elvalix.cc.offline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gym detail; gymInfo entries are passed to the store detail screen as an intent extra.
 */
public class StoreDetailBean {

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

        private String gymName;
        private String addr;
        /**
         * Stored as text, so leading zeros or symbols are kept exactly as given.
         */
        private String telephone;
        /**
         * Latitude and longitude are strings. Double.parseDouble throws NumberFormatException on
         * malformed text and NullPointerException on null.
         */
        private String latitude;
        private String longitude;
        /**
         * Plain text with no format check.
         */
        private String panorama;
        /**
         * Null until set, so check its size before indexing.
         */
        private List<GymInfoBean> gymInfo;

        public String getGymName() {
            return gymName;
        }

        public void setGymName(String gymName) {
            this.gymName = gymName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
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

        public String getPanorama() {
            return panorama;
        }

        public void setPanorama(String panorama) {
            this.panorama = panorama;
        }

        public List<GymInfoBean> getGymInfo() {
            return gymInfo;
        }

        public void setGymInfo(List<GymInfoBean> gymInfo) {
            this.gymInfo = gymInfo;
        }

        /**
         * Serializable with no serialVersionUID, so adding or renaming a field changes the
         * computed id, and an earlier serialized copy will no longer read back.
         */
        public static class GymInfoBean implements Serializable {

            private String officeHours;
            /**
             * The areas are kept as text, not numbers, so parse them before doing any arithmetic.
             */
            private String siteArea;
            private String sportArea;
            private String aerobicInstrument;
            private String anaerobicInstrument;
            private String other;
            /** comma-separated */
            private String infrastructure;

            public String getOfficeHours() {
                return officeHours;
            }

            public void setOfficeHours(String officeHours) {
                this.officeHours = officeHours;
            }

            public String getSiteArea() {
                return siteArea;
            }

            public void setSiteArea(String siteArea) {
                this.siteArea = siteArea;
            }

            public String getSportArea() {
                return sportArea;
            }

            public void setSportArea(String sportArea) {
                this.sportArea = sportArea;
            }

            public String getAerobicInstrument() {
                return aerobicInstrument;
            }

            public void setAerobicInstrument(String aerobicInstrument) {
                this.aerobicInstrument = aerobicInstrument;
            }

            public String getAnaerobicInstrument() {
                return anaerobicInstrument;
            }

            public void setAnaerobicInstrument(String anaerobicInstrument) {
                this.anaerobicInstrument = anaerobicInstrument;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            /**
             * Splitting on "," gives the items: "a,,b" yields "a", "" and "b", with an empty
             * middle item, and a null value must be checked before calling split.
             */
            public String getInfrastructure() {
                return infrastructure;
            }

            public void setInfrastructure(String infrastructure) {
                this.infrastructure = infrastructure;
            }
        }
    }
}
