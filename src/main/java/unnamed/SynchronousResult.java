package unnamed;

import roboguice.util.Ln;

/**
 * Simple class to asynchronously compute a value and wait for it synchronously
 * @param <T> type of result
 */
public final class SynchronousResult<T> {
	
	private static final int TIMEOUT_MILLIS = 10000;
	
	/** tells when the value has been set */
	private boolean valueSet = false;
	
	/** result value to return when ready */
	private T value;

    public SynchronousResult() {
    }

    /**
     * A default value counts as already set, so awaitValue returns it at once without waiting.
     */
    public SynchronousResult(T defaultValue) {
        this.value = defaultValue;
        this.valueSet = true;
    }

	/**
	 * Wait until value is received, blocking calling thread.
	 * If value is received before timeout setted, return immediately.
	 * Otherwise it blocks the thread until value is set or timeout and then return the value.
	 * 
	 * If interrupted while waiting for value it returns the last value received
	 * even if is null.
	 * @return the last vaule received. If timeout was in effect it can be null
	 */
	public synchronized T awaitValue(){
		try{
			if(!valueSet){
				if(TIMEOUT_MILLIS > 0){
					// Waits at most 10 seconds, once. On timeout the current value, possibly null,
					// is returned.
					wait(TIMEOUT_MILLIS);
				}else{
					wait();
				}
			}
		}catch (InterruptedException e){
			Ln.v(e, "Interrupted while waiting for value");
		}
		return value;
	}
	
	/**
	 * Set the value expected to be returned by {@link SynchronousResult#awaitValue()}
	 * @param value
	 */
	public synchronized void setValue(T value){
		this.value = value;
		this.valueSet = true;
		// Wakes only one waiting thread.
		notify();
        Ln.e("SynchronousResult valueSet to %s", value);
	}
}
