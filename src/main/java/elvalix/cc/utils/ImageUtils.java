package elvalix.cc.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Video thumbnails and saving pictures.
 */
public class ImageUtils {
    /**
     * First frame of a video given by an http(s) address or a local path, or null.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The "http" prefix covers https too; the header-map overload is the one the retriever
            // uses for remote sources.
            if (videoUrl.startsWith("http")) {
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoUrl);
            }
            // With no time argument the retriever picks the frame itself.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Release runs on success and on failure; errors from release are ignored so they
                // cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Thumbnail of a video, as getNetVideoBitmap.
     */
    public static Bitmap getVideoBitmap(String videoUrl) {
        return getNetVideoBitmap(videoUrl);
    }

    /**
     * Saves the bitmap as a JPEG of quality 50 in the app's cache folder and returns its path, or
     * null when it could not be written.
     */
    public static String saveImage50(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(ConstantValue.FILE_CACHE);
        // The result of mkdirs is not checked; a folder that cannot be made surfaces as an
        // exception below and a null result.
        dir.mkdirs();
        // Files are named by the current millisecond, so two saves in the same millisecond share
        // one file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Closed in finally so a failed compress does not leak the stream.
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
