package unnamed;

import android.location.Location;
import android.location.LocationManager;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import java.util.List;

/**
 * Helper methods for locations.
 */
public final class LocationUtils {

    /**
     * Compares two locations by picking the best of them.
     * 
     * @return 0 if both locations are equal, -1 if the second location is the
     *         best one, 1 otherwise
     */
    public static int compareLocations(Location location, Location l2) {
	// The first location must be non-null. A null second location is skipped by pickBestLocation,
	// so the result is 1.
	if (location.equals(l2))
	    return 0;

	Location bestLocation = pickBestLocation(location, l2);
	// Identity comparison works because pickBestLocation returns one of its arguments.
	if (bestLocation == l2)
	    return -1;

	return 1;
    }

    /**
     * Pick best location from a list of locations.
     * 
     * @return best location from list of locations. Returns the most accurate
     *         location among those that aren't older than 15 minutes; an older
     *         location replaces the picked one only if it is more recent than
     *         it. A single location is returned as is.
     */
    private static Location pickBestLocation(Location... locations) {
	// Null entries are skipped. If every entry is null, the result is null.
	Location betterLocation = null;

	if (locations.length > 1) {
	    float accuracy = Float.MAX_VALUE;
	    long betterDate = Long.MIN_VALUE;

	    for (Location l : locations) {
		// It must non-null
		if (l != null) {
		    float currentAccuracy = l.getAccuracy();
		    // This is the age in milliseconds, so smaller means newer. 900000 ms is 15 minutes.
		    long currentDate = System.currentTimeMillis() - l.getTime();
		    // not older than 15 minutes
		    boolean isRecentDate = currentDate < 900000L;

		    // The first non-null location is always taken, whatever its age. A later one replaces
		    // it only if it is recent and more accurate.
		    if (betterLocation == null || isRecentDate && currentAccuracy < accuracy) {
			accuracy = currentAccuracy;
			betterDate = currentDate;
			betterLocation = l;
		    } else if (!isRecentDate && currentDate < betterDate) {
			betterDate = currentDate;
			betterLocation = l;
		    }
		}
	    }

	} else if (locations.length == 1) {
	    // A lone entry is returned even if it is null.
	    betterLocation = locations[0];
	}

	return betterLocation;
    }

    /**
     * @return true if the location is good, as judged by {@link PlaceResult}.
     */
    public static boolean isAccurate(Location location) {
        return PlaceResult.qualityOf(location).isGood();
    }

    /**
     * @return true if the location is acceptable, as judged by {@link PlaceResult}.
     */
    public static boolean isAcceptable(Location location) {
        return PlaceResult.qualityOf(location).isAceptable();
    }

    /**
     * @return true if the network or the gps provider is enabled, false otherwise
     */
    public static boolean isLocationAvailable(final LocationManager locationManager) {
	List<String> providers = locationManager.getProviders(true);
	// getProviders(true) lists only enabled providers. "network" and "gps" are the LocationManager
	// provider names.
	return providers.contains("network") || providers.contains("gps");
    }

}
