/*
 * Keeps the reply listing cabinet rights: a result code, a message, and a list of entries, one per
 * cabinet. Each entry holds its dates, usage range and status as raw strings, so callers do any
 * parsing or comparing. Nothing here checks values, and data stays null until set.
 */
package elvalix.cc.offline.entity;

import java.util.List;

/**
 * Cabinet-type member rights: one entry per rented cabinet.
 */
public class BoxTypeRightBean {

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
     * One cabinet, and all eight fields are Strings; a status test written as
     * "1".equals(getStatus()) gives false for a null status instead of throwing.
     */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * start and end are kept as received, and no date format is enforced, so ordering or
         * comparing them needs parsing first.
         */
        private String start;
        private String end;
        private String usRange;
        /** "1" means the cabinet can be renewed */
        private String status;
        private String agreementId;
        private String equityId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getUsRange() {
            return usRange;
        }

        public void setUsRange(String usRange) {
            this.usRange = usRange;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public String getEquityId() {
            return equityId;
        }

        public void setEquityId(String equityId) {
            this.equityId = equityId;
        }
    }
}
