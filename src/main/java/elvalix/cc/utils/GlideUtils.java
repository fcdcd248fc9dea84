/*
 * Static helpers that load an image from any source Glide accepts (url is an Object) into an
 * ImageView, each building one Glide request chain with a placeholder and error drawable,
 * full-source disk caching and the memory cache enabled. The variants differ in the drawable shown
 * while loading, whether the result is decoded as a bitmap, and whether a fixed size, a thumbnail
 * or a bitmap transformation is applied. They also differ in whether a null Context or a detached
 * fragment is skipped. The main request is always built from the application context. clearCache
 * empties the memory and disk caches these loads fill.
 */
package elvalix.cc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import elvalix.cc.R;
import elvalix.cc.fragment.BaseFragment;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 *
 * glide使用工具类
 *
 */
public class GlideUtils {

    /**
     * Loads url with the loading drawable as both placeholder and error image and no transition; a
     * null context makes the call do nothing. Because Glide.with gets the application context, the
     * request is not bound to an activity lifecycle, so it is not paused or cancelled when the
     * calling activity stops.
     */
    public static void loadImageWithUrl(Context context, Object url, ImageView targetIV) {
        if (context != null) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.big_image_loding)
                    .error(R.drawable.big_image_loding)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .into(targetIV);
        }
    }


    /**
     * Fragment overload. Nothing happens when the fragment is null or has no attached activity.
     */
    public static void loadImageWithUrl(BaseFragment context, Object url, ImageView targetIV) {
        if (context != null && context.getActivity() != null) {
            // Uses the activity's application context, so the load is not tied to the fragment's
            // lifecycle and keeps running after the fragment stops.
            Glide.with(context.getActivity().getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.big_image_loding)
                    .error(R.drawable.big_image_loding)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .into(targetIV);
        }
    }

    /**
     * asBitmap forces a static bitmap decode, so an animated GIF source shows a single frame
     * instead of animating; otherwise the chain matches the three-argument loadImageWithUrl.
     */
    public static void loadImageAsBitmap(Context context, Object url, ImageView targetIV) {
        if (context != null) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.big_image_loding)
                    .error(R.drawable.big_image_loding)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .into(targetIV);
        }
    }

    /**
     * Same chain as loadImageAsBitmap, but pic_head is used as both placeholder and error
     * drawable; a null context skips the load.
     */
    public static void loadHeadIco(Context context, Object url, ImageView targetIV) {
        if (context != null) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.pic_head)
                    .error(R.drawable.pic_head)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .into(targetIV);
        }
    }

    /**
     * Fragment overload of loadHeadIco. It skips the load when the fragment is null or getActivity
     * returns null, and otherwise binds to the application context.
     */
    public static void loadHeadIco(BaseFragment context, Object url, ImageView targetIV) {
        if (context != null && context.getActivity() != null) {
            Glide.with(context.getActivity().getApplicationContext())
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.pic_head)
                    .error(R.drawable.pic_head)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .into(targetIV);
        }
    }

    public static void loadImageWithUrl(Context context, Object url, ImageView targetIV, final boolean isListener) {
        if (context != null) {
            // The anonymous target forwards load start, completion and failure to
            // GlideDrawableImageViewTarget, which puts the placeholder, the result or the error
            // drawable into targetIV. onResourceReady then also sets the loaded drawable on the
            // view itself.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.big_image_loding)
                    .error(R.drawable.big_image_loding)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(targetIV) {

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            targetIV.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }
                    });
        }


    }


    /**
     * A non-zero width and height apply override(w, h), so the image is decoded to that pixel size
     * instead of the view's measured size. For example, w=300 with h=0 falls through to the
     * three-argument loadImageWithUrl, which has no size override and no crossFade. This sized
     * path has no null check on context, while the fallback has one.
     */
    public static void loadImageWithUrl(Context context, Object url, ImageView targetIV, int w, int h) {
        if (w != 0 && h != 0) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.big_image_loding)
                    .error(R.drawable.big_image_loding)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .crossFade()
                    .override(w, h)
                    .into(targetIV);
        } else {
            //若参数不合法 默认用
            loadImageWithUrl(context, url, targetIV);
        }

    }

    /**
     * @param thumbNailSize 缩略图比例 0-1
     */
    public static void loadImageWithThumNail(Context context, Object url, ImageView targetIV, float thumbNailSize) {
        // dontAnimate comes before crossFade in this chain. The call that wins depends on
        // Glide's builder, so check before reordering them.
        // thumbNailSize is a fraction of the full size, for example 0.1 loads a 10% preview first.
        // There is no null check, so a null context throws.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.big_image_loding)
                .error(R.drawable.big_image_loding)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(false)
                .crossFade()
                .thumbnail(thumbNailSize)
                .into(targetIV);
    }

    /**
     * @param thumNailId drawable id  resId
     */
    public static void loadImageWithThumNail(Context context, Object url, ImageView targetIV, int thumNailId) {
        // The thumbnail request loads the drawable resource thumNailId and is built from context
        // itself, while the main request uses the application context. Glide shows the thumbnail
        // until the full image at url is ready and then replaces it.
        DrawableRequestBuilder<Integer> thumbnailRequest = Glide.with(context).load(thumNailId);


        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.big_image_loding)
                .error(R.drawable.big_image_loding)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(false)
                .crossFade()
                .thumbnail(thumbnailRequest)
                .into(targetIV);
    }


    /**
     * 用本地文件作为缩略图
     */
    public static void loadImageWithThumNail(Context context, Object url, ImageView targetIV, String thumbnailPath) {
        // A null value throws from the File constructor.
        File file = new File(thumbnailPath);
        // The local file is loaded as a preview that stays in targetIV while the main request for
        // url is still in progress.
        DrawableRequestBuilder<File> thumbnailRequest = Glide.with(context.getApplicationContext()).load(file);

        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.big_image_loding)
                .error(R.drawable.big_image_loding)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(false)
                .crossFade()
                .thumbnail(thumbnailRequest)
                .into(targetIV);
    }


    /**
     * 圆角
     */
    public static void loadImageCropRoundCorner(Context context, Object url, ImageView targetIV, int radius) {
        // CenterCrop runs before RoundedCornersTransformation, so the bitmap is first cropped to
        // fill the view's shape and then all four corners are rounded by radius with a margin of
        // 0, which puts the rounding on the visible edges.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.big_image_loding)
                .error(R.drawable.big_image_loding)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(false)
                .crossFade()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(targetIV);
    }

    /**
     * 模糊图片
     */
    public static void loadImageCropBlur(Context context, Object url, ImageView targetIV, int radius) {
        // BlurTransformation blurs the decoded bitmap using radius, where a larger value gives a
        // stronger blur. No crop is applied before it, and a null context throws here.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.big_image_loding)
                .error(R.drawable.big_image_loding)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(false)
                .crossFade()
                .bitmapTransform(new BlurTransformation(context, radius))
                .into(targetIV);

    }


    /**
     * 正方形裁剪
     */
    public static void loadImageCropSquare(Context context, Object url, ImageView targetIV) {
        // CropSquareTransformation cuts the decoded bitmap to a centred square whose side is the
        // shorter edge, so 800x600 becomes 600x600 before it reaches the view.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.big_image_loding)
                .error(R.drawable.big_image_loding)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(false)
                .crossFade()
                .bitmapTransform(new CropSquareTransformation(context))
                .into(targetIV);
    }


    /**
     * Glide requires clearDiskCache to run off the main thread and clearMemory to run on it, so
     * the disk purge gets its own thread and the memory purge runs here. Callers must therefore
     * call this on the main thread. The disk purge may still be running when this method returns.
     */
    public static void clearCache(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // clear Glide Disk Cache
                Glide.get(context).clearDiskCache();
            }
        }).start();

        // clear Glide Memory Cache
        Glide.get(context).clearMemory();
    }

    /**
     * Same as loadImageAsBitmap except that ssssbig_image_loding is used as the placeholder and
     * error drawable.
     */
    public static void loadDynamicImageAsBitmap(Context context, Object url, ImageView targetIV) {
        if (context != null) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.ssssbig_image_loding)
                    .error(R.drawable.ssssbig_image_loding)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .into(targetIV);
        }

    }

    /**
     * Same as the three-argument loadImageWithUrl except that ssssbig_image_loding is used as the
     * placeholder and error drawable.
     */
    public static void loadDynamicImageWithUrl(Context context, Object url, ImageView targetIV) {
        if (context != null) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .placeholder(R.drawable.ssssbig_image_loding)
                    .error(R.drawable.ssssbig_image_loding)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(false)
                    .into(targetIV);
        }
    }

}
