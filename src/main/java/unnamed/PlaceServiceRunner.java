/*
 * Runnable that recalculates the place of the given DefaultPlaceService and then clears its
 * watchdog, in that order.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;

public final class PlaceServiceRunner implements Runnable {

    final DefaultPlaceService service;

    public PlaceServiceRunner(final DefaultPlaceService pService) {
        service = pService;
    }

    @Override
    public final void run() {
        DefaultPlaceService.recalculatePlace(service);
        DefaultPlaceService.clearWatchdog(service);
    }
}
