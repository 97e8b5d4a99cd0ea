/*
 * Receives location updates for PreGingerbreadLocationFinder and makes them one-shot: the first
 * fix goes to the finder's listener, then the updates are removed.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

final class PreGingerbreadLocationListener implements LocationListener {
	
	final PreGingerbreadLocationFinder finder;
	
	PreGingerbreadLocationListener(PreGingerbreadLocationFinder finder) {
		this.finder = finder;
	}

	@Override
	public final void onLocationChanged(Location location) {
		Log.d(PreGingerbreadLocationFinder.logTag, "Single Location Update Received: "+location.getLatitude()+","+location.getLongitude());
		
		if (finder.listener != null && location != null) {
			finder.listener.onLocationChanged(location);
		}
		// Removed even when no listener is set, so no further fixes arrive; status and provider
		// callbacks are ignored.
		finder.locationManager.removeUpdates(finder.singleUpdateListener);
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {}

	@Override
	public final void onProviderEnabled(String provider) {}

	@Override
	public final void onProviderDisabled(String provider) {}
}
