/*
 * Sets Glide's global options: images are decoded preferring RGB_565, and the disk cache lives
 * under ConstantValue.FILE_CACHE + "/cache/" with a size limit; no extra components are
 * registered.
 */
package elvalix.cc.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideCacheConfig implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置图片质量rgb565
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
        //设置缓存路径和缓存大小
        String downloadDirectoryPath = ConstantValue.FILE_CACHE + "/cache/";
        // 250 * 1024 * 1024 = 262,144,000 bytes, which fits in an int.
        int cacheSize = 250 * 1024 * 1024;
        builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath, cacheSize));
        // LruBitmapPool takes its maximum size in bytes, so the value 256 means 256 bytes.
        builder.setBitmapPool(new LruBitmapPool(256));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
