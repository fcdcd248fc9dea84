// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): a small working replacement written from the app's calls.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Picks photos through the system picker and takes them with the system camera, by way of the
 * invisible {@link PhotoPickActivity}, started from the activity in front. The result goes to the
 * callback as {@link PhotoInfo}s with file paths. {@link #init(CoreConfig)} must run first (from the
 * application); before it every call answers with a failure.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static Context appContext;
    private static Activity resumedActivity;
    static FunctionConfig pendingConfig;
    static OnHanlderResultCallback pendingCallback;

    public static void init(CoreConfig config) {
        appContext = config.context;
        resumedActivity = null;
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(PhotoPickActivity.KIND_SINGLE, requestCode, config, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(PhotoPickActivity.KIND_MULTI, requestCode, config, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(PhotoPickActivity.KIND_CAMERA, requestCode, new FunctionConfig.Builder().build(), callback);
    }

    /**
     * Unlike GalleryFinal, which opens its own gallery screen, this stub starts the invisible
     * PhotoPickActivity from the resumed activity tracked by the lifecycle callbacks that init
     * registers. Before init it only reports a failure.
     */
    private static void open(int kind, int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (appContext == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            }
            return;
        }
        pendingConfig = config;
        pendingCallback = callback;
        Context from = resumedActivity != null ? resumedActivity : appContext;
        Intent intent = new Intent(from, PhotoPickActivity.class)
                .putExtra(PhotoPickActivity.EXTRA_KIND, kind)
                .putExtra(PhotoPickActivity.EXTRA_REQUEST_CODE, requestCode);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
