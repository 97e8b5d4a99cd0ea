/*
 * Contract for registering location listeners and looking up a Location for a given time.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

public interface LocationProvider {

    void requestUpdates(LocationListener listener);

    Location getLocationAt(long time);
}
