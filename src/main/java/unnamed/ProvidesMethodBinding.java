/*
 * Turns one reflected method and the object it is called on into a binding. configure registers
 * this binding under key, adds the binding annotation when one is given, and makes an extra b call
 * when the method carries bo. a() builds each value by calling every parameter provider in list
 * order and invoking the method with the results. Two bindings are equal when their method and
 * target are.
 */
package unnamed;

import com.google.inject.Binder;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

/**
 * A binding for a {@code @Provides} method.
 *
 * @param <T> The type of object provided by this binding
 */
public final class ProvidesMethodBinding<T> implements MapComponent<T> {
    private final com.google.inject.at<T> key;
    private final Class<? extends Annotation> bindingAnnotation;
    private final Object target;
    private final FrozenSet<DependencyRef<?>> dependencies;
    private final Method method;
    private final List<com.google.inject.co<?>> parameterProviders;
    /**
     * True when the method carries the bo annotation; checked once here and read by configure.
     */
    private final boolean scoped;

    ProvidesMethodBinding(com.google.inject.at<T> key,
        Method method,
        Object target,
        FrozenSet<DependencyRef<?>> dependencies,
        List<com.google.inject.co<?>> parameterProviders,
        Class<? extends Annotation> bindingAnnotation) {
        this.key = key;
        this.bindingAnnotation = bindingAnnotation;
        this.target = target;
        this.dependencies = dependencies;
        this.method = method;
        this.parameterProviders = parameterProviders;
        this.scoped = method.isAnnotationPresent(com.google.inject.bo.class);
        // Done once here so each later a() call can invoke a non-public method.
        method.setAccessible(true);
    }

    public void configure(Binder binder) {
        Binder sourceBinder = binder.b(method);
        // bindingAnnotation may be null, and then the binding is made without the b call.
        if (bindingAnnotation != null) {
            sourceBinder.c(key).a(this).b(bindingAnnotation);
        } else {
            sourceBinder.c(key).a(this);
        }

        if (scoped) {
            ((com.google.inject.cv) sourceBinder).b(key);
        }
    }

    @Override
    public T a() {
        // no generics safety checks are performed on the invocation result
        Object[] parameters = new Object[parameterProviders.size()];
        // Provider i fills argument i, so the list must follow the method's parameter order with
        // one entry per parameter; every provider is called again on each a() call.
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = parameterProviders.get(i).a();
        }

        try {
            @SuppressWarnings("unchecked") T result = (T) method.invoke(target, parameters);
            return result;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e); // Shouldn't happen; method was made accessible
        } catch (InvocationTargetException e) {
            // Reflection wraps anything the invoked method throws in InvocationTargetException;
            // that exception goes to ExceptionUtil.unwrap and the result is thrown.
            throw ExceptionUtil.unwrap(e);
        }
    }

    @Override public Set<DependencyRef<?>> getDependencies() {
        return dependencies;
    }

    @Override public String toString() {
        return "@Provides " + MemberDescriber.describe(method).toString();
    }

    @Override public boolean equals(Object obj) {
        if (obj instanceof ProvidesMethodBinding<?>) {
            ProvidesMethodBinding<?> other = (ProvidesMethodBinding<?>) obj;
            return method.equals(other.method) && target.equals(other.target);
        } else {
            return false;
        }
    }

    /**
     * Hashes only the method; equal bindings always share a method, so this agrees with equals.
     */
    @Override public int hashCode() {
        return ObjectUtil.hashOf(method);
    }
}
