package unnamed;

public final class ValueWithFlag<T> {

    /**
     * Value part of the wrapping.
     */
    private T value;

    /**
     * Flag part of the wrapping.
     */
    private boolean valid;

    public ValueWithFlag(T newValue, boolean newValid) {
        super();
        // There are no setters, so both parts are fixed once built; a value can be carried even
        // when the flag is false.
        this.value = newValue;
        this.valid = newValid;
    }

    public T getValue() {
        return value;
    }

    public boolean isValid() {
        return valid;
    }
}
