package unnamed;

import cat.joanpujol.eltemps.android.base.services.CacheCleanerService;

import roboguice.util.Ln;

/**
 * Callback that stops the CacheCleanerService when the cache cleaning ends.
 *
 */
public final class CacheCleanerCallback implements CleanupListener {

    /**
     * Service running the task.
     */
    final CacheCleanerService service;

    public CacheCleanerCallback(final CacheCleanerService newService) {
        this.service = newService;
    }

    /**
     * @see CleanupListener#onCleaningFinished(boolean)
     */
    @Override
    public void onCleaningFinished(final boolean correctResult) {
        Ln.v("End cleaning cache files with correctResult=%b", Boolean.valueOf(correctResult));
        // The service stops whether or not cleaning succeeded; correctResult is only logged.
        service.stopSelf();
    }
}
