/*
 * Builder for constant bindings: annotatedWith records a qualifier on the pending binding, and
 * toConstant then adds an instance binding for the given String under a key built from that
 * qualifier.
 */
package unnamed;

import com.google.inject.Binder;
import com.google.inject.Key;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ConstantBindingBuilder<T> extends AbstractBindingBuilder<T> implements ConstantBinder,
        AnnotatedConstantBindingBuilder {
    public ConstantBindingBuilder(Binder binder, List<SourcedElement> elements, Object source) {
        super(binder, elements, source, (Key<T>) bindingKey);
    }

    @Override
    public AnnotatedConstantBindingBuilder annotatedWith(Annotation annotation) {
        setAnnotation(annotation);
        return this;
    }

    @Override
    public void toConstant(String o) {
        bindConstant(String.class, o);
    }

    private void bindConstant(Class<?> type, Object instance) {
        // When isValueSet reports an earlier value, only a warning is logged and no second binding
        // is added.
        if (isValueSet()) {
            logger.warn("Constant value is set more than once.");
            return;
        }

        // The new key keeps the pending key's qualifier (an annotation instance first, else an
        // annotation type, else none) but takes the constant's class, so a String constant gets a
        // String key.
        AbstractBinding<T> binding = getBinding();

        // Fill in the type.
        Key constantKey = (binding.getKey().getAnnotation() != null) ? Key.get(
                type,
                binding.getKey().getAnnotation()) : binding.getKey().getAnnotationType() != null ? Key.get(
                        type,
                binding.getKey().getAnnotationType()) : Key.get(type);

        // A null instance is only logged; the binding below is still added with null.
        if (instance == null) {
            logger.warn("Binding to null instances is not allowed. Use toProvider(Providers.of(null)) if this is your intended behaviour.");
        }

        addBinding(new InstanceBinding2<Object>(
                binding.getSource(),
                constantKey,
                binding.getScope(),
                ImmutableSet.<InjectionPoint> of(),
                instance));
    }

    @Override
    public String toString() {
        return "ConstantBindingBuilder";
    }
}
