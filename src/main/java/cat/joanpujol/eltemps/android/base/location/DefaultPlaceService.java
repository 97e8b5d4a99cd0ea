package cat.joanpujol.eltemps.android.base.location;

import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.base.services.bean.Quality;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.TreeSet;

import roboguice.util.Ln;

import unnamed.AppState;
import unnamed.GeoPoint;
import unnamed.LocationUtils;
import unnamed.NearLocations;
import unnamed.NearestPlaceTask;
import unnamed.NearestPlaces;
import unnamed.ObjectUtils;
import unnamed.PlaceCache;
import unnamed.PlaceDao;
import unnamed.PlaceDistanceComparator;
import unnamed.PlaceProvider;
import unnamed.PlaceServiceRunner;
import unnamed.StoredPlace;
import unnamed.TreeSetPicker;
import unnamed.Watchdog;

/**
 * Service that gets place of user's current location.
 * <p>
 * It provides a fast place response and a definitive place response that can take some more
 * time. The fast one is returned directly, the current place is also notified through
 * broadcasts that tell whether it is definitive.</p>
 */
public class DefaultPlaceService extends DefaultLocationService
    implements PlaceProvider {

    /**
     * Never null. It starts as EMPTY and onCreate replaces it with the stored value.
     */
    private PlaceResult bestCurrentPlace = PlaceResult.EMPTY;

    private Location bestCurrentLocation = null;

    @Inject private AppState placeStore;

    @Inject private PlaceCache placeDatabase;

    @Inject private Provider<PlaceDao> databaseProvider;

    @Inject private LocationManager locationManager;

    private PendingIntent currentPlaceIntent;
    private PendingIntent placeChangedIntent;
    private Watchdog watchdog;

    /**
     * These static helpers give other classes access to private state and methods of this service.
     */
    public static AppState getPlaceStore(DefaultPlaceService service) {
        return service.placeStore;
    }

    public static PlaceCache getPlaceDatabase(DefaultPlaceService service) {
        return service.placeDatabase;
    }

    public static void clearWatchdog(DefaultPlaceService service) {
        service.watchdog = null;
    }

    @Override
    public void onCreate() {
        Ln.e("onCreate()");
        super.onCreate();

        // Restored from AppState so that a restarted service starts from the last known place and
        // location.
        this.bestCurrentPlace = placeStore.getPlaceResult();
        this.bestCurrentLocation = placeStore.getLocation();

        // Both broadcasts use request code 0 but different actions, so they are separate
        // PendingIntents.
        placeChangedIntent = PendingIntent.getBroadcast(this, 0,
                new Intent("com.example.base.broadcast.CURRENT_PLACE_CHANGED"),
                PendingIntent.FLAG_UPDATE_CURRENT);

        currentPlaceIntent = PendingIntent.getBroadcast(this, 0,
            new Intent("cat.joanpujol.base.broadcast.CURRENT_PLACE"), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDestroy() {
        Ln.e("onDestroy()");
        if (watchdog != null) {
            watchdog.cancel();
            watchdog = null;
        }
        super.onDestroy();

        // Persists the place store before the service goes away.
        placeStore.flush();
    }

    


    /**
     * Return current place according user's current location.
     * <p>
     * This method returns as soon as possible, using the cached best place or a fast calculation
     * from the recent location. A complete calculation may be started and notified later.
     */
    @Override
    public final PlaceResult getCurrentPlace() {
        PlaceResult currentPlace;

        currentPlace = computeCurrentPlace();
        Ln.e("getPlace() returned with fast result= " + currentPlace);

        return currentPlace;
    }

    private PlaceResult computeCurrentPlace() {
        PlaceResult currentPlace;

        Ln.d("getBestcurrentPlace by now is " + getBestPlace());

        // A GOOD cached place skips any location lookup and is returned as definitive.
        if (getBestPlace().getQuality() == Quality.GOOD) {
            Ln.d("getPlace will use cached best current place as it is good");
            currentPlace = getBestPlace().withDefinitive(true);
        }
        else {
            boolean locationServiceAlreadyGoing = false;

            if (LocationUtils.isLocationAvailable(locationManager)) {
                Location fastLocation = getRecentLocation();
                Ln.e("Received location %s", fastLocation);

                // Stale warnings are dropped even when this fix turns out not to be better than
                // the stored one.
                discardStaleCache(fastLocation);

                Ln.d("Fast location from location service is " + fastLocation);

                if (fastLocation != null) {
                    boolean currentLocationGood = LocationUtils.isAccurate(fastLocation);
                    Ln.d("currentLocationGood=" + currentLocationGood);

                    if (LocationUtils.compareLocations(fastLocation, bestCurrentLocation) > 0) {

                        Ln.d("Received location is better than best current place one");

                        // fast is better than cached, so replace and continue

                        setBestLocation(fastLocation);

                        PlaceResult fastPlace = calculateFastPlace(fastLocation);
                        Ln.d("Fast place from location is " + fastPlace);

                        if (fastPlace.isBetterThan(getBestPlace())) {
                            Ln.d("Changed getBestCurrentPlace to " + fastPlace + " as it better");
                            // The fast place replaces the best place only if it is better, and is
                            // broadcast as definitive only if GOOD.
                            setBestPlace(fastPlace, fastPlace.getQuality() == Quality.GOOD);
                        }

                        // A fix that is not accurate waits for the watchdog or a new location. An
                        // accurate fix starts the complete calculation in the background. Either
                        // way the returned place is not definitive.
                        if (getBestPlace().getQuality() != Quality.GOOD) {
                            if (!currentLocationGood) {
                                Ln.d("Current location isn't good. Starting watchdog while " +
                                        "waiting for better location");
                                startWatchdog();
                            }
                            else {
                                Ln.d("Current location is good. I start complete calculation of" +
                                        " place");
                                calculatePlaceFromLocation(fastLocation);
                            }

                            currentPlace = getBestPlace();
                        }
                        else {
                            Ln.d("Fast place calculation is good, no need to do complete one");
                            currentPlace = getBestPlace().withDefinitive(true);
                        }

                    }
                    else { // cachedCurrentPlace is better than received one
                        Ln.d("Previous stored location is better than returned one. Using " +
                            "previous place for fast result. Previous place was " + getBestPlace());
                        // The cached place is kept, but the definitive flag follows the accuracy
                        // of the fresh fix.
                        currentPlace = getBestPlace().withDefinitive(currentLocationGood);
                    }
                }
                else {
                    // fast location can't be obtained. Will return cachedBestCurrentPlace if
                    // available
                    
                    Ln.d("Fast location can't be obtained we will cachedBestCurrentPlace if " +
                        "it's available");

                    if (LocationUtils.isLocationAvailable(locationManager)) {
                        Ln.d("Some location providers enabled. Will start watchdog to wait for " +
                            "a location");
                        // Starting the watchdog means a better place may still come by broadcast,
                        // so this result is not definitive.
                        startWatchdog();
                        locationServiceAlreadyGoing = true;
                    }
                    else {
                        Ln.w("There isn't any location provider enabled and I didn't detect " +
                            "it previously");
                    }

                    currentPlace = getBestPlace().withDefinitive(!locationServiceAlreadyGoing);
                }
            } 
            else {
                // no location providers available, we can't provide any location
                Ln.i("There isn't any location provider enabled");
                
                // With no provider, nothing better can arrive, so the cached place, possibly
                // EMPTY, is final.
                currentPlace = getBestPlace().withDefinitive(true);
            }
        }
        return currentPlace;
    }

    /** Discard stored near locations if they aren't valid for the given location */
    private void discardStaleCache(Location location) {
        // Warnings stay while they are valid in the short range of the new location. Otherwise
        // they are cleared and flushed at once.
        if (placeStore.getWarnings() != null &&
                !placeStore.getWarnings().isValidForShortRange(location)) {
            placeStore.setWarnings((NearLocations) null);
            placeStore.flush();
        }
    }

    private boolean isCachedFor(Location location) {
        return placeStore.getWarnings() != null &&
                placeStore.getWarnings().isValidForLongRange(location);
    }

    /**
     * Start watchdog if it isn't running
     */
    private void startWatchdog() {
        // At most one watchdog runs. It is cleared by onLocationReceived or clearWatchdog. After
        // 7000 ms it runs PlaceServiceRunner.
        if (watchdog == null) {
            watchdog = Watchdog.create().setName("locationWatchdog")
                .setTimeoutMillis(7000L).setOnTimeout(
                new PlaceServiceRunner(this));

            watchdog.start();
        }
        else {
            Ln.d("I don't start locationWatchdog because one is running");
        }
    }

    public static void recalculatePlace(DefaultPlaceService placeService) {
        placeService.recalculateCurrentPlace();
    }

    /*
     * Calculate current place from best current location if current place isn't good. If it's
     * good it is notified as definitive
     */
    private void recalculateCurrentPlace() {
        Ln.e("calculate place using best current location %s. Best current place is %s",
                bestCurrentLocation, bestCurrentPlace);

        // A good place is only rebroadcast as definitive. An ACCEPTABLE one is recalculated only
        // from a different location. Otherwise the calculation needs a location.
        if (!bestCurrentPlace.getQuality().isGood()) {
            if (bestCurrentPlace.getQuality() == Quality.ACCEPTABLE) {
                // don't recalculate if place was already calculated from the same location
                if (!ObjectUtils.equal(bestCurrentLocation, bestCurrentPlace.getLocation())) {
                    calculatePlaceFromLocation(bestCurrentLocation);
                }
                else {
                    Ln.d("Not calculate place from location because bestCurrentLocation is " +
                            "equals to bestCurrentPlaceOriginalLocation");
                }
            }
            else {
                if (bestCurrentLocation != null) {
                    calculatePlaceFromLocation(bestCurrentLocation);
                }
            }
        }
        else {
            broadcastCurrentPlace(true);
        }
    }

    /**
     * Called when new location is received and we will force calculate place from last location
     * received
     */
    @Override
    public final void onLocationReceived(Location location) {
        super.onLocationReceived(location);

        Ln.e("New location received in DefaultPlaceService " + location);

        // A real fix arrived, so the pending timeout must not trigger a recalculation as well.
        if (watchdog != null) {
            watchdog.cancel();
            watchdog = null;
        }

        discardStaleCache(location);

        // A fix that is not better leaves the stored location and place untouched.
        if (LocationUtils.compareLocations(location, bestCurrentLocation) > 0) {
            Ln.d("New better location received %s", location);

            // fast is better than cached, so replace and continue

            setBestLocation(location);

            PlaceResult newPlace = calculateFastPlace(location);

            if (newPlace.getQuality().isGood()) {
                Ln.d("Don't need to start complete calculation of place as fast calculated is " +
                        "good");
                setBestPlace(newPlace, true);
            }
            else {
                Ln.d("Start complete calculation of current place as fast one isn't good");
                calculatePlaceFromLocation(location);
            }
        }
        else {
            // cached is better than the one obtained so notify cached one as definitive
            Ln.e("Cached place location is better than regular obtained location. Will notify " +
                    "cached place as definitive");
            broadcastCurrentPlace(true);
        }
    }

    /*
     * Fast calculation of place using stored places and given location. This method will search for
     * the nearest place and return it if it's at most 10km away
     */
    private PlaceResult calculateFastPlace(Location location) {
        Ln.e("calculateFastPlaceFromLocation %s", location);

        GeoPoint myGeoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());

        // Float.MAX_VALUE acts as the starting minimum, so any real distance beats it.
        double minDistance = Float.MAX_VALUE;

        PlaceResult nearest = PlaceResult.EMPTY;

        for (PlaceResult place : placeDatabase.getPlaces()) {

            // Places without coordinates are skipped instead of being measured.
            if (place.getPlace().getLatitude() == null || place.getPlace().getLongitude() == null) {
                continue;
            }

            double distance = myGeoPoint.distance(
                    place.getPlace().getLatitude(),
                    place.getPlace().getLongitude());

            if (distance < minDistance) {
                minDistance = distance;
                nearest = place;
            }
        }

        PlaceResult placeResult;

        // Both distances must be within 10000 m, that is 10 km. For example, stored coordinates 4
        // km away are rejected if the result's own location is 12 km away.
        if (nearest != PlaceResult.EMPTY && 
            Math.max(minDistance, nearest.getLocation().distanceTo(location)) <= 10000.0) {
            placeResult = nearest.withCurrentLocation(location);

            // A GOOD fast place still starts a complete calculation when the near locations are
            // not valid in the long range for this fix.
            if (placeResult.getQuality().isGood() && !isCachedFor(location)) {
                // near locations aren't cached for this location, so do complete calculation
                calculatePlaceFromLocation(location);
            }
        }
        else {
            // no match or nearest occurrence is too much far away
            placeResult = PlaceResult.EMPTY;
        }

        return placeResult;
    }

    /**
     * Calculate perfect place from given location
     */
    private void calculatePlaceFromLocation(Location location) {
        Ln.e("calculatePlaceFromLocation %s", location);

        // The caller does not wait. This method returns before any result is known.
        new NearestPlaceTask(this, this, location).execute();
    }

    /*
     * Query database and calculate the nearest place from the given location. It also calculate
     * nearest candidates places and return them sorted by near
     */
    public static NearestPlaces findNearestPlaces(DefaultPlaceService service, Location location) {
        return service.queryNearbyPlaces(location);
    }

    /**
     * Performs the query for nearby places
     *
     * @param location to search places near by
     */
    private NearestPlaces<StoredPlace, TreeSet<StoredPlace>, Double> queryNearbyPlaces(Location
                                                                                            location) {
        // Calculate distances to the reference point to get the nearest ones
        final GeoPoint myGeoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());

        // Store 10 places in this list, ordered by distance (by using a comparator based
        // on the distance to reference point).
        final TreeSet<StoredPlace> orderedPlaces = new TreeSet<StoredPlace>(
                new PlaceDistanceComparator(myGeoPoint));

        
        StoredPlace nearest = null;

        PlaceDao dao = databaseProvider.get();
        // Every row is scanned, and only its coordinate columns are read at first.
        Cursor cursor = dao.searchPlaces((CharSequence) null);
        int latitudeColumn = cursor.getColumnIndex("latitude");
        int longitudeColumn = cursor.getColumnIndex("longitude");

        TreeSetPicker picker = TreeSetPicker.create();

        // We need to store biggest distance we have in our list for optimization
        double maxDistanceInTreeSet = Double.MAX_VALUE;
        // Float.MAX_VALUE starts the minimum, so the first row always becomes the nearest.
        double minDistanceToBeNearer = Float.MAX_VALUE;

        // Query places related to the reference point and
        // populate them in an ordered list by distance
        while (cursor.moveToNext()) {
            StoredPlace place = null;

            double distance = myGeoPoint.distance(
                    cursor.getDouble(latitudeColumn),
                    cursor.getDouble(longitudeColumn));

            // A row is read into a StoredPlace only when it is the new nearest or enters the set.
            // It is read at most once.
            if (distance < minDistanceToBeNearer) {
                place = dao.readPlace(cursor);
                nearest = place;
                minDistanceToBeNearer = distance;
            }

            // Until 10 places are held, every row is added. After that, a row gets in only if it
            // is nearer than the current last element.
            if (orderedPlaces.size() < 10) {
                if (place == null) {
                    place = dao.readPlace(cursor);
                }

                // A TreeSet drops an element its comparator ranks equal to one already present.
                orderedPlaces.add(place);
                Place last = orderedPlaces.last();
                // The distance of the last element becomes the threshold that later rows must
                // beat.
                maxDistanceInTreeSet = myGeoPoint.distance(last.getLatitude(),
                        last.getLongitude());
            }
            else if (distance < maxDistanceInTreeSet) {
                picker.pick(orderedPlaces);

                if (place == null) {
                    place = dao.readPlace(cursor);
                }

                orderedPlaces.add(place);
                Place last = orderedPlaces.last();
                maxDistanceInTreeSet = myGeoPoint.distance(last.getLatitude(),
                        last.getLongitude());
            }
        }

        cursor.close();

        // If the cursor is empty, nearest stays null and the distance stays at Float.MAX_VALUE.
        double minDistance = minDistanceToBeNearer;

        if (nearest != null) {
            minDistance = myGeoPoint.distance(nearest.getLatitude(), nearest.getLongitude());
        }

        return new NearestPlaces<StoredPlace, TreeSet<StoredPlace>, Double>(
                nearest, orderedPlaces, minDistance);
    }

    public static void initialize() {
    }

    /**
     * Return best current place currently stored that is a cached result of last accurate
     * location obtained
     */
    public static PlaceResult getBestCurrentPlace(DefaultPlaceService service) {
        return service.getBestPlace();
    }

    /**
     * Return current fast place cached information.
     *
     * @see #getCurrentPlace()
     */
    private PlaceResult getBestPlace() {
        return bestCurrentPlace;
    }

    /**
     * Override current fast place cached information to the one specified and notify it as
     * definitive.
     */
    public static void updateBestPlace(DefaultPlaceService service, PlaceResult place) {
        service.setBestPlace(place, true);
    }

    private void setBestPlace(PlaceResult place, boolean isDefinitive) {
        Ln.e("Changing bestCurrentPlace to " + place + " isDefinitive=" + isDefinitive);

        // The old place is taken before the overwrite, so CHANGED fires only when the place itself
        // differs.
        Place oldPlace = bestCurrentPlace.getPlace();

        bestCurrentPlace = place;
        placeStore.setPlaceResult(bestCurrentPlace);
        // CURRENT_PLACE is broadcast on every update. CURRENT_PLACE_CHANGED is broadcast only on a
        // change of place.
        broadcastCurrentPlace(isDefinitive);

        if (!ObjectUtils.equal(place.getPlace(), oldPlace)) {
            broadcastCurrentPlaceChanged(isDefinitive);
        }
    }

    private void setBestLocation(Location location) {
        bestCurrentLocation = location;
        placeStore.setLocation(bestCurrentLocation);
    }

    private void broadcastCurrentPlaceChanged(boolean isDefinitive) {
        Intent intent = new Intent();

        intent.putExtra("current_place", bestCurrentPlace.withDefinitive(isDefinitive));
        intent.getExtras().setClassLoader(getClass().getClassLoader());

        try {
            // Result code 0 here, unlike the RESULT_OK used for location broadcasts. A cancelled
            // intent is only logged.
            placeChangedIntent.send(this, 0, intent);
        }
        catch (PendingIntent.CanceledException e) {
            Ln.w("baseapp", "Error sending pending intent CURRENT_PLACE_CHANGED broadcast");
        }
    }

    public static void refreshPlace(DefaultPlaceService placeService) {
        placeService.broadcastCurrentPlace(true);
    }

    private void broadcastCurrentPlace(boolean isDefinitive) {
        PlaceResult place = this.bestCurrentPlace;
        place = place.withDefinitive(isDefinitive);

        Ln.e("Notifying current place %s", place);

        Intent intent = new Intent();

        intent.putExtra("current_place", place);
        intent.getExtras().setClassLoader(getClass().getClassLoader());

        try {
            currentPlaceIntent.send(this, 0, intent);
        }
        catch (PendingIntent.CanceledException e) {
            Ln.w(e, "Error sending pending intent CURRENT_PLACE broadcast");
        }
    }
}
