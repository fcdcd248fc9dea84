/*
 * Keeps a single app-wide stack of open activities and finishes them one at a time or all
 * together. Callers add and remove activities as they open and close. The finish methods also take
 * each finished activity off the stack, so the stack and the set of live screens stay in step.
 */
package elvalix.cc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Stack;

/**
 * Keeps the open activities (BaseActivity adds and removes itself) so that a screen can close the
 * current one, all of them, or the whole app.
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getAppManager never returns null.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes the activity added last. */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Iterates over a copy because finishActivity removes from activityStack, and changing a
        // collection while iterating it throws ConcurrentModificationException.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            finishActivity(activity);
        }
        // Drops anything still listed, for example activities that were already finishing.
        activityStack.clear();
    }

    /**
     * Only finishes the listed activities; the context is not used and the process is not ended.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the first process named after the package decides the result, and it counts
            // only at IMPORTANCE_FOREGROUND; if no process matches, the method returns false.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
