/*
 * One null-or-empty test shared by callers for text, collections and maps.
 */
package uni.UNI8AB9E0E.kit;

import java.util.Collection;
import java.util.Map;

public final class XEmptyUtils {

    private XEmptyUtils() {
    }

    /**
     * True for null, empty text and empty collections or maps.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other non-null object, an empty array included, counts as not empty.
        return false;
    }
}
