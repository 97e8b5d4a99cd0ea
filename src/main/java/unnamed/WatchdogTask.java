/*
 * Background task that Watchdog.start submits. It sleeps until the watchdog's timeout has passed
 * since its start time, then posts the onTimeout action to the main thread unless the watchdog was
 * cancelled. It reads and writes the Watchdog's package fields directly. It locks on the Watchdog,
 * so the cancelled check and the post cannot interleave with cancel.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import roboguice.util.Ln;

final class WatchdogTask implements Callable<Void> {

    final Watchdog watchdog;

    /** tells if onTimeout was posted to the main thread */
    private boolean timedOut;

    WatchdogTask(Watchdog watchdog) {
        this.watchdog = watchdog;
        timedOut = false;
    }

	@Override
	public final Void call(){
		watch();
		return null;
	}

    final boolean hasTimedOut() {
        return timedOut;
    }

    private void watch() {
        try {
            Thread.sleep(watchdog.timeoutMillis);
            // Sleeps again for whatever time remains, measured from startTime; example: startTime
            // 1000 and timeout 500, checked at 1400, sleeps 100 ms more.
            while (System.currentTimeMillis() - watchdog.startTime < watchdog.timeoutMillis) {
                Thread.sleep(watchdog.timeoutMillis - (System.currentTimeMillis() - watchdog.startTime));
            }
            // Uses the same lock as Watchdog.cancel, so a cancel comes either before this check or
            // after the post, and in the second case it removes the posted callback.
            synchronized (watchdog) {
                if (!watchdog.cancelled) {
                    Ln.v("Watchdog " + watchdog.name + " timeexceeded");
                    AppLogger.log("Watchdog " + watchdog.name + " timeexceeded");
                    new Handler(Looper.getMainLooper()).post(watchdog.onTimeout);
                    timedOut = true;
                    Ln.d("Watchdog " + watchdog.name + " notified");
                } else {
                    Ln.d("WatchDog " + watchdog.name + " interromput due to call to end just before notifying timeexceeded");
                }
            }
        } catch (InterruptedException e) {
            // Watchdog.cancel interrupts the sleep through future.cancel(true); cancelled tells
            // that apart from other interrupts.
            if (watchdog.cancelled) {
                Ln.d("WatchDog " + watchdog.name + " interromput due to call to end");
            } else {
                Ln.w("WatchDog " + watchdog.name + " inerruped withoud call to end", e);
            }
        }
        // Set on every path, including an interrupt, so Watchdog.isTimedOut reports that the task
        // finished, not that the timeout fired.
        watchdog.timedOut = true;
    }

}
