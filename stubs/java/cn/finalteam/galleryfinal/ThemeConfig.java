// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): a small working replacement written from the app's calls.
package cn.finalteam.galleryfinal;

/** The gallery screen's colours; the system picker that replaces that screen has its own. */
public class ThemeConfig {
    /**
     * Holds no colours, unlike GalleryFinal's ThemeConfig, which has colour presets and a Builder.
     */
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
