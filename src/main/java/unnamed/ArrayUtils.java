/*
 * Array helpers: shared empty arrays, capacity rounding, null-aware equality, and binary search
 * over the first size elements of a sorted int array.
 */
package unnamed;

final class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    public static int idealIntArraySize(int need) {
        // The int count is rounded up by way of its byte size: 6 ints is 24 bytes, which is above
        // 20 but fits 52, so the result is 13.
        return idealByteArraySize(need * 4) / 4;
    }
    private static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) if (need <= (1 << i) - 12) return (1 << i) - 12;
        return need;
    }
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else return mid;
        }
        // A miss returns the bitwise complement of the insertion point, which is always negative:
        // searching for 6 in [2, 5, 9] gives -3.
        return ~lo;
    }
}
