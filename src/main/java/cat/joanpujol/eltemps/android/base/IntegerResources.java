/*
 * Holds one integer resource id as a compile-time constant.
 */
package cat.joanpujol.eltemps.android.base;

public final class IntegerResources {
    public static final int resourceId = 2131034116;
}
