package unnamed;

/**
 * Function to convert {@link Class} to its name.
 *
 */
final class ClassNameFunction extends ClassMatcher {
    ClassNameFunction(Class type) {
        super(type);
    }

    @Override public String formatValue(Object paramFrom) {
        return className((Class) paramFrom);
    }

    private static String className(Class clazz) {
        // Uses getName, so a nested class prints with '$', as in Outer$Inner.
        return clazz.getName();
    }
}
