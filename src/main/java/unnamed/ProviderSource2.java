package unnamed;

import java.util.Set;

/**
 * Supplies a provider through getProvider3 together with a set of injection rules.
 */
public interface ProviderSource2<T> extends DependencyAware,
        com.google.inject.h<T> {
    com.google.inject.co<? extends T> getProvider3();
    Set<InjectionRule> getRules();
}
