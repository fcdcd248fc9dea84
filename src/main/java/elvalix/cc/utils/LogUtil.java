/*
 * Sends Android logcat output only while the static DEBUG switch is on, and tags each message with
 * the simple class name of the object passed in. f writes one line of text to a file, either
 * appending or replacing the contents, and reports its own I/O errors through e, so those reports
 * are also gated by DEBUG.
 */
package elvalix.cc.utils;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 安卓log 这个不那么简单哦
 */
public final class LogUtil {

    public static boolean DEBUG = ConstantValue.ISDEBUG;

    /**
     * Private so that only this class creates instances; f creates them only so that its error
     * messages carry the LogUtil tag.
     */
    private LogUtil() {
    }

    public static void e(Object mObject, String msg) {
        if (DEBUG) {
            // mObject is dereferenced only when DEBUG is true, so a null object throws
            // NullPointerException in that case and is ignored otherwise; the same holds for the
            // other four level methods.
            Log.e(mObject.getClass().getSimpleName(), msg);
        }
    }

    public static void i(Object mObject, String msg) {
        if (DEBUG) {
            Log.i(mObject.getClass().getSimpleName(), msg);
        }
    }

    public static void d(Object mObject, String msg) {
        if (DEBUG) {
            Log.d(mObject.getClass().getSimpleName(), msg);
        }
    }

    public static void w(Object mObject, String msg) {
        if (DEBUG) {
            Log.w(mObject.getClass().getSimpleName(), msg);
        }
    }

    public static void v(Object mObject, String msg) {
        if (DEBUG) {
            Log.v(mObject.getClass().getSimpleName(), msg);
        }
    }


    public static void f(String logPath, String logData, boolean override) {
        BufferedWriter out = null;
        try {
            // override=true opens the file with append=false, which truncates it, while false
            // appends. Both branches then write the same text, so the FileWriter mode alone
            // decides replace versus append, and one newline follows logData.
            out = new BufferedWriter(new FileWriter(logPath, !override));
            if (!override) {
                out.append(logData);
            } else {
                out.write(logData);
            }
            out.newLine();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so it has to be caught first.
            // Both handlers only log the error and never rethrow it.
            e(new LogUtil(), e.toString());
        } catch (IOException e) {
            e(new LogUtil(), e.toString());
        } finally {
            try {
                // Flushing and closing in finally sends the buffered text to the file even when
                // the write failed part way, and any error from close is logged instead of thrown.
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                e(new LogUtil(), e.toString());
            }
        }
    }

}
