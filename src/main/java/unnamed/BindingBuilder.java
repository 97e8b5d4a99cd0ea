/*
 * Declares the targets a binding can point to: a fixed instance, a provider instance, a provider
 * class or key, or an implementation class; every target except toInstance returns an
 * AnnotationBinder for further qualification.
 */
package unnamed;

import com.google.inject.Provider;

public interface BindingBuilder<T> extends AnnotationBinder {
    void toInstance(T instance);

    AnnotationBinder toProvider(Provider<? extends T> impProvider);

    AnnotationBinder toProviderClass(Class<? extends javax.inject.Provider<? extends T>> implementationProviderType);

    AnnotationBinder toKey(com.google.inject.Key<? extends javax.inject.Provider<? extends T>> implementationProviderKey);

    AnnotationBinder toClass(Class<? extends T> implementationType);
}
