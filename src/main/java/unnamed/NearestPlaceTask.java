package unnamed;

import android.content.Context;
import android.location.Location;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;
import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

import roboguice.util.Ln;
import roboguice.util.RoboAsyncTask;

// calculates near places in background
// and finds the best place for the provided location.
// once best place is calculated it is added to the place cache and saved
public final class NearestPlaceTask extends RoboAsyncTask {

    private final Location location;
    final DefaultPlaceService service;

    public NearestPlaceTask(DefaultPlaceService service, Context context, Location location) {
	super(context);
	this.service = service;
	this.location = location;
    }

    @Override
    public final Object call() {
	return computeNearestPlace();
    }

    @Override
    protected final void onException(final Exception e) {
	Ln.w(e, "Error calculating nearest place", new Object[0]);
    }

    /**
     * Order: find places, cache the nearby list, update the best place, then store the found
     * place.
     */
    private Void computeNearestPlace() {
	// calculate location's near locations
	NearestPlaces pair = DefaultPlaceService.findNearestPlaces(service, location);
	DefaultPlaceService service = this.service;
	Location location = this.location;
	DefaultPlaceService.initialize();
	// initialize place result to return (best place found)
	PlaceResult place = PlaceResult.EMPTY;

	// if a place was found for the location use it
	if (pair.first != null) {
	    place = new PlaceResult((Place) pair.first, location, location, System.currentTimeMillis());
	}
	// An empty set leaves the earlier cached nearby places untouched.
	if (!((TreeSet) pair.second).isEmpty()) {
	    // cache near locations
	    NearLocations nearLocations = new NearLocations(System.currentTimeMillis(), location, new ArrayList<StoredPlace>((Collection) pair.second));
	    DefaultPlaceService.getPlaceStore(service).setWarnings(nearLocations);
	    Ln.d("Near places calculated %s", nearLocations);
	}

	// keep the found place only if it is better than the current one
	if (place.isBetterThan(DefaultPlaceService.getBestCurrentPlace(service))) {
	    DefaultPlaceService.updateBestPlace(service, place);
	} else {
	    Ln.d("Ignoring result %s as it isn't better than current %s ", place, DefaultPlaceService.getBestCurrentPlace(service));
	    DefaultPlaceService.refreshPlace(service);
	}

	// adds found place to the place cache and saves it
	if (place != PlaceResult.EMPTY) {
	    DefaultPlaceService.getPlaceDatabase(service).addPlace(place);
	    DefaultPlaceService.getPlaceDatabase(service).savePlaces();
	}
	return null;
    }
}
