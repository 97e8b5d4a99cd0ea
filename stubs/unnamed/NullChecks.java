package unnamed;

/**
 * Stand-in for Play Services' precondition helper, which the MetadataField copy calls.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Returns the reference, or throws NullPointerException with the message when it is null.
     */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
