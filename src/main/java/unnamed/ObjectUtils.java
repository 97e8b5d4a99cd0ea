/*
 * Null-safe helpers for equality and comparison.
 */
package unnamed;

public final class ObjectUtils {

	public static final ComparableUtils helper = new ComparableUtils();
	
	public static boolean equal(final Object a, final Object b) {
		// Two nulls are equal; a null and a non-null never are.
		return a == b || (a != null && b != null && a.equals(b));
	}

	@SuppressWarnings({ "rawtypes" })
	public static int compare(final Comparable a, final Comparable b) {
		return compareNullsFirst(a, b);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static int compareNullsFirst(final Comparable left, final Comparable right) {
		// Nulls sort first: compare(null, "a") is -1, compare("a", null) is 1, and two nulls give
		// 0.
		return (left == right) ? 0 : (left == null) ? -1 : (right == null) ? 1 : left.compareTo(right);
	}

}
