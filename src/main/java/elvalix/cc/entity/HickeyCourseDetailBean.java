/*
 * Holds one reply as a result code, a message and a list of DataBean entries; each entry nests a
 * name, a video string and a list of NotesBean pairs of name and desc. Data reaches a caller in
 * three levels, bean to DataBean to NotesBean, each only through plain getters and setters that
 * store and return values unchanged.
 */
package elvalix.cc.entity;

import java.util.List;

/**
 * Detail of a training item: name, video and its notes.
 */
public class HickeyCourseDetailBean {

    /** 1 means success. */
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

    public static class DataBean {
        private String name;
        private String video;
        /**
         * Each NotesBean pairs a name with its desc text; this list is null until setNotes is
         * called, so code walking it has to check for null first.
         */
        private List<NotesBean> notes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public List<NotesBean> getNotes() {
            return notes;
        }

        public void setNotes(List<NotesBean> notes) {
            this.notes = notes;
        }

        public static class NotesBean {
            private String name;
            private String desc;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
