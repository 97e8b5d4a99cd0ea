package unnamed;

import android.content.Context;
import android.location.Location;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import com.google.inject.Inject;

import roboguice.util.Ln;

/**
 * Finds the town of the places database nearest to some coordinates, for the widget configure
 * screen. The result is null when the database holds no town.
 */
public final class CoordinateLookupTask extends ContextAsyncTask<Place> {

    @Inject
    private PlaceRepository placeRepository;

    private double latitude;
    private double longitude;

    @Inject
    public CoordinateLookupTask(Context context) {
        super(context);
    }

    public final void setCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Place call() {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        Place nearest = placeRepository.findNearest(location).getPlace();
        Ln.d("Nearest town to %f,%f is %s", latitude, longitude, nearest);
        return nearest;
    }
}
