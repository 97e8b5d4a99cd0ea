/*
 * Measures distances in meters from one fixed position using the platform's
 * Location.distanceBetween; Coordinates wraps it to turn those meters into whole miles.
 */
package unnamed;

import android.location.Location;

/**
 * Reference point, in degrees, from which distances to places are measured.
 */
public final class GeoPoint implements DistanceCalculator {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double distance(double latitude, double longitude) {
        // distanceBetween writes the distance in meters into the first slot, so one slot is
        // enough.
        float[] results = new float[1];
        Location.distanceBetween(this.latitude, this.longitude, latitude, longitude, results);
        return results[0];
    }
}
