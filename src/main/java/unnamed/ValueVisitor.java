/*
 * Visitor returning a V, with one visit overload for each of five binding kinds and four
 * argument-free methods that also return V.
 */
package unnamed;

/**
 * Visitor over the binding types.
 */
public interface ValueVisitor<T, V> {
    V getResult();

    V visit(DelegatingBinding<? extends T> binding);

    V visit(ProviderSource<? extends T> providerSource);

    V visit(TypedProvider<? extends T> typedProvider);

    V getDefault();

    V reset();

    V visit(DependentProvider<? extends T> dependentProvider);

    V getError();

    V visit(ProviderSource2<? extends T> providerSource2);
}
