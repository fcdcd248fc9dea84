package elvalix.cc;

import android.app.Application;
import android.content.Context;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.umeng.socialize.UMShareAPI;

import elvalix.cc.utils.UILImageLoader;

/**
 * The app's process-wide state: the application context, the gallery picker's image loader,
 * the share SDK (whose DeviceConfig.context the app reads) and the login flag in "config".
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // isLogin depends on this, so it works only after onCreate has run. It reads the same
        // "config" flag as BaseActivity.isLogin.
        context = getApplicationContext();
        UMShareAPI.get(this);
        GalleryFinal.init(new CoreConfig.Builder(context, new UILImageLoader(context), ThemeConfig.DEFAULT).build());
    }

    public static boolean isLogin() {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("ISLOGIN", false);
    }
}
