package unnamed;

/** Result listener with empty implementations of both callbacks.
 * @param <ResultT> result of async operation
 */
public class DefaultResultListener<ResultT> extends EmptyCallback<ResultT> implements ResultListener<ResultT> {
	/**
	 * Both callbacks do nothing, so subclasses override only those they need.
	 */
	@Override
	public void onResult(ContextAsyncTask<ResultT> result) {
	}
	@Override
	public void onError(Exception e) {
	}
}
