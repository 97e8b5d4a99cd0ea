package unnamed;

import com.google.inject.Key;

/**
 * Converts a Guice key to its name.
 *
 */
final class KeyToStringFunction extends ClassMatcher {
    KeyToStringFunction(Class type) {
        super(type);
    }

    @Override public String formatValue(Object paramFrom) {
        return keyName((Key) paramFrom);
    }

    private static String keyName(Key key) {
        // When getAnnotationType() is null only getTypeLiteral() is printed; otherwise it is followed
        // by getAnnotation(), or by getAnnotationType() when getAnnotation() is null.
        return key.getAnnotationType() != null
            ? (key.getTypeLiteral() + " annotated with "
            + (key.getAnnotation() != null ? key.getAnnotation() : key.getAnnotationType()))
            : key.getTypeLiteral().toString();
    }
}
