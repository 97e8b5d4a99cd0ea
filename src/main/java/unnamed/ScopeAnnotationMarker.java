/*
 * Scope strategy that reports com.google.inject.cw as its annotation type and prints that class's
 * fully qualified name.
 */
package unnamed;

import java.lang.annotation.Annotation;

final class ScopeAnnotationMarker
        extends ScopeStrategy {
    ScopeAnnotationMarker() {
        super((byte) 0);
    }

    @Override
    public final Class<? extends Annotation> getAnnotationType() {
        return com.google.inject.cw.class;
    }

    @Override
    public final String toString() {
        return com.google.inject.cw.class.getName();
    }
}
