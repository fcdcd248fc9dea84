// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): a small working replacement written from the app's calls.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Given to {@link GalleryFinal#init(CoreConfig)} once, from the application. The image loader and the
 * theme serve the gallery screen, which the system picker replaces, so only the context is kept.
 */
public class CoreConfig {

    final Context context;

    private CoreConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
