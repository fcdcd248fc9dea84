// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): a small working replacement written from the app's calls.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** A picked photo: the path of its file. */
public class PhotoInfo implements Serializable {

    /**
     * Only the path is kept; GalleryFinal's PhotoInfo also carries an id, a width and a height.
     */
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
