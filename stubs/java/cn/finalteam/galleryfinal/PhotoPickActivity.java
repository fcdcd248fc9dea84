// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): a small working replacement written from the app's calls.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Invisible helper (declare it in the manifest): starts the system picker (ACTION_GET_CONTENT) or the
 * system camera (ACTION_IMAGE_CAPTURE), turns what it returns into file paths and answers the pending
 * {@link GalleryFinal.OnHanlderResultCallback}. Content that is not a file on disk is copied into the
 * cache folder.
 */
public class PhotoPickActivity extends Activity {

    static final String EXTRA_KIND = "kind";
    static final String EXTRA_REQUEST_CODE = "request_code";
    static final int KIND_SINGLE = 0;
    static final int KIND_MULTI = 1;
    static final int KIND_CAMERA = 2;
    private static final int PICK = 1;

    private int kind;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        kind = getIntent().getIntExtra(EXTRA_KIND, KIND_SINGLE);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (kind == KIND_CAMERA) {
            // No EXTRA_OUTPUT is given, so the system camera returns only a small thumbnail in the
            // "data" extra, which pickedPaths saves as a JPEG in the cache folder. GalleryFinal's
            // camera writes the full-size photo to a file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, kind == KIND_MULTI);
        }
        try {
            startActivityForResult(intent, PICK);
        } catch (ActivityNotFoundException e) {
            answer(null, kind == KIND_CAMERA ? "no camera available" : "no picker available");
        }
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        if (code != PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            answer(null, "cancelled");
            return;
        }
        FunctionConfig config = GalleryFinal.pendingConfig;
        List<PhotoInfo> result = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (kind == KIND_MULTI && config != null) {
            paths.addAll(config.selected);
        }
        for (String path : pickedPaths(data)) {
            if (!paths.contains(path) && !filtered(config, path)) {
                paths.add(path);
            }
        }
        int max = kind == KIND_MULTI && config != null ? config.maxSize : 1;
        for (int i = 0; i < paths.size() && i < max; i++) {
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(paths.get(i));
            result.add(photo);
        }
        if (result.isEmpty() && kind != KIND_MULTI) {
            answer(null, "no photo returned");
        } else {
            answer(result, null);
        }
    }

    private void answer(List<PhotoInfo> result, String error) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.pendingCallback;
        GalleryFinal.pendingCallback = null;
        GalleryFinal.pendingConfig = null;
        finish();
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onHanlderSuccess(requestCode, result);
        } else {
            callback.onHanlderFailure(requestCode, error);
        }
    }

    private static boolean filtered(FunctionConfig config, String path) {
        if (config == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        for (String extension : config.filter) {
            if (lower.endsWith("." + extension.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    private List<String> pickedPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(paths, clip.getItemAt(i).getUri());
            }
        }
        if (paths.isEmpty()) {
            addPath(paths, data.getData());
        }
        if (paths.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                file.delete();
            }
        }
        return paths;
    }

    private void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0) && new File(cursor.getString(0)).canRead()) {
                paths.add(cursor.getString(0));
                return;
            }
        } catch (RuntimeException e) {
            // Not a media store row: copied below.
        }
        String type = getContentResolver().getType(uri);
        String extension = type != null && type.startsWith("image/") ? type.substring(6) : "jpg";
        File file = new File(getCacheDir(), "picked_" + System.nanoTime() + "." + extension);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            file.delete();
        }
    }
}
