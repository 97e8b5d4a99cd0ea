/*
 * Binding that supplies one fixed instance, wrapped once in a provider at construction, together
 * with an immutable copy of its injection points. withScope and withKey build a new binding with
 * the same source, instance and injection points instead of changing this one. Equality compares
 * key, scope and instance.
 */
package unnamed;

import com.google.inject.internal.InjectorImpl;

import java.util.Set;

public final class InstanceBinding2<T> extends AbstractBinding<T> implements DependentProvider<T> {
    final T instance;
    final com.google.inject.Provider<T> provider;
    final ImmutableSet<InjectionPoint> dependencySet;

    /**
     * Injector-bound form: the scope is fixed to NO_SCOPE and the resolver goes to the superclass,
     * while the other constructor lets the caller choose the scope.
     */
    public InstanceBinding2(
            InjectorImpl injector,
            com.google.inject.Key<T> key,
            Object source,
            Resolver<? extends T> resolver,
            Set<InjectionPoint> injectionPoints,
            T instance) {
        super(injector, key, source, resolver, Scope.NO_SCOPE);
        this.dependencySet = ImmutableSet.copyOf(injectionPoints);
        this.instance = instance;
        this.provider = Providers.of(instance);
    }

    public InstanceBinding2(
            Object source,
            com.google.inject.Key<T> key,
            Scope scope,
            Set<InjectionPoint> injectionPoints,
            T instance) {
        super(source, key, scope);
        this.dependencySet = ImmutableSet.copyOf(injectionPoints);
        this.instance = instance;
        this.provider = Providers.of(instance);
    }

    @Override
    public com.google.inject.Provider<T> getProvider2() {
        return provider;
    }

    @Override
    public <V> V accept(ValueVisitor<? super T, V> visitor) {
        return visitor.visit(this);
    }

    @Override
    public T getInstance() {
        return instance;
    }

    @Override
    public Set<InjectionPoint> getDependencies() {
        return dependencySet;
    }

    @Override
    public Set<Dependency<?>> getDependencyKeys() {
        // An instance that reports its own dependency keys takes precedence; otherwise the keys
        // are derived from the stored injection points.
        if (instance instanceof HasDependencies) {
            return ImmutableSet.copyOf(((HasDependencies) instance).getDependencyKeys());
        } else {
            return Dependency.of(dependencySet);
        }
    }

    @Override
    public AbstractBinding<T> withScope(Scope scope) {
        return new InstanceBinding2<T>(getSource(), getKey(), scope, dependencySet, instance);
    }

    @Override
    public AbstractBinding<T> withKey(com.google.inject.Key<T> key) {
        return new InstanceBinding2<T>(getSource(), key, getScope(), dependencySet, instance);
    }

    @Override
    public String toString() {
        return new ToStringHelper(DependentProvider.class)
                .add("key", getKey())
                .add("source", getSource())
                .add("instance", instance)
                .toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof InstanceBinding2) {
            InstanceBinding2<?> o = (InstanceBinding2) obj;
            return (getKey().equals(o.getKey())
                    && getScope().equals(o.getScope())
                    && Equality.equal(instance, o.instance));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The instance is left out of the hash; two bindings equal under equals share key and
        // scope, so their hashes still agree.
        return Equality.hash(getKey(), getScope());
    }
}
