/*
 * Orders Failure objects by the natural String order of their describe() text; the stored Result
 * plays no part, and arguments that are not Failures throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares {@link Failure}s by their description.
 *
 */
final class ByKeyComparator implements Comparator {
    final Result result;

    ByKeyComparator(Result resultParam) {
        result = resultParam;
    }

    @Override public int compare(Object object1, Object object2) {
        return compareByKey((Failure) object1, (Failure) object2);
    }

    private static int compareByKey(Failure failure1, Failure failure2) {
        return failure1.describe().compareTo(failure2.describe());
    }
}
