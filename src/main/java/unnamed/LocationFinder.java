package unnamed;

import android.location.Location;
import android.location.LocationListener;

/**
 * Finds the last best location known by the location providers and, when it isn't good or recent
 * enough, asks them for a new one.
 */
public interface LocationFinder {

    /**
     * @param minimumTime time in milliseconds a location must be newer than to be taken as recent
     * @return the best last known location, or null if there isn't any
     */
    Location getLastBestLocation(long minimumTime);

    /**
     * @param listener receives the new location asked for by {@link #getLastBestLocation(long)}
     */
    void setChangedLocationListener(LocationListener listener);
}
