// Stand-in for Cling UPnP (org.fourthline.cling): an in-process registry with one local renderer, no network.
package org.fourthline.cling.model;

public class ModelUtil {
    /** "H:MM:SS" (fractions ignored) to seconds. */
    public static long fromTimeString(String s) {
        String[] parts = s.trim().split(":");
        long seconds = 0;
        for (String p : parts) seconds = seconds * 60 + (long) Double.parseDouble(p.isEmpty() ? "0" : p);
        return seconds;
    }

    public static String toTimeString(long seconds) {
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
