// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): a small working replacement written from the app's calls.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What a pick may return: at most {@code mutiSelectMaxSize} photos, starting from the already selected
 * ones, without files whose extension is in the filter. Editing, cropping, preview and the in-gallery
 * camera belong to the gallery screen, which the system picker replaces: those settings are accepted
 * and have no effect.
 */
public class FunctionConfig {

    final int maxSize;
    final List<String> selected;
    final List<String> filter;

    private FunctionConfig(Builder builder) {
        maxSize = builder.maxSize;
        selected = builder.selected;
        filter = builder.filter;
    }

    public static class Builder {
        private int maxSize = 9;
        private List<String> selected = new ArrayList<>();
        private List<String> filter = new ArrayList<>();

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setForceCrop(boolean force) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        /** Paths of the photos already selected. */
        public Builder setSelected(ArrayList<String> paths) {
            selected = new ArrayList<>(paths);
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> photos) {
            selected = new ArrayList<>();
            for (PhotoInfo photo : photos) {
                selected.add(photo.getPhotoPath());
            }
            return this;
        }

        /** File extensions (e.g. "gif") left out of the result. */
        public Builder setFilter(ArrayList<String> extensions) {
            filter = new ArrayList<>(extensions);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
