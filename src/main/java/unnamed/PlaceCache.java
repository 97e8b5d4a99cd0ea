/*
 * Keeps a list of recent PlaceResult values, loaded from "recentPlaces.json" through FileCache the
 * first time getPlaces or addPlace runs. The lock on this object covers loading and reading, and
 * SavePlacesTask takes the same lock while writing. savePlaces only starts that background task,
 * so it returns before the write ends.
 */
package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import roboguice.util.Ln;

public final class PlaceCache {

    @com.google.inject.Inject
    private Context context;
    @com.google.inject.Inject
    FileCache storage;

    private boolean loaded = false;
    /** List of previous places */
    RecentItems<PlaceResult> places = new RecentItems<PlaceResult>();

    PlaceCache() {
    }

    public synchronized Collection<PlaceResult> getPlaces() {
	if (!loaded)
	    loadPlaces();
	return places.getItems();
    }

    public synchronized void addPlace(PlaceResult place) {
	// Loading before the offer puts the stored places ahead of the new one in offer order.
	if (!loaded)
	    loadPlaces();
	places.offer(place);
    }

    private synchronized void loadPlaces() {
	try {
	    Type type = new PlaceCollectionType(this).getType();
	    if (storage.exists("recentPlaces.json")) {
		List<PlaceResult> places = (List<PlaceResult>) storage.readObject("recentPlaces.json", type);
		if (places != null) {
		    for (PlaceResult place : places) {
			this.places.offer(place);
		    }
		}
	    }
	} catch (ResolutionException e) {
	    ErrorReporter.reportError(e, context);
	} catch (IOException e) {
	    Ln.w(e, "Error IO loading place cache data", new Object[0]);
	}
	// Set even after a caught failure or a missing file, so the load runs at most once per
	// instance.
	loaded = true;
    }

    public void savePlaces() {
	// places are saved in background
	new SavePlacesTask(this, context).execute();
    }

}
