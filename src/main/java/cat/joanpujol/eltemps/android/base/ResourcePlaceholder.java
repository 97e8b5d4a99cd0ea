/*
 * Empty final class with no members; it cannot be subclassed and holds nothing.
 */
package cat.joanpujol.eltemps.android.base;

public final class ResourcePlaceholder {
}
