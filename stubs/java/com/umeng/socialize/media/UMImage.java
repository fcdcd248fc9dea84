// Stand-in for the Umeng share SDK's image media: it only keeps the bitmap or the image URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, Bitmap bitmap) { this.bitmap = bitmap; }
    public UMImage(Context context, String url) { this.url = url; }

    public Bitmap getBitmap() { return bitmap; }
    public String toUrl() { return url; }
}
