/*
 * A fixed pair of degrees whose fields never change; ImageOverlay uses one as the north-west
 * corner of its layer images.
 */
package unnamed;

/**
 * A latitude and longitude in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        return "LatLng [" + latitude + ", " + longitude + "]";
    }
}
