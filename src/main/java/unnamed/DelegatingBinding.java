/*
 * Binding that names, through delegateKey, the key of a provider supplying its instances.
 */
package unnamed;

public interface DelegatingBinding<T> extends com.google.inject.Binding<T> {
    public com.google.inject.Key<? extends javax.inject.Provider<? extends T>> delegateKey();
}
