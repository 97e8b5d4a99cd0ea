/*
 * Guice binding whose instances come from a provider object, with its injection points held in a
 * FrozenSet. One constructor takes an injector and resolver, and the other only source, key and
 * scope. withScope and withKey use the second to build altered copies that keep the same provider
 * and injection points. Dependencies come from the provider itself when it is a DependencyHolder,
 * otherwise from the stored injection points. Equality compares key, scope and provider.
 */
package unnamed;

import com.google.inject.internal.InjectorImpl;
import com.google.inject.spi.InjectionPoint;

import java.util.Set;

/**
 * Binding backed by a provider instance.
 */
final class ProviderBinding<T> extends AbstractBinding<T> implements ProviderSource2<T> {

  final com.google.inject.co<? extends T> provider;
  final FrozenSet<InjectionPoint> dependencies;

  public ProviderBinding(
      InjectorImpl injector,
      com.google.inject.at<T> key,
      Object source,
      Resolver<? extends T> resolver,
      Scoping scope,
      com.google.inject.co<? extends T> provider,
      Set<InjectionPoint> dependencies) {
    super(injector, key, source, resolver, scope);
    this.provider = provider;
    this.dependencies = FrozenSet.copyOf(dependencies);
  }

  public ProviderBinding(
      Object source,
      com.google.inject.at<T> key,
      Scoping scope,
      Set<InjectionPoint> dependencies,
      com.google.inject.co<? extends T> provider) {
    super(source, key, scope);
    this.dependencies = FrozenSet.copyOf(dependencies);
    this.provider = provider;
  }

  @Override
  public <V> V acceptVisitor(BindingVisitor<? super T, V> visitor) {
    // Extension-aware providers get the visitor through acceptExtensionVisitor, not visit(this).
    return provider instanceof ExtensionAwareProvider
        ? ((ExtensionAwareProvider<? extends T>) provider).acceptExtensionVisitor(visitor, this)
        : visitor.visit(this);
  }

  @Override
  public com.google.inject.co<? extends T> getProvider2() {
    return provider;
  }

  @Override
  public Set<InjectionPoint> getRules() {
    return dependencies;
  }

  @Override
  public Set<Dependency<?>> getDependencies() {
    // The provider's own dependency list takes priority over the stored injection points, which
    // are consulted only when the provider is not a DependencyHolder.
    return provider instanceof DependencyHolder
        ? FrozenSet.copyOf(((DependencyHolder) provider).getDependencies())
        : Dependency.forInjectionSites(dependencies);
  }

  @Override
  public AbstractBinding<T> withScope(Scoping scope) {
    // The copy is built with the source-only constructor, so no injector or resolver is passed to
    // it.
    return new ProviderBinding<T>(
        getSource(), getKey(), scope, dependencies, provider);
  }

  @Override
  public AbstractBinding<T> withKey(com.google.inject.at<T> key) {
    return new ProviderBinding<T>(
        getSource(), key, getScope(), dependencies, provider);
  }

  @Override
  public String toString() {
    return new ToStringBuilder(ProviderSource2.class)
        .add("key", getKey())
        .add("source", getSource())
        .add("scope", getScope())
        .add("provider", provider)
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ProviderBinding<?>) {
      ProviderBinding<?> binding = (ProviderBinding<?>) o;
      // Source and dependencies do not take part: two bindings with equal key, scope and provider
      // are equal even if declared in different places.
      return getKey().equals(binding.getKey())
          && getScope().equals(binding.getScope())
          && ObjectUtils.equal(provider, binding.provider);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Only key and scope are hashed, which stays consistent with equals; bindings that differ only
    // in provider share a hash but compare unequal.
    return ObjectUtils.hash(new Object[] {getKey(), getScope()});
  }
}
