/*
 * Lets the gallery picker display images through GlideUtils, turning each local path into a file
 * URI.
 */
package elvalix.cc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

public class UILImageLoader implements ImageLoader {
    private Context context;
    private Bitmap.Config mImageConfig;
    /**
     * Uses RGB_565 as the default config and keeps the context.
     */
    public UILImageLoader(Context context){
        this(Bitmap.Config.RGB_565);
        this.context = context;
    }
    public UILImageLoader(Bitmap.Config config){
        mImageConfig = config;
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        GlideUtils.loadImageAsBitmap(activity,"file://" + path, imageView);
    }

    @Override
    public void clearMemoryCache() {

    }

    
}
