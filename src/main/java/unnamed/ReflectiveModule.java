/*
 * Wraps an arbitrary object and, when a(Binder) runs, turns each of its methods annotated with
 * com.google.inject.cp into a ProvidesMethodBinding configured on that binder.
 * collectProviderMethods walks the delegate's class and every superclass below Object.
 * createProviderBinding builds a key and provider for each parameter, plus a key and scope for the
 * return value, and resolveKey picks the binding annotation for each key. Two wrappers are equal
 * only when they wrap the very same delegate object.
 */
package unnamed;

import com.google.inject.Binder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.List;
import java.util.logging.Logger;

public final class ReflectiveModule implements com.google.inject.bv {
    private final Object delegate;

    private final com.google.inject.ch<?> typeLiteral;

    private ReflectiveModule(Object delegate) {
        this.delegate = ArgumentChecks.checkNotNull(delegate, "delegate");
        this.typeLiteral = com.google.inject.ch.b(this.delegate.getClass());
    }

    public static com.google.inject.bv wrap(final com.google.inject.bv module) {
        return ReflectiveModule.wrapDelegate(module);
    }

    private static com.google.inject.bv wrapDelegate(Object delegate) {
        // Wrapping an object that is already a ReflectiveModule yields Annotations.NULL_MODULE
        // instead of nesting one wrapper inside another.
        return delegate instanceof ReflectiveModule ? Annotations.NULL_MODULE : new ReflectiveModule(delegate);
    }

    @Override
    public synchronized void a(Binder binder) {
        for (ProvidesMethodBinding<?> providesMethodBinding : collectProviderMethods(binder)) {
            providesMethodBinding.configure(binder);
        }
    }

    private List<ProvidesMethodBinding<?>> collectProviderMethods(Binder binder) {
        List<ProvidesMethodBinding<?>> providerMethods = ListFactory.newList();

        // getDeclaredMethods includes private methods but not inherited ones, hence the walk up
        // the hierarchy; an overriding method and the method it overrides are both collected when
        // both carry the annotation.
        for (Class superclasses = this.delegate.getClass(); superclasses != Object.class; superclasses = superclasses
                .getSuperclass()) {
            for (Method method : superclasses.getDeclaredMethods()) {
                if (method.isAnnotationPresent(com.google.inject.cp.class)) {
                    providerMethods.add(createProviderBinding(binder, method));
                }
            }
        }

        return providerMethods;
    }

    @SuppressWarnings({"unchecked"})
    private <T> ProvidesMethodBinding<T> createProviderBinding(Binder binder, Method method) {
        Binder binderWithErrorHandling = binder.b(method);
        MethodErrors methodErrors = new MethodErrors(method);

        List dependencies = ListFactory.newList();
        List parameterProviders = ListFactory.newList();

        List parameterTypes = typeLiteral.a((Member) method);
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // Parameter types and parameterAnnotations are read side by side by index i, giving one
        // key, dependency and provider per parameter in declaration order.
        for (int i = 0; i < parameterTypes.size(); i++) {
            com.google.inject.at key = resolveKey(methodErrors, (com.google.inject.ch) parameterTypes.get(i), method,
                    parameterAnnotations[i]);
            // Only a Logger parameter without a binding annotation matches here, because
            // resolveKey puts any binding annotation it finds into the key.
            if (key.equals(com.google.inject.at.a(Logger.class))) {
                // each Logger parameter gets its own unique key
                key = com.google.inject.at.a(Logger.class, UniqueAnnotationFactory.create());
                binderWithErrorHandling.c(key).a(new LoggerTypeListener(method));
            }
            dependencies.add(Dependency.create(key));
            parameterProviders.add(binderWithErrorHandling.a(key));
        }

        // The return value's key uses the method's own annotations, so a binding annotation on the
        // method qualifies what it provides.
        com.google.inject.at key = resolveKey(methodErrors, typeLiteral.a(method), method, method.getAnnotations());

        Class<? extends Annotation> scopeAnnotation = BindingAnnotations.findScopeAnnotation(methodErrors, method
                .getAnnotations());

        // Failures gathered by resolveKey and the scope lookup are reported on the binder, yet the
        // binding is still built and returned.
        for (Failure failure : methodErrors.getFailures()) {
            binderWithErrorHandling.a(failure);
        }

        return new ProvidesMethodBinding<T>(key, method, this.delegate, ImmutableListFactory.copyOf(dependencies),
                parameterProviders, scopeAnnotation);
    }

    private static <T> com.google.inject.at<T> resolveKey(MethodErrors methodErrors, com.google.inject.ch<T> type,
            Member member, Annotation[] annotations) {
        Annotation annotation = BindingAnnotations.findBindingAnnotation(methodErrors, member, annotations);
        // With no binding annotation the key comes from the type alone; otherwise the annotation
        // becomes part of the key.
        return annotation == null ? com.google.inject.at.a(type) : com.google.inject.at.a(type, annotation);
    }

    @Override
    public boolean equals(Object module) {
        // Compares delegates by reference, while hashCode uses the delegate's own hashCode, so
        // equal wrappers always share a hash.
        return module instanceof ReflectiveModule && ((ReflectiveModule) module).delegate == this.delegate;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }
}
