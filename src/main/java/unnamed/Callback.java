package unnamed;

/**
 * Receives the outcome of an asynchronous operation on the UI thread.
 *
 * @param <ResultT> type of the result
 */
public interface Callback<ResultT> {

    /**
     * Called when the result has been correctly obtained.
     * @param result result of the operation
     */
    void onSuccess(ResultT result);

    /**
     * Called when there has been an error during the result process.
     * @param exception exception that lead to the error
     */
    void onFailure(Exception exception);

    /**
     * Called when the operation is finished, both successfully or not, after the other two.
     */
    void onFinished();
}
