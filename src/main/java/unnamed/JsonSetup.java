package unnamed;

import android.location.Location;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

/**
 * The JSON setup of the cached objects: a place is stored by its key and read back from the place
 * repository, a location field by field, and a map whose keys are places as a list of key and
 * value pairs.
 */
@Singleton
public class JsonSetup {

    @Inject
    private Provider<PlaceRepository> placeRepository;

    private Gson gson;

    /**
     * Built on first use, so the place repository is only needed once something is stored or read.
     */
    public final synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Location.class, new LocationTypeAdapter(this, (byte) 0))
                    .registerTypeHierarchyAdapter(Place.class, new PlaceJsonAdapter(placeRepository.get()))
                    .enableComplexMapKeySerialization()
                    .create();
        }
        return gson;
    }
}
