package elvalix.cc;

import android.app.Application;
import android.content.Context;

/**
 * The app's process-wide state: the application context and the login flag in "config".
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static boolean isLogin() {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("ISLOGIN", false);
    }
}
