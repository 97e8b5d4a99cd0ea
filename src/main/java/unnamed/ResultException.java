package unnamed;

import com.google.inject.internal.Errors;

/**
 * Exception that contains a {@link Errors}.
 *
 */
public final class ResultException extends Exception {

    
    /**
     * Result contained in exception.
     */
    private final Errors result;

    /**
     * Constructor to initialize the instance.
     * 
     * @param newResult
     *            result to contain
     */
    public ResultException(final Errors newResult) {
        // Carries no message or cause; details come from getResult().
        super();
        this.result = newResult;
    }

    /**
     * Returns the contained result.
     * 
     * @return contained result
     */
    public Errors getResult() {
        return result;
    }
}
