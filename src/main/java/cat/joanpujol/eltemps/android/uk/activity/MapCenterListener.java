/*
 * Recenters the map activity's map on each geo point received and sets zoom 9, but only while the
 * activity is under three minutes old and its location provider has no current location.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import com.google.android.maps.GeoPoint;

import unnamed.GeoPointListener;

final class MapCenterListener implements GeoPointListener {

    final MOMapActivity activity;

    MapCenterListener(MOMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGeoPointSelected(GeoPoint point) {
        // 3*60*1000 = 180000 ms, counted from activity.startTime.
        if ((System.currentTimeMillis() - activity.startTime < 3*60*1000)
                && (activity.locationProvider.getCurrentLocation()==null)) {
            // the map is centered in first point received
            activity.mapController.setCenter(point);
            // set default zoom
            activity.mapController.setZoom(9);
        }
    }
}
