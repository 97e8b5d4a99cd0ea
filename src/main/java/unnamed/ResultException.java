package unnamed;

/**
 * Exception that contains a {@link Result}.
 *
 */
public final class ResultException extends Exception {

    
    /**
     * Result contained in exception.
     */
    private final Result result;

    /**
     * Constructor to initialize the instance.
     * 
     * @param newResult
     *            result to contain
     */
    public ResultException(final Result newResult) {
        // Carries no message or cause; details come from getResult().
        super();
        this.result = newResult;
    }

    /**
     * Returns the contained result.
     * 
     * @return contained result
     */
    public Result getResult() {
        return result;
    }
}
