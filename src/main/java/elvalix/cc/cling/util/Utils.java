package elvalix.cc.cling.util;

/**
 * Small helpers for the casting code.
 */
public class Utils {
    /**
     * A plain reference check, with no special case for empty values.
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }
}
