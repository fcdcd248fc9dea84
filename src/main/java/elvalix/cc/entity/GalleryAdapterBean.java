/*
 * Serializable wrapper around a list of GalleryBean items, each holding a creation date, a
 * DynamicEntity, a picture string and a video flag.
 */
package elvalix.cc.entity;

import java.io.Serializable;
import java.util.List;

public class GalleryAdapterBean implements Serializable {

    /**
     * Package-private and null until setGalleryBeen is called. The getter returns this same list
     * instance.
     */
    List<GalleryBean> mGalleryBeen;

    public List<GalleryBean> getGalleryBeen() {
        return mGalleryBeen;
    }

    public void setGalleryBeen(List<GalleryBean> galleryBeen) {
        mGalleryBeen = galleryBeen;
    }

    /**
     * Serializable like its wrapper. Serializing a non-null data field also requires DynamicEntity
     * to be Serializable.
     */
    public static class GalleryBean implements Serializable {
        private String createDate;
        private DynamicEntity data;
        private String pic;
        /**
         * Defaults to false, so an item is not marked as video until setVideo(true) is called.
         */
        private boolean isVideo;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public DynamicEntity getData() {
            return data;
        }

        public void setData(DynamicEntity data) {
            this.data = data;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setVideo(boolean video) {
            isVideo = video;
        }
    }
}
