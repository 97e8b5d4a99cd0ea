package unnamed;

/**
 * Callback skeleton to be able to override only some of the methods of the interface.
 *
 * @param <ResultT> type of the results 
 */
public class EmptyCallback<ResultT> implements Callback<ResultT> {

    /**
     * Called when the result has been correctly obtained.
     * @param result result of the operation
     */
    @Override
    public void onSuccess(ResultT result) {
       
    }

    /**
     * Called when there has been an error during the result process.
     * @param exception exception that lead to the error
     */
    @Override
    public void onFailure(Exception exception) {
        
    }

    /**
     * Called when the operation is finished, both successfully or not.
     */
    @Override
    public void onFinished() {
        
    }

}
