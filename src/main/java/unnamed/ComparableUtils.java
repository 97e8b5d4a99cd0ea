/*
 * Static helpers for picking the largest of several comparable values and for equality that
 * tolerates null on either side.
 */
package unnamed;

public final class ComparableUtils {
    
    public static <T extends Comparable<T>> T max(T... values) {
        if (values.length == 0)
            return null;
        T result = values[0];
        for (int i = 1; i < values.length; i++) {
            // Strict greater-than keeps the earliest of equal maxima; a null element after the
            // first makes this call throw.
            if (values[i].compareTo(result) > 0) {
                result = values[i];
            }
        }
        return result;
    }
    
    public static boolean equal(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

}
