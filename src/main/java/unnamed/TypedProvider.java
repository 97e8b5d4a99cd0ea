/*
 * Combines Keyed with com.google.inject.h over T and adds getBinding.
 */
package unnamed;

public interface TypedProvider<T> extends Keyed, com.google.inject.h<T> {
    va getBinding();
}
