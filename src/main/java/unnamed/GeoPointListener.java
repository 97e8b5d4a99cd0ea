/*
 * Callback interface notified with a selected GeoPoint.
 */
package unnamed;

import com.google.android.maps.GeoPoint;

public interface GeoPointListener
{
	public abstract void onGeoPointSelected(GeoPoint geopoint);
}
