/*
 * Binding with dependencies that also exposes a provider of T and a set of injection points.
 */
package unnamed;

import java.util.Set;

public interface ProviderSource2<T> extends com.google.inject.spi.HasDependencies,
        com.google.inject.Binding<T> {
    com.google.inject.Provider<? extends T> getProvider3();
    Set<com.google.inject.spi.InjectionPoint> getRules();
}
