package unnamed;

import android.location.Location;

/**
 * Service that provides the current location of the user.
 */
public interface LocationService {
    /**
     * @return a location obtained in the last 15 minutes, or null
     */
    Location getRecentLocation();
}
