package cat.joanpujol.eltemps.android.base.loadtask;

/**
 * State in which a task can be.
 * <p />
 * The current state in which task is, one of {@link Result}, is stored in
 * {@link #result}, together with the time when data was loaded and an optional error message.
 */
public final class LoadingResult {

    /** Empty loading result constant */
    public static final LoadingResult EMPTY = new LoadingResult(Result.NON_LOADED, 0L);

    private Result result;

    private long loadedTime;

    /** Error message */
    private String errorMessage;

    /**
     * errorMessage stays null with this constructor.
     */
    public LoadingResult(Result result, long loadedTime) {
        this.result = result;
        this.loadedTime = loadedTime;
    }
    
    public LoadingResult(Result result, long loadedTime, String errorMessage) {
        this.result = result;
        this.loadedTime = loadedTime;
        this.errorMessage = errorMessage;
    }


    /** Return true if it has data. This is true if
     * state is {@link Result#LOADED}, {@link Result#FAST_LOADED},
     * {@link Result#OUTDATED} or {@link Result#PREVIOUS_DATA} */
    public boolean hasData() {
        return result == Result.LOADED || result == Result.FAST_LOADED
                || result == Result.OUTDATED || result == Result.PREVIOUS_DATA;
    }

    /** Return true if this loading result is a complete result */
    public boolean isFinished() {
        // FAST_LOADED and PREVIOUS_DATA have data but are not complete. ERROR is complete but has
        // no data.
        return result == Result.LOADED || result == Result.ERROR
                || result == Result.OUTDATED;
    }

    /** Return true if is outdated result */
    public boolean isOutdated() {
        return result == Result.OUTDATED;
    }

    /** Return true if it holds the data of a previous load while new data isn't loaded */
    public boolean isPreviousData() {
        return result == Result.PREVIOUS_DATA;
    }

    /**
     * Return time in millisenconds when this data was loaded or 0 if not loaded data is available
     */
    public long getLoadedTime() {
        return loadedTime;
    }

    /** Return true if last try to load data has failed */
    public boolean isError() {
        return result == Result.ERROR;
    }

    /** Return a copy of this loading result but with state changed to previous data if
     * is in a state that has data to show, or to non loaded if it is an error */
    public LoadingResult toPreviousData() {
        // PREVIOUS_DATA keeps the original loadedTime. ERROR becomes NON_LOADED with time 0. Any
        // other state is copied unchanged. The error message is never carried into the copy.
        return hasData() ? new LoadingResult(Result.PREVIOUS_DATA, loadedTime) :
                isError() ? new LoadingResult(Result.NON_LOADED, 0L) :
                        new LoadingResult(this.result, loadedTime);
    }

    /** Return error message stored or null if there isn't any error */
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // errorMessage is not part of this text.
        return "LoadingResult [result=" + result + ", loadedTime=" + loadedTime + "]";
    }

    /**
     * Result of a loading task.
     */
    public enum Result {
        /** Result loaded */
        LOADED,

        /** Result loaded in a fast way */
        FAST_LOADED,

        /** Result not loaded */
        NON_LOADED,

        /** Last loading caused an error */
        ERROR,

        /** Loaded result is outdated */
        OUTDATED,

        /** Previous loaded result still exists while new data isn't loaded */
        PREVIOUS_DATA
    }
}
