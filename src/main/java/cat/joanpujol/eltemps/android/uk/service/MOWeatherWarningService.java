/*
 * Bound service that keeps the latest weather warnings per Place in memory and answers lookups
 * from it. On creation it reads the map from the file cache entry warnings/warnings when that
 * entry is fresh within 48 hours. loadWarnings starts a background WarningLoadingTask when a
 * refresh is requested or the last load is over five minutes old. In every case it returns the
 * warnings already held, flagged provisional when a load has started. The static accessors let
 * other classes read and replace the map and the load time held here.
 */
package cat.joanpujol.eltemps.android.uk.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cat.joanpujol.eltemps.android.base.services.PlaceLoader;
import cat.joanpujol.eltemps.android.base.services.bean.BaseDBPlace;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import com.google.inject.Inject;

import java.lang.reflect.Type;
import java.util.Map;

import roboguice.service.RoboService;
import roboguice.util.Ln;

import unnamed.ErrorReporter;
import unnamed.FileCache;
import unnamed.ServiceBinder2;
import unnamed.SynchronousResult;
import unnamed.ServiceException;
import unnamed.ValueWithFlag;
import unnamed.WarningLoadHandler;
import unnamed.WarningLoadingTask;
import unnamed.WarningsFetcher;
import unnamed.WarningsMapHolder;
import unnamed.WeatherWarning;
import unnamed.WeatherWarnings;

/**
 * Holds a cache of all loaded warnings and allows load from server and search the cached warnings
 */
public class MOWeatherWarningService extends RoboService implements PlaceLoader {

    /**
     * Type token for the cached map's generic type, used when reading the map back from the file
     * cache.
     */
    private static Type warningsMapType = new WarningsMapHolder().getType();

    @Inject
    private WarningsFetcher warningsFetcher;

    @Inject
    private FileCache cacheStore;

    @Inject
    private PlaceRepository placeRepository;

    /**
     * Null until it is read from the cache or set through setWarningsByPlace; until then lookups
     * fall back to WeatherWarnings.EMPTY.
     */
    private Map<Place, WeatherWarnings> warningsByPlace;
    /**
     * Starts at zero unless the cache read sets it, so the first loadWarnings call then counts as
     * stale and starts a network load.
     */
    private long lastLoadedTime;

    private ServiceBinder2 binder = new ServiceBinder2(this);

    public static WarningsFetcher getWarningsFetcher(MOWeatherWarningService service) {
        return service.warningsFetcher;
    }

    public static FileCache getCacheStore(MOWeatherWarningService service) {
        return service.cacheStore;
    }

    public static void setWarningsByPlace(MOWeatherWarningService service, Map warnings) {
        service.warningsByPlace = warnings;
    }

    public static Map getWarningsByPlace(MOWeatherWarningService service) {
        return service.warningsByPlace;
    }

    public static void setLastLoadedTime(MOWeatherWarningService service, long time) {
        service.lastLoadedTime = time;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadWarningsFromCache();
    }

    private void loadWarningsFromCache() {
        try {
            // 172800000 ms is 48 hours; an older entry is ignored and the map stays null.
            if (cacheStore.isFresh("warnings/warnings", 172800000L)) {
                warningsByPlace = (Map) cacheStore.readObject("warnings/warnings", warningsMapType);
                lastLoadedTime = cacheStore.lastModified("warnings/warnings");
            }
        } catch (Exception ex) {
            // Read failures are reported instead of thrown, so service creation goes on.
            ErrorReporter.reportError(ex, this);
        }
    }

    @Override
    public SynchronousResult<WeatherWarnings> load(Place place) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new ServiceException("Can't be called from Main thread");
        }

        SynchronousResult<WeatherWarnings> result = new SynchronousResult<>();
        WarningLoadHandler handler = new WarningLoadHandler(this, Looper.getMainLooper(), result);
        // refresh is false, so a network load starts only when the held data is over five minutes
        // old.
        ValueWithFlag<WeatherWarnings> warnings = loadWarnings(place, false, handler);

        if (!warnings.isProvisional()) {
            // we've resolved the value instantly so return that
            result = new SynchronousResult<>(warnings.getValue());
        } // else a new value will be posted to this handler
        return result;
    }

    public ValueWithFlag<WeatherWarnings> loadWarnings(Place place, boolean refresh, Handler callback) {
        place = resolvePlace(place);

        // load from network if refresh is true or last loaded warnings are older than 5 minutes
        boolean canLoadFromNetwork = refresh || (System.currentTimeMillis() - lastLoadedTime > 300000L);

        // 300000 ms is five minutes; while lastLoadedTime is still zero, any current time exceeds
        // it.
        if (canLoadFromNetwork) {
            Ln.e("starting loading warnings from server because current data not good enough");
            loadWarningsFromServer(place, callback);
        } else {
            Ln.d("load warnings from server not needed");
        }

        // we always return warnings from cache
        WeatherWarnings cached = findWarnings(place);
        // The provisional flag equals canLoadFromNetwork and tells load() whether to wrap the
        // cached value directly.
        return new ValueWithFlag<>(cached, canLoadFromNetwork);
    }

    private Place resolvePlace(Place place) {
        // A place whose address equals the TOWN type name is replaced by the repository's town
        // with the same id.
        if (BaseDBPlace.PlaceType.TOWN.name().equals(place.getAddress())) {
            return placeRepository.findTown(place.getId());
        } else {
            return place;
        }
    }

    public static WeatherWarnings getWarningsFor(MOWeatherWarningService service, Place place) {
        return service.findWarnings(place);
    }

    private WeatherWarnings findWarnings(Place place) {
        WeatherWarnings warnings = null;
        if (warningsByPlace != null) {
            // The id uk gets the warnings of every place merged; any other place is looked up in
            // the map directly.
            if (!"uk".equals(place.getId())) {
                warnings = warningsByPlace.get(place);
            } else {
                warnings = mergeAllWarnings();
            }
        }
        // Never returns null: a missing map or a missing entry gives WeatherWarnings.EMPTY.
        return warnings != null ? warnings : WeatherWarnings.EMPTY;
    }

    private WeatherWarnings mergeAllWarnings() {
        if (warningsByPlace != null) {
            WeatherWarnings merged = new WeatherWarnings();
            // Marked as merged before the warnings from each place are added one by one.
            merged.markMerged();
            for (WeatherWarnings current: warningsByPlace.values()) {
                for (WeatherWarning warning: current.getWarnings()) {
                    merged.addWarning(warning);
                }
            }
            return merged;
        } else {
            return null;
        }
    }

    private void loadWarningsFromServer(Place place, Handler callback) {
        // Each call starts a new task with this service, the application and the callback handler.
        WarningLoadingTask task = new WarningLoadingTask(this, getApplication(), place, callback);
        task.execute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
