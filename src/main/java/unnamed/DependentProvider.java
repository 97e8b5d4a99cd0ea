package unnamed;

import java.util.Set;

/**
 * A provider that also exposes its instance and the injection points it uses.
 */
public interface DependentProvider<T> extends DependencyHolder, com.google.inject.h<T> {

   T getInstance();

   Set<InjectionSite> getInjectionPoints();

}
