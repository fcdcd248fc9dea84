/*
 * Holds the contrast video response as a status pair and a list of DataBean videos; only the
 * nested DataBean implements Serializable, the outer class does not.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /api/v36/contrastVideo/list: the videos to record against.
 */
public class GetContrastVideoEntity {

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
     * One contrast video. Serializable because the chosen one is passed on as the "bean"
     * extra; checked is local selection state.
     */
    public static class DataBean implements Serializable {
        /**
         * title and frontimage1 have getters but no setters, so they can only be filled by
         * something that writes the private fields directly; otherwise they stay null.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        private String frontimage1;

        public String getFrontimage1() {
            return frontimage1;
        }


        private String video;
        /**
         * Defaults to false; as a non-transient field it is serialized with the bean, so the
         * selection state travels with it when passed on.
         */
        private boolean checked;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
