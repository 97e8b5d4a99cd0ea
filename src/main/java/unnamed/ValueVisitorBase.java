/*
 * Visitor base in which each of the nine interface methods returns getDefaultValue, null unless
 * overridden. A subclass overrides the cases it handles, and overriding getDefaultValue changes
 * the answer for all the rest.
 */
package unnamed;

/**
 * Abstract value visitor.
 */
public abstract class ValueVisitorBase<T, V> implements ValueVisitor<T, V> {
    /**
     * The single point every case defers to; returning a non-null value here gives all unhandled
     * cases that value.
     */
    protected V getDefaultValue() {
        return null;
    }

    @Override public V visit(DependentProvider<? extends T> binding) {
        return getDefaultValue();
    }
    
    @Override public V visit(ProviderSource2<? extends T> binding) {
        return getDefaultValue();
    }

    @Override public V visit(DelegatingBinding<? extends T> binding) {
        return getDefaultValue();
    }

    @Override public V visit(ProviderSource<? extends T> binding) {
        return getDefaultValue();
    }

    @Override public V reset() {
      return getDefaultValue();
    }
    
    @Override public V getDefault() {
        return getDefaultValue();
    }

    @Override public V visit(TypedProvider<? extends T> binding) {
        return getDefaultValue();
    }
    
    @Override public V getError() {
        return getDefaultValue();
    }
    
    @Override public V getResult() {
        return getDefaultValue();
    }
}
