package elvalix.cc.utils;

/**
 * String checks.
 */
public class StringUtil {
    /** True for null, empty or blank text. */
    public static boolean isNullOrEmpty(String s) {
        // trim() only removes characters up to U+0020, so a full-width space counts as text.
        return s == null || s.trim().length() == 0;
    }
}
