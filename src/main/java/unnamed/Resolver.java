/*
 * Produces a T for a binding key and requested type, or throws ResultException.
 */
package unnamed;

public interface Resolver<T> {
    T resolve(BindingKey key, ScopeRegistry scopeRegistry, GenericType<?> requestedType, boolean specifyName) throws ResultException;
}
