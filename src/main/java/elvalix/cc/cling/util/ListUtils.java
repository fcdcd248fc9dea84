/*
 * Null-safe emptiness check in which null and zero-size collections both count as empty.
 */
package elvalix.cc.cling.util;

import java.util.Collection;

public class ListUtils {
    public static boolean isEmpty(Collection list) {
        return list == null || list.size() == 0;
    }
}
