/*
 * Gives empty bodies for the status and provider callbacks, so a subclass only has to write
 * onLocationChanged, which is left abstract here.
 */
package unnamed;

import android.location.LocationListener;
import android.os.Bundle;

/**
 * LocationListener that ignores everything; subclasses override what they need.
 */
public abstract class LocationListenerAdapter implements LocationListener {

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
