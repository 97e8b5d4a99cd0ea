package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationUtil {
    private AnnotationUtil() {
    }

    /**
     * Any annotation whose simple name is Nullable counts, whatever its package, as does
     * $Nullable. An empty array gives false.
     */
    public static boolean hasNullableAnnotation(final Annotation[] array) {
        boolean b = false;
        for (final Annotation annotation : array) {
            final Class<? extends Annotation> annotationType = annotation.annotationType();
            if ("Nullable".equals(annotationType.getSimpleName()) || annotationType == com.google.inject.internal.util.$Nullable.class) {
                b = true;
                break;
            }
        }
        return b;
    }
}
