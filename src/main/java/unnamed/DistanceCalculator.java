package unnamed;

/**
 * Distance from a fixed reference point.
 */
public interface DistanceCalculator {
    /**
     * @return distance in meters from the reference point to the given coordinates
     */
    double distance(double latitude, double longitude);
}
