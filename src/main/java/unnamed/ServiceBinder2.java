/*
 * Android Binder handing out the MOWeatherWarningService it was built with. The private getter
 * widens it to PlaceLoader, which compiles only because that service is a PlaceLoader, and
 * getService returns it as Object.
 */
package unnamed;

import android.os.Binder;

import cat.joanpujol.eltemps.android.base.services.PlaceLoader;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

public final class ServiceBinder2 extends Binder implements LocalBinder {

    final MOWeatherWarningService service;

    @Override
    public final Object getService() {
        return this.getServiceInstance();
    }

    public ServiceBinder2(final MOWeatherWarningService service) {
        this.service = service;
    }

    private PlaceLoader getServiceInstance() {
        return this.service;
    }
}
