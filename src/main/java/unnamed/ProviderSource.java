/*
 * Extends h<T> with getProvider, which returns an at typed to T or a subtype of T.
 */
package unnamed;

public interface ProviderSource<T> extends com.google.inject.h<T> {

  com.google.inject.at<? extends T> getProvider();
}
