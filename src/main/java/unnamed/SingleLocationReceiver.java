/*
 * Handles the single-update broadcast for LastLocationFinder: unregisters itself, passes the fix
 * to the finder's listener and cancels the pending request.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import roboguice.util.Ln;

final class SingleLocationReceiver extends BroadcastReceiver {
	
	final LastLocationFinder finder;
	
	SingleLocationReceiver(LastLocationFinder finder) {
		this.finder = finder;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			// If the receiver is no longer registered, the exception is logged and handling
			// continues.
			context.unregisterReceiver(finder.receiver);
		} catch (Exception e) {
			Ln.v(e, "Error unregistering receiver. Ignoring it");
		}
 
		Location location = (Location) intent.getExtras().get(LocationManager.KEY_LOCATION_CHANGED);
		
		boolean hasListener = finder.listener != null;
		Ln.d("New location fix received %s. Listener present:%b", location, hasListener);
		
		if (finder.listener != null && location != null) {
			finder.listener.onLocationChanged(location);
		}
		
		// Cancels any request tied to pendingIntent, even when no listener took the fix.
		finder.locationManager.removeUpdates(finder.pendingIntent);
	}
}
