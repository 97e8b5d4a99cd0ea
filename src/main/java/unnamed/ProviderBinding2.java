package unnamed;

/**
 * Declares nothing beyond what it inherits from com.google.inject.h.
 */
public interface ProviderBinding2<T> extends com.google.inject.h<T> {
}
