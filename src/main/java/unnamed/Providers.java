/*
 * Wraps a fixed instance in a Guice Provider through ConstantProvider.
 */
package unnamed;

import com.google.inject.Provider;

public final class Providers {
  private Providers() {}

  public static <T> Provider<T> of(T instance) {
    return new ConstantProvider(instance);
  }
}
