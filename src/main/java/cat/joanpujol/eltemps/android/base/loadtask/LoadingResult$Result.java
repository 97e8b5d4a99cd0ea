package cat.joanpujol.eltemps.android.base.loadtask;

/**
 * Result of a loading task.
 */
public enum LoadingResult$Result {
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
