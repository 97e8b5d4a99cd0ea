/*
 * Holds the key, source and scope of a Guice binding, plus either an injector and an instance
 * factory or neither, depending on which constructor built it. getProvider asks the injector for a
 * provider only on its first successful call and then reuses it. Bindings built by the protected
 * constructor have no injector, so getProvider throws for them. withKey and withScope throw
 * AssertionError here, so any subclass that needs a re-keyed or re-scoped copy must override them.
 */
package unnamed;

import com.google.inject.internal.InjectorImpl;

public abstract class AbstractBinding<T> implements com.google.inject.Binding<T> {
    private final Object source;
    private final com.google.inject.Key<T>  key;
    private final ScopingRule                      scope;

    // resolved lazily from the injector on first use
    private volatile com.google.inject.Provider<T> cachedProvider;

    private final InjectorImpl       injector;
    private final InstanceFactory<? extends T> providerFactory;

    /**
     * Used for bindings tied to a live injector; getProvider will resolve the provider for key
     * through pInjector.
     */
    public AbstractBinding(final InjectorImpl pInjector, com.google.inject.Key<T> key, Object source,
                                 InstanceFactory<? extends T> providerFactory, ScopingRule scope) {
        injector = pInjector;
        this.key = key;
        this.source = source;
        this.providerFactory = providerFactory;
        this.scope = scope;
    }

    /**
     * Leaves injector and providerFactory null, so getProvider throws
     * UnsupportedOperationException and getProviderFactory and getInjector return null for these
     * bindings.
     */
    protected AbstractBinding(Object source, final com.google.inject.Key<T> pKey, ScopingRule scope) {
        providerFactory = null;
        injector = null;
        this.source = source;
        this.key = pKey;
        this.scope = scope;
    }

    @Override
    public final com.google.inject.Key<T> getKey() {
        return key;
    }

    @Override
    public final Object getSource() {
        return source;
    }

    @Override
    public com.google.inject.Provider<T> getProvider() {
        // After the first lookup the cached provider is returned directly; the volatile field
        // makes it visible to other threads once it is written.
        if (cachedProvider == null) {
            if (injector == null) {
                throw new UnsupportedOperationException(
                    "getProvider() not supported for module bindings");
            }
            cachedProvider = injector.getProvider(key);
        }
        return cachedProvider;
    }

    public final InstanceFactory<? extends T> getProviderFactory() {
        return providerFactory;
    }

    public final ScopingRule getScope() {
        return scope;
    }

    /**
     * True only when the concrete subclass is also a DependentProvider.
     */
    public final boolean isSpecialized() {
        return this instanceof DependentProvider;
    }

    @Override
    public final <V> V a(final BindingVisitor<V> pVisitor) {
        return pVisitor.visit(this);
    }

    /**
     * The base version throws AssertionError, so only subclasses that override it support a
     * changed key.
     */
    protected AbstractBinding<T> withKey(final com.google.inject.Key<T> pKey) {
        throw new AssertionError();
    }

    protected AbstractBinding<T> withScope(ScopingRule pScope) {
        throw new AssertionError();
    }

    @Override
    public String toString() {
        // The description names the Binding interface and shows key, scope and source; the
        // injector and factory are left out.
        return new DescriptionBuilder(com.google.inject.Binding.class)
            .add("key", key).add("scope", scope).add("source", source).toString();
    }

    public final InjectorImpl getInjector() {
        return injector;
    }
}
