package unnamed;

public final class ValueWithFlag<T> {

    /**
     * Value part of the wrapping.
     */
    private T value;

    /**
     * Flag part of the wrapping.
     */
    private boolean provisional;

    public ValueWithFlag(T newValue, boolean newProvisional) {
        super();
        // There are no setters, so both parts are fixed once built; a value can be carried even
        // when the flag is false.
        this.value = newValue;
        this.provisional = newProvisional;
    }

    public T getValue() {
        return value;
    }

    public boolean isProvisional() {
        return provisional;
    }
}
