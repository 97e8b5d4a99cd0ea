/*
 * Scope strategy that reports the annotation type given at construction as its annotation type and
 * prints that type's fully qualified name.
 */
package unnamed;

import java.lang.annotation.Annotation;

final class AnnotatedScope
        extends ScopeStrategy {
    final Class annotationType;

    AnnotatedScope(final Class annotationType) {
        super((byte) 0);
        this.annotationType = annotationType;
    }

    @Override
    public final Class<? extends Annotation> getAnnotationType() {
        return annotationType;
    }

    @Override
    public final String toString() {
        return annotationType.getName();
    }
}
