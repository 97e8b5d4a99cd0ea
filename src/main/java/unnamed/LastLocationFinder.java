/*
 * Picks the best cached location across all providers. When a listener is set and that fix is too
 * old or too coarse, it requests one fresh fix, delivered as a singleUpdateAction broadcast.
 * SingleLocationReceiver then unregisters itself, hands the fix to listener and cancels the
 * request.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
public final class LastLocationFinder implements LocationFinder {

	protected static String logTag = "LastLocationFinder";  
	protected static String singleUpdateAction = "com.example.places.SINGLE_LOCATION_UPDATE_ACTION";
		
	protected Context context;
	protected LocationManager locationManager;
	protected Criteria criteria;
	protected LocationListener listener;	
	protected PendingIntent pendingIntent;
	/**
	 * Holds a back reference so the broadcast handler can reach listener, locationManager and
	 * pendingIntent.
	 */
	protected BroadcastReceiver receiver = new SingleLocationReceiver(this);
		
	public LastLocationFinder(Context context) {
		this.context = context;
		
		Object service = context.getSystemService(Context.LOCATION_SERVICE);
		this.locationManager = (LocationManager)service;
		
		// Fine accuracy and low power
		criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		
		Intent activeIntent = new Intent(singleUpdateAction);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and refreshes its extras
        // instead of creating a second one.
        pendingIntent = PendingIntent.getBroadcast(context, 0, activeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	@Override
	public final Location getLastBestLocation(long minimumTime) {
		
		float maxDistance = 3500;
		
		Ln.d("getLastBestLocation(%d,%d)", (int) maxDistance, minimumTime);
		
		long bestLocationTime = Long.MIN_VALUE;
		float bestLocationAccuracy = Float.MAX_VALUE;
		Location bestLocation = null;
		
		// Passing false lists disabled providers as well, so their cached fixes are also
		// considered.
		List<String> matchingProviders = locationManager.getProviders(false);
		for (String provider: matchingProviders) {
			
			Location location = locationManager.getLastKnownLocation(provider);
			Ln.d("Looking last location on provider %s: %s", provider, location);
			
			if (location != null) {
				float accuracy = location.getAccuracy();
				long time = location.getTime();
				
				// A fix newer than minimumTime wins if it is the most accurate; an older fix is
				// kept only while nothing newer has been chosen, and then the newest one wins.
				// With minimumTime 1000, fixes (900, 20 m) then (1500, 50 m) yield the 1500 fix; a
				// fix at exactly 1000 is skipped.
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
		
		// When only older fixes were found, accuracy stays at Float.MAX_VALUE. When no fix was
		// found, time stays at Long.MIN_VALUE. Either case triggers a request; accuracy is in
		// metres.
		if (listener != null && (bestLocationTime < minimumTime || bestLocationAccuracy > maxDistance)) {
			Ln.d("Will request a better location fix: listener:%b timeOk:%b accuracyOk:%b", 
					listener!=null, bestLocationTime>=minimumTime, bestLocationAccuracy<=maxDistance);
			
			// Register to receive location update
			IntentFilter locIntentFilter = new IntentFilter(singleUpdateAction);
			// Registered before requesting, so the receiver is in place when the fix broadcast
			// arrives.
			context.registerReceiver(receiver, locIntentFilter);
			
			// Prefer a single update from the network provider
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, pendingIntent);
			}
			else { // Fall back to a single update from the provider that best matches the criteria
				Ln.v("Network provider not enabled. Fall to possibly GPS use");
				locationManager.requestSingleUpdate(criteria, pendingIntent);
			}
		}else{
			Ln.d("Don't need to request for a single update: listener:%b timeOk:%b accuracyOk:%b",
					listener!=null, bestLocationTime>=minimumTime, bestLocationAccuracy<=maxDistance);
		}
		// Null when no provider has a cached fix; any fresh fix reaches only listener.
		return bestLocation;
	}

	@Override
	public final void setChangedLocationListener(LocationListener newListener) {
		Ln.d("setChangedLocationListener to %s", newListener);
		this.listener = newListener;
		
	}
}
