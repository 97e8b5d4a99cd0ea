/*
 * Guice binding that also reports its dependencies, exposing the instance it holds and its
 * injection points.
 */
package unnamed;

import java.util.Set;

public interface DependentProvider<T> extends com.google.inject.spi.HasDependencies, com.google.inject.Binding<T> {

   T getInstance();

   Set<com.google.inject.spi.InjectionPoint> getInjectionPoints();

}
