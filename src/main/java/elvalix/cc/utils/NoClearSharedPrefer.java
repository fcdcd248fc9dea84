/*
 * Wraps the "noclear" preferences file, which keeps its values when the "config" file is emptied.
 * Every instance reads and writes the same file.
 */
package elvalix.cc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings that survive logout: clearConfig() empties "config", never this file (hosts, last
 * version, guide flags, location).
 */
public class NoClearSharedPrefer {

    private final SharedPreferences preferences;

    private NoClearSharedPrefer(Context context) {
        // Uses the application context, so an instance holds no reference to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("noclear", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new wrapper on every call; this is cheap, and all wrappers share the same file.
     */
    public static NoClearSharedPrefer getInstance(Context context) {
        return new NoClearSharedPrefer(context);
    }

    public void writeConfig(String name, Object value) {
        if (value instanceof Boolean) {
            preferences.edit().putBoolean(name, (Boolean) value).commit();
        } else if (value != null) {
            // Anything that is not a Boolean, including numbers, is stored as its string form, so
            // it must be read back with readConfigString and parsed. A null value writes nothing.
            preferences.edit().putString(name, String.valueOf(value)).commit();
        }
    }

    public String readConfigString(String key) {
        return preferences.getString(key, "");
    }

    public boolean readConfigBol(String key) {
        return preferences.getBoolean(key, false);
    }
}
