package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.inject.Inject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import roboguice.util.Ln;

public class Watchdog {

	/**
	 * Injected statically. start fails with NullPointerException if injection has not happened.
	 */
	@Inject private static ExecutorService executor;

	/** time for watchdog to timeout */
	long timeoutMillis = Long.MAX_VALUE;
	
	/** name to assign to watchdog */
	String name = "";
	
	/** on timeout action */
	Runnable onTimeout;
	
	/** timeout thread instance */
	private Future<Void> future;

    private WatchdogTask task;

    /** start time to be notified */
	long startTime;
	
	/** to avoid notification when cancelling while thread just time exceeded */
	boolean cancelled = false;
	
	/** set when the watch task has finished */
	volatile boolean timedOut;
	
	private Watchdog(){}

	public static Watchdog create() {
		return new Watchdog();
	}

	/**
	 * Set the timeout time in milliseconds that the watchdog is going to wait. If this it elapsed with no calls to
	 * cancel, #onTimeout action is called
	 * @param timeoutMillis time To set to wathdog
	 * @return this instance for method chains
	 */
	public final Watchdog setTimeoutMillis(long timeoutMillis){
		this.timeoutMillis = timeoutMillis;
		return this;
	}
	
	/**
	 * Set watchadog name
	 * @param name to set to watchdog
	 * @return this instance for method chains
	 */
	public final Watchdog setName(String name){
		this.name = name;
		return this;
	}
	
	/**
	 * Set action to be performed on the main thread when timeout is esceeded with no calls to cancel.
	 * @param onTimeout action to perform when timeout
	 * @return this instance for method chains
	 */
	public final <V> Watchdog setOnTimeout(Runnable onTimeout){
		this.onTimeout = onTimeout;
		return this;
	}
	
	/**
	 * Starts to watch in an asyncronous way
	 */
	public final void start(){
		// A watchdog can be started only once. A second start throws even after a cancel or a
		// timeout.
		if(future != null){
			throw new ServiceException("Watchdog " + name + " already started");
		}
		Ln.d("Watchdog " + name + " start");
		// WatchdogTask measures elapsed time from startTime.
		startTime = System.currentTimeMillis();
		task = new WatchdogTask(this);
		future = executor.submit(task);
	}
	
	/**
	 * Stops watching timeout. If timeout is already setted, then onTimeout action will not be performed
	 * and thread will finish asychronously
	 */
	public synchronized final void cancel(){
		// Set under the same lock WatchdogTask holds before posting, so once cancel returns no new
		// timeout action is posted.
		cancelled = true;
		if(future != null){
			// Interrupts the sleeping task so it ends early.
			future.cancel(true);
		}
        if (task != null && task.hasTimedOut()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.removeCallbacks(onTimeout);
        }
	}
	
	/**
	 * @return tells if the watch task has finished
	 */
	public final boolean isTimedOut(){
		// Reads the flag WatchdogTask sets when it finishes.
		return timedOut;
	}
}
