/*
 * Receives location broadcasts for a LocationOverlay, passes each usable location to the overlay's
 * listener as a geo point, then notifies the overlay.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import roboguice.util.Ln;

final class LocationBroadcastReceiver extends BroadcastReceiver
{
	final LocationOverlay owner;

	LocationBroadcastReceiver(LocationOverlay locationOverlay)
	{
		super();
		owner = locationOverlay;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		Location location = (Location) intent.getExtras().get("location");
		Ln.e("baseapp", "Location received %s", location);
		// A broadcast is ignored while the owner is suppressed or when it carries no location.
		if (!owner.suppressed && location != null)
		{
			if (owner.listener != null)
			{
				GeoPointListener geoPointListener = owner.listener;
				geoPointListener.onGeoPointSelected(LocationOverlay.toGeoPoint(location));
			}
			owner.onLocationReceived();
		}
	}
}
