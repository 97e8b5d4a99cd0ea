/*
 * Binder that hands local clients the DefaultLocationService it was built with. getService returns
 * it as a plain Object through a private accessor typed as LocationService.
 */
package unnamed;

import android.os.Binder;

import cat.joanpujol.eltemps.android.base.location.DefaultLocationService;

/**
 * Binder that gives local clients access to the location service.
 */
public final class LocationServiceBinder extends Binder implements LocalBinder {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    final DefaultLocationService service;

    @Override
    public final Object getService() {
        return getLocationService();
    }

    public LocationServiceBinder(final DefaultLocationService pService) {
        service = pService;
    }

    private LocationService getLocationService() {
        return service;
    }
}
