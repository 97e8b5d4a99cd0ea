package unnamed;

import java.lang.annotation.Annotation;

/**
 * Interface that defines a method to bind annotation types.
 *
 */
public interface AnnotationBinder {
    /**
     * Binds this annotation.
     * @param annotation <code>Class</code> to be bound
     */
    void bindAnnotation(Class<? extends Annotation> annotation);
}
