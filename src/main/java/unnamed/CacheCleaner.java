package unnamed;

import com.google.inject.Inject;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Automatic cleaning of cache files
 *
 */
public final class CacheCleaner implements Runnable {

	/**
	 * 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms.
	 */
	private static final Long maxAge = 5 * 24 * 60 * 60 * 1000L; // files older that this will be deleted (5 days)
	
	/**
	 * Shared by all instances, so cleanups run one at a time in submission order.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	
	@Inject @CacheDir private File cacheDir;
	@Inject @FilesDirQualifier private File filesDir;	
	private Long cutoffMillis;
	private CleanupListener listener;
	private int filesProcessed;
	
	/**
	 * Submits the cleanup task to the single background executor
	 */
	public final Future<?> schedule() {
		return executor.submit(this);
	}
	
	@Override
	public final void run() {
		try {
			// The cutoff is fixed at the start of each run, so one pass uses a single age limit.
			cutoffMillis = System.currentTimeMillis() - maxAge;
			if (cacheDir != null ) {
				clean(cacheDir);
			}
			
			if(filesDir != null)
				clean(filesDir);
			
			if (listener != null) {
				listener.onCleaningFinished(true);
			}
		} catch (InterruptedException e) {
			Logger.log("Cache cleaner interrupted");
			if (listener != null) {
				listener.onCleaningFinished(false);
			}
		} catch (Exception e) {
			ErrorReporter.logError(e);
			if (listener != null) {
				listener.onCleaningFinished(false);
			}
		}
	}
	
	
	/**
	 * Perform cleaning task for given file/directory
	 * If directory cleans recursively.
	 * If file just checks age and deletes if older than max age
	 */
	private void clean(File file) throws InterruptedException {
		if (file != null) {
			if (file.isDirectory()) {
				cleanDirectory(file);
			}
			else {
				cleanFile(file);
			}
		}
	}
	
	/**
	 * Checks age and deletes file if too old
	 */
	private void cleanFile(File file) throws InterruptedException {
		if (CacheFiles.isOlderThan(file, cutoffMillis.longValue())) {
			file.delete();
			Logger.d("Cleaning cache file " + file.getPath());
		}
		// Every file counts, deleted or not. After 51 files the thread pauses 500 ms. The count
		// persists across runs of this instance.
		filesProcessed++;
		if(filesProcessed > 50) {
			Thread.sleep(500);
			filesProcessed = 0;
		}
	}
	
	/**
	 * Recursively cleans directory.
	 * Deletes directories which are empty
	 */
	private void cleanDirectory(File dir) throws InterruptedException {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				clean(file);
			}
			
			// If directory now empty delete it, unless it is one of the root directories
			File[] remaining = dir.listFiles();
			// A null listing counts as empty. A directory is removed only after all of its
			// contents have been processed, so the deepest level is handled first.
			if ((remaining == null || remaining.length == 0) && !dir.equals(cacheDir) && !dir.equals(filesDir)) {
				dir.delete();
			}
		}
	}
	
	/**
	 * Listener can be notified about completion of task
	 */
	public final void setListener(CleanupListener listener) {
		this.listener = listener;
	}
}
