package unnamed;

/**
 * A position in degrees. As a {@link LocationFormatter} it tells how far a place is from it.
 */
public final class Coordinates implements LocationFormatter {

    /** Meters in a mile */
    private static final double METERS_PER_MILE = 1609.344;

    private final GeoPoint point;

    public Coordinates(double latitude, double longitude) {
        point = new GeoPoint(latitude, longitude);
    }

    /**
     * @return distance in whole miles from this position to the given one
     */
    @Override
    public String format(double latitude, double longitude) {
        return String.valueOf(Math.round(point.distance(latitude, longitude) / METERS_PER_MILE));
    }
}
