/*
 * Picks the best cached location across all providers. When a listener is set and that fix is too
 * old or coarser than 3500 m, it starts location updates on one provider. The first update reaches
 * singleUpdateListener, which forwards it to listener and stops the updates, so only one fresh fix
 * is delivered.
 */
package unnamed;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;

import roboguice.util.Ln;

/**
 * This is a wrapper class.  Get current location by checking for last known location or by 
 * requesting the location.
 */
public final class PreGingerbreadLocationFinder implements LocationFinder {
	
	protected static String logTag = "PreGingerbreadLastLocationFinder";  

	protected LocationManager locationManager;
	protected Context context;
	protected Criteria criteria;
	protected LocationListener listener;
	
	/**
	 * Holds a back reference so it can reach listener and locationManager and unregister itself.
	 */
	protected LocationListener singleUpdateListener = new PreGingerbreadLocationListener(this);
	
	public PreGingerbreadLocationFinder(Context context) {
		Object service = context.getSystemService(Context.LOCATION_SERVICE);
		this.locationManager = (LocationManager)service;
		
		// Coarse accuracy and low power
		this.criteria = new Criteria();
		// These criteria are used only when the network provider is disabled and getBestProvider
		// is asked.
		this.criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		this.criteria.setPowerRequirement(Criteria.POWER_LOW);
		
		this.context = context;
	}
	
	
	@Override
	public final Location getLastBestLocation(long minimumTime) {
		
		long bestLocationTime = Long.MIN_VALUE;
		float bestLocationAccuracy = Float.MAX_VALUE;
		Location bestLocation = null;
		
		List<String> matchingProviders = locationManager.getProviders(false);
		for (String provider: matchingProviders) {
			
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null) {
				float accuracy = location.getAccuracy();
				long time = location.getTime();
				
				// Same choice as in LastLocationFinder: the most accurate fix newer than
				// minimumTime, otherwise the newest older fix while nothing newer has been picked;
				// a fix at exactly minimumTime is skipped.
				if (time > minimumTime && accuracy < bestLocationAccuracy) {
					bestLocation = location;
					bestLocationAccuracy = accuracy;
					bestLocationTime = time;
				}
				else if (time < minimumTime && bestLocationAccuracy == Float.MAX_VALUE && time > bestLocationTime){
					bestLocation = location;
					bestLocationTime = time;
				}
			}
		}				
		
		if (listener != null && (bestLocationTime < minimumTime || bestLocationAccuracy > 3500)) {
			String bestProvider;
			
			// Find the provider to use
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				bestProvider = LocationManager.NETWORK_PROVIDER;
			}
			else { // Fall back to the best enabled provider for the criteria
				Ln.v("Network provider not enabled. Fall to possibly GPS use");
				// Passing true limits the choice to enabled providers; the call may return null,
				// and then nothing is requested.
				bestProvider = locationManager.getBestProvider(criteria, true);
			}
			Ln.v("Using provider " + bestProvider + " to request updates");
			
			// Register single location update
			if (bestProvider != null) {
				// Zero minimum time and distance ask for updates as often as they come, with
				// callbacks on the main looper.
				locationManager.requestLocationUpdates(bestProvider, 0, 0, singleUpdateListener, context.getMainLooper());
			}
		}
		
		return bestLocation;
	}

	
	@Override
	public final void setChangedLocationListener(LocationListener newListener) {
		this.listener = newListener;
		
	}
}
