package unnamed;

/**
 * Told when a cache cleaning task ends
 */
public interface CleanupListener {

    void onCleaningFinished(boolean correctResult);
}
