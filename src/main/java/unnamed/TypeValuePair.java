/*
 * Pairs a Class with a value, both fixed at construction; nothing checks that the value is an
 * instance of the type.
 */
package unnamed;

public final class TypeValuePair {
    private Class<?> type;
    private Object value;

    public TypeValuePair(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public Class<?> getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
