package unnamed;

/**
 * Callbacks for a finished task and for a failure.
 */
public interface ResultListener<ResultT> extends Callback<ResultT> {

	/**
	 * Callback on task finished
	 * @param result of task
	 */
	void onResult(ContextAsyncTask<ResultT> result);
	
	/**
	 * Called on error
	 * @param e exception
	 */
	void onError(Exception e);
}
