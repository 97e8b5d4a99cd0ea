package unnamed;

import com.google.inject.at;

/**
 * Converts a Guice key to its name.
 *
 */
final class KeyToStringFunction extends ClassMatcher {
    KeyToStringFunction(Class type) {
        super(type);
    }

    @Override public String formatValue(Object paramFrom) {
        return keyName((at) paramFrom);
    }

    private static String keyName(at key) {
        // When b() is null only a() is printed; otherwise a() is followed by c(), or by b() when
        // c() is null.
        return key.b() != null
            ? (key.a() + " annotated with "
            + (key.c() != null ? key.c() : key.b()))
            : key.a().toString();
    }
}
