package unnamed;

import android.app.PendingIntent;
import android.location.Location;

import cat.joanpujol.eltemps.android.base.location.DefaultLocationService;

/**
 * Forwards location updates to the service and to a pending intent.
 *
 */
public final class PendingLocationListener extends LocationListenerAdapter {

    private final PendingIntent intent;
    final DefaultLocationService service;

    public PendingLocationListener(final DefaultLocationService pService,
                                   PendingIntent pIntent) {
        service = pService;
        intent = pIntent;
    }

    /**
     * The service receives the location before it is dispatched to the pending intent.
     */
    @Override
    public final void onLocationChanged(final Location pLocation) {

        service.onLocationReceived(pLocation);

        // dispatch the location to the pending intent
        DefaultLocationService.dispatchLocation(service, intent, pLocation);
    }
}
