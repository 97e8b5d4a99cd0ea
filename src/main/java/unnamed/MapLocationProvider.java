package unnamed;

import android.location.Location;

import com.google.inject.Inject;

/**
 * The device location the map starts from, as the place service last stored it in the application
 * state.
 */
public class MapLocationProvider {

    @Inject
    private AppState appState;

    /**
     * The last location the place service found, or null when it has found none.
     */
    public Location getLocation() {
        return appState.getLocation();
    }

    /**
     * The location of the current place, or null when there is no acceptable current place.
     */
    public Location getCurrentLocation() {
        return appState.getPlaceResult().getLocation();
    }
}
